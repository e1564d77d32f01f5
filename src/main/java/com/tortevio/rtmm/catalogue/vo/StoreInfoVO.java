/*
 * Plain bean with an Integer storeNo, a Long storeAddrId, and text for storeName, comNo, status,
 * bizType, discStoreInd and joinDcInd. It holds no logic and checks nothing, so every field may be
 * null.
 */
package com.tortevio.rtmm.catalogue.vo;

public class StoreInfoVO {

    /**
     * storeNo and storeName have the same names and types as in ClStoreBnoRealVO, so their values
     * copy over directly.
     */
    private Integer storeNo;
    private String storeName;
    private String comNo;
    private Long storeAddrId;
    private String status;
    private String bizType;
    /**
     * These are held as String; compare their values with equals, as == on strings compares
     * references.
     */
    private String discStoreInd;
    private String joinDcInd;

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

    public Long getStoreAddrId() {
        return storeAddrId;
    }

    public void setStoreAddrId(Long storeAddrId) {
        this.storeAddrId = storeAddrId;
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

    public String getDiscStoreInd() {
        return discStoreInd;
    }

    public void setDiscStoreInd(String discStoreInd) {
        this.discStoreInd = discStoreInd;
    }

    public String getJoinDcInd() {
        return joinDcInd;
    }

    public void setJoinDcInd(String joinDcInd) {
        this.joinDcInd = joinDcInd;
    }
}
