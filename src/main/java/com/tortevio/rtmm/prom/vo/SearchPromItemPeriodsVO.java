/*
 * Search arguments for one item number, a beginDate and endDate, and a list of stores; every field
 * starts null.
 */
package com.tortevio.rtmm.prom.vo;

import java.util.Date;
import java.util.List;

public class SearchPromItemPeriodsVO {

    private Integer itemNo;
    /**
     * Date objects are mutable and held by reference, so changing one after setting it changes the
     * search.
     */
    private Date beginDate;
    private Date endDate;
    private List<Object> storeNoList;

    public Integer getItemNo() {
        return itemNo;
    }

    public void setItemNo(Integer itemNo) {
        this.itemNo = itemNo;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public List<Object> getStoreNoList() {
        return storeNoList;
    }

    public void setStoreNoList(List<Object> storeNoList) {
        this.storeNoList = storeNoList;
    }
}
