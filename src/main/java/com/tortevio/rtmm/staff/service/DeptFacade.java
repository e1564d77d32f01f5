package com.tortevio.rtmm.staff.service;

import java.util.Collection;

import org.springframework.jdbc.core.JdbcTemplate;

import com.tortevio.rtmm.staff.vo.StoreVO;

public class DeptFacade {

    private final JdbcTemplate jdbc;

    public DeptFacade(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    public Collection<StoreVO> getStoreListByBizType(Integer[] bizTypes) {
        throw new UnsupportedOperationException("not yet implemented");
    }
}
