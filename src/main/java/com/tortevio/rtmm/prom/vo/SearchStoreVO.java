/*
 * Single filter: a list of Integer includeBizType values, null until set and stored by reference.
 */
package com.tortevio.rtmm.prom.vo;

import java.util.List;

public class SearchStoreVO {

    private List<Integer> includeBizType;

    public List<Integer> getIncludeBizType() {
        return includeBizType;
    }

    public void setIncludeBizType(List<Integer> includeBizType) {
        this.includeBizType = includeBizType;
    }
}
