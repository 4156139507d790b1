/*
 * Plain holder for one statistics row, filled field by field through setters. percent is kept as
 * bare text, and CustomerStatsNameAdapter appends the % sign.
 */
package com.calvilin.ui.customer.statistics.unit;

/**
 * One statistics entry: a name with its count, money and percent (a number out of 100, as text).
 */
public class GridItem {
    public String getMoney(){
        return money;
    }
    
    public String getName(){
        return name;
    }
    
    public int getNum(){
        return num;
    }
    
    public String getPercent(){
        return percent;
    }
    
    public void setMoney(String money){
        this.money = money;
    }
    
    public void setName(String name){
        this.name = name;
    }
    
    public void setNum(int num){
        this.num = num;
    }
    
    public void setPercent(String percent){
        this.percent = percent;
    }
    
    private String money;
    private String name;
    /**
     * The count is an int, unlike money and percent, which stay text; an unset num reads 0.
     */
    private int num;
    private String percent;
}
