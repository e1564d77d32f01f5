/*
 * Carries promotion data as mutable properties: a Long promSubjId, a unit number and type, one
 * item and one store, buy dates, ordDate and planRecptDate, plus an item-store map and an include
 * list. Getters hand back the stored Date, Map and List objects themselves, so a caller that
 * changes them changes this object.
 */
package com.tortevio.rtmm.prom.vo;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class PromCodeMessVO {

    private Long promSubjId;
    private Integer promUnitNo;
    private Integer unitType;
    /**
     * A single itemNo is an Integer, yet includeItemNo holds Strings, so comparing the two needs a
     * conversion first.
     */
    private Integer itemNo;
    private String itemName;
    private Integer storeNo;
    /**
     * java.util.Date is mutable and is stored by reference, so changing a Date after setting it
     * also changes the value held here.
     */
    private Date buyBeginDate;
    private Date buyEndDate;
    /**
     * Keyed by Integer, so a lookup with a Long or String key finds nothing even when the digits
     * match, because Integer.equals matches only another Integer.
     */
    private Map<Integer, String> itemStoreMap;
    private List<String> includeItemNo;
    private Date ordDate;
    private Date planRecptDate;

    public Long getPromSubjId() {
        return promSubjId;
    }

    public void setPromSubjId(Long promSubjId) {
        this.promSubjId = promSubjId;
    }

    public Integer getPromUnitNo() {
        return promUnitNo;
    }

    public void setPromUnitNo(Integer promUnitNo) {
        this.promUnitNo = promUnitNo;
    }

    public Integer getUnitType() {
        return unitType;
    }

    public void setUnitType(Integer unitType) {
        this.unitType = unitType;
    }

    public Integer getItemNo() {
        return itemNo;
    }

    public void setItemNo(Integer itemNo) {
        this.itemNo = itemNo;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Integer getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(Integer storeNo) {
        this.storeNo = storeNo;
    }

    public Date getBuyBeginDate() {
        return buyBeginDate;
    }

    public void setBuyBeginDate(Date buyBeginDate) {
        this.buyBeginDate = buyBeginDate;
    }

    public Date getBuyEndDate() {
        return buyEndDate;
    }

    public void setBuyEndDate(Date buyEndDate) {
        this.buyEndDate = buyEndDate;
    }

    public Map<Integer, String> getItemStoreMap() {
        return itemStoreMap;
    }

    public void setItemStoreMap(Map<Integer, String> itemStoreMap) {
        this.itemStoreMap = itemStoreMap;
    }

    public List<String> getIncludeItemNo() {
        return includeItemNo;
    }

    public void setIncludeItemNo(List<String> includeItemNo) {
        this.includeItemNo = includeItemNo;
    }

    public Date getOrdDate() {
        return ordDate;
    }

    public void setOrdDate(Date ordDate) {
        this.ordDate = ordDate;
    }

    public Date getPlanRecptDate() {
        return planRecptDate;
    }

    public void setPlanRecptDate(Date planRecptDate) {
        this.planRecptDate = planRecptDate;
    }
}
