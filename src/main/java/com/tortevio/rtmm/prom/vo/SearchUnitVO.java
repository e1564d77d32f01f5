/*
 * Search arguments for units, made of single-value filters (unitType, internalInd, catlgId, item
 * number and name, store number, storeUpdtSpInd) and Integer lists split into include and exclude
 * sets. Every field starts null, so a caller can leave any filter unset, and the class itself
 * applies none of them.
 */
package com.tortevio.rtmm.prom.vo;

import java.util.List;

public class SearchUnitVO {

    private Integer unitType;
    /**
     * internalInd is a String, while the other single-value filters are Integer.
     */
    private String internalInd;
    private Integer catlgId;
    private Integer itemNo;
    private String itemName;
    private Integer storeNo;
    private Integer storeUpdtSpInd;
    /**
     * Each list is stored and returned as the caller's own object, not a copy, so adding to it
     * after the setter runs changes the search.
     */
    private List<Integer> excludePrcssType;
    private List<Integer> excludeProjLabel;
    /**
     * excludeBuyMethd and includeBuyMethd are separate fields with no link kept between them;
     * setting one leaves the other unchanged.
     */
    private List<Integer> excludeBuyMethd;
    private List<Integer> includeBuyMethd;
    /**
     * includeBasicStatus and includeStatus are likewise two separate lists.
     */
    private List<Integer> includeBasicStatus;
    private List<Integer> includeStatus;

    public Integer getUnitType() {
        return unitType;
    }

    public void setUnitType(Integer unitType) {
        this.unitType = unitType;
    }

    public String getInternalInd() {
        return internalInd;
    }

    public void setInternalInd(String internalInd) {
        this.internalInd = internalInd;
    }

    public Integer getCatlgId() {
        return catlgId;
    }

    public void setCatlgId(Integer catlgId) {
        this.catlgId = catlgId;
    }

    public Integer getItemNo() {
        return itemNo;
    }

    public void setItemNo(Integer itemNo) {
        this.itemNo = itemNo;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Integer getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(Integer storeNo) {
        this.storeNo = storeNo;
    }

    public Integer getStoreUpdtSpInd() {
        return storeUpdtSpInd;
    }

    public void setStoreUpdtSpInd(Integer storeUpdtSpInd) {
        this.storeUpdtSpInd = storeUpdtSpInd;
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

    public List<Integer> getIncludeBuyMethd() {
        return includeBuyMethd;
    }

    public void setIncludeBuyMethd(List<Integer> includeBuyMethd) {
        this.includeBuyMethd = includeBuyMethd;
    }

    public List<Integer> getIncludeBasicStatus() {
        return includeBasicStatus;
    }

    public void setIncludeBasicStatus(List<Integer> includeBasicStatus) {
        this.includeBasicStatus = includeBasicStatus;
    }

    public List<Integer> getIncludeStatus() {
        return includeStatus;
    }

    /**
     * An empty list and null are different values here; the class does not turn one into the
     * other.
     */
    public void setIncludeStatus(List<Integer> includeStatus) {
        this.includeStatus = includeStatus;
    }
}
