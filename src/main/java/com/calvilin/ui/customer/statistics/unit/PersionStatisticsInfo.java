/*
 * Plain reply holder with getters and setters for status, msg and data. An unset data is null and
 * an unset status is 0, so data must be set before any figures are read.
 */
package com.calvilin.ui.customer.statistics.unit;

/**
 * Reply of one customer's statistics: status, msg and the figures in data.
 */
public class PersionStatisticsInfo {
    public PersionStatisticsDataInfo getData(){
        return data;
    }
    
    public String getMsg(){
        return msg;
    }
    
    public int getStatus(){
        return status;
    }
    
    public void setData(PersionStatisticsDataInfo data){
        this.data = data;
    }
    
    public void setMsg(String msg){
        this.msg = msg;
    }
    
    public void setStatus(int status){
        this.status = status;
    }
    
    private PersionStatisticsDataInfo data;
    private String msg;
    private int status;
}
