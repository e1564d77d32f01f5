package com.tortevio.rtmm.catalogue.service;

import java.util.ArrayList;
import java.util.List;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

import com.tortevio.rtmm.catalogue.CatalogueException;
import com.tortevio.rtmm.catalogue.vo.ClStoreBnoRealSearchVO;
import com.tortevio.rtmm.catalogue.vo.ClStoreBnoRealVO;
import com.tortevio.rtmm.catalogue.vo.GroupSearchCondVO;
import com.tortevio.rtmm.catalogue.vo.GroupVO;
import com.tortevio.rtmm.catalogue.vo.GroupVOWhole;
import com.tortevio.rtmm.catalogue.vo.GrpCtrlVO;
import com.tortevio.rtmm.catalogue.vo.MidGrpCtrlVO;
import com.tortevio.rtmm.catalogue.vo.MidsizeGroupSearchCondVO;
import com.tortevio.rtmm.catalogue.vo.MidsizeGroupVO;
import com.tortevio.rtmm.catalogue.vo.MidsizeGroupVOWhole;
import com.tortevio.rtmm.catalogue.vo.SubGroupSearchConVO;
import com.tortevio.rtmm.catalogue.vo.SubGroupVO;
import com.tortevio.rtmm.catalogue.vo.SubGroupVOWhole;
import com.tortevio.rtmm.catalogue.vo.SubgrpCtrlVO;
import com.tortevio.rtmm.common.search.PaginationQuery;
import com.tortevio.rtmm.common.search.PaginationResult;
import com.tortevio.rtmm.common.search.PaginationSettings;
import com.tortevio.rtmm.util.StringUtils;

public class GroupFacade {

    private final JdbcTemplate jdbc;

    public GroupFacade(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    public PaginationResult searchGroups(GroupSearchCondVO cond, PaginationSettings ps) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public PaginationResult searchGroups(Long sectionId, Object cond, PaginationSettings ps) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public GrpCtrlVO getGroupCtrl(Long groupCode) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public void createGroup(GroupVO group) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public GroupVO getGroupById(Long catlgId) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public void updateGroup(GroupVOWhole group) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public void doGroupDelete(Long groupCode) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public PaginationResult searchMidsizeGroups(MidsizeGroupSearchCondVO cond, PaginationSettings ps) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public PaginationResult searchMidsizeGroups(Long groupCode, Object cond, PaginationSettings ps) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public MidGrpCtrlVO getMidsizeGrpCtrl(Long midGroupId) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public Boolean existCatalogForCatlgNoAndParentId(String catlgNo, int parentId) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public void createMidsizeGroup(MidsizeGroupVO midsizeGroup, MidGrpCtrlVO midGrpCtrlVO) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public MidsizeGroupVO getMidsizeGroupById(Long midGroupId) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public void updateMidsizeGroup(MidsizeGroupVOWhole midsizeGroup, MidGrpCtrlVO midGrpCtrlVO) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public void doMidsizeGroupDelete(Long midsizeCode) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    /** Each sub-group with the ids and numbers of its midsize group, group, section and division. */
    private static final String SUB_PATH = "SELECT c.catlg_id, c.catlg_no, c.catlg_name AS name, c.parent_id,"
            + " m.catlg_no AS mid_no, g.catlg_id AS group_id, g.catlg_no AS grp_no, s.catlg_id AS section_id,"
            + " s.catlg_no AS sec_no, d.catlg_id AS division_id, d.catlg_no AS div_no FROM cl_catalog c"
            + " JOIN cl_catalog m ON m.catlg_id = c.parent_id JOIN cl_catalog g ON g.catlg_id = m.parent_id"
            + " JOIN cl_catalog s ON s.catlg_id = g.parent_id JOIN cl_catalog d ON d.catlg_id = s.parent_id"
            + " WHERE c.lvl = 5";

    public PaginationResult searchSubGroups(SubGroupSearchConVO cond, PaginationSettings ps) {
        StringBuilder sql = new StringBuilder("SELECT * FROM (" + SUB_PATH + ") t WHERE 1 = 1");
        List<Object> args = new ArrayList<>();
        and(sql, args, "division_id", cond.getDivisionId());
        and(sql, args, "section_id", cond.getSectionId());
        and(sql, args, "group_id", cond.getGroupId());
        and(sql, args, "parent_id", cond.getMidsizeId());
        and(sql, args, "catlg_no", cond.getCatlgNo());
        if (StringUtils.isNotEmpty(cond.getName())) {
            sql.append(" AND name LIKE ?");
            args.add("%" + cond.getName() + "%");
        }
        return PaginationQuery.query(jdbc, sql.toString(), ps, SubGroupVO.class, args.toArray());
    }

    /** Adds "AND column = ?" for a value that is neither null nor empty. */
    private static void and(StringBuilder sql, List<Object> args, String column, Object value) {
        if (value != null && !"".equals(value)) {
            sql.append(" AND ").append(column).append(" = ?");
            args.add(value);
        }
    }

    public PaginationResult searchSubGroups(Long midsizeId, Object cond, PaginationSettings ps) {
        return PaginationQuery.query(jdbc, "SELECT catlg_id, catlg_no, catlg_name AS name, parent_id FROM cl_catalog"
                + " WHERE lvl = 5 AND parent_id = ?", ps, SubGroupVO.class, midsizeId);
    }

    public void createSubGroup(SubGroupVO subGroupVO) {
        refuseUsedCode(subGroupVO.getCatlgNo(), subGroupVO.getParentId(), null);
        jdbc.update("INSERT INTO cl_catalog (catlg_no, catlg_name, parent_id, lvl) VALUES (?, ?, ?, 5)",
                subGroupVO.getCatlgNo(), subGroupVO.getName(), subGroupVO.getParentId());
    }

    /** A code that another sub-group of the same midsize group holds is refused (message 100400001). */
    private void refuseUsedCode(String catlgNo, Long parentId, Long catlgId) {
        Integer used = jdbc.queryForObject("SELECT COUNT(*) FROM cl_catalog WHERE lvl = 5 AND catlg_no = ?"
                + " AND parent_id = ? AND catlg_id <> ?", Integer.class, catlgNo, parentId, catlgId == null ? -1L : catlgId);
        if (used > 0) {
            throw new IllegalStateException(new CatalogueException("1004", "00001"));
        }
    }

    public SubGroupVO getSubGroupById(Long subGroupId) {
        List<SubGroupVO> found = jdbc.query("SELECT * FROM (" + SUB_PATH + ") t WHERE catlg_id = ?",
                new BeanPropertyRowMapper<>(SubGroupVO.class), subGroupId);
        return found.isEmpty() ? null : found.get(0);
    }

    public void updateSubGroup(SubGroupVOWhole subGroup) {
        refuseUsedCode(subGroup.getCatlgNo(), subGroup.getParentId(), subGroup.getCatlgId());
        jdbc.update("UPDATE cl_catalog SET catlg_no = ?, catlg_name = ?, parent_id = ? WHERE catlg_id = ? AND lvl = 5",
                subGroup.getCatlgNo(), subGroup.getName(), subGroup.getParentId(), subGroup.getCatlgId());
    }

    /** The sub-group's control values, by region and then control type. */
    public List<SubgrpCtrlVO> getSubgrpCtrlListBySubId(Integer subId) {
        return jdbc.query("SELECT catlg_id, regn_no, ctrl_type, ctrl_val FROM cl_subgrp_ctrl WHERE catlg_id = ?"
                + " ORDER BY regn_no, ctrl_type", new BeanPropertyRowMapper<>(SubgrpCtrlVO.class), subId);
    }

    /** Deletes the sub-group with its settings; refused while items are classified under it. */
    public void doSubGroupDelete(Long subCode) {
        if (jdbc.queryForObject("SELECT COUNT(*) FROM item WHERE catlg_id = ?", Integer.class, subCode) > 0) {
            throw new IllegalStateException("sub-group " + subCode + " still holds items");
        }
        jdbc.update("DELETE FROM cl_subgrp_ctrl WHERE catlg_id = ?", subCode);
        jdbc.update("DELETE FROM cl_store_bno_real WHERE catlg_id = ?", subCode);
        jdbc.update("DELETE FROM cl_catalog WHERE catlg_id = ? AND lvl = 5", subCode);
    }

    /** The control values by region, with each sub-group's path. */
    public PaginationResult searchClSubCtrlSettingList(ClStoreBnoRealSearchVO cond, PaginationSettings ps) {
        return searchSettings("SELECT x.regn_no, x.ctrl_type, x.ctrl_val, p.* FROM cl_subgrp_ctrl x", cond, ps,
                SubgrpCtrlVO.class);
    }

    /** The control values by store, with each store's name and region and each sub-group's path. */
    public PaginationResult searchClStoreBnoRealVOList(ClStoreBnoRealSearchVO cond, PaginationSettings ps) {
        return searchSettings("SELECT x.store_no, st.store_name, st.regn_no, x.ctrl_type, x.ctrl_val, p.*"
                + " FROM cl_store_bno_real x JOIN store st ON st.store_no = x.store_no", cond, ps, ClStoreBnoRealVO.class);
    }

    private PaginationResult searchSettings(String select, ClStoreBnoRealSearchVO cond, PaginationSettings ps,
            Class<?> type) {
        StringBuilder sql = new StringBuilder("SELECT * FROM (" + select + " JOIN (" + SUB_PATH
                + ") p ON p.catlg_id = x.catlg_id) t WHERE 1 = 1");
        List<Object> args = new ArrayList<>();
        and(sql, args, "regn_no", cond.getRegnNo());
        if (type == ClStoreBnoRealVO.class) {
            and(sql, args, "store_no", cond.getStoreNo());
        }
        and(sql, args, "div_no", cond.getDivNo());
        and(sql, args, "sec_no", cond.getSecNo());
        and(sql, args, "grp_no", cond.getGrpNo());
        and(sql, args, "mid_no", cond.getMidNo());
        and(sql, args, "catlg_no", cond.getCatlgNo());
        return PaginationQuery.query(jdbc, sql.toString(), ps, type, args.toArray());
    }
}
