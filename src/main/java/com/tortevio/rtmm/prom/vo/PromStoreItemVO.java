/*
 * Carries one item at one store for a promotion subject: its unit, price promotion type, status,
 * suppliers, normal and promotional prices, cost and margin figures, purchase limit and processing
 * codes. It is a plain bean with one getter and setter per field. No setter computes a value or
 * checks one price against another. With no equals or hashCode override, each instance is distinct
 * in sets and maps.
 */
package com.tortevio.rtmm.prom.vo;

public class PromStoreItemVO {

    /**
     * promSubjId is a Long like the subject bean's key, so values can be copied between them
     * directly.
     */
    private Long promSubjId;
    private Integer storeNo;
    private String storeName;
    private Integer itemNo;
    private String itemName;
    /**
     * unitType and promUnitNo are Integers here but Strings in the store bean. Moving them there
     * needs String.valueOf, and moving them back needs Integer.parseInt, which throws
     * NumberFormatException on non-numeric text.
     */
    private Integer unitType;
    private Integer promUnitNo;
    private Integer pricePromType;
    /**
     * status and statusName are set independently. The management bean calls the name
     * itemStatusName, so a copy that matches by name does not carry it across.
     */
    private Integer status;
    private String statusName;
    /**
     * stMainSupNo and promSupNo are two separate supplier numbers, and only promSupNo also appears
     * in the result bean.
     */
    private Integer stMainSupNo;
    private Integer promSupNo;
    private String mainComName;
    /**
     * All money and margin values are boxed Doubles that may be null, and unboxing a null into a
     * double throws NullPointerException. Binary doubles also round: 0.1 + 0.2 gives
     * 0.30000000000000004, so compare them with a tolerance.
     */
    private Double normBuyPrice;
    private Double normSellPrice;
    private Double promBuyPrice;
    private Double promSellPrice;
    private Double netCost;
    /**
     * Named vatVal here but vat in the management bean, so copies that match by property name skip
     * it.
     */
    private Double vatVal;
    private Double priceRange;
    private Double netMaori;
    /**
     * headMinMargin and branchMinMargin are held separately, and nothing here compares either one
     * with the prices.
     */
    private Double headMinMargin;
    private Double branchMinMargin;
    private Double buyPriceLimit;
    /**
     * buyWhen is a String, while buyMethd and prcssType are Integer codes, each set on its own.
     */
    private String buyWhen;
    private Integer buyMethd;
    private Integer prcssType;

    public Long getPromSubjId() {
        return promSubjId;
    }

    public void setPromSubjId(Long promSubjId) {
        this.promSubjId = promSubjId;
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

    public Integer getPricePromType() {
        return pricePromType;
    }

    public void setPricePromType(Integer pricePromType) {
        this.pricePromType = pricePromType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public Integer getStMainSupNo() {
        return stMainSupNo;
    }

    public void setStMainSupNo(Integer stMainSupNo) {
        this.stMainSupNo = stMainSupNo;
    }

    public Integer getPromSupNo() {
        return promSupNo;
    }

    public void setPromSupNo(Integer promSupNo) {
        this.promSupNo = promSupNo;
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

    public Double getVatVal() {
        return vatVal;
    }

    public void setVatVal(Double vatVal) {
        this.vatVal = vatVal;
    }

    public Double getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(Double priceRange) {
        this.priceRange = priceRange;
    }

    public Double getNetMaori() {
        return netMaori;
    }

    public void setNetMaori(Double netMaori) {
        this.netMaori = netMaori;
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

    public Integer getBuyMethd() {
        return buyMethd;
    }

    public void setBuyMethd(Integer buyMethd) {
        this.buyMethd = buyMethd;
    }

    public Integer getPrcssType() {
        return prcssType;
    }

    public void setPrcssType(Integer prcssType) {
        this.prcssType = prcssType;
    }
}
