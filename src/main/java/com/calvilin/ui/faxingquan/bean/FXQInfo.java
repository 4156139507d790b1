/*
 * One post: the server fields are all Strings, and the fields from p down are client state written
 * by the list and detail screens and by DownloadManager. During a download FileState goes to 2,
 * then to 3 on success or 0 on cancel or failure, while progress climbs as a percentage to
 * getMenuSize().
 */
package com.calvilin.ui.faxingquan.bean;

import java.io.Serializable;

/**
 * 发型圈条目：服务器字段（fastjson按字段名解析）加上列表/详情页的播放、下载状态
 */
public class FXQInfo implements Serializable {
	private static final long serialVersionUID = 3520917166450817262L;

	public String id;//发型ID
	public String styleid;//样版ID（淘发型本地表用）
	public String userid;//发布者ID
	public String name;//发布者昵称
	public String photo;//发布者头像
	public String vip;//发布者VIP，"0"为非VIP
	public String stylephoto;//发型图片，多张以"::"分隔
	public String style;//风格
	public String length;//长度
	public String curl;//卷发
	public String color;//颜色
	public String sex;//性别，"0"为女
	public String remark;//备注
	public String praise;//赞数
	public String collect;//收藏数
	public String share;//分享数
	public String comment;//评论数
	public String myprise;//我是否赞过，"1"为赞过
	public String mycollect;//我是否收藏过，"1"为收藏过
	public String recording;//录音地址
	/**
	 * Kept as text; PlayStoppedRunnable shows it as it is, followed by the seconds suffix.
	 */
	public String recordingtime;//录音时长（秒）
	public String createtime;//发布时间
	public String createtimecase;//发布时间（显示用文字）
	public String location;//发布地点
	/**
	 * DownloadManager sets it to the downloaded file's path only after the rename succeeds.
	 */
	public String pathVoice;//录音播放地址

	/** 在列表中的位置，每次绑定列表行时重写 */
	public int p;
	/** 所在列表/详情页的位置 */
	public int menuID;
	public boolean isPlaying = false;//是否在播放
	/**
	 * DownloadManager clears it only when a download throws; success and cancel leave it
	 * unchanged.
	 */
	public boolean isDownLoad = false;//是否在下载录音
	/** 录音下载进度，百分比 */
	public int progress;
	/** 录音下载状态：2下载中，3下载完毕，4等待下载 */
	public int FileState;
	/** 详情页里赞过/收藏过（记在Const.listFxqDetails里，返回列表时同步） */
	public boolean isPraise = false;
	public boolean isCollect = false;

	public String getRecordingtime() {
		return recordingtime;
	}

	public int getFileState() {
		return FileState;
	}

	public void setFileState(int fileState) {
		FileState = fileState;
	}

	public int getMenuID() {
		return menuID;
	}

	public void setMenuID(int menuID) {
		this.menuID = menuID;
	}

	/** 下载完毕时progress的值：progress为百分比，满100即下载完毕 */
	public int getMenuSize() {
		return 100;
	}
}
