/*
 * Holds the summary shown on a user's home page: identity, avatar, background image, verification
 * flag, signature and three counts. A nested Relations object carries the follow state. Because
 * Relations is also Serializable, serializing a PersonInfo writes the nested object along with it.
 * The accessors store and return values without checks.
 */
package com.calvilin.ui.personalcenter.bean;

import java.io.Serializable;

public class PersonInfo implements Serializable {
	private static final long serialVersionUID = 2844502392464953398L;
	public String userid;
	public String name;
	public String photo; // 头像
	public String sex; // 性别
	public String vip; // 是否加V认证
	public String sign; // 个人签名
	public String homebackground; // 背景图片
	/**
	 * The hairstyle, follow and fan counts are kept as strings, so they can go straight into
	 * TextView.setText, but any arithmetic needs parsing first, and nothing here guarantees they
	 * are numeric.
	 */
	public String hairstylenum; // 发型数量
	public String concernnum; // 关注数量
	public String fannum; // 粉丝数量
	/**
	 * relations may be null. toString then prints "relations=null"; otherwise it embeds
	 * Relations.toString().
	 */
	public Relations relations;

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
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

	public String getVip() {
		return vip;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getHomebackground() {
		return homebackground;
	}

	public void setHomebackground(String homebackground) {
		this.homebackground = homebackground;
	}

	public String getHairstylenum() {
		return hairstylenum;
	}

	public void setHairstylenum(String hairstylenum) {
		this.hairstylenum = hairstylenum;
	}

	public String getConcernnum() {
		return concernnum;
	}

	public void setConcernnum(String concernnum) {
		this.concernnum = concernnum;
	}

	public String getFannum() {
		return fannum;
	}

	public void setFannum(String fannum) {
		this.fannum = fannum;
	}

	public Relations getRelations() {
		return relations;
	}

	public void setRelations(Relations relations) {
		this.relations = relations;
	}

	@Override
	public String toString() {
		return "PersonInfo [userid=" + userid + ", name=" + name + ", photo="
				+ photo + ", sex=" + sex + ", vip=" + vip + ", sign=" + sign
				+ ", homebackground=" + homebackground + ", hairstylenum="
				+ hairstylenum + ", concernnum=" + concernnum + ", fannum="
				+ fannum + ", relations=" + relations + "]";
	}

}
