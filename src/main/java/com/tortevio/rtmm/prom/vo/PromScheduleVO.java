/*
 * Describes one item at one store under a promotion: its price promotion type, buy and promotion
 * date ranges, category and promotion party, in a plain accessor bean. It overrides neither equals
 * nor hashCode, so instances match only by identity.
 */
package com.tortevio.rtmm.prom.vo;

import java.util.Date;

public class PromScheduleVO {

    /**
     * promNo is a Long here, which matches the item-period and store beans but not the String used
     * in the management and period beans.
     */
    private Long promNo;
    private Integer storeNo;
    private String storeName;
    private Integer itemNo;
    private String itemName;
    /**
     * pricePromType is an Integer here, while the management bean keeps the same value as a
     * String.
     */
    private Integer pricePromType;
    /**
     * Each Date is held by reference and returned as it is, so a caller that mutates a returned
     * Date changes the schedule entry.
     */
    private Date buyBeginDate;
    private Date buyEndDate;
    private Date promBeginDate;
    private Date promEndDate;
    private Integer catlgId;
    /**
     * promParty is free text with no check on its content.
     */
    private String promParty;

    public Long getPromNo() {
        return promNo;
    }

    public void setPromNo(Long promNo) {
        this.promNo = promNo;
    }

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

    public Integer getItemNo() {
        return itemNo;
    }

    public void setItemNo(Integer itemNo) {
        this.itemNo = itemNo;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Integer getPricePromType() {
        return pricePromType;
    }

    public void setPricePromType(Integer pricePromType) {
        this.pricePromType = pricePromType;
    }

    public Date getBuyBeginDate() {
        return buyBeginDate;
    }

    public void setBuyBeginDate(Date buyBeginDate) {
        this.buyBeginDate = buyBeginDate;
    }

    public Date getBuyEndDate() {
        return buyEndDate;
    }

    public void setBuyEndDate(Date buyEndDate) {
        this.buyEndDate = buyEndDate;
    }

    public Date getPromBeginDate() {
        return promBeginDate;
    }

    public void setPromBeginDate(Date promBeginDate) {
        this.promBeginDate = promBeginDate;
    }

    public Date getPromEndDate() {
        return promEndDate;
    }

    public void setPromEndDate(Date promEndDate) {
        this.promEndDate = promEndDate;
    }

    public Integer getCatlgId() {
        return catlgId;
    }

    public void setCatlgId(Integer catlgId) {
        this.catlgId = catlgId;
    }

    public String getPromParty() {
        return promParty;
    }

    public void setPromParty(String promParty) {
        this.promParty = promParty;
    }
}
