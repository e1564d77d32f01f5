package com.tortevio.rtmm.catalogue.vo;

/** A control value of a sub-group at one store (regnNo is the store's region). */
public class ClStoreBnoRealVO extends SubgrpCtrlVO {

    private Integer storeNo;
    private String storeName;

    public Integer getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(Integer storeNo) {
        this.storeNo = storeNo;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
