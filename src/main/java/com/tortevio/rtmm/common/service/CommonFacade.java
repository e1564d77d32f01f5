package com.tortevio.rtmm.common.service;

import java.util.List;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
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

    /** Every region, by region number. */
    public List<RegionVO> getAuchanAreaList() {
        return jdbc.query("SELECT assrt_id, parnt_assrt_id, regn_name FROM region ORDER BY assrt_id",
                new BeanPropertyRowMapper<>(RegionVO.class));
    }
}
