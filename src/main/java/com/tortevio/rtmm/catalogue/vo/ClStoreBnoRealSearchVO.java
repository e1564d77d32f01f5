/*
 * Plain bean of search fields: regnNo and storeNo plus the divNo, secNo, grpNo, midNo and catlgNo
 * codes that SubGroupVO also carries. Nothing here validates them, so every field may stay null.
 */
package com.tortevio.rtmm.catalogue.vo;

public class ClStoreBnoRealSearchVO {

    /**
     * These numbers are Integer, matching regnNo in SubgrpCtrlVO and storeNo in ClStoreBnoRealVO;
     * the codes below are String, like the same-named fields of SubGroupVO.
     */
    private Integer regnNo;
    private Integer storeNo;
    private String divNo;
    private String secNo;
    private String grpNo;
    private String midNo;
    private String catlgNo;

    public Integer getRegnNo() {
        return regnNo;
    }

    public void setRegnNo(Integer regnNo) {
        this.regnNo = regnNo;
    }

    public Integer getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(Integer storeNo) {
        this.storeNo = storeNo;
    }

    public String getDivNo() {
        return divNo;
    }

    public void setDivNo(String divNo) {
        this.divNo = divNo;
    }

    public String getSecNo() {
        return secNo;
    }

    public void setSecNo(String secNo) {
        this.secNo = secNo;
    }

    public String getGrpNo() {
        return grpNo;
    }

    public void setGrpNo(String grpNo) {
        this.grpNo = grpNo;
    }

    public String getMidNo() {
        return midNo;
    }

    public void setMidNo(String midNo) {
        this.midNo = midNo;
    }

    public String getCatlgNo() {
        return catlgNo;
    }

    public void setCatlgNo(String catlgNo) {
        this.catlgNo = catlgNo;
    }
}
