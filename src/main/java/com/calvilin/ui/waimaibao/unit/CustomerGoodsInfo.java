/*
 * Carries one page of consumer purchase records together with totals, a message and paging info,
 * as plain getters and setters with no logic. Its data list holds CustomerGoods entries.
 */
package com.calvilin.ui.waimaibao.unit;

import java.util.List;

/**
 * 消费者消费记录Info
 */
public class CustomerGoodsInfo {
	private String allmoney;
	/**
	 * The count is a String here while pages is an int, so a numeric total must be parsed first.
	 */
	private String count;
	private String customerid;
	/**
	 * This is stored by reference and stays null until setData is called, so check it before
	 * iterating.
	 */
	private List<CustomerGoods> data;
	private String lasttotoady;
	private String msg;
	private String mtel;
	private int pages;
	private int status;
	private Long systime;
	public String getAllmoney() {
		return allmoney;
	}
	public String getCount() {
		return count;
	}
	public String getCustomerid() {
		return customerid;
	}
	public List<CustomerGoods> getData() {
		return data;
	}
	public String getLasttotoady() {
		return lasttotoady;
	}
	public String getMsg() {
		return msg;
	}
	public String getMtel() {
		return mtel;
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
	public void setAllmoney(String allmoney) {
		this.allmoney = allmoney;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}
	public void setData(List<CustomerGoods> data) {
		this.data = data;
	}
	public void setLasttotoady(String lasttotoady) {
		this.lasttotoady = lasttotoady;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setMtel(String mtel) {
		this.mtel = mtel;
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
