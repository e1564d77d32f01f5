/*
 * Describes a unit by its String number, numeric type and name. unitType is a boxed Integer, so it
 * is null until set, matching the same-named field in ArtParameterCond.
 */
package com.tortevio.rtmm.prom.vo;

public class ArtUnitVO {

    private String unitNo;
    private Integer unitType;
    private String unitName;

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

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
