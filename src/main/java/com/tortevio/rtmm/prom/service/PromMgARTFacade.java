package com.tortevio.rtmm.prom.service;

import com.tortevio.rtmm.common.search.PaginationResult;
import com.tortevio.rtmm.common.search.PaginationSettings;
import com.tortevio.rtmm.prom.vo.ItemStoreSupplierVO;
import com.tortevio.rtmm.prom.vo.PromMgVO;
import java.util.List;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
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

    /** The sections (catalogue level 2), by number: catlgId and catlgName. */
    public List getSectionInfo() {
        return jdbc.query("SELECT catlg_id, catlg_name FROM cl_catalog WHERE lvl = 2 ORDER BY catlg_no, catlg_id",
                new BeanPropertyRowMapper<>(PromMgVO.class));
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

    /** The unit's name: the item's for unit type 0 (the unit number is the item number), else the cluster's of that type; null when none. */
    public PromMgVO getPromUnitNameBy(String unitNo, String unitType) {
        List<PromMgVO> ls = jdbc.query("0".equals(unitType)
                ? "SELECT item_no AS unit_no, '0' AS unit_type, item_name AS unit_name FROM item WHERE item_no = ?"
                : "SELECT clstr_id AS unit_no, clstr_type AS unit_type, clstr_name AS unit_name FROM clstr WHERE clstr_id = ? AND clstr_type = ?",
                new BeanPropertyRowMapper<>(PromMgVO.class), "0".equals(unitType) ? new Object[] {unitNo} : new Object[] {unitNo, unitType});
        return ls.isEmpty() ? null : ls.get(0);
    }

    public void deleteARTProm(String dmPromNo) {
        throw new UnsupportedOperationException("not yet implemented");
    }
}
