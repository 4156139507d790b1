/*
 * Holds one consumption record as a plain bean: an id, a Long time, the customer id, the amount as
 * a String, a recording and its time, a remark and two int codes, each set and read through its
 * accessors.
 */
package com.calvilin.ui.consume.unit;

public class Consume {

	private String consumeid;
	/**
	 * A boxed Long, so it stays null until setConsumetime runs, and unboxing it into a long before
	 * then throws.
	 */
	private Long consumetime;
	private String customerid;
	private String price; // 消费金额
	public String recording; // 录音
	public String recordingtime; // 录音时间
	private String remark;
	/**
	 * An int, so it reads 0 until setSevice is called; style behaves the same way.
	 */
	private int sevice;
	private int style; // 消费方式
	private String stylephoto;

	public String getConsumeid() {
		return consumeid;
	}

	public Long getConsumetime() {
		return consumetime;
	}

	public String getCustomerid() {
		return customerid;
	}


	public String getPrice() {
		return price;
	}

	public String getRecording() {
		return recording;
	}

	public String getRecordingtime() {
		return recordingtime;
	}

	public String getRemark() {
		return remark;
	}


	public int getSevice() {
		return sevice;
	}

	public int getStyle() {
		return style;
	}

	public String getStylephoto() {
		return stylephoto;
	}

	public void setConsumeid(String consumeid) {
		this.consumeid = consumeid;
	}

	public void setConsumetime(Long consumetime) {
		this.consumetime = consumetime;
	}

	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setRecording(String recording) {
		this.recording = recording;
	}

	public void setRecordingtime(String recordingtime) {
		this.recordingtime = recordingtime;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSevice(int sevice) {
		this.sevice = sevice;
	}

	public void setStyle(int style) {
		this.style = style;
	}

	public void setStylephoto(String stylephoto) {
		this.stylephoto = stylephoto;
	}

}
