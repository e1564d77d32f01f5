/*
 * Mutable entity keyed by a PromUnitByStPK object, holding catlgId, pricePromType, promParty and
 * schedPlanParty, promSupNo, two status numbers, buy and sales begin/end dates, a memo, and
 * creatBy/creatDate and chngBy/chngDate pairs. It comes empty from the constructor or the nested
 * Factory, with every field null, and nothing here checks dates against each other or fills the
 * creat/chng pairs.
 */
package rtmm.promotion.entity;

import java.util.Date;

public class FreePromUnitBySt {

    /**
     * The key is held by reference: changing the PK object returned by the getter changes this
     * entity's key, and one PK shared by two entities keys both.
     */
    private PromUnitByStPK promUnitByStPk;
    private Integer catlgId;
    /**
     * Integer here but String in SearchPromStoreVO, so values copied between them need converting.
     */
    private Integer pricePromType;
    /**
     * promParty is text while schedPlanParty beside it is an Integer.
     */
    private String promParty;
    private Integer schedPlanParty;
    private Integer promSupNo;
    private Integer supConfrmSttus;
    private Integer salesPlanSttus;
    /**
     * Dates are mutable and kept by reference, not copied, so a Date changed after being set also
     * changes this entity.
     */
    private Date buyBeginDate;
    private Date buyEndDate;
    private Date salesBeginDate;
    private Date salesEndDate;
    private String memo;
    /**
     * Wrapper types throughout, so null means unset, and unboxing a null Integer into an int
     * throws NullPointerException.
     */
    private Integer creatBy;
    private Date creatDate;
    private Integer chngBy;
    private Date chngDate;

    public PromUnitByStPK getPromUnitByStPk() {
        return promUnitByStPk;
    }

    public void setPromUnitByStPk(PromUnitByStPK promUnitByStPk) {
        this.promUnitByStPk = promUnitByStPk;
    }

    public Integer getCatlgId() {
        return catlgId;
    }

    public void setCatlgId(Integer catlgId) {
        this.catlgId = catlgId;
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

    public Integer getSupConfrmSttus() {
        return supConfrmSttus;
    }

    public void setSupConfrmSttus(Integer supConfrmSttus) {
        this.supConfrmSttus = supConfrmSttus;
    }

    public Integer getSalesPlanSttus() {
        return salesPlanSttus;
    }

    public void setSalesPlanSttus(Integer salesPlanSttus) {
        this.salesPlanSttus = salesPlanSttus;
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
         * Each call returns a new object, equivalent to the public no-arg constructor.
         */
        public static FreePromUnitBySt newInstance() {
            return new FreePromUnitBySt();
        }
    }
}
