/*
 * Pairs a promotion subject's Long id with its name in a two-field bean. The id has the same type
 * as promSubjId in the other beans.
 */
package com.tortevio.rtmm.prom.vo;

public class PromSubjVO {

    private Long promSubjId;
    private String subjName;

    public Long getPromSubjId() {
        return promSubjId;
    }

    public void setPromSubjId(Long promSubjId) {
        this.promSubjId = promSubjId;
    }

    public String getSubjName() {
        return subjName;
    }

    public void setSubjName(String subjName) {
        this.subjName = subjName;
    }
}
