/*
 * Carries one goods category with plain getters and setters; every field is a String except check.
 */
package com.calvilin.ui.waimaibao.unit;

/**
 * 商品分类: id and count in the catalogue's list, cateid in the history's list.
 */
public class GoodsSort {

	private String id;//分类ID
	private String cateid;//分类ID
	private String catename;//分类名称
	private String count;//商品数量
	/**
	 * check starts false and changes only through setCheck. count is a String, so it needs parsing
	 * before any arithmetic.
	 */
	private boolean check;

	public String getId() {
		return id;
	}

	public String getCateid() {
		return cateid;
	}

	public String getCatename() {
		return catename;
	}

	public String getCount() {
		return count;
	}

	public boolean isCheck() {
		return check;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setCateid(String cateid) {
		this.cateid = cateid;
	}

	public void setCatename(String catename) {
		this.catename = catename;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}

}
