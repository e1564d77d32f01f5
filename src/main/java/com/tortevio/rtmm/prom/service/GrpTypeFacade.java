package com.tortevio.rtmm.prom.service;

import com.tortevio.rtmm.common.search.PaginationResult;
import com.tortevio.rtmm.common.search.PaginationSettings;
import com.tortevio.rtmm.prom.vo.GrpTypeSearchCondVO;
import java.util.List;
import java.util.Map;
import org.springframework.jdbc.core.JdbcTemplate;
import rtmm.store.entity.StoreGrp;
import rtmm.store.entity.StoreGrpType;

public class GrpTypeFacade {

    private final JdbcTemplate jdbc;

    public GrpTypeFacade(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    public PaginationResult getGrpTypes(PaginationSettings ps, GrpTypeSearchCondVO cond) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public StoreGrpType getGrpTypeByGrpTypeId(String grpTypeId) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public PaginationResult getStoreGrpByGrpTypeId(PaginationSettings ps, GrpTypeSearchCondVO cond) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public PaginationResult getStoreBygrpId(PaginationSettings ps, int grpId) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public int createGrpType(String grpTypeName) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public int updateStoreGrpType(String grpTypeId, String grpTypeName) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public boolean deleteGrpType(int grpTypeId) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public StoreGrp getStoreGrpByStoreGrpId(String grpId) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public List<Map<String, Object>> getStoreBYStoreGrpTypeId(int grpTypeId) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public int createStore(String grpTypeId, String[] storeIds, String grpId) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public int createStoreGrpAndStore(String grpTypeId, String[] storeIds, String storeGroupName) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public int updateStoreGrp(String grpId, String storeGroupName) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public boolean deleteStoreGrpAndStoreGrpStore(int storeGrpId) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public boolean checkIsGrpTypeInUse(String grpTypeId) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public boolean checkWasGrpTypeUsed(String grpTypeId) {
        throw new UnsupportedOperationException("not yet implemented");
    }
}
