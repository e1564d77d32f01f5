package com.tortevio.rtmm.prom.service;

import com.tortevio.rtmm.common.search.PaginationResult;
import com.tortevio.rtmm.common.search.PaginationSettings;
import com.tortevio.rtmm.prom.vo.ItemInfoVO;
import com.tortevio.rtmm.prom.vo.SearchPromItemPeriodsVO;
import org.springframework.jdbc.core.JdbcTemplate;

public class PromItemPeriodsFacade {

    private final JdbcTemplate jdbc;

    public PromItemPeriodsFacade(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    public PaginationResult getPromotionItemSheduleChart(SearchPromItemPeriodsVO vo, PaginationSettings ps) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public ItemInfoVO getItemInfo(int itemNo) {
        throw new UnsupportedOperationException("not yet implemented");
    }
}
