/*
 * Plain bean of licenceType and licenceNo, plus two java.util.Date fields, issueDate and
 * expiryDate.
 */
package com.tortevio.rtmm.company.vo;

import java.util.Date;

public class ComLicenceVO {

    private String licenceType;
    private String licenceNo;
    /**
     * java.util.Date is mutable and these accessors pass the same object in and out, so changing a
     * returned Date changes the bean. Nothing here checks that expiryDate follows issueDate.
     */
    private Date issueDate;
    private Date expiryDate;

    public String getLicenceType() {
        return licenceType;
    }

    public void setLicenceType(String licenceType) {
        this.licenceType = licenceType;
    }

    public String getLicenceNo() {
        return licenceNo;
    }

    public void setLicenceNo(String licenceNo) {
        this.licenceNo = licenceNo;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date issueDate) {
        this.issueDate = issueDate;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }
}
