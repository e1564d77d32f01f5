/*
 * Holds an item-at-store result with a supplier number and normal and promotional prices. It
 * repeats eight fields of the store-item bean with the same names and types, so a property copy
 * that matches by name fills all of them.
 */
package com.tortevio.rtmm.prom.vo;

public class PromStoreItemResultVO {

    private Integer itemNo;
    private String itemName;
    private Integer storeNo;
    private String storeName;
    /**
     * Boxed, so the supplier number may be null.
     */
    private Integer promSupNo;
    private Double normBuyPrice;
    private Double normSellPrice;
    /**
     * There is a promotional buy price but no promotional sell price, so that value is lost when a
     * store-item bean is reduced to this one.
     */
    private Double promBuyPrice;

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

    public Integer getPromSupNo() {
        return promSupNo;
    }

    public void setPromSupNo(Integer promSupNo) {
        this.promSupNo = promSupNo;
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
}
