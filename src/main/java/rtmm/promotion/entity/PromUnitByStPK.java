/*
 * Four-part key of dmPromNo, promUnitNo, unitType and storeNo used by FreePromUnitBySt.
 */
package rtmm.promotion.entity;

public class PromUnitByStPK {

    /**
     * dmPromNo is a Long and the rest Integer, the same types PromStoreItem uses for the matching
     * fields, so values pass across without conversion.
     */
    private Long dmPromNo;
    private Integer promUnitNo;
    private Integer unitType;
    private Integer storeNo;

    public Long getDmPromNo() {
        return dmPromNo;
    }

    public void setDmPromNo(Long dmPromNo) {
        this.dmPromNo = dmPromNo;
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

    public Integer getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(Integer storeNo) {
        this.storeNo = storeNo;
    }
}
