/*
 * Reads the head-office orders (ho_order) of one promotion through JdbcTemplate, mapping columns
 * to bean properties by name. One method filters by items through an array parameter and returns
 * HoOrderInfoVO rows. The other adds item and store filters and returns CreateHoOrderInfoVO rows
 * that carry order and store numbers. Both sort by ord_no.
 */
package com.tortevio.rtmm.orders.service;

import com.tortevio.rtmm.orders.vo.CreateHoOrderInfoVO;
import com.tortevio.rtmm.orders.vo.HoOrderInfoVO;
import com.tortevio.rtmm.orders.vo.SearchCrondHoOrderInfoByPromNoVO;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import com.tortevio.rtmm.common.search.SqlConditions;

public class CreateOrderFacade {

    private final JdbcTemplate jdbc;

    public CreateOrderFacade(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    /** The orders of a promotion, of the listed items only when a list is given. */
    public List<HoOrderInfoVO> getOrderInfoByPromNoAndItemNo(SearchCrondHoOrderInfoByPromNoVO vo) {
        String sql = "SELECT item_no, ord_date, plan_recpt_date FROM ho_order WHERE prom_no = ?";
        BeanPropertyRowMapper<HoOrderInfoVO> mapper = new BeanPropertyRowMapper<>(HoOrderInfoVO.class);
        if (vo.getItemNoList() == null) {
            // A null list means no item filter; an empty list is not null, so it takes the array
            // path below.
            return jdbc.query(sql + " ORDER BY ord_no", mapper, vo.getPromNo());
        }
        // Nulls are dropped and each element is parsed from its trimmed text, so [" 7", 8, null]
        // becomes {7, 8}; text that is not an integer throws NumberFormatException.
        Object[] items = ((List<?>) vo.getItemNoList()).stream().filter(Objects::nonNull)
                .map(v -> Integer.valueOf(v.toString().trim())).toArray(Integer[]::new);
        return jdbc.query(sql + " AND item_no = ANY(?) ORDER BY ord_no", mapper, vo.getPromNo(), items);
    }

    /** The head-office orders placed under the promotion, for the given items and stores if any. */
    public List getOrderInfoByPromNo(SearchCrondHoOrderInfoByPromNoVO vo) {
        StringBuilder sql = new StringBuilder("SELECT ord_no, store_no, item_no, ord_date, plan_recpt_date FROM ho_order WHERE prom_no = ?");
        List<Object> args = new ArrayList<>();
        // The promotion number is added first because its placeholder comes before any that the
        // filters append.
        args.add(vo.getPromNo());
        SqlConditions.in(sql, args, "item_no", vo.getItemNoList(), false);
        SqlConditions.in(sql, args, "store_no", vo.getStoreNoList(), false);
        return jdbc.query(sql + " ORDER BY ord_no", new BeanPropertyRowMapper<>(CreateHoOrderInfoVO.class), args.toArray());
    }
}
