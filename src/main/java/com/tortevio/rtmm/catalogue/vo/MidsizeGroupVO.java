/*
 * Plain bean of catlgId, code and name, followed by groupId with the grpNo and grpName carried
 * beside it; it holds no logic.
 */
package com.tortevio.rtmm.catalogue.vo;

public class MidsizeGroupVO {

    private Long catlgId;
    /**
     * Named code here, where most beans in this package use catlgNo; a mapper that matches by
     * property name, such as BeanPropertyRowMapper, fills it only from a column named code.
     */
    private String code;
    private String name;
    /**
     * Long like catlgId; compare with equals, as == on two Long values compares references.
     */
    private Long groupId;
    private String grpNo;
    private String grpName;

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

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getGrpNo() {
        return grpNo;
    }

    public void setGrpNo(String grpNo) {
        this.grpNo = grpNo;
    }

    public String getGrpName() {
        return grpName;
    }

    public void setGrpName(String grpName) {
        this.grpName = grpName;
    }
}
