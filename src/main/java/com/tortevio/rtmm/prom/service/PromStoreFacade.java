package com.tortevio.rtmm.prom.service;

import com.tortevio.rtmm.common.search.PaginationResult;
import com.tortevio.rtmm.common.search.PaginationSettings;
import com.tortevio.rtmm.prom.vo.MinMarginVO;
import com.tortevio.rtmm.prom.vo.PromActvyVO;
import com.tortevio.rtmm.prom.vo.PromScheduleVO;
import com.tortevio.rtmm.prom.vo.PromStoreItemVO;
import com.tortevio.rtmm.prom.vo.PromStoreVO;
import com.tortevio.rtmm.prom.vo.PromSubjVO;
import com.tortevio.rtmm.prom.vo.PromUnitByStVO;
import com.tortevio.rtmm.prom.vo.SearchMinMarginVO;
import com.tortevio.rtmm.prom.vo.SearchPromStoreVO;
import com.tortevio.rtmm.prom.vo.SearchStoreVO;
import com.tortevio.rtmm.prom.vo.SearchUnitVO;
import com.tortevio.rtmm.prom.vo.StoreVO;
import java.util.List;
import org.springframework.jdbc.core.JdbcTemplate;

public class PromStoreFacade {

    private final JdbcTemplate jdbc;

    public PromStoreFacade(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    public List<StoreVO> getStoreList(SearchStoreVO vo) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public PaginationResult searchPromUnitPageResult(PaginationSettings ps, SearchUnitVO vo) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public PaginationResult getPromStoreList(PaginationSettings ps, SearchPromStoreVO vo) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public List<PromStoreVO> searchUnitByPromNo(SearchPromStoreVO vo) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public List<PromStoreVO> getPromStoreListBy(SearchPromStoreVO vo) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public List<PromStoreItemVO> getPromItemStoreByCondition(PromStoreVO vo) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public PromScheduleVO getPromScheduleByPromNo(PromScheduleVO vo) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public List<PromUnitByStVO> getPromUnitByStByPromNo(PromScheduleVO vo) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public List<PromActvyVO> getPromActvy() {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public List<MinMarginVO> getMinMargin(SearchMinMarginVO vo) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public void updatePromStore(PromScheduleVO schedule, PromSubjVO subj, List<PromUnitByStVO> units, List<PromStoreItemVO> items) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public void createPromStore(PromScheduleVO schedule, PromSubjVO subj, List<PromUnitByStVO> units, List<PromStoreItemVO> items) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public int deletePromStore(Long promNo) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public List<PromScheduleVO> checkPromStoreItemIsExist(PromScheduleVO probe) {
        throw new UnsupportedOperationException("not yet implemented");
    }
}
