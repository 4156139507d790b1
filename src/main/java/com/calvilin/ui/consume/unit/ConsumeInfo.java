/*
 * Wraps a list of Consume records with a status code, a message, a money string, and count and
 * pages values, all set and read through accessors.
 */
package com.calvilin.ui.consume.unit;

import java.util.List;

public class ConsumeInfo {

	private int count;
	/**
	 * getData returns this same list, so changes made through it show in this object; it is null
	 * until setData runs.
	 */
	private List<Consume> data;
	private String money;
	private String msg;
	private int pages;
	private int status;

	public int getCount() {
		return count;
	}

	public List<Consume> getData() {
		return data;
	}

	public String getMoney() {
		return money;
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

	public void setData(List<Consume> data) {
		this.data = data;
	}

	public void setMoney(String money) {
		this.money = money;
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
