package com.tortevio.rtmm.prom.service;

import com.tortevio.rtmm.common.search.PaginationResult;
import com.tortevio.rtmm.common.search.PaginationSettings;
import com.tortevio.rtmm.prom.vo.ItemStoreSupplierVO;
import com.tortevio.rtmm.prom.vo.PromMgVO;
import java.util.List;
import org.springframework.jdbc.core.JdbcTemplate;
import rtmm.promotion.entity.FreePromUnitBySt;
import rtmm.promotion.entity.PromStoreItem;

public class PromMgARTFacade {

    private final JdbcTemplate jdbc;

    public PromMgARTFacade(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    public PaginationResult getARTPageListBy(PaginationSettings ps, PromMgVO vo) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public PaginationResult getARTPageList(PaginationSettings ps, PromMgVO vo) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public List getARTListBySubjNo(PromMgVO vo, PaginationSettings ps) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public List getSectionInfo() {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public List<ItemStoreSupplierVO> getSupplierByItemNo(String itemNo, String subjNo) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public String getARTPromNo() {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public void addARTPromtion(List<FreePromUnitBySt> units, List<PromStoreItem> items) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public void modifyARTPromtion(List<FreePromUnitBySt> units, List<PromStoreItem> items, String promNo) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public PromMgVO getPromUnitNameBy(String unitNo, String unitType) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public void deleteARTProm(String dmPromNo) {
        throw new UnsupportedOperationException("not yet implemented");
    }
}
