/*
 * Holds the order search input: a promotion number plus item and store lists. A null itemNoList
 * turns off the item filter in getOrderInfoByPromNoAndItemNo, and its raw type lets any element
 * type in.
 */
package com.tortevio.rtmm.orders.vo;

import java.util.List;

public class SearchCrondHoOrderInfoByPromNoVO {

    private Integer promNo;
    private List itemNoList;
    private List<Object> storeNoList;

    public Integer getPromNo() {
        return promNo;
    }

    public void setPromNo(Integer promNo) {
        this.promNo = promNo;
    }

    public List getItemNoList() {
        return itemNoList;
    }

    public void setItemNoList(List itemNoList) {
        this.itemNoList = itemNoList;
    }

    public List<Object> getStoreNoList() {
        return storeNoList;
    }

    public void setStoreNoList(List<Object> storeNoList) {
        this.storeNoList = storeNoList;
    }
}
