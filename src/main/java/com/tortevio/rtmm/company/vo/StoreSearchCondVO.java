/*
 * Holds store search values: a numeric store number plus text store name, company number, status
 * and business type, each kept in a private field behind a plain getter and setter that store and
 * return the value unchanged.
 */
package com.tortevio.rtmm.company.vo;

public class StoreSearchCondVO {

    /**
     * Integer rather than int, so an unset store number stays null.
     */
    private Integer storeNo;
    private String storeName;
    private String comNo;
    private String status;
    private String bizType;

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

    public String getComNo() {
        return comNo;
    }

    public void setComNo(String comNo) {
        this.comNo = comNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }
}
