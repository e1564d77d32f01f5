/*
 * Search arguments: an item number, a catlgId and a store number list, each null until set.
 */
package com.tortevio.rtmm.prom.vo;

import java.util.List;

public class SearchMinMarginVO {

    private Integer itemNo;
    private Integer catlgId;
    /**
     * Stored and returned as the same list object, not a copy.
     */
    private List includeStoreNo;

    public Integer getItemNo() {
        return itemNo;
    }

    public void setItemNo(Integer itemNo) {
        this.itemNo = itemNo;
    }

    public Integer getCatlgId() {
        return catlgId;
    }

    public void setCatlgId(Integer catlgId) {
        this.catlgId = catlgId;
    }

    public List getIncludeStoreNo() {
        return includeStoreNo;
    }

    public void setIncludeStoreNo(List includeStoreNo) {
        this.includeStoreNo = includeStoreNo;
    }
}
