/*
 * Holds grpId, grpName and a grpTypeId of the same name and type as StoreGrpType's, so a group can
 * be matched to its type by that number.
 */
package rtmm.store.entity;

public class StoreGrp {

    private Integer grpId;
    private Integer grpTypeId;
    private String grpName;

    public Integer getGrpId() {
        return grpId;
    }

    public void setGrpId(Integer grpId) {
        this.grpId = grpId;
    }

    public Integer getGrpTypeId() {
        return grpTypeId;
    }

    public void setGrpTypeId(Integer grpTypeId) {
        this.grpTypeId = grpTypeId;
    }

    public String getGrpName() {
        return grpName;
    }

    public void setGrpName(String grpName) {
        this.grpName = grpName;
    }
}
