/*
 * Order row of CreateOrderFacade.getOrderInfoByPromNoAndItemNo: item number, order date and
 * planned receipt date, filled by column name and exposed through plain accessors.
 */
package com.tortevio.rtmm.orders.vo;

import java.util.Date;

public class HoOrderInfoVO {

    private Integer itemNo;
    private Date ordDate;
    private Date planRecptDate;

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
