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

    /** Every province with each of its cities, one row (keys province, city) per city. */
    public List getProvinceList() {
        return jdbc.queryForList("SELECT p.prov_name AS province, c.city_name AS city FROM province p"
                + " LEFT JOIN city c ON c.prov_id = p.prov_id ORDER BY p.prov_id, c.city_id");
    }

    /** Every region, by region number. */
    public List<RegionVO> getAuchanAreaList() {
        return jdbc.query("SELECT assrt_id, parnt_assrt_id, regn_name FROM region ORDER BY assrt_id",
                new BeanPropertyRowMapper<>(RegionVO.class));
    }
}
