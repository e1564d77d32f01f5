/*
 * Holds a subject id, a unit number and a unit type in a three-field bean with plain accessors.
 */
package com.tortevio.rtmm.prom.vo;

public class PromParatmerVO {

    private Long promSubjId;
    private Integer promUnitNo;
    /**
     * Integer here but a String in the management and store beans.
     */
    private Integer unitType;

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
}
