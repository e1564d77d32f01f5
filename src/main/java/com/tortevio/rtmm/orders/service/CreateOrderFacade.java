package com.tortevio.rtmm.orders.service;

import com.tortevio.rtmm.orders.vo.HoOrderInfoVO;
import com.tortevio.rtmm.orders.vo.SearchCrondHoOrderInfoByPromNoVO;
import java.util.List;
import org.springframework.jdbc.core.JdbcTemplate;

public class CreateOrderFacade {

    private final JdbcTemplate jdbc;

    public CreateOrderFacade(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    public List<HoOrderInfoVO> getOrderInfoByPromNoAndItemNo(SearchCrondHoOrderInfoByPromNoVO vo) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public List getOrderInfoByPromNo(SearchCrondHoOrderInfoByPromNoVO vo) {
        throw new UnsupportedOperationException("not yet implemented");
    }
}
