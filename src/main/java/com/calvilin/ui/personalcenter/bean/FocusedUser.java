/*
 * Holds one entry of a follow list: the user's id, name, avatar, sex, signature and verification
 * flag, plus two follow-state strings. It implements Serializable with a fixed serialVersionUID.
 * The accessors only store and return values.
 */
package com.calvilin.ui.personalcenter.bean;

import java.io.Serializable;

public class FocusedUser implements Serializable {
	private static final long serialVersionUID = -6680115937680507373L;
	public String concerned;
	public String concern;
	public String uid; // 用户id
	public String name; // 用户名
	public String photo; // 头像
	public String sex; // 性别
	public String sign; // 签名
	public String vip; // 加V认证
	/**
	 * p starts at -1 and has no getter or setter, so it is read and written only as a public
	 * field.
	 */
	public int p = -1;

	public String getConcerned() {
		return concerned;
	}

	public void setConcerned(String concerned) {
		this.concerned = concerned;
	}

	public String getConcern() {
		return concern;
	}

	public void setConcern(String concern) {
		this.concern = concern;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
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

	public String getVip() {
		return vip;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	@Override
	public String toString() {
		// vip and p are left out of this string, so two instances that print the same can still
		// differ in those fields.
		return "FocusedUser [concerned=" + concerned + ", concern=" + concern
				+ ", uid=" + uid + ", name=" + name + ", photo=" + photo
				+ ", sex=" + sex + ", sign=" + sign + "]";
	}

}
