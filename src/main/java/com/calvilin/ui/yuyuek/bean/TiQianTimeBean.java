/*
 * Plain holder for one advance-time option: its label text and whether it is selected. The
 * accessors do no checks.
 */
package com.calvilin.ui.yuyuek.bean;

/**
 * 提前时间选项：时间文字及是否选中
 */
public class TiQianTimeBean {
	/** 提前时间，如"5分钟" */
	private String time;
	/** 是否选中 */
	private boolean select;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
