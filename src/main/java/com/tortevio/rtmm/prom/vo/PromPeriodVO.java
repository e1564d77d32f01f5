/*
 * Holds a promotion's subject, category, unit and cluster identifiers together with its buy begin
 * and end dates, in a bean with a getter and setter per field and no other logic.
 */
package com.tortevio.rtmm.prom.vo;

import java.util.Date;

public class PromPeriodVO {

    private Long promSubjId;
    /**
     * promNo is a String and promSubjId is a Long. The two are set separately, and nothing keeps
     * them consistent.
     */
    private String promNo;
    private String subjName;
    private Integer catlgId;
    private String catlgName;
    /**
     * unitType and promUnitNo have the same Integer types as in the parameter bean, so values pass
     * between them without conversion.
     */
    private Integer unitType;
    private Integer promUnitNo;
    private String clstrName;
    /**
     * Dates are stored and returned by reference, and neither setter checks that the begin date
     * precedes the end date.
     */
    private Date buyBeginDate;
    private Date buyEndDate;

    public Long getPromSubjId() {
        return promSubjId;
    }

    public void setPromSubjId(Long promSubjId) {
        this.promSubjId = promSubjId;
    }

    public String getPromNo() {
        return promNo;
    }

    public void setPromNo(String promNo) {
        this.promNo = promNo;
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

    public String getCatlgName() {
        return catlgName;
    }

    public void setCatlgName(String catlgName) {
        this.catlgName = catlgName;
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

    public String getClstrName() {
        return clstrName;
    }

    public void setClstrName(String clstrName) {
        this.clstrName = clstrName;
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
}
