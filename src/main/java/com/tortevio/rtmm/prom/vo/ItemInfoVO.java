/*
 * Minimal item record of number and name; itemNo is a boxed Integer, so it reads null until set.
 */
package com.tortevio.rtmm.prom.vo;

public class ItemInfoVO {

    private Integer itemNo;
    private String itemName;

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
}
