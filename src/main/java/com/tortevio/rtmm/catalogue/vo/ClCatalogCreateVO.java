/*
 * Input for adding a section: its number, its name and the id of its division.
 * DivisionFacade.createSection passes all three to CatalogTree.insert, which throws for a null or
 * non-division parentId.
 */
package com.tortevio.rtmm.catalogue.vo;

public class ClCatalogCreateVO {

    private String catlgNo;
    private String name;
    private Long parentId;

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
