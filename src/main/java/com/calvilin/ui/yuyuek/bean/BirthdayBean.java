/*
 * Serializable holder for one birthday-list customer: ID, name, photo, mobile number, sex and
 * birth year, all kept as plain strings with no checks or conversion.
 */
package com.calvilin.ui.yuyuek.bean;

import java.io.Serializable;

public class BirthdayBean implements Serializable{

	/**
	 * Fixed serial version, so instances written earlier still deserialize while this number stays
	 * the same.
	 */
	private static final long serialVersionUID = -7996568420446897708L;
	/** 用户ID */
	public String		customerid;
	/** 用户名 */
	public String		name;
	/** 用户照片 */
	public String		photo;
	/** 手机号 */
	public String		mtel;
	/** 性别 */
	public String		sex;
	/**出生年份*/
	public String		birthyear;

	@Override
	public String toString() {
		return "BirthdayBean [customerid=" + customerid + ", name=" + name + ", photo=" + photo + ", mtel=" + mtel + ", sex=" + sex
				+ ", birthyear=" + birthyear + "]";
	}

}
