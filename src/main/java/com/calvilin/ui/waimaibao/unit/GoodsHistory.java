/*
 * Carries a page of consumption history as plain accessors with no logic. The page holds
 * CustomerGoods entries, the categories as GoodsSort, a record count, the page total and a
 * message.
 */
package com.calvilin.ui.waimaibao.unit;

import java.util.List;

/**
 * 商品消费记录　Info
 */
public class GoodsHistory {
	private List<GoodsSort> category;//商品分类
	/**
	 * This is an int here, unlike the String count in CustomerGoodsInfo.
	 */
	private int count;//总记录
	private String customerid;//消费者Id
	private List<CustomerGoods> data;//商品hisroty数据
	/**
	 * The money value is text, so parse it before use.
	 */
	private String historymoney;//已过期商品总金额
	private String msg;//message
	private int pages;//总页码
	private int status;//认证状态
	
	public List<GoodsSort> getCategory() {
		return category;
	}
	public int getCount() {
		return count;
	}
	public String getCustomerid() {
		return customerid;
	}
	public List<CustomerGoods> getData() {
		return data;
	}
	public String getHistorymoney() {
		return historymoney;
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
	public void setCategory(List<GoodsSort> category) {
		this.category = category;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}
	public void setData(List<CustomerGoods> data) {
		this.data = data;
	}
	public void setHistorymoney(String historymoney) {
		this.historymoney = historymoney;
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
