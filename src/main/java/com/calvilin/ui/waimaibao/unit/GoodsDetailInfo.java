/*
 * Carries a goods detail reply: the goods in data, the server text in msg and an integer status,
 * each with a plain getter and setter.
 */
package com.calvilin.ui.waimaibao.unit;

/**
 * 商品详情Info
 */
public class GoodsDetailInfo {

	private CustomerGoods data;//商品
	private String msg;//返回信息
	private int status;//认证状态

	public CustomerGoods getData() {
		return data;
	}

	public String getMsg() {
		return msg;
	}

	public int getStatus() {
		return status;
	}

	public void setData(CustomerGoods data) {
		this.data = data;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
