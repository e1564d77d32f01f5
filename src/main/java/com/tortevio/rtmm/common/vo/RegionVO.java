/*
 * CommonFacade's region query fills this bean through a BeanPropertyRowMapper, which matches the
 * columns assrt_id, parnt_assrt_id and regn_name to these properties.
 */
package com.tortevio.rtmm.common.vo;

public class RegionVO {

    /**
     * Renaming a field breaks that match unless the SELECT column is renamed with it.
     */
    private Integer assrtId;
    private Integer parntAssrtId;
    private String regnName;

    public Integer getAssrtId() {
        return assrtId;
    }

    public void setAssrtId(Integer assrtId) {
        this.assrtId = assrtId;
    }

    public Integer getParntAssrtId() {
        return parntAssrtId;
    }

    public void setParntAssrtId(Integer parntAssrtId) {
        this.parntAssrtId = parntAssrtId;
    }

    public String getRegnName() {
        return regnName;
    }

    public void setRegnName(String regnName) {
        this.regnName = regnName;
    }
}
