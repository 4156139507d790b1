/*
 * Response body of the save-template request, parsed by fastjson in SaveTemplateHandler: status 0
 * carries the saved MyMessage in data, status 99 is ignored, and any other status toasts msg.
 */
package com.calvilin.ui.msg;

import java.io.Serializable;

public class MessageInfo implements Serializable {

	private int status ;
	private String msg ;
	private MyMessage data ;
	
	public MyMessage getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public int getStatus() {
		return status;
	}
	public void setData(MyMessage data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	
	
}
