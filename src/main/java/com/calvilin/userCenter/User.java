/*
 * Plain data holder for the logged-in user's profile, filled from the data object of a login
 * reply. LoginResponseHandler and AutoLoginResponseHandler build it with fastjson from that JSON,
 * keep it in Const.user and pass it to SerializableUtil.writeObj, which is why it implements
 * Serializable. Every field is a public String with a matching getter and setter, so callers may
 * read or change it either way.
 */
package com.calvilin.userCenter;

import java.io.Serializable;

/**
 * No constructor is declared, so fastjson creates instances through the implicit no-argument one
 * before filling fields. Const.user is replaced by a new instance on each successful login and set
 * to null on failure, so a reference held elsewhere can outlive the current session.
 */
public class User implements Serializable{
	/**
	 * Field names follow the server's JSON keys, because fastjson matches keys to them; a rename
	 * that no longer matches its key leaves that field null after parsing.
	 */
	public String userid;
	public String vip;
	public String cardno;
	public String bossid;
	public String bindingcode;
	public String channelid;
	public String homebackground;
	public String name;
	public String username;
	public String sex;
	public String mtel;
	public String calendar;
	public String sign;
	public String hobby;
	public String seniority;
	public String position;
	public String opensns;
	public String email;
	public String qq;
	/**
	 * photo is the only field with a default, so it reads as the empty string rather than null
	 * when the reply omits it.
	 */
	public String photo="";
	public String smallphoto;
	public String address;
	public String salon;
	/**
	 * Coordinates are kept as text; any caller that needs numbers must parse them and handle null.
	 */
	public String lat;
	public String lng;
	public String mido;
	public String serial;
	public String invitation;
	public String devicesystem;
	public String token;
	public String device;
	/**
	 * Time values stay as the raw strings from the server; this class does no date parsing.
	 */
	public String createtime;
	public String lasttime; 
	public String bindtime; 
	public String lastlogin;
	public String olduid;
	public String born;
	
	
	/**
	 * Getters and setters are plain field reads and writes with no validation, and the public
	 * fields can be changed directly just the same.
	 */
	public String getAddress() {
		return address;
	}
	public String getBindingcode() {
		return bindingcode;
	}
	public String getBindtime() {
		return bindtime;
	}
	public String getBorn() {
		return born;
	}
	public String getBossid() {
		return bossid;
	}
	public String getCalendar() {
		return calendar;
	}
	public String getCardno() {
		return cardno;
	}
	public String getChannelid() {
		return channelid;
	}
	public String getCreatetime() {
		return createtime;
	}
	public String getDevice() {
		return device;
	}
	public String getDevicesystem() {
		return devicesystem;
	}
	public String getEmail() {
		return email;
	}
	public String getHobby() {
		return hobby;
	}
	public String getHomebackground() {
		return homebackground;
	}
	public String getInvitation() {
		return invitation;
	}
	public String getLastlogin() {
		return lastlogin;
	}
	public String getLasttime() {
		return lasttime;
	}
	public String getLat() {
		return lat;
	}
	public String getLng() {
		return lng;
	}
	public String getMido() {
		return mido;
	}
	public String getMtel() {
		return mtel;
	}
	public String getName() {
		return name;
	}
	public String getOlduid() {
		return olduid;
	}
	public String getOpensns() {
		return opensns;
	}
	public String getPhoto() {
		return photo;
	}
	public String getPosition() {
		return position;
	}
	public String getQq() {
		return qq;
	}
	public String getSalon() {
		return salon;
	}
	public String getSeniority() {
		return seniority;
	}
	public String getSerial() {
		return serial;
	}
	public String getSex() {
		return sex;
	}
	public String getSign() {
		return sign;
	}
	public String getSmallphoto() {
		return smallphoto;
	}
	public String getToken() {
		return token;
	}
	
	public String getUserid() {
		return userid;
	}
	public String getUsername() {
		return username;
	}
	public String getVip() {
		return vip;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setBindingcode(String bindingcode) {
		this.bindingcode = bindingcode;
	}
	public void setBindtime(String bindtime) {
		this.bindtime = bindtime;
	}
	public void setBorn(String born) {
		this.born = born;
	}
	public void setBossid(String bossid) {
		this.bossid = bossid;
	}
	public void setCalendar(String calendar) {
		this.calendar = calendar;
	}
	public void setCardno(String cardno) {
		this.cardno = cardno;
	}
	public void setChannelid(String channelid) {
		this.channelid = channelid;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public void setDevice(String device) {
		this.device = device;
	}
	public void setDevicesystem(String devicesystem) {
		this.devicesystem = devicesystem;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setHobby(String hobby) {
		this.hobby = hobby;
	}
	public void setHomebackground(String homebackground) {
		this.homebackground = homebackground;
	}
	public void setInvitation(String invitation) {
		this.invitation = invitation;
	}
	public void setLastlogin(String lastlogin) {
		this.lastlogin = lastlogin;
	}
	public void setLasttime(String lasttime) {
		this.lasttime = lasttime;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public void setLng(String lng) {
		this.lng = lng;
	}
	public void setMido(String mido) {
		this.mido = mido;
	}
	public void setMtel(String mtel) {
		this.mtel = mtel;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOlduid(String olduid) {
		this.olduid = olduid;
	}
	public void setOpensns(String opensns) {
		this.opensns = opensns;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public void setPosition(String position) {
		this.position = position;
	}
	public void setQq(String qq) {
		this.qq = qq;
	}
	public void setSalon(String salon) {
		this.salon = salon;
	}
	public void setSeniority(String seniority) {
		this.seniority = seniority;
	}
	public void setSerial(String serial) {
		this.serial = serial;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	public void setSmallphoto(String smallphoto) {
		this.smallphoto = smallphoto;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public void setVip(String vip) {
		this.vip = vip;
	}
	/**
	 * Prints every field in declaration order, including username, mtel and token; unset fields
	 * print as null, while an unset photo prints empty.
	 */
	@Override
	public String toString() {
		return "User [userid=" + userid + ", vip=" + vip + ", cardno="
				+ cardno + ", bossid=" + bossid + ", bindingcode="
				+ bindingcode + ", channelid=" + channelid
				+ ", homebackground=" + homebackground + ", name=" + name
				+ ", username=" + username + ", sex=" + sex + ", mtel=" + mtel
				+ ", calendar=" + calendar + ", sign=" + sign + ", hobby="
				+ hobby + ", seniority=" + seniority + ", position=" + position
				+ ", opensns=" + opensns + ", email=" + email + ", qq=" + qq
				+ ", photo=" + photo + ", smallphoto=" + smallphoto
				+ ", address=" + address + ", salon=" + salon + ", lat=" + lat
				+ ", lng=" + lng + ", mido=" + mido + ", serial=" + serial
				+ ", invitation=" + invitation + ", devicesystem="
				+ devicesystem + ", token=" + token + ", device=" + device
				+ ", createtime=" + createtime + ", lasttime=" + lasttime
				+ ", bindtime=" + bindtime + ", lastlogin=" + lastlogin
				+ ", olduid=" + olduid + ", born=" + born + "]";
	}
	
	

}
