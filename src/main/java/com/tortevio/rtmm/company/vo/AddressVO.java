/*
 * Plain bean of six String fields: province, city, district, address, postCode and telNo. It has
 * no logic and no checks.
 */
package com.tortevio.rtmm.company.vo;

public class AddressVO {

    /**
     * province and city are text, the same kind of values that CommonFacade.getProvinceList
     * returns under the keys province and city.
     */
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * postCode and telNo are String, so leading zeros and separators are kept as typed.
     */
    private String postCode;
    private String telNo;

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

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getTelNo() {
        return telNo;
    }

    public void setTelNo(String telNo) {
        this.telNo = telNo;
    }
}
