/*
 * Describes one product as offered, with plain getters and setters and no validation. GoodsInfo
 * carries lists of it alongside category lists.
 */
package com.calvilin.ui.waimaibao.unit;

public class Goods {
	private String bossid;//老板Id
	/**
	 * This is an int here but a String in CustomerGoods, so matching a product to a consumption
	 * record by category needs a conversion.
	 */
	private int cateid;//商品分类
	private int counts;//出品份数
	/**
	 * This is null until set, and unboxing an unset time throws NullPointerException; dietime and
	 * edittime behave the same way.
	 */
	private Long createtime;//创建时间(格式:时间戳)
	/**
	 * The cycle time is kept as text here, unlike the int cycle time in CustomerGoods.
	 */
	private String cycletime;//消费周期（天）
	private String diedays;//商品保存期限（天数）
	private Long dietime;//过期结束时间（格式：时间戳）
	private Long edittime;//编辑时间（格式:时间戳）
	private String id;//商品Id
	private String no;//商品编号
	/**
	 * The price is text, so parse it before doing arithmetic.
	 */
	private String price;//商品单价
	private String proname;//商品名字
	private String propic;//商品图片
	/**
	 * This is a primitive, so it reads 0 when it has never been set.
	 */
	private int status;//状态
	
	public String getBossid() {
		return bossid;
	}
	public int getCateid() {
		return cateid;
	}
	public int getCounts() {
		return counts;
	}
	public Long getCreatetime() {
		return createtime;
	}
	public String getCycletime() {
		return cycletime;
	}
	public String getDiedays() {
		return diedays;
	}
	public Long getDietime() {
		return dietime;
	}
	public Long getEdittime() {
		return edittime;
	}
	public String getId() {
		return id;
	}
	public String getNo() {
		return no;
	}
	public String getPrice() {
		return price;
	}
	public String getProname() {
		return proname;
	}
	public String getPropic() {
		return propic;
	}
	public int getStatus() {
		return status;
	}
	public void setBossid(String bossid) {
		this.bossid = bossid;
	}
	public void setCateid(int cateid) {
		this.cateid = cateid;
	}
	public void setCounts(int counts) {
		this.counts = counts;
	}
	public void setCreatetime(Long createtime) {
		this.createtime = createtime;
	}
	public void setCycletime(String cycletime) {
		this.cycletime = cycletime;
	}
	public void setDiedays(String diedays) {
		this.diedays = diedays;
	}
	public void setDietime(Long dietime) {
		this.dietime = dietime;
	}
	public void setEdittime(Long edittime) {
		this.edittime = edittime;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setNo(String no) {
		this.no = no;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setProname(String proname) {
		this.proname = proname;
	}
	public void setPropic(String propic) {
		this.propic = propic;
	}
	public void setStatus(int status) {
		this.status = status;
	}
}
