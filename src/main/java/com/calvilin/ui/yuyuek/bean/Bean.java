package com.calvilin.ui.yuyuek.bean;

/**
 * 用于设置日期月 的Bean
 */
public class Bean {
	/** 日期 */
	public String date;
	/** 星期 */
	public String week;
	/** 当前月份的日期 */
	public int dayOfMonth;
	/** 日期在list的索引 */
	public int dayIndex;
	/** 月 */
	public int month;

	/**
	 * 
	* 用于设置日期月 的Bean 
	* 
	* @param dayIndex	日期在list的索引
	* @param dayOfMonth	当前月份的日期
	* @param week	星期 
	* @param date	日期
	 */
	public Bean(int dayIndex,int dayOfMonth,String week, String date) {
		// month is not set here and stays 0 until assigned.
		super();
		this.dayIndex = dayIndex;
		this.dayOfMonth = dayOfMonth;
		this.date = date;
		this.week = week;
	}

	/**
	 * Leaves date and week null and every int at 0.
	 */
	public Bean() {
		super();
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Bean [dayIndex=");
		builder.append(dayIndex);
		builder.append(", dayOfMonth=");
		builder.append(dayOfMonth);
		builder.append(", month=");
		builder.append(month);
		builder.append(", week=");
		builder.append(week);
		builder.append(", date=");
		builder.append(date);
		builder.append("]");
		return builder.toString();
	}

}
