package com.tortevio.rtmm.catalogue.vo;

import java.math.BigDecimal;

public class SubgrpCtrlVO {

    private Long catlgId;
    private Integer regnNo;
    private BigDecimal ctrlVal;

    public Long getCatlgId() {
        return catlgId;
    }

    public void setCatlgId(Long catlgId) {
        this.catlgId = catlgId;
    }

    public Integer getRegnNo() {
        return regnNo;
    }

    public void setRegnNo(Integer regnNo) {
        this.regnNo = regnNo;
    }

    public BigDecimal getCtrlVal() {
        return ctrlVal;
    }

    public void setCtrlVal(BigDecimal ctrlVal) {
        this.ctrlVal = ctrlVal;
    }
}
