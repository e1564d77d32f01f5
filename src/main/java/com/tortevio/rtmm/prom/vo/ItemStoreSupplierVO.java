/*
 * Ties an item number and a store number to a supNo and its supName. Every number is a boxed
 * Integer and stays null until its setter runs.
 */
package com.tortevio.rtmm.prom.vo;

public class ItemStoreSupplierVO {

    private Integer itemNo;
    private Integer storeNo;
    private Integer supNo;
    private String supName;

    public Integer getItemNo() {
        return itemNo;
    }

    public void setItemNo(Integer itemNo) {
        this.itemNo = itemNo;
    }

    public Integer getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(Integer storeNo) {
        this.storeNo = storeNo;
    }

    public Integer getSupNo() {
        return supNo;
    }

    public void setSupNo(Integer supNo) {
        this.supNo = supNo;
    }

    public String getSupName() {
        return supName;
    }

    public void setSupName(String supName) {
        this.supName = supName;
    }
}
