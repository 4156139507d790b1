/*
 * Serializable record of one version entry in which every value is a String, including the id, the
 * time, the number and the status. No value is parsed or checked, so comparing numbers or times is
 * left to callers. The fields are public, so they can be read or written directly as well as
 * through the getters and setters. Both routes reach the same field with no extra logic in either.
 * toString prints every field in a fixed order for logging.
 */
package com.calvilin.ui.setting.bean;

import java.io.Serializable;

public class Versions implements Serializable{

	private static final long serialVersionUID = 5082917002475883977L;
	public String id;
	public String versionTime;
	public String name;
	public String number;
	public String status;
	public String clienttype;
	public String versiontype;
	public String verurl;
	public String remark;
	
	public String getClienttype() {
		return clienttype;
	}
	
	public String getId() {
		return id;
	}
	
	public String getName() {
		return name;
	}
	
	public String getNumber() {
		return number;
	}
	
	public String getRemark() {
		return remark;
	}
	
	public String getStatus() {
		return status;
	}
	
	public String getVersionTime() {
		return versionTime;
	}
	
	public String getVersiontype() {
		return versiontype;
	}
	public String getVerurl(){
		return verurl;
	}
	public void setClienttype(String clienttype) {
		this.clienttype = clienttype;
	}
	public void setId(String id) {
		this.id = id;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setNumber(String number) {
		this.number = number;
	}
	
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	public void setStatus(String status) {
		this.status = status;
	}
	
	public void setVersionTime(String versionTime) {
		this.versionTime = versionTime;
	}
	
	public void setVersiontype(String versiontype) {
		this.versiontype = versiontype;
	}
	public void setVerurl(String verurl){
		this.verurl = verurl;
	}
	/**
	 * Builds the text by plain concatenation, so a null field prints as "null" instead of
	 * throwing.
	 */
	@Override
	public String toString() {
		return "Versions [id=" + id + ", versionTime=" + versionTime
				+ ", name=" + name + ", number=" + number + ", status="
				+ status + ", clienttype=" + clienttype + ", versiontype="
				+ versiontype + ", verurl=" + verurl + ", remark=" + remark
				+ "]";
	}
	
}
