/*
 * Serializable holder for an upload result with state, server, url, msg and status; its fields are
 * public, so they can be read and written directly as well as through the accessors, and toString
 * prints all five.
 */
package com.calvilin.ui.customer.upload;

import java.io.Serializable;

public class UploadResult implements Serializable {
	public int state;
	public String server;
	public String url;
	public String msg;
	public int status;

	public String getMsg() {
		return msg;
	}

	public String getServer() {
		return server;
	}

	public int getState() {
		return state;
	}

	public int getStatus() {
		return status;
	}

	public String getUrl() {
		return url;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String toString() {
		return "UploadResult [state=" + state + ", server=" + server + ", url="
				+ url + ", msg=" + msg + ", status=" + status + "]";
	}

}
