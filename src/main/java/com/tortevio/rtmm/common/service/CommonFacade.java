package com.tortevio.rtmm.common.service;

import java.util.List;

import org.springframework.jdbc.core.JdbcTemplate;

import com.tortevio.rtmm.common.vo.RegionVO;

public class CommonFacade {

    private final JdbcTemplate jdbc;

    public CommonFacade(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    public List getProvinceList() {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public List<RegionVO> getAuchanAreaList() {
        throw new UnsupportedOperationException("not yet implemented");
    }
}
