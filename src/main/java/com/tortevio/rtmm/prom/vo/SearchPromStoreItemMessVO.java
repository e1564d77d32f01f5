/*
 * Search key of promSubjId, promUnitNo, unitType and itemNo, each a wrapper that stays null until
 * set, so a caller can leave a part out.
 */
package com.tortevio.rtmm.prom.vo;

public class SearchPromStoreItemMessVO {

    /**
     * Long like promSubjId in PromUnitByStVO, so the two can carry the same value without
     * conversion.
     */
    private Long promSubjId;
    private Integer promUnitNo;
    private Integer unitType;
    private Integer itemNo;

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
}
