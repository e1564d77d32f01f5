package com.tortevio.rtmm.prom.service;

import com.tortevio.rtmm.common.search.PaginationResult;
import com.tortevio.rtmm.common.search.PaginationSettings;
import com.tortevio.rtmm.prom.vo.ItemClusterVO;
import com.tortevio.rtmm.prom.vo.PromCodeMessVO;
import com.tortevio.rtmm.prom.vo.PromMgVO;
import com.tortevio.rtmm.prom.vo.PromParatmerVO;
import com.tortevio.rtmm.prom.vo.PromPeriodVO;
import com.tortevio.rtmm.prom.vo.PromStoreItemResultVO;
import com.tortevio.rtmm.prom.vo.PromStoreItemVO;
import com.tortevio.rtmm.prom.vo.SearchPromStoreItemMessVO;
import com.tortevio.rtmm.prom.vo.SearchPromStoreVO;
import com.tortevio.rtmm.prom.vo.SearchUnitVO;
import java.util.List;
import java.util.Set;
import org.springframework.jdbc.core.JdbcTemplate;

public class HOPricePromFacade {

    private final JdbcTemplate jdbc;

    public HOPricePromFacade(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    public PaginationResult searchHOPromPricList(PaginationSettings ps, PromMgVO vo) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public List getPromUnitsList(SearchPromStoreVO vo) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public boolean updateHOPriceProm(PromPeriodVO period, List<PromStoreItemVO> storeItems,
            List<PromCodeMessVO> codeMess, List<PromStoreItemVO> delCodeMess,
            List<PromStoreItemVO> delItemMess, List<PromStoreItemVO> delSupMess) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public boolean creatHOPriceProm(PromPeriodVO period, List<PromStoreItemVO> storeItems,
            List<PromCodeMessVO> codeMess) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public List<PromMgVO> checkItemStoreMess(PromCodeMessVO vo) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public PaginationResult searchPromPeriodsMess(PromParatmerVO vo) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public List<PromStoreItemResultVO> searchPromStoreItemMess(SearchPromStoreItemMessVO vo) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public PaginationResult getHOPricePromList(PaginationSettings ps, PromMgVO vo) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public List<PromCodeMessVO> searchPromItemMess(PromCodeMessVO vo) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public List<ItemClusterVO> searPromUnitName(SearchUnitVO vo) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public List getPromOrdersStoreNo(PromCodeMessVO vo) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public boolean deletePromotion(Long dmPromNo) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public Set getPromtionOrdersPromotionNo(Long dmPromNo) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public List getOrderDate(Long dmPromNo) {
        throw new UnsupportedOperationException("not yet implemented");
    }
}
