/*
 * Holds one result row that joins a promotion number and price promotion type with an item, a
 * store, a stMainSupNo with its mainComName, and the item's normal buy and sell prices.
 */
package com.tortevio.rtmm.prom.vo;

public class HeadARTPromVO {

    /**
     * promNo is a Long, wider than the Integer keys beside it, so narrowing it to int would
     * overflow for numbers above 2147483647.
     */
    private Long promNo;
    private String pricePromType;
    private Integer itemNo;
    private String itemName;
    private Integer storeNo;
    private String storeName;
    private Integer stMainSupNo;
    private String mainComName;
    /**
     * Prices are boxed Double, so a missing price is null rather than 0.0. Arithmetic on them must
     * check for null first, or unboxing throws NullPointerException. Being binary floating point,
     * a value such as 0.1 is stored only approximately.
     */
    private Double normBuyPrice;
    private Double normSellPrice;

    public Long getPromNo() {
        return promNo;
    }

    public void setPromNo(Long promNo) {
        this.promNo = promNo;
    }

    public String getPricePromType() {
        return pricePromType;
    }

    public void setPricePromType(String pricePromType) {
        this.pricePromType = pricePromType;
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
}
