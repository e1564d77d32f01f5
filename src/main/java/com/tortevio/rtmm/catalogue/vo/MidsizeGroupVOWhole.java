/*
 * Plain bean of catlgId, code and name only: the first three fields of MidsizeGroupVO without its
 * group fields, stored as given.
 */
package com.tortevio.rtmm.catalogue.vo;

public class MidsizeGroupVOWhole {

    private Long catlgId;
    private String code;
    private String name;

    public Long getCatlgId() {
        return catlgId;
    }

    public void setCatlgId(Long catlgId) {
        this.catlgId = catlgId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
