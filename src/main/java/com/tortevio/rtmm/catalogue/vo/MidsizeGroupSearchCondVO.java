/*
 * Plain bean of optional search conditions: divisionId, sectionId and groupId as Long ids, and
 * catlgNo and name as text. It carries one id more than GroupSearchCondVO.
 */
package com.tortevio.rtmm.catalogue.vo;

public class MidsizeGroupSearchCondVO {

    private Long divisionId;
    private Long sectionId;
    private Long groupId;
    /**
     * SqlConditions.and and SqlConditions.like treat null and empty text alike, so either value
     * stands for an absent filter.
     */
    private String catlgNo;
    private String name;

    public Long getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(Long divisionId) {
        this.divisionId = divisionId;
    }

    public Long getSectionId() {
        return sectionId;
    }

    public void setSectionId(Long sectionId) {
        this.sectionId = sectionId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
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
}
