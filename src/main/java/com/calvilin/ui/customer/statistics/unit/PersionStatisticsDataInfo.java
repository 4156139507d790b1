/*
 * Carries one set of statistics values as a plain bean: five strings and a list of GridItem
 * entries. Each one is read and written through its own getter and setter with no checks or
 * conversion, so every getter returns null until its setter has run.
 */
package com.calvilin.ui.customer.statistics.unit;

import java.util.List;

public class PersionStatisticsDataInfo {
    public String getConsumemoney(){
        return consumemoney;
    }
    
    public String getFristconsume(){
        return fristconsume;
    }
    
    public String getLastconsume(){
        return lastconsume;
    }
    
    public String getMtel(){
        return mtel;
    }
    
    public String getSort(){
        return sort;
    }
    
    /**
     * Hands back the stored list itself, not a copy, so a caller's edits to it show up here too.
     */
    public List<GridItem> getStatics(){
        return statics;
    }
    
    public void setConsumemoney(String consumemoney){
        this.consumemoney = consumemoney;
    }
    
    public void setFristconsume(String fristconsume){
        this.fristconsume = fristconsume;
    }
    
    public void setLastconsume(String lastconsume){
        this.lastconsume = lastconsume;
    }
    
    public void setMtel(String mtel){
        this.mtel = mtel;
    }
    
    public void setSort(String sort){
        this.sort = sort;
    }
    
    public void setStatics(List<GridItem> statics){
        this.statics = statics;
    }
    
    private String consumemoney;
    private String fristconsume;
    private String lastconsume;
    private String mtel;
    private String sort;
    private List<GridItem> statics;
}
