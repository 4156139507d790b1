/*
 * Plain reply holder for the category list. data is whatever list was set, not copied, and is null
 * until set; msg and status sit alongside it.
 */
package com.calvilin.ui.customer.unit;

import java.util.List;

/**
 * Reply of the category list: the categories in data.
 */
public class CustomerSortInfo {

	private List<CustomerSort> data;
	private String msg;
	private int status;

	public List<CustomerSort> getData() {
		return data;
	}

	public String getMsg() {
		return msg;
	}

	public int getStatus() {
		return status;
	}

	public void setData(List<CustomerSort> data) {
		this.data = data;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
