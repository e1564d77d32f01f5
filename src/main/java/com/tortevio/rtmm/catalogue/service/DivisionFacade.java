package com.tortevio.rtmm.catalogue.service;

import java.util.List;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

import com.tortevio.rtmm.catalogue.vo.ClCatalogCreateVO;
import com.tortevio.rtmm.catalogue.vo.ClCatalogUpdateVO;
import com.tortevio.rtmm.catalogue.vo.DivisionVOWhole;
import com.tortevio.rtmm.catalogue.vo.SectionCtrlVO;
import com.tortevio.rtmm.catalogue.vo.SectionInfoVO;
import com.tortevio.rtmm.common.search.PaginationResult;
import com.tortevio.rtmm.common.search.PaginationSettings;

public class DivisionFacade {

    private final JdbcTemplate jdbc;

    public DivisionFacade(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    public List listAllDivisions() {
        return jdbc.query("SELECT catlg_id, catlg_no, catlg_name AS name FROM cl_catalog WHERE lvl = 1 ORDER BY catlg_no",
                new BeanPropertyRowMapper<>(DivisionVOWhole.class));
    }

    public PaginationResult searchSections(Long divisionId, Object cond, PaginationSettings ps) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public SectionInfoVO getSectionInfoVOById(Integer catlgId) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public void createSection(ClCatalogCreateVO sectionVO, SectionCtrlVO sectionCtrlVO) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public void updateSection(ClCatalogUpdateVO sectionVO, SectionCtrlVO sectionCtrlVO) {
        throw new UnsupportedOperationException("not yet implemented");
    }
}
