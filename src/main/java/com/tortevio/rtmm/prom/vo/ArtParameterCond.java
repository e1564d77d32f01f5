/*
 * Carries search conditions as plain mutable properties: buy and sales date pairs, a promotion
 * number to exclude, unit and section keys, and lists of statuses, item numbers and labels to
 * include or exclude. No getter or setter validates or copies anything. Begin and end dates are
 * never checked against each other, and a null field is simply passed on to whatever reads it.
 */
package com.tortevio.rtmm.prom.vo;

import java.util.Date;
import java.util.List;

public class ArtParameterCond {

    private Date buyBeginDate;
    private Date buyEndDate;
    private Date salesBeginDate;
    private Date salesEndDate;
    private String excludePromNo;
    private String unitNo;
    private Integer unitType;
    private String sectionId;
    /**
     * List getters return the stored reference itself, so a caller that adds to the returned list
     * changes this condition too.
     */
    private List<Integer> includeItemBasicStatus;
    /**
     * Typed as List of Object, so item numbers and labels of any type are accepted, and the reader
     * must cope with mixed element types.
     */
    private List<Object> excludeItemNo;
    private List<Object> includeProjLabel;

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

    public Date getSalesBeginDate() {
        return salesBeginDate;
    }

    public void setSalesBeginDate(Date salesBeginDate) {
        this.salesBeginDate = salesBeginDate;
    }

    public Date getSalesEndDate() {
        return salesEndDate;
    }

    public void setSalesEndDate(Date salesEndDate) {
        this.salesEndDate = salesEndDate;
    }

    public String getExcludePromNo() {
        return excludePromNo;
    }

    public void setExcludePromNo(String excludePromNo) {
        this.excludePromNo = excludePromNo;
    }

    public String getUnitNo() {
        return unitNo;
    }

    public void setUnitNo(String unitNo) {
        this.unitNo = unitNo;
    }

    public Integer getUnitType() {
        return unitType;
    }

    public void setUnitType(Integer unitType) {
        this.unitType = unitType;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public List<Integer> getIncludeItemBasicStatus() {
        return includeItemBasicStatus;
    }

    public void setIncludeItemBasicStatus(List<Integer> includeItemBasicStatus) {
        this.includeItemBasicStatus = includeItemBasicStatus;
    }

    public List<Object> getExcludeItemNo() {
        return excludeItemNo;
    }

    public void setExcludeItemNo(List<Object> excludeItemNo) {
        this.excludeItemNo = excludeItemNo;
    }

    public List<Object> getIncludeProjLabel() {
        return includeProjLabel;
    }

    public void setIncludeProjLabel(List<Object> includeProjLabel) {
        this.includeProjLabel = includeProjLabel;
    }
}
