/*
 * Plain holder whose getters return whatever was set. An unset data or msg is null and an unset
 * status is 0.
 */
package com.calvilin.ui.consume.unit;

/**
 * Reply of /xiaofeiku/consume/guanliV2: status, msg and one customer's summary.
 */
public class ConsumerInfo {

	private ConsumerDataInfo data;
	private String msg;
	private int status;

	public ConsumerDataInfo getData() {
		return data;
	}

	public String getMsg() {
		return msg;
	}

	public int getStatus() {
		return status;
	}

	public void setData(ConsumerDataInfo data) {
		this.data = data;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
