/*
 * Response wrapper carrying a single Customer in data alongside paging, message and status fields;
 * unlike Customer it does not implement Serializable, so it cannot go where Java serialization is
 * required.
 */
package com.calvilin.ui.customer.unit;

public class CustomerInfo {
	private int count;
	private Customer data;
	private String msg;
	private int pages;
	private int status;

	public int getCount() {
		return count;
	}

	public Customer getData() {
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

	public void setCount(int count) {
		this.count = count;
	}

	public void setData(Customer data) {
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

}
