/*
 * Holds one hairstyle sample record and can expand its photo field into child beans stored in
 * list. Equality, hashing and ordering depend only on styleid, so the three stay consistent with
 * each other. A null styleid makes equals, hashCode and compareTo throw NullPointerException.
 */
package com.calvilin.ui.taofaxing.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TFXBean implements Serializable ,Comparable<TFXBean>{
	private static final long serialVersionUID = -5289950050296227997L;
	public int position;
	public String styleid;//样版ID，唯一
	public String stylephoto;//发型样版图片
	public String style;//发型
	public String length;//长度
	public String curl;//卷发
	public String color;//颜色
	public String sex;//性别
	
	/**
	 * Filled only by addAll, and each call appends again, so calling addAll twice leaves two
	 * identical children.
	 */
	public ArrayList<TFXBean>list = new ArrayList<TFXBean>();
	
	/**
	 * Set by addAll from stylephoto; it stays null until addAll runs.
	 */
	public String []sps;//图片地址可有多个，以"::"分隔
	
	/**
	 * Splits stylephoto on "::" but the loop runs only for i = 0, so only the first photo becomes
	 * a child bean, and that child carries the same styleid. Example: "a.jpg::b.jpg" gives sps of
	 * length 2, and list gets one bean with stylephoto "a.jpg". For "::", split drops the trailing
	 * empty strings and returns an empty array, so the length guard returns early. A null
	 * stylephoto throws.
	 */
	public void addAll(){
		sps = stylephoto.split("::");
		if(sps==null||sps.length<=0)return;
		for(int i=0;i<=0;++i){
			TFXBean tfx = new TFXBean();
			tfx.styleid = styleid;
			tfx.stylephoto = sps[0];
			list.add(tfx);
		}
	}
	
	
	public String getStyleid() {
		return styleid;
	}
	public void setStyleid(String styleid) {
		this.styleid = styleid;
	}
	public String getStylephoto() {
		return stylephoto;
	}
	public void setStylephoto(String stylephoto) {
		this.stylephoto = stylephoto;
	}
	public String getStyle() {
		return style;
	}
	public void setStyle(String style) {
		this.style = style;
	}
	public String getLength() {
		return length;
	}
	public void setLength(String length) {
		this.length = length;
	}
	public String getCurl() {
		return curl;
	}
	public void setCurl(String curl) {
		this.curl = curl;
	}
	public String getColor() {
		return color;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	@Override
	public String toString() {
		return "TFXBean [styleid=" + styleid + ", stylephoto=" + stylephoto + ", style=" + style + ", length=" + length + ", curl=" + curl + ", color=" + color + ", sex=" + sex + "]";
	}


	public int hashCode() {
		
		// Uses only styleid, as equals does, so beans that are equal share a hash.
		return styleid.hashCode()*29 + 10;
	}


	public int compareTo(TFXBean another) {
		int result;
		return result = styleid.compareTo(another.styleid);
	}


	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		boolean result = true;
		if (o == null || !(o instanceof TFXBean)) {
			return false;
		}
		TFXBean other = (TFXBean) o;
		result &= styleid.equals(other.styleid) == true;
		return result;
	}
	
	
}
