/*
 * Holds one user's full profile as public String fields, each with a plain getter and setter that
 * neither checks nor converts the value. Because the fields are public, callers can also skip the
 * accessors and read or write them directly. The class implements Serializable, so a whole
 * instance can be written with Java object serialization. toString prints every field, with null
 * values shown as "null".
 */
package com.calvilin.ui.personalcenter.bean;

import java.io.Serializable;

public class DetailsInfo implements Serializable {
	/**
	 * The fixed serialVersionUID stays the same across compatible field changes, so serialized
	 * data stays readable; changing this value makes older streams fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 2326352372988849773L;
	public String userid;
	/**
	 * opensns is the only field with a default: a new instance reports "0" here, while every other
	 * field starts as null until it is set.
	 */
	public String opensns = "0";
	public String photo;
	public String name; // 名字
	public String sex; // 性别
	public String sign; // 个人签名
	/**
	 * birthyear is kept apart from birthday, and both are free strings, so no date format or range
	 * is enforced on either.
	 */
	public String birthyear;
	public String birthday; // 生日
	public String calendar; // 历法
	public String hobby; // 爱好
	public String mtel; // 电话
	public String email; // 邮件
	public String qq;
	public String seniority;
	public String position;
	public String address;
	public String salon;

	public String getSalon() {
		return salon;
	}

	public void setSalon(String salon) {
		this.salon = salon;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getSeniority() {
		return seniority;
	}

	public void setSeniority(String seniority) {
		this.seniority = seniority;
	}

	public String getQq() {
		return qq;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getOpensns() {
		return opensns;
	}

	public void setOpensns(String opensns) {
		this.opensns = opensns;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getBirthyear() {
		return birthyear;
	}

	public void setBirthyear(String birthyear) {
		this.birthyear = birthyear;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getCalendar() {
		return calendar;
	}

	public void setCalendar(String calendar) {
		this.calendar = calendar;
	}

	public String getHobby() {
		return hobby;
	}

	public void setHobby(String hobby) {
		this.hobby = hobby;
	}

	public String getMtel() {
		return mtel;
	}

	public void setMtel(String mtel) {
		this.mtel = mtel;
	}

	@Override
	public String toString() {
		// The order here differs from the declaration order, but all seventeen fields appear once,
		// including opensns, which sits after qq.
		return "DetailsInfo [userid=" + userid + ", photo=" + photo + ", name="
				+ name + ", sex=" + sex + ", sign=" + sign + ", birthyear="
				+ birthyear + ", birthday=" + birthday + ", calendar="
				+ calendar + ", hobby=" + hobby + ", mtel=" + mtel + ", email="
				+ email + ", qq=" + qq + ", opensns=" + opensns + ", salon="
				+ salon + ", seniority=" + seniority + ", position=" + position
				+ ", address=" + address + "]";
	}

}
