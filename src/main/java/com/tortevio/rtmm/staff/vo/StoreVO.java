/*
 * Row bean for DeptFacade: BeanPropertyRowMapper needs the implicit no-arg constructor and these
 * setters to fill store_no and store_name.
 */
package com.tortevio.rtmm.staff.vo;

public class StoreVO {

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
