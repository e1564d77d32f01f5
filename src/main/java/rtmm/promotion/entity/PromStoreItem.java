/*
 * Mutable entity keyed by a PromStoreItemPK of dmPromNo, storeNo and itemNo, carrying promUnitNo
 * and unitType, pricing fields, buy and sales begin/end dates, promRailcard, a memo and creat/chng
 * pairs. promUnitNo and unitType sit outside the key; together with the key's dmPromNo and storeNo
 * they match the four fields of a PromUnitByStPK in name and type. Every field starts null.
 */
package rtmm.promotion.entity;

import java.util.Date;

public class PromStoreItem {

    /**
     * Held by reference like every object field here; the getter returns the live key, not a copy.
     */
    private PromStoreItemPK promStoreItemPk;
    /**
     * promUnitNo and unitType are plain fields, not part of the key, so changing them leaves the
     * key unchanged.
     */
    private Integer promUnitNo;
    private Integer unitType;
    /**
     * Integer, while SearchPromStoreVO holds pricePromType as text.
     */
    private Integer pricePromType;
    private String promParty;
    private Integer schedPlanParty;
    private Integer promSupNo;
    /**
     * Four Double prices: null means no value, and arithmetic on a null one throws
     * NullPointerException when unboxed.
     */
    private Double normBuyPrice;
    private Double promBuyPrice;
    private Double normSellPrice;
    private Double promSellPrice;
    /**
     * Date fields are mutable and shared with the caller; changing a Date after setting it also
     * changes this entity.
     */
    private Date buyBeginDate;
    private Date buyEndDate;
    private Date salesBeginDate;
    private Date salesEndDate;
    /**
     * An Integer that is null until set; nothing here limits its range.
     */
    private Integer promRailcard;
    private String memo;
    /**
     * creatBy/creatDate and chngBy/chngDate are plain fields; no method here fills them or keeps
     * them in step.
     */
    private Integer creatBy;
    private Date creatDate;
    private Integer chngBy;
    private Date chngDate;

    public PromStoreItemPK getPromStoreItemPk() {
        return promStoreItemPk;
    }

    public void setPromStoreItemPk(PromStoreItemPK promStoreItemPk) {
        this.promStoreItemPk = promStoreItemPk;
    }

    public Integer getPromUnitNo() {
        return promUnitNo;
    }

    public void setPromUnitNo(Integer promUnitNo) {
        this.promUnitNo = promUnitNo;
    }

    public Integer getUnitType() {
        return unitType;
    }

    public void setUnitType(Integer unitType) {
        this.unitType = unitType;
    }

    public Integer getPricePromType() {
        return pricePromType;
    }

    public void setPricePromType(Integer pricePromType) {
        this.pricePromType = pricePromType;
    }

    public String getPromParty() {
        return promParty;
    }

    public void setPromParty(String promParty) {
        this.promParty = promParty;
    }

    public Integer getSchedPlanParty() {
        return schedPlanParty;
    }

    public void setSchedPlanParty(Integer schedPlanParty) {
        this.schedPlanParty = schedPlanParty;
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

    public Double getPromBuyPrice() {
        return promBuyPrice;
    }

    public void setPromBuyPrice(Double promBuyPrice) {
        this.promBuyPrice = promBuyPrice;
    }

    public Double getNormSellPrice() {
        return normSellPrice;
    }

    public void setNormSellPrice(Double normSellPrice) {
        this.normSellPrice = normSellPrice;
    }

    public Double getPromSellPrice() {
        return promSellPrice;
    }

    public void setPromSellPrice(Double promSellPrice) {
        this.promSellPrice = promSellPrice;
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

    public Date getSalesBeginDate() {
        return salesBeginDate;
    }

    public void setSalesBeginDate(Date salesBeginDate) {
        this.salesBeginDate = salesBeginDate;
    }

    public Date getSalesEndDate() {
        return salesEndDate;
    }

    public void setSalesEndDate(Date salesEndDate) {
        this.salesEndDate = salesEndDate;
    }

    public Integer getPromRailcard() {
        return promRailcard;
    }

    public void setPromRailcard(Integer promRailcard) {
        this.promRailcard = promRailcard;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getCreatBy() {
        return creatBy;
    }

    public void setCreatBy(Integer creatBy) {
        this.creatBy = creatBy;
    }

    public Date getCreatDate() {
        return creatDate;
    }

    public void setCreatDate(Date creatDate) {
        this.creatDate = creatDate;
    }

    public Integer getChngBy() {
        return chngBy;
    }

    public void setChngBy(Integer chngBy) {
        this.chngBy = chngBy;
    }

    public Date getChngDate() {
        return chngDate;
    }

    public void setChngDate(Date chngDate) {
        this.chngDate = chngDate;
    }

    public static class Factory {

        /**
         * Returns a new empty instance with every field null, the same as the no-arg constructor.
         */
        public static PromStoreItem newInstance() {
            return new PromStoreItem();
        }
    }
}
