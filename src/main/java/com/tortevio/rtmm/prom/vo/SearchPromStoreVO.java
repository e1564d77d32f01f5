/*
 * Search arguments for promotions by store, carrying identifying numbers, text filters and four
 * date pairs. Each date comes as a numbered pair (…1 and …2), and the class applies no check that
 * one precedes the other. All fields start null, so any filter may be left out.
 */
package com.tortevio.rtmm.prom.vo;

import java.util.Date;

public class SearchPromStoreVO {

    /**
     * Long, so numbers past the int range fit, while storeNo and the unit numbers are Integer.
     */
    private Long promNo;
    private Integer storeNo;
    private String subjName;
    private Integer catlgId;
    private Integer unitType;
    private Integer promUnitNo;
    /**
     * Text here, while PromStoreItem and FreePromUnitBySt hold pricePromType as Integer, so
     * copying between them needs a conversion.
     */
    private String pricePromType;
    private String promParty;
    /**
     * Date fields are mutable objects kept by reference; a caller that reuses one Date for several
     * fields, or changes it after setting, changes every field that holds it.
     */
    private Date beginDate1;
    private Date beginDate2;
    private Date endDate1;
    private Date endDate2;
    /**
     * The promBeginDate/promEndDate pairs are separate from the beginDate/endDate pairs; setting
     * one group never touches the other.
     */
    private Date promBeginDate1;
    private Date promBeginDate2;
    private Date promEndDate1;
    private Date promEndDate2;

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

    public String getSubjName() {
        return subjName;
    }

    public void setSubjName(String subjName) {
        this.subjName = subjName;
    }

    public Integer getCatlgId() {
        return catlgId;
    }

    public void setCatlgId(Integer catlgId) {
        this.catlgId = catlgId;
    }

    public Integer getUnitType() {
        return unitType;
    }

    public void setUnitType(Integer unitType) {
        this.unitType = unitType;
    }

    public Integer getPromUnitNo() {
        return promUnitNo;
    }

    public void setPromUnitNo(Integer promUnitNo) {
        this.promUnitNo = promUnitNo;
    }

    public String getPricePromType() {
        return pricePromType;
    }

    public void setPricePromType(String pricePromType) {
        this.pricePromType = pricePromType;
    }

    public String getPromParty() {
        return promParty;
    }

    public void setPromParty(String promParty) {
        this.promParty = promParty;
    }

    public Date getBeginDate1() {
        return beginDate1;
    }

    /**
     * No check against beginDate2: setting either end leaves the other as it was, including null.
     */
    public void setBeginDate1(Date beginDate1) {
        this.beginDate1 = beginDate1;
    }

    public Date getBeginDate2() {
        return beginDate2;
    }

    public void setBeginDate2(Date beginDate2) {
        this.beginDate2 = beginDate2;
    }

    public Date getEndDate1() {
        return endDate1;
    }

    public void setEndDate1(Date endDate1) {
        this.endDate1 = endDate1;
    }

    public Date getEndDate2() {
        return endDate2;
    }

    public void setEndDate2(Date endDate2) {
        this.endDate2 = endDate2;
    }

    public Date getPromBeginDate1() {
        return promBeginDate1;
    }

    public void setPromBeginDate1(Date promBeginDate1) {
        this.promBeginDate1 = promBeginDate1;
    }

    public Date getPromBeginDate2() {
        return promBeginDate2;
    }

    public void setPromBeginDate2(Date promBeginDate2) {
        this.promBeginDate2 = promBeginDate2;
    }

    public Date getPromEndDate1() {
        return promEndDate1;
    }

    public void setPromEndDate1(Date promEndDate1) {
        this.promEndDate1 = promEndDate1;
    }

    public Date getPromEndDate2() {
        return promEndDate2;
    }

    public void setPromEndDate2(Date promEndDate2) {
        this.promEndDate2 = promEndDate2;
    }
}
