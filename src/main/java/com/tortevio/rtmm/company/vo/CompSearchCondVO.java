/*
 * Plain bean of optional search conditions, all String, including setupDate, which CompanyVO holds
 * as a Date.
 */
package com.tortevio.rtmm.company.vo;

public class CompSearchCondVO {

    /**
     * SqlConditions.and and SqlConditions.like both count null and empty text as no condition;
     * like wraps text as %text% so it matches anywhere.
     */
    private String comNo;
    private String comName;
    private String comEnName;
    private String status;
    private String legalRpstv;
    private String bizScopeDesc;
    /**
     * Text, not Date, so any parsing into a date happens outside this bean, and nothing here
     * checks its format.
     */
    private String setupDate;
    private String regCity;
    /**
     * The fields match CompanyVO's names, except that regCapital and the two Long id fields have
     * no condition here.
     */
    private String unifmNo;

    public String getComNo() {
        return comNo;
    }

    public void setComNo(String comNo) {
        this.comNo = comNo;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getComEnName() {
        return comEnName;
    }

    public void setComEnName(String comEnName) {
        this.comEnName = comEnName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLegalRpstv() {
        return legalRpstv;
    }

    public void setLegalRpstv(String legalRpstv) {
        this.legalRpstv = legalRpstv;
    }

    public String getBizScopeDesc() {
        return bizScopeDesc;
    }

    public void setBizScopeDesc(String bizScopeDesc) {
        this.bizScopeDesc = bizScopeDesc;
    }

    public String getSetupDate() {
        return setupDate;
    }

    public void setSetupDate(String setupDate) {
        this.setupDate = setupDate;
    }

    public String getRegCity() {
        return regCity;
    }

    public void setRegCity(String regCity) {
        this.regCity = regCity;
    }

    public String getUnifmNo() {
        return unifmNo;
    }

    public void setUnifmNo(String unifmNo) {
        this.unifmNo = unifmNo;
    }
}
