/*
 * Gathers promotion, subject, category, unit, store, item, supplier and price data in one flat
 * bean with a getter and setter per field and no other logic. Several values appear in more than
 * one form. Each of the four main dates also has a Start and an End Date, the buy and sell bounds
 * are Integers, and the promotion bounds are Strings. Every setter writes only its own field, so
 * no form is derived from another. No equals or hashCode is defined, so two instances compare by
 * identity.
 */
package com.tortevio.rtmm.prom.vo;

import java.util.Date;

public class PromMgVO {

    /**
     * A String here, while the item-period, schedule and store beans hold promNo as a Long. Moving
     * the value between them needs Long.valueOf or String.valueOf, and Long.valueOf throws
     * NumberFormatException on non-digit text.
     */
    private String promNo;
    private Long subjNo;
    private String subjName;
    private String memo;
    private Integer catlgId;
    private String catlgName;
    /**
     * unitNo and unitType are Strings here, but the parameter, period and store-item beans hold
     * unit values as Integers, so copying between those types needs parsing.
     */
    private String unitNo;
    private String unitType;
    private String unitName;
    private String unitTypeName;
    private String clstrName;
    /**
     * pricePromType is a String here, whereas the schedule, store-item and store beans declare it
     * as an Integer.
     */
    private String pricePromType;
    private String pricePromName;
    /**
     * Each Start and End pair is stored as given. No setter checks that Start comes on or before
     * End, and either may be null, so code reading them must handle open or reversed bounds.
     */
    private Date buyBeginDateStart;
    private Date buyBeginDateEnd;
    private Date buyEndDateStart;
    private Date buyEndDateEnd;
    private Date promBeginDateStart;
    private Date promBeginDateEnd;
    private Date promEndDateStart;
    private Date promEndDateEnd;
    /**
     * The accessors are named getPSize and setPSize. java.beans.Introspector keeps a name whose
     * first two letters are capitals as it is, so bean tools built on it see a property called
     * PSize, not pSize; the same holds for PNo.
     */
    private String pSize;
    private String pNo;
    /**
     * These four Date fields are separate from the Start and End bounds above and from the
     * promStart and promEnd Strings below, and setting one never updates the others.
     */
    private Date buyBeginDate;
    private Date buyEndDate;
    private Date promBeginDate;
    private Date promEndDate;
    private Integer storeNo;
    private String storeName;
    private Integer itemNo;
    private String itemName;
    /**
     * status is a number and itemStatusName is a separate text; nothing here maps one to the
     * other.
     */
    private Integer status;
    private String itemStatusName;
    private Integer stMainSupNo;
    private String mainComName;
    /**
     * Prices are boxed Doubles, so null can stand for an absent price, and unboxing a null into a
     * double throws NullPointerException.
     */
    private Double normBuyPrice;
    private Double normSellPrice;
    private Double promBuyPrice;
    private Double promSellPrice;
    private Double netCost;
    /**
     * Named vat here but vatVal in the store-item bean, so a copy that matches properties by name
     * leaves it behind.
     */
    private Double vat;
    private Double buyPriceLimit;
    /**
     * buyWhen is free text with no format check, and the buyBegin, buyEnd, sellBegin and sellEnd
     * numbers that follow are held separately and may each be null.
     */
    private String buyWhen;
    private Integer buyBegin;
    private Integer buyEnd;
    private Integer sellBegin;
    private Integer sellEnd;
    /**
     * promStart and promEnd are Strings with no link in code to promBeginDate and promEndDate, so
     * a caller that sets only the Dates reads null here.
     */
    private String promStart;
    private String promEnd;

    public String getPromNo() {
        return promNo;
    }

    public void setPromNo(String promNo) {
        this.promNo = promNo;
    }

    public Long getSubjNo() {
        return subjNo;
    }

    public void setSubjNo(Long subjNo) {
        this.subjNo = subjNo;
    }

    public String getSubjName() {
        return subjName;
    }

    public void setSubjName(String subjName) {
        this.subjName = subjName;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getCatlgId() {
        return catlgId;
    }

    public void setCatlgId(Integer catlgId) {
        this.catlgId = catlgId;
    }

    public String getCatlgName() {
        return catlgName;
    }

    public void setCatlgName(String catlgName) {
        this.catlgName = catlgName;
    }

    public String getUnitNo() {
        return unitNo;
    }

    public void setUnitNo(String unitNo) {
        this.unitNo = unitNo;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getUnitTypeName() {
        return unitTypeName;
    }

    public void setUnitTypeName(String unitTypeName) {
        this.unitTypeName = unitTypeName;
    }

    public String getClstrName() {
        return clstrName;
    }

    public void setClstrName(String clstrName) {
        this.clstrName = clstrName;
    }

    public String getPricePromType() {
        return pricePromType;
    }

    public void setPricePromType(String pricePromType) {
        this.pricePromType = pricePromType;
    }

    public String getPricePromName() {
        return pricePromName;
    }

    public void setPricePromName(String pricePromName) {
        this.pricePromName = pricePromName;
    }

    public Date getBuyBeginDateStart() {
        return buyBeginDateStart;
    }

    public void setBuyBeginDateStart(Date buyBeginDateStart) {
        this.buyBeginDateStart = buyBeginDateStart;
    }

    public Date getBuyBeginDateEnd() {
        return buyBeginDateEnd;
    }

    public void setBuyBeginDateEnd(Date buyBeginDateEnd) {
        this.buyBeginDateEnd = buyBeginDateEnd;
    }

    public Date getBuyEndDateStart() {
        return buyEndDateStart;
    }

    public void setBuyEndDateStart(Date buyEndDateStart) {
        this.buyEndDateStart = buyEndDateStart;
    }

    public Date getBuyEndDateEnd() {
        return buyEndDateEnd;
    }

    public void setBuyEndDateEnd(Date buyEndDateEnd) {
        this.buyEndDateEnd = buyEndDateEnd;
    }

    public Date getPromBeginDateStart() {
        return promBeginDateStart;
    }

    public void setPromBeginDateStart(Date promBeginDateStart) {
        this.promBeginDateStart = promBeginDateStart;
    }

    public Date getPromBeginDateEnd() {
        return promBeginDateEnd;
    }

    public void setPromBeginDateEnd(Date promBeginDateEnd) {
        this.promBeginDateEnd = promBeginDateEnd;
    }

    public Date getPromEndDateStart() {
        return promEndDateStart;
    }

    public void setPromEndDateStart(Date promEndDateStart) {
        this.promEndDateStart = promEndDateStart;
    }

    public Date getPromEndDateEnd() {
        return promEndDateEnd;
    }

    public void setPromEndDateEnd(Date promEndDateEnd) {
        this.promEndDateEnd = promEndDateEnd;
    }

    public String getPSize() {
        return pSize;
    }

    public void setPSize(String pSize) {
        this.pSize = pSize;
    }

    public String getPNo() {
        return pNo;
    }

    public void setPNo(String pNo) {
        this.pNo = pNo;
    }

    /**
     * Returns the stored Date itself, so mutating it through setTime alters this bean's value.
     */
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getItemStatusName() {
        return itemStatusName;
    }

    public void setItemStatusName(String itemStatusName) {
        this.itemStatusName = itemStatusName;
    }

    public Integer getStMainSupNo() {
        return stMainSupNo;
    }

    public void setStMainSupNo(Integer stMainSupNo) {
        this.stMainSupNo = stMainSupNo;
    }

    public String getMainComName() {
        return mainComName;
    }

    public void setMainComName(String mainComName) {
        this.mainComName = mainComName;
    }

    public Double getNormBuyPrice() {
        return normBuyPrice;
    }

    public void setNormBuyPrice(Double normBuyPrice) {
        this.normBuyPrice = normBuyPrice;
    }

    public Double getNormSellPrice() {
        return normSellPrice;
    }

    public void setNormSellPrice(Double normSellPrice) {
        this.normSellPrice = normSellPrice;
    }

    public Double getPromBuyPrice() {
        return promBuyPrice;
    }

    public void setPromBuyPrice(Double promBuyPrice) {
        this.promBuyPrice = promBuyPrice;
    }

    public Double getPromSellPrice() {
        return promSellPrice;
    }

    public void setPromSellPrice(Double promSellPrice) {
        this.promSellPrice = promSellPrice;
    }

    public Double getNetCost() {
        return netCost;
    }

    public void setNetCost(Double netCost) {
        this.netCost = netCost;
    }

    public Double getVat() {
        return vat;
    }

    public void setVat(Double vat) {
        this.vat = vat;
    }

    public Double getBuyPriceLimit() {
        return buyPriceLimit;
    }

    public void setBuyPriceLimit(Double buyPriceLimit) {
        this.buyPriceLimit = buyPriceLimit;
    }

    public String getBuyWhen() {
        return buyWhen;
    }

    public void setBuyWhen(String buyWhen) {
        this.buyWhen = buyWhen;
    }

    public Integer getBuyBegin() {
        return buyBegin;
    }

    public void setBuyBegin(Integer buyBegin) {
        this.buyBegin = buyBegin;
    }

    public Integer getBuyEnd() {
        return buyEnd;
    }

    public void setBuyEnd(Integer buyEnd) {
        this.buyEnd = buyEnd;
    }

    public Integer getSellBegin() {
        return sellBegin;
    }

    public void setSellBegin(Integer sellBegin) {
        this.sellBegin = sellBegin;
    }

    public Integer getSellEnd() {
        return sellEnd;
    }

    public void setSellEnd(Integer sellEnd) {
        this.sellEnd = sellEnd;
    }

    public String getPromStart() {
        return promStart;
    }

    public void setPromStart(String promStart) {
        this.promStart = promStart;
    }

    public String getPromEnd() {
        return promEnd;
    }

    public void setPromEnd(String promEnd) {
        this.promEnd = promEnd;
    }
}
