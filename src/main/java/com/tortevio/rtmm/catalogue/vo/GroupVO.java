/*
 * Plain bean of catlgId, catlgNo, name and parentId, plus secName and idleDays carried alongside;
 * it holds no logic and stores values as set.
 */
package com.tortevio.rtmm.catalogue.vo;

public class GroupVO {

    private Long catlgId;
    private String catlgNo;
    private String name;
    /**
     * Long like catlgId; compare such ids with equals, since == on two Long objects compares
     * references.
     */
    private Long parentId;
    private String secName;
    /**
     * Integer, so null stays distinct from 0; unboxing a null idleDays into an int throws
     * NullPointerException.
     */
    private Integer idleDays;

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

    public String getSecName() {
        return secName;
    }

    public void setSecName(String secName) {
        this.secName = secName;
    }

    public Integer getIdleDays() {
        return idleDays;
    }

    public void setIdleDays(Integer idleDays) {
        this.idleDays = idleDays;
    }
}
