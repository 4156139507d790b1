/*
 * Serializable holder that pairs a title with a list of ColorSeriesInfo entries; both are set
 * through the constructor or setters and returned exactly as stored, with no copying or checks.
 */
package com.calvilin.stylist.v3.bean;

import java.io.Serializable;
import java.util.List;

public class ColorInfo implements Serializable{
	private List<ColorSeriesInfo> series;
	private String title;
	
	public ColorInfo(){
		
	}
	
	public ColorInfo(String title,List<ColorSeriesInfo> series){
		this.title = title;
		this.series = series;
	}
	public List<ColorSeriesInfo> getSeries() {
		return series;
	}
	public String getTitle() {
		return title;
	}
	
	public void setSeries(List<ColorSeriesInfo> series) {
		this.series = series;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
