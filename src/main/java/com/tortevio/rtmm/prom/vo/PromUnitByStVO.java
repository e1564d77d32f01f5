/*
 * Mutable holder for a promSubjId, a unitType and promUnitNo pair, and four text fields, each set
 * and read through its own accessor. Every field is a wrapper or String that starts null, so an
 * unset value can be told apart from zero.
 */
package com.tortevio.rtmm.prom.vo;

public class PromUnitByStVO {

    /**
     * Long, unlike the Integer unit numbers, so values beyond the int range fit.
     */
    private Long promSubjId;
    private Integer unitType;
    private Integer promUnitNo;
    private String unitName;
    private String promActvy;
    private String promGiftHint;
    private String memo;

    public Long getPromSubjId() {
        return promSubjId;
    }

    public void setPromSubjId(Long promSubjId) {
        this.promSubjId = promSubjId;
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

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getPromActvy() {
        return promActvy;
    }

    public void setPromActvy(String promActvy) {
        this.promActvy = promActvy;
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
}
