/*
 * Paging input read by PaginationQuery.query. Page 3 with size 20 becomes LIMIT 20 OFFSET 40, and
 * orderBy is applied in list order as the ORDER BY.
 */
package com.tortevio.rtmm.common.search;

import java.util.List;

import com.tortevio.rtmm.common.common.Ordering;

public class PaginationSettings {

    /**
     * PaginationQuery unboxes both pageNo and pageSize, so a null in either throws
     * NullPointerException; pageNo is 1-based.
     */
    private Integer pageNo;
    private Integer pageSize;
    private List<Ordering> orderBy;

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public List<Ordering> getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(List<Ordering> orderBy) {
        this.orderBy = orderBy;
    }
}
