/*
 * One comment on a post, filled field by field from the server reply; every field is a String,
 * including the VIP flag.
 */
package com.calvilin.ui.faxingquan.bean;

import java.io.Serializable;

/**
 * 发型圈评论：服务器字段（fastjson按字段名解析）
 */
public class Comment implements Serializable {
	private static final long serialVersionUID = 5210387754963121530L;

	public String uid;//评论者ID
	public String nickname;//评论者昵称
	public String photo;//评论者头像
	public String vip;//评论者VIP，"0"为非VIP
	public String comment;//评论内容
	public String createtimecase;//评论时间（显示用文字）
}
