/*
 * A serializable holder of a style's display name and text color; both fields are public and start
 * null.
 */
package com.calvilin.ui.faxingquan.bean;

import java.io.Serializable;

/**
 * 风格的显示名和字体颜色，Const.colors 以风格ID为键缓存
 */
public class ColorBean implements Serializable {
	private static final long serialVersionUID = -1824760365471328850L;
	public String name;//显示名
	public String color;//颜色，Color.parseColor可解析的形式，如"#RRGGBB"
}
