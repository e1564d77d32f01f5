/*
 * Holds one item row of number, name and status, using boxed Integer fields so an unset number or
 * status stays null rather than reading as zero.
 */
package com.tortevio.rtmm.prom.vo;

public class ArtItemVO {

    private Integer itemNo;
    private String itemName;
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
