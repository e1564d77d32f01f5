/*
 * Holds one page from PaginationQuery.query. data holds the page's rows and totalCount is the
 * COUNT(*) of the whole select: with 45 rows and a pageSize of 20, page 3 holds 5 rows and
 * totalCount is 45.
 */
package com.tortevio.rtmm.common.search;

import java.util.List;

public class PaginationResult {

    private List data;
    private Integer totalCount;

    public PaginationResult() {
    }

    public PaginationResult(List data, Integer totalCount) {
        this.data = data;
        this.totalCount = totalCount;
    }

    public List getData() {
        return data;
    }

    public void setData(List data) {
        this.data = data;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}
