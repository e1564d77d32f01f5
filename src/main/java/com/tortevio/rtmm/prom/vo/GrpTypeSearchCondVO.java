/*
 * Wraps a single grpTypeId as a search condition; it stays null until set.
 */
package com.tortevio.rtmm.prom.vo;

public class GrpTypeSearchCondVO {

    private Integer grpTypeId;

    public Integer getGrpTypeId() {
        return grpTypeId;
    }

    public void setGrpTypeId(Integer grpTypeId) {
        this.grpTypeId = grpTypeId;
    }
}
