/*
 * Carries one warehouse: its number, name and company number, with province, city and address as
 * separate text fields. Every field is a String behind a plain getter and setter, so nothing is
 * parsed, checked or defaulted here and all six start as null.
 */
package com.tortevio.rtmm.company.vo;

public class WareHouseVO {

    private String whseNo;
    private String whseName;
    private String comNo;
    private String province;
    private String city;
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

    public String getComNo() {
        return comNo;
    }

    public void setComNo(String comNo) {
        this.comNo = comNo;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
