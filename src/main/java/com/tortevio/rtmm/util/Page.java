/*
 * One page of results with its number, size and total; pageNo starts at 1, pageSize at 10, and
 * result empty rather than null.
 */
package com.tortevio.rtmm.util;

import java.util.ArrayList;
import java.util.List;

public class Page<T> {

    public static final int DEFAULT_PAGE_SIZE = 10;

    private int pageNo = 1;
    private int pageSize = DEFAULT_PAGE_SIZE;
    private int totalCount;
    private List<T> result = new ArrayList<>();

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<T> getResult() {
        return result;
    }

    public void setResult(List<T> result) {
        this.result = result;
    }

    public int getPageCount() {
        // Rounds up: 25 rows at size 10 gives (25+9)/10 = 3, 20 rows gives 2, 0 gives 0; a size of
        // zero or less returns 0 instead of dividing by zero.
        return pageSize <= 0 ? 0 : (totalCount + pageSize - 1) / pageSize;
    }
}
