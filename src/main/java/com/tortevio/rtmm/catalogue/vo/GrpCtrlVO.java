/*
 * Plain bean pairing one Long catlgId with an Integer idleDays; both may be null, and its shape
 * matches MidGrpCtrlVO.
 */
package com.tortevio.rtmm.catalogue.vo;

public class GrpCtrlVO {

    private Long catlgId;
    private Integer idleDays;

    public Long getCatlgId() {
        return catlgId;
    }

    public void setCatlgId(Long catlgId) {
        this.catlgId = catlgId;
    }

    public Integer getIdleDays() {
        return idleDays;
    }

    public void setIdleDays(Integer idleDays) {
        this.idleDays = idleDays;
    }
}
