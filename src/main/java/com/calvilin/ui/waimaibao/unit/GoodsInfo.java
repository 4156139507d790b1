/*
 * Carries one page of products (Goods) with their categories (GoodsSort), a message, a page count
 * and a status, as plain accessors with no logic.
 */
package com.calvilin.ui.waimaibao.unit;

import java.util.List;

/**
 * 商品Info
 */
public class GoodsInfo { 
	private List<GoodsSort> catedata;//商品分类
	private List<Goods> data;//商品
	private String msg;//返回信息
	private int pages;//总页码
	private int status;//认证状态
	
	public List<GoodsSort> getCatedata() {
		return catedata;
	}
	public List<Goods> getData() {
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
	public void setCatedata(List<GoodsSort> catedata) {
		this.catedata = catedata;
	}
	public void setData(List<Goods> data) {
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
