/*
 * Holds one promotion's buy and promotion periods and its promotional and normal buy and sell
 * prices for one store, in a bean with a getter and setter per field. Each date is kept twice,
 * once as a Date and once as a String, and no method links the two forms. Equality and hashing
 * rest only on the store number and store name, so a hashed collection treats every row of one
 * store as a single element.
 */
package com.tortevio.rtmm.prom.vo;

import java.util.Date;
import java.util.Objects;

public class PromItemPeriodVO {

    private Long promNo;
    private Integer storeNo;
    private String storeName;
    /**
     * The getter hands back this same Date object, not a copy, so a caller that calls setTime on
     * the returned value changes this bean too.
     */
    private Date buyBeginDate;
    private Date buyEndDate;
    private Date promBeginDate;
    private Date promEndDate;
    /**
     * Set independently of buyBeginDate, and each setter leaves the other form unchanged, so a
     * caller that reads both must fill both.
     */
    private String buyBeginDateStr;
    private String buyEndDateStr;
    private String promBeginDateStr;
    private String promEndDateStr;
    /**
     * Boxed so that a price can be absent; unboxing a null price into a double throws
     * NullPointerException.
     */
    private Double promBuyPrice;
    private Double normBuyPrice;
    private Double promSellPrice;
    private Double normSellPrice;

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

    public String getBuyBeginDateStr() {
        return buyBeginDateStr;
    }

    public void setBuyBeginDateStr(String buyBeginDateStr) {
        this.buyBeginDateStr = buyBeginDateStr;
    }

    public String getBuyEndDateStr() {
        return buyEndDateStr;
    }

    public void setBuyEndDateStr(String buyEndDateStr) {
        this.buyEndDateStr = buyEndDateStr;
    }

    public String getPromBeginDateStr() {
        return promBeginDateStr;
    }

    public void setPromBeginDateStr(String promBeginDateStr) {
        this.promBeginDateStr = promBeginDateStr;
    }

    public String getPromEndDateStr() {
        return promEndDateStr;
    }

    public void setPromEndDateStr(String promEndDateStr) {
        this.promEndDateStr = promEndDateStr;
    }

    public Double getPromBuyPrice() {
        return promBuyPrice;
    }

    public void setPromBuyPrice(Double promBuyPrice) {
        this.promBuyPrice = promBuyPrice;
    }

    public Double getNormBuyPrice() {
        return normBuyPrice;
    }

    public void setNormBuyPrice(Double normBuyPrice) {
        this.normBuyPrice = normBuyPrice;
    }

    public Double getPromSellPrice() {
        return promSellPrice;
    }

    public void setPromSellPrice(Double promSellPrice) {
        this.promSellPrice = promSellPrice;
    }

    public Double getNormSellPrice() {
        return normSellPrice;
    }

    public void setNormSellPrice(Double normSellPrice) {
        this.normSellPrice = normSellPrice;
    }

    /**
     * Beans that differ only in promNo, dates or prices compare equal: store 7 named A with promNo
     * 1 equals store 7 named A with promNo 2. Objects.equals treats two nulls as equal, so beans
     * with no store data all match one another.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PromItemPeriodVO)) {
            return false;
        }
        PromItemPeriodVO other = (PromItemPeriodVO) o;
        return Objects.equals(storeNo, other.storeNo) && Objects.equals(storeName, other.storeName);
    }

    /**
     * Hashes the same two fields that equals compares, so equal beans share a hash. Changing
     * storeNo or storeName while the bean is in a HashSet or is a HashMap key leaves it under the
     * old hash, where contains no longer finds it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(storeNo, storeName);
    }
}
