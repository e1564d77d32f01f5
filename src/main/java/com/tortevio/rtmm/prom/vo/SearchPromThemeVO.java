/*
 * Carries a promNo, subjName, two begin/end date pairs and a grpTypeName, all starting null and
 * each set and read through its own accessor.
 */
package com.tortevio.rtmm.prom.vo;

import java.util.Date;

public class SearchPromThemeVO {

    private Long promNo;
    private String subjName;
    /**
     * Dates are held by reference, not copied, so a Date changed after it is set changes this
     * object too.
     */
    private Date beginDate;
    private Date endDate;
    private Date promBeginDate;
    private Date promEndDate;
    /**
     * Text of the same name and type as StoreGrpType.grpTypeName, so a value can be copied across
     * directly.
     */
    private String grpTypeName;

    public Long getPromNo() {
        return promNo;
    }

    public void setPromNo(Long promNo) {
        this.promNo = promNo;
    }

    public String getSubjName() {
        return subjName;
    }

    public void setSubjName(String subjName) {
        this.subjName = subjName;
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

    public String getGrpTypeName() {
        return grpTypeName;
    }

    public void setGrpTypeName(String grpTypeName) {
        this.grpTypeName = grpTypeName;
    }
}
