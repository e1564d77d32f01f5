/*
 * Describes one promotion at one store: category, unit, price promotion type, activity name, gift
 * hint, memo, party, dates and display names, in a bean with a getter and setter per field. Dates
 * come in three separate sets: beginDate and endDate, promBeginDate and promEndDate as Dates, and
 * promBegin and promEnd as Strings. No setter fills one set from another. No equals or hashCode is
 * defined, so instances compare by identity.
 */
package com.tortevio.rtmm.prom.vo;

import java.util.Date;

public class PromStoreVO {

    /**
     * promNo is a Long, as in the schedule and item-period beans.
     */
    private Long promNo;
    private Integer storeNo;
    private Integer catlgId;
    /**
     * unitType and promUnitNo are Strings here, while the store-item, period and parameter beans
     * hold them as Integers. Converting them with Integer.parseInt throws NumberFormatException on
     * non-numeric text.
     */
    private String unitType;
    private String unitTypeName;
    private String promUnitNo;
    private String unitName;
    /**
     * pricePromType is an Integer here but a String in the management bean.
     */
    private Integer pricePromType;
    private String promActvyName;
    private String promGiftHint;
    private String memo;
    /**
     * promParty and promPartyName are stored separately, so changing the party code leaves the
     * stored name as it was.
     */
    private String promParty;
    private String promPartyName;
    /**
     * The returned Dates are the stored objects themselves, so changing one through setTime
     * changes this bean. No setter checks that a begin date precedes its end date.
     */
    private Date beginDate;
    private Date endDate;
    private Date promBeginDate;
    private Date promEndDate;
    /**
     * promBegin and promEnd are text that nothing here parses or derives from promBeginDate and
     * promEndDate, so a bean filled only with Dates returns null here.
     */
    private String promBegin;
    private String promEnd;
    /**
     * storeName is set apart from storeNo, so the two can disagree.
     */
    private String storeName;
    private String subjName;

    public Long getPromNo() {
        return promNo;
    }

    public void setPromNo(Long promNo) {
        this.promNo = promNo;
    }

    public Integer getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(Integer storeNo) {
        this.storeNo = storeNo;
    }

    public Integer getCatlgId() {
        return catlgId;
    }

    public void setCatlgId(Integer catlgId) {
        this.catlgId = catlgId;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public String getUnitTypeName() {
        return unitTypeName;
    }

    public void setUnitTypeName(String unitTypeName) {
        this.unitTypeName = unitTypeName;
    }

    public String getPromUnitNo() {
        return promUnitNo;
    }

    public void setPromUnitNo(String promUnitNo) {
        this.promUnitNo = promUnitNo;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public Integer getPricePromType() {
        return pricePromType;
    }

    public void setPricePromType(Integer pricePromType) {
        this.pricePromType = pricePromType;
    }

    public String getPromActvyName() {
        return promActvyName;
    }

    public void setPromActvyName(String promActvyName) {
        this.promActvyName = promActvyName;
    }

    public String getPromGiftHint() {
        return promGiftHint;
    }

    public void setPromGiftHint(String promGiftHint) {
        this.promGiftHint = promGiftHint;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getPromParty() {
        return promParty;
    }

    public void setPromParty(String promParty) {
        this.promParty = promParty;
    }

    public String getPromPartyName() {
        return promPartyName;
    }

    public void setPromPartyName(String promPartyName) {
        this.promPartyName = promPartyName;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getPromBeginDate() {
        return promBeginDate;
    }

    public void setPromBeginDate(Date promBeginDate) {
        this.promBeginDate = promBeginDate;
    }

    public Date getPromEndDate() {
        return promEndDate;
    }

    public void setPromEndDate(Date promEndDate) {
        this.promEndDate = promEndDate;
    }

    public String getPromBegin() {
        return promBegin;
    }

    public void setPromBegin(String promBegin) {
        this.promBegin = promBegin;
    }

    public String getPromEnd() {
        return promEnd;
    }

    public void setPromEnd(String promEnd) {
        this.promEnd = promEnd;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getSubjName() {
        return subjName;
    }

    public void setSubjName(String subjName) {
        this.subjName = subjName;
    }
}
