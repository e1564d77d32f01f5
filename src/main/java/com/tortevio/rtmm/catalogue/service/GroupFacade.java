/*
 * Reads and writes catalogue levels 3 to 5 in cl_catalog: groups under sections, midsize groups
 * under groups, and sub-groups under midsize groups. Reads wrap a join of an entry with its
 * ancestors as derived table t, so filters can name columns such as division_id or grp_no
 * directly. Writes go through CatalogTree, which checks the parent's level and that the number is
 * unique among siblings. Groups and midsize groups keep idle days in their own control tables,
 * saved after the entry; sub-groups carry control values per region and per store.
 */
package com.tortevio.rtmm.catalogue.service;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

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
import com.tortevio.rtmm.common.common.Ordering;
import com.tortevio.rtmm.common.search.PaginationQuery;
import com.tortevio.rtmm.common.search.PaginationResult;
import com.tortevio.rtmm.common.search.PaginationSettings;
import com.tortevio.rtmm.common.search.SqlConditions;

public class GroupFacade {

    /** Groups (level 3) with their section and control record, as table t. */
    private static final String GROUPS = "SELECT * FROM (SELECT g.catlg_id, g.catlg_no, g.catlg_name AS name, g.parent_id,"
            + " s.catlg_name AS sec_name, s.parent_id AS division_id, c.idle_days FROM cl_catalog g"
            + " LEFT JOIN cl_catalog s ON s.catlg_id = g.parent_id LEFT JOIN cl_grp_ctrl c ON c.catlg_id = g.catlg_id"
            + " WHERE g.lvl = 3) t WHERE 1 = 1";

    /** Midsize groups (level 4) with their group, section and division, as table t. */
    private static final String MIDSIZES = "SELECT * FROM (SELECT m.catlg_id, m.catlg_no, m.catlg_no AS code,"
            + " m.catlg_name AS name, m.parent_id AS group_id, g.catlg_no AS grp_no, g.catlg_name AS grp_name,"
            + " g.parent_id AS section_id, s.parent_id AS division_id FROM cl_catalog m"
            + " LEFT JOIN cl_catalog g ON g.catlg_id = m.parent_id LEFT JOIN cl_catalog s ON s.catlg_id = g.parent_id"
            + " WHERE m.lvl = 4) t WHERE 1 = 1";

    private final JdbcTemplate jdbc;

    public GroupFacade(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    /**
     * Sets an ordering on catlgNo only when ps has none. It changes the caller's ps object itself,
     * so the ordering stays on it afterwards.
     */
    private static PaginationSettings byNo(PaginationSettings ps) {
        if (ps.getOrderBy() == null) {
            ps.setOrderBy(Collections.singletonList(new Ordering(true, "catlgNo")));
        }
        return ps;
    }

    /**
     * A null cond lists every group. division_id comes from the section's parent, so a division
     * filter reaches groups two levels down; parent_id is the section.
     */
    public PaginationResult searchGroups(GroupSearchCondVO cond, PaginationSettings ps) {
        StringBuilder sql = new StringBuilder(GROUPS);
        List<Object> args = new ArrayList<>();
        if (cond != null) {
            SqlConditions.and(sql, args, "division_id = ?", cond.getDivisionId());
            SqlConditions.and(sql, args, "parent_id = ?", cond.getSectionId());
            // Number and name match by part through SqlConditions.like, while the ids must match
            // exactly.
            SqlConditions.and(sql, args, "catlg_no LIKE ?", SqlConditions.like(cond.getCatlgNo()));
            SqlConditions.and(sql, args, "name LIKE ?", SqlConditions.like(cond.getName()));
        }
        return PaginationQuery.query(jdbc, sql.toString(), ps, GroupVO.class, args.toArray());
    }

    /** The groups of one section, by number unless the settings order them otherwise. */
    public PaginationResult searchGroups(Long sectionId, Object cond, PaginationSettings ps) {
        return PaginationQuery.query(jdbc, GROUPS + " AND parent_id = ?", byNo(ps), GroupVO.class, sectionId);
    }

    public GrpCtrlVO getGroupCtrl(Long groupCode) {
        // groupCode is the group's catlg_id, the key of cl_grp_ctrl; a group with no control
        // record gives null.
        return CatalogTree.first(jdbc.query("SELECT catlg_id, idle_days FROM cl_grp_ctrl WHERE catlg_id = ?",
                new BeanPropertyRowMapper<>(GrpCtrlVO.class), groupCode));
    }

    /** Adds the group under its section (parentId) with its control record. */
    public void createGroup(GroupVO group) {
        // The insert comes first because saveCtrl needs the generated id. A parentId that is not a
        // section, or a number already used under it, throws before the control record is written.
        Long id = CatalogTree.insert(jdbc, group.getCatlgNo(), group.getName(), group.getParentId(), 3);
        CatalogTree.saveCtrl(jdbc, "cl_grp_ctrl", id, group.getIdleDays());
    }

    public GroupVO getGroupById(Long catlgId) {
        return CatalogTree.first(jdbc.query(GROUPS + " AND catlg_id = ?", new BeanPropertyRowMapper<>(GroupVO.class), catlgId));
    }

    public void updateGroup(GroupVOWhole group) {
        // A null parentId makes CatalogTree.update read the current one, so a group keeps its
        // section; its number is checked against its siblings, with itself excluded.
        CatalogTree.update(jdbc, group.getCatlgId(), group.getCatlgNo(), group.getName(), null, 3);
        // saveCtrl merges on catlg_id, so a group with no control record gets one here.
        CatalogTree.saveCtrl(jdbc, "cl_grp_ctrl", group.getCatlgId(), group.getIdleDays());
    }

    public void doGroupDelete(Long groupCode) {
        // Refused while any entry names this group as its parent; the control record is removed
        // only after the entry is deleted.
        CatalogTree.delete(jdbc, groupCode, 3, "cl_grp_ctrl");
    }

    /**
     * section_id is the group's parent and division_id is the section's parent, so each level
     * filter reaches midsize groups through the LEFT JOIN chain; a null cond lists them all.
     */
    public PaginationResult searchMidsizeGroups(MidsizeGroupSearchCondVO cond, PaginationSettings ps) {
        StringBuilder sql = new StringBuilder(MIDSIZES);
        List<Object> args = new ArrayList<>();
        if (cond != null) {
            SqlConditions.and(sql, args, "division_id = ?", cond.getDivisionId());
            SqlConditions.and(sql, args, "section_id = ?", cond.getSectionId());
            SqlConditions.and(sql, args, "group_id = ?", cond.getGroupId());
            SqlConditions.and(sql, args, "catlg_no LIKE ?", SqlConditions.like(cond.getCatlgNo()));
            SqlConditions.and(sql, args, "name LIKE ?", SqlConditions.like(cond.getName()));
        }
        return PaginationQuery.query(jdbc, sql.toString(), ps, MidsizeGroupVO.class, args.toArray());
    }

    /** The midsize groups of one group, by number unless the settings order them otherwise. */
    public PaginationResult searchMidsizeGroups(Long groupCode, Object cond, PaginationSettings ps) {
        // group_id is the MIDSIZES alias of the entry's parent_id, so this filter selects the
        // direct children of groupCode.
        return PaginationQuery.query(jdbc, MIDSIZES + " AND group_id = ?", byNo(ps), MidsizeGroupVO.class, groupCode);
    }

    /** The control record of the midsize group, or null when it has none. */
    public MidGrpCtrlVO getMidsizeGrpCtrl(Long midGroupId) {
        return CatalogTree.first(jdbc.query("SELECT catlg_id, idle_days FROM cl_mid_grp_ctrl WHERE catlg_id = ?",
                new BeanPropertyRowMapper<>(MidGrpCtrlVO.class), midGroupId));
    }

    public Boolean existCatalogForCatlgNoAndParentId(String catlgNo, int parentId) {
        // Passes 0 as the own id to exclude, so any sibling with this number counts unless its id
        // is 0. For example, number "07" under parent 15, already held by entry 40, gives true.
        return CatalogTree.used(jdbc, catlgNo, parentId, 0L);
    }

    /** Adds the midsize group under its group (groupId) with its control record. */
    public void createMidsizeGroup(MidsizeGroupVO midsizeGroup, MidGrpCtrlVO midGrpCtrlVO) {
        // The number is read from code, which MIDSIZES fills from catlg_no, and the parent from
        // groupId, which must name a group.
        Long id = CatalogTree.insert(jdbc, midsizeGroup.getCode(), midsizeGroup.getName(), midsizeGroup.getGroupId(), 4);
        CatalogTree.saveCtrl(jdbc, "cl_mid_grp_ctrl", id, midGrpCtrlVO.getIdleDays());
    }

    public MidsizeGroupVO getMidsizeGroupById(Long midGroupId) {
        return CatalogTree.first(jdbc.query(MIDSIZES + " AND catlg_id = ?", new BeanPropertyRowMapper<>(MidsizeGroupVO.class),
                midGroupId));
    }

    public void updateMidsizeGroup(MidsizeGroupVOWhole midsizeGroup, MidGrpCtrlVO midGrpCtrlVO) {
        // A null parentId keeps the midsize group under its current group; the number again comes
        // from code.
        CatalogTree.update(jdbc, midsizeGroup.getCatlgId(), midsizeGroup.getCode(), midsizeGroup.getName(), null, 4);
        CatalogTree.saveCtrl(jdbc, "cl_mid_grp_ctrl", midsizeGroup.getCatlgId(), midGrpCtrlVO.getIdleDays());
    }

    public void doMidsizeGroupDelete(Long midsizeCode) {
        CatalogTree.delete(jdbc, midsizeCode, 4, "cl_mid_grp_ctrl");
    }

    /** Each sub-group with the ids and numbers of its midsize group, group, section and division. */
    private static final String SUB_PATH = "SELECT c.catlg_id, c.catlg_no, c.catlg_name AS name, c.parent_id,"
            + " m.catlg_no AS mid_no, g.catlg_id AS group_id, g.catlg_no AS grp_no, s.catlg_id AS section_id,"
            + " s.catlg_no AS sec_no, d.catlg_id AS division_id, d.catlg_no AS div_no FROM cl_catalog c"
            + " JOIN cl_catalog m ON m.catlg_id = c.parent_id JOIN cl_catalog g ON g.catlg_id = m.parent_id"
            + " JOIN cl_catalog s ON s.catlg_id = g.parent_id JOIN cl_catalog d ON d.catlg_id = s.parent_id"
            + " WHERE c.lvl = 5";

    /**
     * cond is required here. SUB_PATH uses inner joins, so a sub-group appears only when all four
     * levels above it exist.
     */
    public PaginationResult searchSubGroups(SubGroupSearchConVO cond, PaginationSettings ps) {
        StringBuilder sql = new StringBuilder("SELECT * FROM (" + SUB_PATH + ") t WHERE 1 = 1");
        List<Object> args = new ArrayList<>();
        SqlConditions.and(sql, args, "division_id = ?", cond.getDivisionId());
        SqlConditions.and(sql, args, "section_id = ?", cond.getSectionId());
        SqlConditions.and(sql, args, "group_id = ?", cond.getGroupId());
        SqlConditions.and(sql, args, "parent_id = ?", cond.getMidsizeId());
        // The number must match exactly here, unlike in the group and midsize searches; the name
        // still matches by part.
        SqlConditions.and(sql, args, "catlg_no = ?", cond.getCatlgNo());
        SqlConditions.and(sql, args, "name LIKE ?", SqlConditions.like(cond.getName()));
        return PaginationQuery.query(jdbc, sql.toString(), ps, SubGroupVO.class, args.toArray());
    }

    public PaginationResult searchSubGroups(Long midsizeId, Object cond, PaginationSettings ps) {
        // A plain level-5 query without SUB_PATH, so the path fields of each SubGroupVO stay
        // unset.
        return PaginationQuery.query(jdbc, "SELECT catlg_id, catlg_no, catlg_name AS name, parent_id FROM cl_catalog"
                + " WHERE lvl = 5 AND parent_id = ?", ps, SubGroupVO.class, midsizeId);
    }

    /** Adds the sub-group under its midsize group (parentId); a number used there already is refused. */
    public void createSubGroup(SubGroupVO subGroupVO) {
        // No control record is written here; a sub-group's control values live per region and per
        // store, in cl_subgrp_ctrl and cl_store_bno_real.
        CatalogTree.insert(jdbc, subGroupVO.getCatlgNo(), subGroupVO.getName(), subGroupVO.getParentId(), 5);
    }

    public SubGroupVO getSubGroupById(Long subGroupId) {
        // The path fields are filled through SUB_PATH. The result is null when the id is not a
        // sub-group or when an ancestor is missing.
        return CatalogTree.first(jdbc.query("SELECT * FROM (" + SUB_PATH + ") t WHERE catlg_id = ?",
                new BeanPropertyRowMapper<>(SubGroupVO.class), subGroupId));
    }

    public void updateSubGroup(SubGroupVOWhole subGroup) {
        // Unlike groups and midsize groups, a non-null parentId moves the sub-group and must name
        // a level-4 entry; a null parentId keeps the current parent.
        CatalogTree.update(jdbc, subGroup.getCatlgId(), subGroup.getCatlgNo(), subGroup.getName(), subGroup.getParentId(), 5);
    }

    /** The sub-group's control values, by region and then control type. */
    public List<SubgrpCtrlVO> getSubgrpCtrlListBySubId(Integer subId) {
        return jdbc.query("SELECT catlg_id, regn_no, ctrl_type, ctrl_val FROM cl_subgrp_ctrl WHERE catlg_id = ?"
                + " ORDER BY regn_no, ctrl_type", new BeanPropertyRowMapper<>(SubgrpCtrlVO.class), subId);
    }

    /** Deletes the sub-group with its settings; refused while items are classified under it. */
    public void doSubGroupDelete(Long subCode) {
        // Checked before CatalogTree.delete, which looks only for catalogue entries below. Any
        // item with this catlg_id stops the delete before anything is removed.
        if (jdbc.queryForObject("SELECT COUNT(*) FROM item WHERE catlg_id = ?", Integer.class, subCode) > 0) {
            throw new IllegalStateException("sub-group " + subCode + " still holds items");
        }
        // delete also drops the cl_subgrp_ctrl rows; the per-store rows follow only once the entry
        // delete has succeeded.
        CatalogTree.delete(jdbc, subCode, 5, "cl_subgrp_ctrl");
        jdbc.update("DELETE FROM cl_store_bno_real WHERE catlg_id = ?", subCode);
    }

    /** The control values by region, with each sub-group's path. */
    public PaginationResult searchClSubCtrlSettingList(ClStoreBnoRealSearchVO cond, PaginationSettings ps) {
        // The settings table is aliased x, because searchSettings joins the path on x.catlg_id.
        return searchSettings("SELECT x.regn_no, x.ctrl_type, x.ctrl_val, p.* FROM cl_subgrp_ctrl x", cond, ps,
                SubgrpCtrlVO.class);
    }

    /** The control values by store, with each store's name and region and each sub-group's path. */
    public PaginationResult searchClStoreBnoRealVOList(ClStoreBnoRealSearchVO cond, PaginationSettings ps) {
        return searchSettings("SELECT x.store_no, st.store_name, st.regn_no, x.ctrl_type, x.ctrl_val, p.*"
                + " FROM cl_store_bno_real x JOIN store st ON st.store_no = x.store_no", cond, ps, ClStoreBnoRealVO.class);
    }

    /**
     * select must alias its settings table as x and end after its FROM or JOIN, so that the path
     * join can follow. The whole query is wrapped as t so that filters can use bare column names.
     */
    private PaginationResult searchSettings(String select, ClStoreBnoRealSearchVO cond, PaginationSettings ps,
            Class<?> type) {
        StringBuilder sql = new StringBuilder("SELECT * FROM (" + select + " JOIN (" + SUB_PATH
                + ") p ON p.catlg_id = x.catlg_id) t WHERE 1 = 1");
        List<Object> args = new ArrayList<>();
        SqlConditions.and(sql, args, "regn_no = ?", cond.getRegnNo());
        // Only the store query selects store_no; the region query has no such column for the
        // filter to name.
        if (type == ClStoreBnoRealVO.class) {
            SqlConditions.and(sql, args, "store_no = ?", cond.getStoreNo());
        }
        // Path filters compare numbers, not ids, and each must match exactly, e.g. grp_no "12"
        // finds sub-groups whose group's number is 12.
        SqlConditions.and(sql, args, "div_no = ?", cond.getDivNo());
        SqlConditions.and(sql, args, "sec_no = ?", cond.getSecNo());
        SqlConditions.and(sql, args, "grp_no = ?", cond.getGrpNo());
        SqlConditions.and(sql, args, "mid_no = ?", cond.getMidNo());
        SqlConditions.and(sql, args, "catlg_no = ?", cond.getCatlgNo());
        return PaginationQuery.query(jdbc, sql.toString(), ps, type, args.toArray());
    }
}
