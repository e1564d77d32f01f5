/*
 * Pairs a clstrId and clstrType with one item's number and name. Every id is a boxed Integer and
 * stays null until set.
 */
package com.tortevio.rtmm.prom.vo;

public class ClstrItemVO {

    /**
     * Same Integer type as clstrId in ItemClusterVO, so values pass between the two without
     * conversion.
     */
    private Integer clstrId;
    private Integer clstrType;
    private Integer itemNo;
    private String itemName;

    public Integer getClstrId() {
        return clstrId;
    }

    public void setClstrId(Integer clstrId) {
        this.clstrId = clstrId;
    }

    public Integer getClstrType() {
        return clstrType;
    }

    public void setClstrType(Integer clstrType) {
        this.clstrType = clstrType;
    }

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
