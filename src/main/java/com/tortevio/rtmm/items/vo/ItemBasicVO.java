/*
 * Row type that ItemsFacade.searchItemBasicList hands to PaginationQuery for its four selected
 * columns, item_no, item_name, section_id and status, held as nullable Integer and String fields
 * with plain accessors.
 */
package com.tortevio.rtmm.items.vo;

public class ItemBasicVO {

    private Integer itemNo;
    private String itemName;
    private Integer sectionId;
    private Integer status;

    public Integer getItemNo() {
        return itemNo;
    }

    public void setItemNo(Integer itemNo) {
        this.itemNo = itemNo;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Integer getSectionId() {
        return sectionId;
    }

    public void setSectionId(Integer sectionId) {
        this.sectionId = sectionId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
