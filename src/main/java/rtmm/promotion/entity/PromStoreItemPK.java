/*
 * Three-part key of dmPromNo, storeNo and itemNo for PromStoreItem; dmPromNo and storeNo share
 * names and types with PromUnitByStPK, so the two keys can be matched on them.
 */
package rtmm.promotion.entity;

public class PromStoreItemPK {

    private Long dmPromNo;
    private Integer storeNo;
    private Integer itemNo;

    public Long getDmPromNo() {
        return dmPromNo;
    }

    public void setDmPromNo(Long dmPromNo) {
        this.dmPromNo = dmPromNo;
    }

    public Integer getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(Integer storeNo) {
        this.storeNo = storeNo;
    }

    public Integer getItemNo() {
        return itemNo;
    }

    public void setItemNo(Integer itemNo) {
        this.itemNo = itemNo;
    }
}
