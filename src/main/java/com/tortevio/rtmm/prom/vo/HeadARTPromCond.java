/*
 * Carries search conditions as mutable properties: buy and promotion date pairs, a promotion
 * number to exclude, single item, clstr and section keys, and include or exclude lists of store
 * numbers, item numbers, statuses and labels. It shares several fields with ArtParameterCond,
 * having promotion dates where that class has sales dates. Nothing here validates, orders or
 * copies values, so every rule on them rests with the code that reads the object.
 */
package com.tortevio.rtmm.prom.vo;

import java.util.Date;
import java.util.List;

public class HeadARTPromCond {

    private Date buyBeginDate;
    private Date buyEndDate;
    private Date promBeginDate;
    private Date promEndDate;
    private String excludePromNo;
    /**
     * Held as a String, while HeadARTPromVO and the other item VOs hold itemNo as Integer, so
     * values must be converted when moving between them.
     */
    private String itemNo;
    /**
     * Also a String here, whereas ItemClusterVO and ClstrItemVO hold clstrId as Integer.
     */
    private String clstrId;
    private String sectionId;
    /**
     * Store numbers to exclude and to include sit in separate lists. Nothing here stops a store
     * from appearing in both, so which one wins is left to the reader.
     */
    private List<Integer> excludeStoreNo;
    private List<Integer> includeStoreNo;
    /**
     * Holds Strings, unlike the Integer store and status lists beside it.
     */
    private List<String> includeItemAndStroe;
    private List<Integer> includeItemBasicStatus;
    private List<Integer> includeItemStatus;
    /**
     * Include and exclude item lists are typed List of Object and accept elements of any type.
     * Their getters return the stored list, not a copy.
     */
    private List<Object> includeItemNo;
    private List<Object> excludeItemNo;
    private List<Object> includeProjLabel;

    public Date getBuyBeginDate() {
        return buyBeginDate;
    }

    public void setBuyBeginDate(Date buyBeginDate) {
        this.buyBeginDate = buyBeginDate;
    }

    public Date getBuyEndDate() {
        return buyEndDate;
    }

    public void setBuyEndDate(Date buyEndDate) {
        this.buyEndDate = buyEndDate;
    }

    public Date getPromBeginDate() {
        return promBeginDate;
    }

    public void setPromBeginDate(Date promBeginDate) {
        this.promBeginDate = promBeginDate;
    }

    public Date getPromEndDate() {
        return promEndDate;
    }

    public void setPromEndDate(Date promEndDate) {
        this.promEndDate = promEndDate;
    }

    public String getExcludePromNo() {
        return excludePromNo;
    }

    public void setExcludePromNo(String excludePromNo) {
        this.excludePromNo = excludePromNo;
    }

    public String getItemNo() {
        return itemNo;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public String getClstrId() {
        return clstrId;
    }

    public void setClstrId(String clstrId) {
        this.clstrId = clstrId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public List<Integer> getExcludeStoreNo() {
        return excludeStoreNo;
    }

    public void setExcludeStoreNo(List<Integer> excludeStoreNo) {
        this.excludeStoreNo = excludeStoreNo;
    }

    public List<Integer> getIncludeStoreNo() {
        return includeStoreNo;
    }

    public void setIncludeStoreNo(List<Integer> includeStoreNo) {
        this.includeStoreNo = includeStoreNo;
    }

    public List<String> getIncludeItemAndStroe() {
        return includeItemAndStroe;
    }

    public void setIncludeItemAndStroe(List<String> includeItemAndStroe) {
        this.includeItemAndStroe = includeItemAndStroe;
    }

    public List<Integer> getIncludeItemBasicStatus() {
        return includeItemBasicStatus;
    }

    public void setIncludeItemBasicStatus(List<Integer> includeItemBasicStatus) {
        this.includeItemBasicStatus = includeItemBasicStatus;
    }

    public List<Integer> getIncludeItemStatus() {
        return includeItemStatus;
    }

    public void setIncludeItemStatus(List<Integer> includeItemStatus) {
        this.includeItemStatus = includeItemStatus;
    }

    public List<Object> getIncludeItemNo() {
        return includeItemNo;
    }

    public void setIncludeItemNo(List<Object> includeItemNo) {
        this.includeItemNo = includeItemNo;
    }

    public List<Object> getExcludeItemNo() {
        return excludeItemNo;
    }

    public void setExcludeItemNo(List<Object> excludeItemNo) {
        this.excludeItemNo = excludeItemNo;
    }

    public List<Object> getIncludeProjLabel() {
        return includeProjLabel;
    }

    public void setIncludeProjLabel(List<Object> includeProjLabel) {
        this.includeProjLabel = includeProjLabel;
    }
}
