/*
 * Holds warehouse search values, a warehouse number, name and company number, all text, each
 * behind a getter and setter that store and return the value as given with no checks.
 */
package com.tortevio.rtmm.company.vo;

public class WareHouseSearchCondVO {

    private String whseNo;
    private String whseName;
    private String comNo;

    public String getWhseNo() {
        return whseNo;
    }

    public void setWhseNo(String whseNo) {
        this.whseNo = whseNo;
    }

    public String getWhseName() {
        return whseName;
    }

    public void setWhseName(String whseName) {
        this.whseName = whseName;
    }

    public String getComNo() {
        return comNo;
    }

    public void setComNo(String comNo) {
        this.comNo = comNo;
    }
}
