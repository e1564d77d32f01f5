package com.tortevio.rtmm.items.vo;

public class ItemStoreInfoVO {

    private Integer itemNo;
    private Integer storeNo;
    private Integer unitType;
    private Integer promUnitNo;
    private Integer promSupNo;
    private Double normBuyPrice;
    private Double normSellPrice;
    private Double promBuyPrice;
    private Double headMinMargin;
    private Double branchMinMargin;

    public Integer getItemNo() {
        return itemNo;
    }

    public void setItemNo(Integer itemNo) {
        this.itemNo = itemNo;
    }

    public Integer getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(Integer storeNo) {
        this.storeNo = storeNo;
    }

    public Integer getUnitType() {
        return unitType;
    }

    public void setUnitType(Integer unitType) {
        this.unitType = unitType;
    }

    public Integer getPromUnitNo() {
        return promUnitNo;
    }

    public void setPromUnitNo(Integer promUnitNo) {
        this.promUnitNo = promUnitNo;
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

    public Double getHeadMinMargin() {
        return headMinMargin;
    }

    public void setHeadMinMargin(Double headMinMargin) {
        this.headMinMargin = headMinMargin;
    }

    public Double getBranchMinMargin() {
        return branchMinMargin;
    }

    public void setBranchMinMargin(Double branchMinMargin) {
        this.branchMinMargin = branchMinMargin;
    }
}
