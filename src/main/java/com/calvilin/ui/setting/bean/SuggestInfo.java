/*
 * Serializable result holder that pairs a list of Suggest entries with a count, a page total, a
 * status code and a message. Callers fill and read it only through the setters and getters.
 * Nothing here checks that count or pages match the size of the data list.
 */
package com.calvilin.ui.setting.bean;

import java.io.Serializable;
import java.util.List;

public class SuggestInfo implements Serializable{

	private static final long serialVersionUID = -6022520543674705593L;
	
	private int count;
	
	private List<Suggest> data;
	
	private String msg;
	
	private int pages;
	
	private int status;

	public int getCount() {
		return count;
	}

	/**
	 * Returns the stored list itself, not a copy, and null until setData is called.
	 */
	public List<Suggest> getData() {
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

	public void setData(List<Suggest> data) {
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
