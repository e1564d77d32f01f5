/*
 * Pairs a grpTypeId with its grpTypeName; the number matches StoreGrp.grpTypeId in name and type,
 * and the name matches SearchPromThemeVO.grpTypeName.
 */
package rtmm.store.entity;

public class StoreGrpType {

    private Integer grpTypeId;
    private String grpTypeName;

    public Integer getGrpTypeId() {
        return grpTypeId;
    }

    public void setGrpTypeId(Integer grpTypeId) {
        this.grpTypeId = grpTypeId;
    }

    public String getGrpTypeName() {
        return grpTypeName;
    }

    public void setGrpTypeName(String grpTypeName) {
        this.grpTypeName = grpTypeName;
    }
}
