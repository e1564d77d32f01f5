/*
 * Order row returned by CreateOrderFacade.getOrderInfoByPromNo, whose columns ord_no, store_no,
 * item_no, ord_date and plan_recpt_date match these fields by name; dates are java.util.Date and
 * numbers are nullable Integers, each with a plain getter and setter.
 */
package com.tortevio.rtmm.orders.vo;

import java.util.Date;

public class CreateHoOrderInfoVO {

    private Integer ordNo;
    private Integer storeNo;
    private Integer itemNo;
    private Date ordDate;
    private Date planRecptDate;

    public Integer getOrdNo() {
        return ordNo;
    }

    public void setOrdNo(Integer ordNo) {
        this.ordNo = ordNo;
    }

    public Integer getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(Integer storeNo) {
        this.storeNo = storeNo;
    }

    public Integer getItemNo() {
        return itemNo;
    }

    public void setItemNo(Integer itemNo) {
        this.itemNo = itemNo;
    }

    public Date getOrdDate() {
        return ordDate;
    }

    public void setOrdDate(Date ordDate) {
        this.ordDate = ordDate;
    }

    public Date getPlanRecptDate() {
        return planRecptDate;
    }

    public void setPlanRecptDate(Date planRecptDate) {
        this.planRecptDate = planRecptDate;
    }
}
