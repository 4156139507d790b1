/*
 * Holds one splash-ad record parsed by fastjson from the welcome response's data string: the ad
 * picture path, an id, and the link opened when the ad is tapped.
 */
package com.calvilin.userCenter.bean;

import java.io.Serializable;

/** 广告图bean */
public class ImgUrl implements Serializable {
	private static final long serialVersionUID = -4043017776677727544L;
	
	private String adpicture; // 广告图图片链接
	private String id;
	private String target; // 广告图点击后链接
	
	public String getAdpicture() {
		return adpicture;
	}
	public String getId() {
		return id;
	}
	public String getTarget() {
		return target;
	}
	public void setAdpicture(String adpicture) {
		this.adpicture = adpicture;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setTarget(String target) {
		this.target = target;
	}
	
}
