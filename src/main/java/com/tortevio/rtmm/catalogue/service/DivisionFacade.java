/*
 * Reads and writes the top two catalogue levels in cl_catalog: divisions at level 1 and sections
 * at level 2, which hang under a division. Section writes go through CatalogTree, which checks the
 * parent's level and that the number is unique under that parent. Each section write also saves
 * the section's idle days in cl_section_ctrl.
 */
package com.tortevio.rtmm.catalogue.service;

import java.util.List;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

import com.tortevio.rtmm.catalogue.vo.ClCatalogCreateVO;
import com.tortevio.rtmm.catalogue.vo.ClCatalogUpdateVO;
import com.tortevio.rtmm.catalogue.vo.DivisionVOWhole;
import com.tortevio.rtmm.catalogue.vo.SectionCtrlVO;
import com.tortevio.rtmm.catalogue.vo.SectionInfoVO;
import com.tortevio.rtmm.catalogue.vo.SectionVO;
import com.tortevio.rtmm.common.search.PaginationQuery;
import com.tortevio.rtmm.common.search.PaginationResult;
import com.tortevio.rtmm.common.search.PaginationSettings;

public class DivisionFacade {

    private final JdbcTemplate jdbc;

    public DivisionFacade(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    public List listAllDivisions() {
        // catlg_name is aliased to name so the row mapper fills the name property.
        return jdbc.query("SELECT catlg_id, catlg_no, catlg_name AS name FROM cl_catalog WHERE lvl = 1 ORDER BY catlg_no",
                new BeanPropertyRowMapper<>(DivisionVOWhole.class));
    }

    /** The sections of one division. */
    public PaginationResult searchSections(Long divisionId, Object cond, PaginationSettings ps) {
        return PaginationQuery.query(jdbc, "SELECT catlg_id, catlg_no, catlg_name AS name, parent_id FROM cl_catalog"
                + " WHERE lvl = 2 AND parent_id = ?", ps, SectionVO.class, divisionId);
    }

    /** The section with its control record, or null. */
    public SectionInfoVO getSectionInfoVOById(Integer catlgId) {
        // The LEFT JOIN keeps a section that has no control record, with its idleDays then null.
        return CatalogTree.first(jdbc.query("SELECT c.catlg_id, c.catlg_no, c.catlg_name AS name, c.parent_id, s.idle_days"
                + " FROM cl_catalog c LEFT JOIN cl_section_ctrl s ON s.catlg_id = c.catlg_id WHERE c.catlg_id = ? AND c.lvl = 2",
                new BeanPropertyRowMapper<>(SectionInfoVO.class), catlgId));
    }

    /** Adds the section under its division (parentId) with its control record. */
    public void createSection(ClCatalogCreateVO sectionVO, SectionCtrlVO sectionCtrlVO) {
        // The insert comes first because saveCtrl needs the generated id; a missing division or a
        // reused number throws before any control record is written.
        Long id = CatalogTree.insert(jdbc, sectionVO.getCatlgNo(), sectionVO.getName(), sectionVO.getParentId(), 2);
        CatalogTree.saveCtrl(jdbc, "cl_section_ctrl", id, sectionCtrlVO.getIdleDays());
    }

    /** Changes the section (its division too) and its control record. */
    public void updateSection(ClCatalogUpdateVO sectionVO, SectionCtrlVO sectionCtrlVO) {
        Long id = sectionVO.getCatlgId().longValue();
        // A null parentId keeps the current division, which CatalogTree.update reads itself; any
        // other id moves the section.
        CatalogTree.update(jdbc, id, sectionVO.getCatlgNo(), sectionVO.getName(), sectionVO.getParentId(), 2);
        CatalogTree.saveCtrl(jdbc, "cl_section_ctrl", id, sectionCtrlVO.getIdleDays());
    }
}
