/*
 * Row type of ItemsFacade.searchItemStoreInfoList: one item at one store, with plain getters and
 * setters over nullable wrapper fields. That query selects item and store numbers and names, the
 * status, the main supplier number twice (as stMainSupNo and promSupNo), the supplier name as
 * mainComName, normal buy and sell prices, net cost and vatVal. unitType, promUnitNo,
 * promBuyPrice, promSellPrice, headMinMargin and branchMinMargin are not among its columns.
 */
package com.tortevio.rtmm.items.vo;

public class ItemStoreInfoVO {

    private Integer itemNo;
    private Integer storeNo;
    private Integer unitType;
    private Integer promUnitNo;
    /**
     * Filled from the same st_main_sup_no column as stMainSupNo, so on a row from that query the
     * two hold equal values.
     */
    private Integer promSupNo;
    /**
     * Prices, cost and VAT are Double wrappers, holding binary floating-point values.
     */
    private Double normBuyPrice;
    private Double normSellPrice;
    private Double promBuyPrice;
    private Double headMinMargin;
    private Double branchMinMargin;
    private String itemName;
    private String storeName;
    /**
     * The store's status if it has one, otherwise the item's, through COALESCE in the query.
     */
    private Integer status;
    private Integer stMainSupNo;
    /**
     * The name of the supplier joined on the main supplier number; the join is LEFT, so the name
     * can be null when no supplier row matches.
     */
    private String mainComName;
    private Double promSellPrice;
    private Double netCost;
    /**
     * Taken from the item row (i.vat_val), not from the item-store row.
     */
    private Double vatVal;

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

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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

    public Double getVatVal() {
        return vatVal;
    }

    public void setVatVal(Double vatVal) {
        this.vatVal = vatVal;
    }
}
