/*
 * Serializable holder for the ad-image reply. status is kept as an int, and data is kept as an
 * unparsed string that callers decode themselves. The setters accept any value.
 */
package com.calvilin.userCenter.bean;

import java.io.Serializable;

/** 广告图接口返回：status为0时data是广告图json（ImgUrl），"{}"表示没有广告 */
public class ImgUrlInfo implements Serializable {
	private static final long serialVersionUID = 2516431085263417963L;
	
	private int status;
	private String data;
	
	public int getStatus() {
		return status;
	}
	public String getData() {
		return data;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setData(String data) {
		this.data = data;
	}
	
}
