package com.tortevio.rtmm.catalogue.vo;

import java.math.BigDecimal;

/** A control value of a sub-group in one region; in the settings list also with the sub-group's path. */
public class SubgrpCtrlVO extends SubGroupVO {

    private Integer regnNo;
    private String ctrlType;
    private BigDecimal ctrlVal;

    public Integer getRegnNo() {
        return regnNo;
    }

    public void setRegnNo(Integer regnNo) {
        this.regnNo = regnNo;
    }

    public String getCtrlType() {
        return ctrlType;
    }

    public void setCtrlType(String ctrlType) {
        this.ctrlType = ctrlType;
    }

    public BigDecimal getCtrlVal() {
        return ctrlVal;
    }

    public void setCtrlVal(BigDecimal ctrlVal) {
        this.ctrlVal = ctrlVal;
    }
}
