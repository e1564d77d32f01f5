/*
 * Reads stores through a JdbcTemplate given at construction, mapping each row into a staff
 * StoreVO.
 */
package com.tortevio.rtmm.staff.service;

import java.util.Collection;
import java.util.Collections;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

import com.tortevio.rtmm.staff.vo.StoreVO;

public class DeptFacade {

    private final JdbcTemplate jdbc;

    public DeptFacade(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    /** The stores of the given business types, by store number. */
    public Collection<StoreVO> getStoreListByBizType(Integer[] bizTypes) {
        // One placeholder per type, e.g. three types give "?, ?, ?"; the values are bound as
        // parameters, not spliced into the SQL.
        String marks = String.join(", ", Collections.nCopies(bizTypes.length, "?"));
        // BeanPropertyRowMapper fills storeNo and storeName from store_no and store_name by name.
        return jdbc.query("SELECT store_no, store_name FROM store WHERE biz_type IN (" + marks + ") ORDER BY store_no",
                new BeanPropertyRowMapper<>(StoreVO.class), (Object[]) bizTypes);
    }
}
