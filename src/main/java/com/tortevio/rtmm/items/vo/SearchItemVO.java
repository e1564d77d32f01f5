/*
 * Carries the filters of both ItemsFacade searches; each field is read through its getter and
 * turned into one SQL condition there. Single values compare by equality. Include lists become IN
 * tests, and exclude lists become negated tests on the same columns. clstrType is read only when
 * clstrId is set, and internalInd, storeUpdtSpInd, includeStoreNo and excludeStoreNo are read only
 * by searchItemStoreInfoList.
 */
package com.tortevio.rtmm.items.vo;

import java.util.List;

public class SearchItemVO {

    /**
     * The cluster id is tested through clstr_item, and both searches read it.
     */
    private Integer clstrId;
    private Integer clstrType;
    private Integer sectionId;
    private String internalInd;
    private Integer storeUpdtSpInd;
    /**
     * Typed List<Object>, so the compiler accepts any element type here.
     */
    private List<Object> includeBuyMethd;
    private List<Integer> excludePrcssType;
    private List<Integer> excludeProjLabel;
    private List<Integer> excludeBuyMethd;
    /**
     * In the store-level search this matches the store status, falling back to the item status; in
     * the basic search it matches t.status.
     */
    private List<Integer> includeItemStatus;
    /**
     * A raw List, so elements of any type compile; both searches use it as an include list on
     * item_no.
     */
    private List includeItemNo;
    private List<Integer> excludeItemNo;
    /**
     * A raw List like includeItemNo; it filters s.store_no only in the store-level search.
     */
    private List includeStoreNo;
    private List<Integer> excludeStoreNo;

    public Integer getClstrId() {
        return clstrId;
    }

    public void setClstrId(Integer clstrId) {
        this.clstrId = clstrId;
    }

    public Integer getClstrType() {
        return clstrType;
    }

    public void setClstrType(Integer clstrType) {
        this.clstrType = clstrType;
    }

    public Integer getSectionId() {
        return sectionId;
    }

    public void setSectionId(Integer sectionId) {
        this.sectionId = sectionId;
    }

    public String getInternalInd() {
        return internalInd;
    }

    public void setInternalInd(String internalInd) {
        this.internalInd = internalInd;
    }

    public Integer getStoreUpdtSpInd() {
        return storeUpdtSpInd;
    }

    public void setStoreUpdtSpInd(Integer storeUpdtSpInd) {
        this.storeUpdtSpInd = storeUpdtSpInd;
    }

    public List<Object> getIncludeBuyMethd() {
        return includeBuyMethd;
    }

    public void setIncludeBuyMethd(List<Object> includeBuyMethd) {
        this.includeBuyMethd = includeBuyMethd;
    }

    public List<Integer> getExcludePrcssType() {
        return excludePrcssType;
    }

    public void setExcludePrcssType(List<Integer> excludePrcssType) {
        this.excludePrcssType = excludePrcssType;
    }

    public List<Integer> getExcludeProjLabel() {
        return excludeProjLabel;
    }

    public void setExcludeProjLabel(List<Integer> excludeProjLabel) {
        this.excludeProjLabel = excludeProjLabel;
    }

    public List<Integer> getExcludeBuyMethd() {
        return excludeBuyMethd;
    }

    public void setExcludeBuyMethd(List<Integer> excludeBuyMethd) {
        this.excludeBuyMethd = excludeBuyMethd;
    }

    public List<Integer> getIncludeItemStatus() {
        return includeItemStatus;
    }

    public void setIncludeItemStatus(List<Integer> includeItemStatus) {
        this.includeItemStatus = includeItemStatus;
    }

    public List getIncludeItemNo() {
        return includeItemNo;
    }

    public void setIncludeItemNo(List includeItemNo) {
        this.includeItemNo = includeItemNo;
    }

    public List<Integer> getExcludeItemNo() {
        return excludeItemNo;
    }

    public void setExcludeItemNo(List<Integer> excludeItemNo) {
        this.excludeItemNo = excludeItemNo;
    }

    public List getIncludeStoreNo() {
        return includeStoreNo;
    }

    public void setIncludeStoreNo(List includeStoreNo) {
        this.includeStoreNo = includeStoreNo;
    }

    public List<Integer> getExcludeStoreNo() {
        return excludeStoreNo;
    }

    public void setExcludeStoreNo(List<Integer> excludeStoreNo) {
        this.excludeStoreNo = excludeStoreNo;
    }
}
