/*
 * A bean with getters and setters for the two reply fields; an unset status reads as 0, the same
 * value as success.
 */
package com.calvilin.ui.setting.bean;

import java.io.Serializable;

/**
 * A plain server reply: status (0 is success) and msg.
 */
public class HttpResult implements Serializable{

	private static final long serialVersionUID = 1L;

	private int status;

	private String msg;

	public int getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

}
