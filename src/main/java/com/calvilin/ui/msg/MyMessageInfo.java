/*
 * Response body of the template list request, read by showTemplates. On status 0 the entries of
 * data become the rows in order; status 99 is ignored and other statuses toast msg.
 */
package com.calvilin.ui.msg;

import java.io.Serializable;
import java.util.List;

public class MyMessageInfo implements Serializable {

	private int status ;
	private String msg ;
	private List<MyMessage> data ;
	
	public List<MyMessage> getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public int getStatus() {
		return status;
	}
	public void setData(List<MyMessage> data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	
}
