package com.tortevio.rtmm.catalogue.vo;

public class SectionCtrlVO {

    private Integer catlgId;
    private Integer idleDays;

    public Integer getCatlgId() {
        return catlgId;
    }

    public void setCatlgId(Integer catlgId) {
        this.catlgId = catlgId;
    }

    public Integer getIdleDays() {
        return idleDays;
    }

    public void setIdleDays(Integer idleDays) {
        this.idleDays = idleDays;
    }
}
