/*
 * Plain holder in which status defaults to 0 and msg to null until set.
 */
package com.calvilin.ui.customer.unit;

/**
 * Status and message of a reply that carries no data.
 */
public class Result {

	private String msg;
	private int status;

	public String getMsg() {
		return msg;
	}

	public int getStatus() {
		return status;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
