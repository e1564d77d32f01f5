package com.tortevio.rtmm.catalogue.vo;

public class StoreWhseAddrVO {

    private Integer storeNo;
    private String whseNo;
    private String whseName;
    private String address;

    public Integer getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(Integer storeNo) {
        this.storeNo = storeNo;
    }

    public String getWhseNo() {
        return whseNo;
    }

    public void setWhseNo(String whseNo) {
        this.whseNo = whseNo;
    }

    public String getWhseName() {
        return whseName;
    }

    public void setWhseName(String whseName) {
        this.whseName = whseName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
