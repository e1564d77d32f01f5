package com.tortevio.rtmm.orders.service;

import com.tortevio.rtmm.prom.service.ArtSql;
import com.tortevio.rtmm.orders.vo.CreateHoOrderInfoVO;
import com.tortevio.rtmm.orders.vo.HoOrderInfoVO;
import com.tortevio.rtmm.orders.vo.SearchCrondHoOrderInfoByPromNoVO;
import java.util.ArrayList;
import java.util.List;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

public class CreateOrderFacade {

    private final JdbcTemplate jdbc;

    public CreateOrderFacade(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    public List<HoOrderInfoVO> getOrderInfoByPromNoAndItemNo(SearchCrondHoOrderInfoByPromNoVO vo) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    /** The head-office orders placed under the promotion, for the given items and stores if any. */
    public List getOrderInfoByPromNo(SearchCrondHoOrderInfoByPromNoVO vo) {
        StringBuilder sql = new StringBuilder("SELECT ord_no, store_no, item_no, ord_date, plan_recpt_date FROM ho_order WHERE prom_no = ?");
        List<Object> args = new ArrayList<>();
        args.add(vo.getPromNo());
        ArtSql.in(sql, args, "item_no", false, vo.getItemNoList());
        ArtSql.in(sql, args, "store_no", false, vo.getStoreNoList());
        return jdbc.query(sql + " ORDER BY ord_no", new BeanPropertyRowMapper<>(CreateHoOrderInfoVO.class), args.toArray());
    }
}
