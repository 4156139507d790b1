/*
 * Groups a customer id, an mtel string, a money string and a num string with a list of Consumer
 * entries held as statics, all set and read through accessors.
 */
package com.calvilin.ui.consume.unit;

import java.util.List;

public class ConsumerDataInfo {

	private String customerid;
	private String money;
	private String mtel;
	/**
	 * num is a String, so callers must parse it before doing any arithmetic with it.
	 */
	private String num;
	private List<Consumer> statics;

	public String getCustomerid() {
		return customerid;
	}

	public String getMoney() {
		return money;
	}

	public String getMtel() {
		return mtel;
	}

	public String getNum() {
		return num;
	}

	public List<Consumer> getStatics() {
		return statics;
	}

	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setMtel(String mtel) {
		this.mtel = mtel;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setStatics(List<Consumer> statics) {
		this.statics = statics;
	}

}
