/*
 * Pairs a store number with a minMargin held as a boxed Double. No range is enforced, and an unset
 * margin is null rather than zero.
 */
package com.tortevio.rtmm.prom.vo;

public class MinMarginVO {

    private Integer storeNo;
    private Double minMargin;

    public Integer getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(Integer storeNo) {
        this.storeNo = storeNo;
    }

    public Double getMinMargin() {
        return minMargin;
    }

    public void setMinMargin(Double minMargin) {
        this.minMargin = minMargin;
    }
}
