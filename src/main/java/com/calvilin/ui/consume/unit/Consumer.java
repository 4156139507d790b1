/*
 * Plain holder for a customer's money and count as text, with no checks on the values set.
 */
package com.calvilin.ui.consume.unit;

/**
 * One period's consumption of a customer: money and count, both text.
 */
public class Consumer {

	private String money;
	private String num;

	public String getMoney() {
		return money;
	}

	public String getNum() {
		return num;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setNum(String num) {
		this.num = num;
	}

}
