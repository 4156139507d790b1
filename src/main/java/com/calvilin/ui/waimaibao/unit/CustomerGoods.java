/*
 * Holds one consumer purchase record as plain fields with getters and setters. There is no logic
 * or checking, so each value is exactly what was last set. It joins product details (name, price,
 * picture, category, shelf life) with consumption details (customer, counts, cycle, last consume
 * time). Lists of it are carried by CustomerGoodsInfo and GoodsHistory.
 */
package com.calvilin.ui.waimaibao.unit;

/**
 *消费者消费记录
 */
public class CustomerGoods {
	private String bossid;//老板Id
	private String cateid;//分类ID
	private String catename;//分类名称
	private int consumecounts;//消费次数
	/**
	 * This is separate from productid and id. The class keeps all three and never relates them, so
	 * callers must pick whichever one the data source fills.
	 */
	private String consumeproductid;//商品id
	private int counts;//商品出售份数
	/**
	 * Boxed Long fields start as null, so unboxing one that was never set throws
	 * NullPointerException. Check for null before doing arithmetic on any of the time fields.
	 */
	private Long createtime;//商品创建时间
	private String customerid;//消费者Id
	/**
	 * This is an int here, while Goods keeps its cycle time as a String, so copying between the
	 * two types needs a conversion.
	 */
	private int cycletime;//消费周期
	/**
	 * Shelf life is kept as text while dietime is a numeric Long, and nothing in this class keeps
	 * the two consistent.
	 */
	private String diedays;//商品保存期限(天数)
	private Long dietime;//商品过期结束时间
	private Long edittime;//商品编辑时间
	private String id;//商品Id
	/**
	 * This is a primitive int, so an unset value reads as 0 rather than null, and status and the
	 * counts behave the same way.
	 */
	private int isexpired;//商品过期状态
	private Long lasttime;//最后消费时间
	private String no;//商品编号
	/**
	 * Money values (price and sum) are strings, so parse them before doing sums and expect a parse
	 * failure on empty or non-numeric text.
	 */
	private String price;//商品单价
	private String productid;//商品id
	private String proname;//商品名称
	private String propic;
	private int status;//状态
	private String sum;//消费
	private Long systime;
	private String userid;//用户id
	public String getBossid() {
		return bossid;
	}
	public String getCateid() {
		return cateid;
	}
	public String getCatename() {
		return catename;
	}
	public int getConsumecounts() {
		return consumecounts;
	}
	public String getConsumeproductid() {
		return consumeproductid;
	}
	public int getCounts() {
		return counts;
	}
	public Long getCreatetime() {
		return createtime;
	}
	public String getCustomerid() {
		return customerid;
	}
	public int getCycletime() {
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
	public int getIsexpired() {
		return isexpired;
	}
	public Long getLasttime() {
		return lasttime;
	}
	public String getNo() {
		return no;
	}
	public String getPrice() {
		return price;
	}
	public String getProductid() {
		return productid;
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
	public String getSum() {
		return sum;
	}
	public Long getSystime() {
		return systime;
	}
	public String getUserid() {
		return userid;
	}
	public void setBossid(String bossid) {
		this.bossid = bossid;
	}
	public void setCateid(String cateid) {
		this.cateid = cateid;
	}
	public void setCatename(String catename) {
		this.catename = catename;
	}
	public void setConsumecounts(int consumecounts) {
		this.consumecounts = consumecounts;
	}
	public void setConsumeproductid(String consumeproductid) {
		this.consumeproductid = consumeproductid;
	}
	public void setCounts(int counts) {
		this.counts = counts;
	}
	public void setCreatetime(Long createtime) {
		this.createtime = createtime;
	}
	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}
	public void setCycletime(int cycletime) {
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
	public void setIsexpired(int isexpired) {
		this.isexpired = isexpired;
	}
	public void setLasttime(Long lasttime) {
		this.lasttime = lasttime;
	}
	public void setNo(String no) {
		this.no = no;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setProductid(String productid) {
		this.productid = productid;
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
	public void setSum(String sum) {
		this.sum = sum;
	}
	public void setSystime(Long systime) {
		this.systime = systime;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	
}
