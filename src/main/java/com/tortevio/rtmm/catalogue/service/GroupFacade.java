package com.tortevio.rtmm.catalogue.service;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

import com.tortevio.rtmm.catalogue.vo.ClStoreBnoRealSearchVO;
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

    private static String like(String text) {
        return text == null || text.isEmpty() ? null : "%" + text + "%";
    }

    private static PaginationSettings byNo(PaginationSettings ps) {
        if (ps.getOrderBy() == null) {
            ps.setOrderBy(Collections.singletonList(new Ordering(true, "catlgNo")));
        }
        return ps;
    }

    public PaginationResult searchGroups(GroupSearchCondVO cond, PaginationSettings ps) {
        StringBuilder sql = new StringBuilder(GROUPS);
        List<Object> args = new ArrayList<>();
        if (cond != null) {
            CatalogTree.and(sql, args, "division_id = ?", cond.getDivisionId());
            CatalogTree.and(sql, args, "parent_id = ?", cond.getSectionId());
            CatalogTree.and(sql, args, "catlg_no LIKE ?", like(cond.getCatlgNo()));
            CatalogTree.and(sql, args, "name LIKE ?", like(cond.getName()));
        }
        return PaginationQuery.query(jdbc, sql.toString(), ps, GroupVO.class, args.toArray());
    }

    /** The groups of one section, by number unless the settings order them otherwise. */
    public PaginationResult searchGroups(Long sectionId, Object cond, PaginationSettings ps) {
        return PaginationQuery.query(jdbc, GROUPS + " AND parent_id = ?", byNo(ps), GroupVO.class, sectionId);
    }

    public GrpCtrlVO getGroupCtrl(Long groupCode) {
        return CatalogTree.first(jdbc.query("SELECT catlg_id, idle_days FROM cl_grp_ctrl WHERE catlg_id = ?",
                new BeanPropertyRowMapper<>(GrpCtrlVO.class), groupCode));
    }

    /** Adds the group under its section (parentId) with its control record. */
    public void createGroup(GroupVO group) {
        Long id = CatalogTree.insert(jdbc, group.getCatlgNo(), group.getName(), group.getParentId(), 3);
        CatalogTree.saveCtrl(jdbc, "cl_grp_ctrl", id, group.getIdleDays());
    }

    public GroupVO getGroupById(Long catlgId) {
        return CatalogTree.first(jdbc.query(GROUPS + " AND catlg_id = ?", new BeanPropertyRowMapper<>(GroupVO.class), catlgId));
    }

    public void updateGroup(GroupVOWhole group) {
        CatalogTree.update(jdbc, group.getCatlgId(), group.getCatlgNo(), group.getName(), null, 3);
        CatalogTree.saveCtrl(jdbc, "cl_grp_ctrl", group.getCatlgId(), group.getIdleDays());
    }

    public void doGroupDelete(Long groupCode) {
        CatalogTree.delete(jdbc, groupCode, 3, "cl_grp_ctrl");
    }

    public PaginationResult searchMidsizeGroups(MidsizeGroupSearchCondVO cond, PaginationSettings ps) {
        StringBuilder sql = new StringBuilder(MIDSIZES);
        List<Object> args = new ArrayList<>();
        if (cond != null) {
            CatalogTree.and(sql, args, "division_id = ?", cond.getDivisionId());
            CatalogTree.and(sql, args, "section_id = ?", cond.getSectionId());
            CatalogTree.and(sql, args, "group_id = ?", cond.getGroupId());
            CatalogTree.and(sql, args, "catlg_no LIKE ?", like(cond.getCatlgNo()));
            CatalogTree.and(sql, args, "name LIKE ?", like(cond.getName()));
        }
        return PaginationQuery.query(jdbc, sql.toString(), ps, MidsizeGroupVO.class, args.toArray());
    }

    /** The midsize groups of one group, by number unless the settings order them otherwise. */
    public PaginationResult searchMidsizeGroups(Long groupCode, Object cond, PaginationSettings ps) {
        return PaginationQuery.query(jdbc, MIDSIZES + " AND group_id = ?", byNo(ps), MidsizeGroupVO.class, groupCode);
    }

    /** The control record of the midsize group, or null when it has none. */
    public MidGrpCtrlVO getMidsizeGrpCtrl(Long midGroupId) {
        return CatalogTree.first(jdbc.query("SELECT catlg_id, idle_days FROM cl_mid_grp_ctrl WHERE catlg_id = ?",
                new BeanPropertyRowMapper<>(MidGrpCtrlVO.class), midGroupId));
    }

    public Boolean existCatalogForCatlgNoAndParentId(String catlgNo, int parentId) {
        return CatalogTree.used(jdbc, catlgNo, parentId, 0L);
    }

    /** Adds the midsize group under its group (groupId) with its control record. */
    public void createMidsizeGroup(MidsizeGroupVO midsizeGroup, MidGrpCtrlVO midGrpCtrlVO) {
        Long id = CatalogTree.insert(jdbc, midsizeGroup.getCode(), midsizeGroup.getName(), midsizeGroup.getGroupId(), 4);
        CatalogTree.saveCtrl(jdbc, "cl_mid_grp_ctrl", id, midGrpCtrlVO.getIdleDays());
    }

    public MidsizeGroupVO getMidsizeGroupById(Long midGroupId) {
        return CatalogTree.first(jdbc.query(MIDSIZES + " AND catlg_id = ?", new BeanPropertyRowMapper<>(MidsizeGroupVO.class),
                midGroupId));
    }

    public void updateMidsizeGroup(MidsizeGroupVOWhole midsizeGroup, MidGrpCtrlVO midGrpCtrlVO) {
        CatalogTree.update(jdbc, midsizeGroup.getCatlgId(), midsizeGroup.getCode(), midsizeGroup.getName(), null, 4);
        CatalogTree.saveCtrl(jdbc, "cl_mid_grp_ctrl", midsizeGroup.getCatlgId(), midGrpCtrlVO.getIdleDays());
    }

    public void doMidsizeGroupDelete(Long midsizeCode) {
        CatalogTree.delete(jdbc, midsizeCode, 4, "cl_mid_grp_ctrl");
    }

    public PaginationResult searchSubGroups(SubGroupSearchConVO cond, PaginationSettings ps) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public PaginationResult searchSubGroups(Long midsizeId, Object cond, PaginationSettings ps) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public void createSubGroup(SubGroupVO subGroupVO) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public SubGroupVO getSubGroupById(Long subGroupId) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public void updateSubGroup(SubGroupVOWhole subGroup) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public List<SubgrpCtrlVO> getSubgrpCtrlListBySubId(Integer subId) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public void doSubGroupDelete(Long subCode) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public PaginationResult searchClSubCtrlSettingList(ClStoreBnoRealSearchVO cond, PaginationSettings ps) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public PaginationResult searchClStoreBnoRealVOList(ClStoreBnoRealSearchVO cond, PaginationSettings ps) {
        throw new UnsupportedOperationException("not yet implemented");
    }
}
