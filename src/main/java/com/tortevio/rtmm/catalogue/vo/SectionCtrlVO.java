/*
 * Plain bean holding a single Integer idleDays, which is null while unset.
 */
package com.tortevio.rtmm.catalogue.vo;

public class SectionCtrlVO {

    private Integer idleDays;

    public Integer getIdleDays() {
        return idleDays;
    }

    public void setIdleDays(Integer idleDays) {
        this.idleDays = idleDays;
    }
}
