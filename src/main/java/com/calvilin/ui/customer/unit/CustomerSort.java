/*
 * Mutable holder for a sort request: the id, sort and money strings, the count and current page
 * numbers, and a check flag, all set and read through accessors without validation.
 */
package com.calvilin.ui.customer.unit;

// 排序的对象和页数和每页条数
public class CustomerSort {
	private String id;
	private String sort;
	private String money;
	private int count;
	private int currentP;
	private boolean isCheck;

	public int getCount() {
		return count;
	}

	public int getCurrentP() {
		return currentP;
	}

	public String getId() {
		return id;
	}

	public String getMoney() {
		return money;
	}

	public String getSort() {
		return sort;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setCurrentP(int currentP) {
		this.currentP = currentP;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	@Override
	public String toString() {
		// Builds a debug string of id, sort, money, count and isCheck; currentP is left out of it.
		return "CustomerSort [id=" + id + ", sort=" + sort + ", money="
				+ money + ", count=" + count + ", isCheck=" + isCheck + "]";
	}

}
