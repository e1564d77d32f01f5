/*
 * Plain bean of comNo, comName, comEnName, status, legalRpstv, bizScopeDesc, regCity and unifmNo
 * as text, setupDate as a java.util.Date, regCapital as a Double, and the two Long ids
 * invDlvryAddrId and comRegstrAddrId; it holds no logic.
 */
package com.tortevio.rtmm.company.vo;

import java.util.Date;

public class CompanyVO {

    /**
     * comNo also appears in StoreInfoVO with the same String type.
     */
    private String comNo;
    private String comName;
    private String comEnName;
    private String status;
    private String legalRpstv;
    private String bizScopeDesc;
    /**
     * java.util.Date is mutable and these accessors hand the same object in and out, so changing a
     * returned Date changes this bean; CompSearchCondVO holds setupDate as text instead.
     */
    private Date setupDate;
    private String regCity;
    private String unifmNo;
    /**
     * Boxed Double: a null regCapital means unset, and unboxing it into a double throws
     * NullPointerException.
     */
    private Double regCapital;
    /**
     * Both ids may be null; compare them with equals, since == on Long compares references outside
     * the small cached range from -128 to 127.
     */
    private Long invDlvryAddrId;
    private Long comRegstrAddrId;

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

    public Date getSetupDate() {
        return setupDate;
    }

    public void setSetupDate(Date setupDate) {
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

    public Double getRegCapital() {
        return regCapital;
    }

    public void setRegCapital(Double regCapital) {
        this.regCapital = regCapital;
    }

    public Long getInvDlvryAddrId() {
        return invDlvryAddrId;
    }

    public void setInvDlvryAddrId(Long invDlvryAddrId) {
        this.invDlvryAddrId = invDlvryAddrId;
    }

    public Long getComRegstrAddrId() {
        return comRegstrAddrId;
    }

    public void setComRegstrAddrId(Long comRegstrAddrId) {
        this.comRegstrAddrId = comRegstrAddrId;
    }
}
