/*
 * Plain bean of SectionVO's four fields plus idleDays: catlgId, catlgNo, name, parentId and
 * idleDays, all stored as set.
 */
package com.tortevio.rtmm.catalogue.vo;

public class SectionInfoVO {

    /**
     * Integer, while parentId is Long. Integer.equals given a Long is always false, so compare
     * these ids via longValue().
     */
    private Integer catlgId;
    private String catlgNo;
    private String name;
    private Long parentId;
    /**
     * Null while unset; unboxing null throws NullPointerException.
     */
    private Integer idleDays;

    public Integer getCatlgId() {
        return catlgId;
    }

    public void setCatlgId(Integer catlgId) {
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

    public Integer getIdleDays() {
        return idleDays;
    }

    public void setIdleDays(Integer idleDays) {
        this.idleDays = idleDays;
    }
}
