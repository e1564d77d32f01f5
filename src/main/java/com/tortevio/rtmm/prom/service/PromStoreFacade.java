package com.tortevio.rtmm.prom.service;

import com.tortevio.rtmm.common.search.PaginationQuery;
import com.tortevio.rtmm.common.search.PaginationResult;
import com.tortevio.rtmm.common.search.PaginationSettings;
import com.tortevio.rtmm.prom.vo.ItemClusterVO;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

public class PromStoreFacade {

    private final JdbcTemplate jdbc;

    public PromStoreFacade(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    /** The stores of the given business types, by store number. */
    public List<StoreVO> getStoreList(SearchStoreVO vo) {
        StringBuilder sql = new StringBuilder("SELECT store_no, store_name FROM store WHERE 1=1");
        List<Object> args = new ArrayList<>();
        in(sql, args, "biz_type", vo.getIncludeBizType(), false);
        return jdbc.query(sql + " ORDER BY store_no", new BeanPropertyRowMapper<>(StoreVO.class), args.toArray());
    }

    /**
     * Promotion units as ItemClusterVO. Unit type 0 is the single item (clstrId = item number,
     * catlgId = its section); any other type lists the clusters of that type that hold at least
     * one item passing the item filters.
     */
    public PaginationResult searchPromUnitPageResult(PaginationSettings ps, SearchUnitVO vo) {
        boolean single = Integer.valueOf(0).equals(vo.getUnitType());
        List<Object> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder(single
                ? "SELECT i.item_no AS clstr_id, i.item_name AS clstr_name, 0 AS clstr_type, i.section_id AS catlg_id"
                        + " FROM item i WHERE 1=1"
                : "SELECT t.clstr_id, t.clstr_name, t.clstr_type, t.catlg_id FROM clstr t WHERE 1=1");
        if (!single && vo.getUnitType() != null) {
            sql.append(" AND t.clstr_type = ?");
            args.add(vo.getUnitType());
        }
        if (vo.getCatlgId() != null) {
            sql.append(single ? " AND i.section_id = ?" : " AND t.catlg_id = ?");
            args.add(vo.getCatlgId());
        }
        if (!single) {
            sql.append(" AND EXISTS (SELECT 1 FROM clstr_item ci JOIN item i ON i.item_no = ci.item_no"
                    + " WHERE ci.clstr_id = t.clstr_id");
        }
        if (vo.getItemNo() != null) {
            sql.append(" AND i.item_no = ?");
            args.add(vo.getItemNo());
        }
        if (vo.getItemName() != null) {
            sql.append(" AND i.item_name LIKE ?");
            args.add("%" + vo.getItemName() + "%");
        }
        if (vo.getInternalInd() != null) {
            sql.append(" AND i.internal_ind = ?");
            args.add(vo.getInternalInd());
        }
        in(sql, args, "i.status", vo.getIncludeBasicStatus(), false);
        in(sql, args, "i.buy_methd", vo.getIncludeBuyMethd(), false);
        in(sql, args, "i.buy_methd", vo.getExcludeBuyMethd(), true);
        in(sql, args, "i.prcss_type", vo.getExcludePrcssType(), true);
        in(sql, args, "i.proj_label", vo.getExcludeProjLabel(), true);
        if (vo.getStoreNo() != null || vo.getStoreUpdtSpInd() != null || vo.getIncludeStatus() != null) {
            // the item as sold at a store: its store status and store price-update indicator
            sql.append(" AND EXISTS (SELECT 1 FROM item_store s WHERE s.item_no = i.item_no");
            if (vo.getStoreNo() != null) {
                sql.append(" AND s.store_no = ?");
                args.add(vo.getStoreNo());
            }
            if (vo.getStoreUpdtSpInd() != null) {
                sql.append(" AND s.store_updt_sp_ind = ?");
                args.add(vo.getStoreUpdtSpInd());
            }
            in(sql, args, "s.status", vo.getIncludeStatus(), false);
            sql.append(")");
        }
        sql.append(single ? "" : ")");
        return PaginationQuery.query(jdbc, sql.toString(), ps, ItemClusterVO.class, args.toArray());
    }

    /** Adds "column IN (?, ...)" or, with not, "column NOT IN (...)" letting nulls pass; nothing for no values. */
    private static void in(StringBuilder sql, List<Object> args, String column, List<?> values, boolean not) {
        if (values == null || values.isEmpty()) {
            return;
        }
        String marks = String.join(",", Collections.nCopies(values.size(), "?"));
        sql.append(not ? " AND (" + column + " IS NULL OR " + column + " NOT IN (" + marks + "))"
                : " AND " + column + " IN (" + marks + ")");
        args.addAll(values);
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
