package com.tortevio.rtmm.prom.service;

import com.tortevio.rtmm.prom.vo.ArtParameterCond;
import com.tortevio.rtmm.prom.vo.ClstrItemVO;
import com.tortevio.rtmm.prom.vo.HeadARTPromCond;
import com.tortevio.rtmm.prom.vo.HeadARTPromVO;
import java.util.List;
import java.util.Map;
import org.springframework.jdbc.core.JdbcTemplate;

public class HeadARTPromFacade {

    private final JdbcTemplate jdbc;

    public HeadARTPromFacade(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    public List<HeadARTPromVO> reCheckItemStorePromList(HeadARTPromCond cond) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public List<HeadARTPromVO> getItemPromList(HeadARTPromCond cond) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public Map<Object, Object> getUnitAndItemsAsMap(ArtParameterCond cond) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public List<HeadARTPromVO> getItemStorePromList(HeadARTPromCond cond) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public List<ClstrItemVO> getItemsByUnitNo(Integer unitNo, Integer unitType) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public List<HeadARTPromVO> getItemStores(HeadARTPromCond cond) {
        throw new UnsupportedOperationException("not yet implemented");
    }
}
