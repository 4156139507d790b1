/*
 * Serializable tree node holding name, url and mark strings plus a list of child ColorSeriesInfo
 * nodes, so a series can nest to any depth. The three-argument constructor leaves mark null; only
 * setMark assigns it.
 */
package com.calvilin.stylist.v3.bean;

import java.io.Serializable;
import java.util.List;

public class ColorSeriesInfo implements Serializable{
	private String name;
	private String url;
	private String mark;
	private List<ColorSeriesInfo> series;
	public ColorSeriesInfo(){
		
	}
	public ColorSeriesInfo(String name, String url,List<ColorSeriesInfo> series) {
		this.name = name;
		this.url = url;
		this.series = series;
	}

	public String getMark() {
		return mark;
	}

	public String getName() {
		return name;
	}

	public List<ColorSeriesInfo> getSeries() {
		return series;
	}

	public String getUrl() {
		return url;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSeries(List<ColorSeriesInfo> series) {
		this.series = series;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Prints only name and url; mark and the child series are left out.
	 */
	@Override
	public String toString() {
		return "AiMeiSeInfo [name=" + name + ", url=" + url + "]";
	}
}
