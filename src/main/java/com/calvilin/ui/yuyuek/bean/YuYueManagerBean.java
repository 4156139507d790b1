/*
 * Serializable appointment record. The nine-argument constructor splits a combined day-and-week
 * string into yuyueday, date and week. It parses day plus time through Tool.parseTime and derives
 * remindtime by subtracting the lead time named in aheadtime. The no-argument constructor leaves
 * every field at its default for callers to fill.
 */
package com.calvilin.ui.yuyuek.bean;

import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.Tool;

import java.io.Serializable;

public class YuYueManagerBean implements Serializable {
	private static final long serialVersionUID = -7596236779151232770L;
	/** ID */
	public String		id;
	/** 用户ID */
	public String		userid;
	/** 用户名 */
	public String		name;
	/** 手机号 */
	public String		mtel;
	/** 录音 */
	public String		recording;
	/** 录音时长 */
	public String		recordingtime;
	/** 预约事由 */
	public String		yuyue;
	/** 预约日期 */
	public String		yuyueday;
	/** 预约时间 */
	public String		yuyuetime;
	/** 提前时间 */
	public String		aheadtime;
	/** 日期对应的星期如:星期一 */
	public String		week;
	/** 日期*/
	public String		date;
	/**预约条目是否在播放的标识**/
	public boolean isPlaying = false;
	/**是否需要下载的标志**/
	public boolean isDownLoad = false;
	/** 位置*/
	public int position;
	/** 类型 */
	public int type=2;
	/** 出生年份*/
	public String birthyear="";
	/** 性别*/
	public String sex="";
	/** 用户头像*/
	public String photo="";

	/** 提醒时间*/
	public long remindtime;


	public YuYueManagerBean() {
		super();
	}


	public YuYueManagerBean(String name, String mtel, String recording, String recordingtime, String yuyue, String yuyueday, String yuyuetime,
			String aheadtime, int type) {
		super();
		this.name = name;
		this.mtel = mtel;
		this.recording = recording;
		this.recordingtime = recordingtime;
		this.yuyue = yuyue;
		// yuyueday keeps everything up to and including the first 日, and date mirrors it; for
		// "X月Y日 星期二" both become "X月Y日".
		this.yuyueday = yuyueday.substring(0, yuyueday.indexOf("日") + 1);;
		this.yuyuetime = yuyuetime;
		this.aheadtime = aheadtime;
		// week starts at the first space and keeps it, giving " 星期二". The input must contain a
		// space, or substring throws StringIndexOutOfBoundsException.
		this.week = yuyueday.substring(yuyueday.indexOf(" "), yuyueday.length());
		this.type = type;
		this.date = this.yuyueday;
		long curDateTime = Tool.parseTime(this.yuyueday + " " + this.yuyuetime);
		// A lead time such as "30分钟" parses the digits before 分: 30 × 60 × 1000 = 1,800,000 ms
		// before the appointment. If aheadtime names neither 分钟 nor 天, remindtime stays 0.
		if (aheadtime.contains("分钟")) {
			long subm = Long.parseLong(aheadtime.substring(0, aheadtime.indexOf("分")));
			this.remindtime = curDateTime - subm * 60L * 1000L;
		}
		// Any 天 value subtracts exactly one day, 86,400,000 ms, whatever number precedes it.
		if (aheadtime.contains("天")) {
			this.remindtime = curDateTime - 24 * 60 * 60 * 1000;
		}
		LogUtil.i("this.remindtime==" + this.remindtime + ";getDate=" + Tool.getDate(this.remindtime));
	}


	@Override
	public String toString() {
		return "YuYueManagerBean [id="+id+",userid="+userid+", name=" + name + ", mtel=" + mtel + ", recording=" + recording + ", recordingtime=" + recordingtime
				+ ", yuyue=" + yuyue + ", yuyueday=" + yuyueday + ", yuyuetime=" + yuyuetime + ", aheadtime=" + aheadtime + ", remindtime="
				+ remindtime + ", type=" + type + "]";
	}

}
