/*
 * Plain bean of catlgId, catlgNo, name and parentId: SubGroupVO without its four code fields. It
 * is not a supertype of SubGroupVO, so values are copied field by field.
 */
package com.tortevio.rtmm.catalogue.vo;

public class SubGroupVOWhole {

    private Long catlgId;
    private String catlgNo;
    private String name;
    private Long parentId;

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
}
