/*
 * Serializable record of one customer's details, held in private fields behind plain getters and
 * setters with no checks or derived values. The int fields (calendar, customerid, sex, style) read
 * as 0 until set, while the String fields and the boxed lastconsume read as null until set.
 */
package com.calvilin.ui.customer.unit;

import java.io.Serializable;

public class Customer implements Serializable {
	private String birthday;
	/**
	 * Plain int code with no range check; any value passed to setCalendar is stored as given.
	 */
	private int calendar;
	private int customerid;
	private String hobby;
	/**
	 * Boxed rather than primitive, so anyone unboxing getLastconsume to a long must handle null
	 * first, or a NullPointerException follows.
	 */
	private Long lastconsume;
	private String mtel;
	private String name;
	private String photo;
	private String profession;
	private String remark;
	private int sex;
	private int style;
	private String weixin;

	public String getBirthday() {
		return birthday;
	}

	public int getCalendar() {
		return calendar;
	}

	public int getCustomerid() {
		return customerid;
	}

	public String getHobby() {
		return hobby;
	}

	public Long getLastconsume() {
		return lastconsume;
	}

	public String getMtel() {
		return mtel;
	}

	public String getName() {
		return name;
	}

	public String getPhoto() {
		return photo;
	}

	public String getProfession() {
		return profession;
	}

	public String getRemark() {
		return remark;
	}

	public int getSex() {
		return sex;
	}

	public int getStyle() {
		return style;
	}

	public String getWeixin() {
		return weixin;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setCalendar(int calendar) {
		this.calendar = calendar;
	}

	public void setCustomerid(int customerid) {
		this.customerid = customerid;
	}

	public void setHobby(String hobby) {
		this.hobby = hobby;
	}

	public void setLastconsume(Long lastconsume) {
		this.lastconsume = lastconsume;
	}

	public void setMtel(String mtel) {
		this.mtel = mtel;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setProfession(String profession) {
		this.profession = profession;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setStyle(int style) {
		this.style = style;
	}

	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}

}
