/*
 * Plain bean of three String fields, whseNo, whseName and address, each stored and returned
 * unchanged; whseNo is text, so leading zeros are kept.
 */
package com.tortevio.rtmm.catalogue.vo;

public class StoreWhseAddrVO {

    private String whseNo;
    private String whseName;
    private String address;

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
