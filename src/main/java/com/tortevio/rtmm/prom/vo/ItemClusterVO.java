/*
 * Describes a clstr by id, name, type and catlgId, each a boxed Integer that stays null until set.
 * clstrId and clstrType have the same types as in ClstrItemVO, so rows of the two can be matched
 * on them.
 */
package com.tortevio.rtmm.prom.vo;

public class ItemClusterVO {

    private Integer clstrId;
    private String clstrName;
    private Integer clstrType;
    private Integer catlgId;

    public Integer getClstrId() {
        return clstrId;
    }

    public void setClstrId(Integer clstrId) {
        this.clstrId = clstrId;
    }

    public String getClstrName() {
        return clstrName;
    }

    public void setClstrName(String clstrName) {
        this.clstrName = clstrName;
    }

    public Integer getClstrType() {
        return clstrType;
    }

    public void setClstrType(Integer clstrType) {
        this.clstrType = clstrType;
    }

    public Integer getCatlgId() {
        return catlgId;
    }

    public void setCatlgId(Integer catlgId) {
        this.catlgId = catlgId;
    }
}
