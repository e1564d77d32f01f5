/*
 * Plain bean of catlgId, catlgNo, name and parentId, plus the divNo, secNo, grpNo and midNo codes.
 * SubgrpCtrlVO extends it and ClStoreBnoRealVO extends SubgrpCtrlVO, so a field added here appears
 * in both subclasses and in anything that maps them by property name.
 */
package com.tortevio.rtmm.catalogue.vo;

public class SubGroupVO {

    private Long catlgId;
    private String catlgNo;
    private String name;
    private Long parentId;
    /**
     * The codes are held as String; they share names and types with the same fields of
     * ClStoreBnoRealSearchVO.
     */
    private String divNo;
    private String secNo;
    private String grpNo;
    private String midNo;

    public Long getCatlgId() {
        return catlgId;
    }

    public void setCatlgId(Long catlgId) {
        this.catlgId = catlgId;
    }

    public String getCatlgNo() {
        return catlgNo;
    }

    public void setCatlgNo(String catlgNo) {
        this.catlgNo = catlgNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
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
}
