/*
 * Plain bean of catlgId, catlgNo, name and idleDays: GroupVO's fields without parentId and
 * secName.
 */
package com.tortevio.rtmm.catalogue.vo;

public class GroupVOWhole {

    private Long catlgId;
    private String catlgNo;
    private String name;
    /**
     * Boxed Integer: null means not set and must be checked before arithmetic, since unboxing null
     * throws NullPointerException.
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

    public Integer getIdleDays() {
        return idleDays;
    }

    public void setIdleDays(Integer idleDays) {
        this.idleDays = idleDays;
    }
}
