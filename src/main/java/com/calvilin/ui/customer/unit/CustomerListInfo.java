/*
 * Response wrapper holding a list of Customer objects in data together with paging counts, a
 * message, a status code and a systime value, all exposed through plain accessors.
 */
package com.calvilin.ui.customer.unit;

import java.util.List;

public class CustomerListInfo {

	private int count;
	private List<Customer> data;
	private String msg;
	private int pages;
	private int status;
	/**
	 * Boxed Long, so it reads as null when never set, unlike the int fields, which fall back to 0.
	 */
	private Long systime;

	public int getCount() {
		return count;
	}

	public List<Customer> getData() {
		return data;
	}

	public String getMsg() {
		return msg;
	}

	public int getPages() {
		return pages;
	}

	public int getStatus() {
		return status;
	}

	public Long getSystime() {
		return systime;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setData(List<Customer> data) {
		this.data = data;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setPages(int pages) {
		this.pages = pages;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setSystime(Long systime) {
		this.systime = systime;
	}

}
