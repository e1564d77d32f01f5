package com.tortevio.rtmm.prom.service;

import com.tortevio.rtmm.common.search.PaginationResult;
import com.tortevio.rtmm.common.search.PaginationSettings;
import com.tortevio.rtmm.prom.vo.SearchPromThemeVO;
import org.springframework.jdbc.core.JdbcTemplate;

public class PromThemeFacade {

    private final JdbcTemplate jdbc;

    public PromThemeFacade(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    public PaginationResult getSearchPromThemeList(PaginationSettings ps, SearchPromThemeVO vo) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public PaginationResult getPromIssedAllPage(PaginationSettings ps, SearchPromThemeVO vo) {
        throw new UnsupportedOperationException("not yet implemented");
    }
}
