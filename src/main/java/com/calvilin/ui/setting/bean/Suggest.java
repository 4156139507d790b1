/*
 * Serializable record of one suggestion entry with its text, its reply and two timestamps held as
 * boxed Long values, so each may be null when no time was set. SuggestInfo carries a list of
 * these.
 */
package com.calvilin.ui.setting.bean;

import java.io.Serializable;

public class Suggest implements Serializable{

	private static final long serialVersionUID = 9218085416064115420L;

	private String content;
	
	private Long createtime;
	
	private Long lasttime;
	
	private String reply;
	
	

	public String getContent() {
		return content;
	}

	public Long getCreatetime() {
		return createtime;
	}

	public Long getLasttime() {
		return lasttime;
	}

	public String getReply() {
		return reply;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreatetime(Long createtime) {
		this.createtime = createtime;
	}

	public void setLasttime(Long lasttime) {
		this.lasttime = lasttime;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}
	
	
	
	
	
}
