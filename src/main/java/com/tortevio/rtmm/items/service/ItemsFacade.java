package com.tortevio.rtmm.items.service;

import com.tortevio.rtmm.common.search.PaginationResult;
import com.tortevio.rtmm.common.search.PaginationSettings;
import com.tortevio.rtmm.items.vo.SearchItemVO;
import org.springframework.jdbc.core.JdbcTemplate;

public class ItemsFacade {

    private final JdbcTemplate jdbc;

    public ItemsFacade(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    public PaginationResult searchItemStoreInfoList(PaginationSettings ps, SearchItemVO vo) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public PaginationResult searchItemBasicList(PaginationSettings ps, SearchItemVO vo) {
        throw new UnsupportedOperationException("not yet implemented");
    }
}
