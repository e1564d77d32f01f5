/*
 * Builds one filtered SQL query over prom_theme, left-joined to store_grp_type for the group type
 * name, and passes it with its positional arguments to PaginationQuery, which maps rows to
 * SearchPromThemeVO. The two public searches share the private builder and differ only in the
 * scope clause they pass. The JdbcTemplate from the constructor is the only state.
 */
package com.tortevio.rtmm.prom.service;

import com.tortevio.rtmm.common.search.PaginationQuery;
import com.tortevio.rtmm.common.search.PaginationResult;
import com.tortevio.rtmm.common.search.PaginationSettings;
import com.tortevio.rtmm.prom.vo.SearchPromThemeVO;
import java.util.ArrayList;
import java.util.List;
import org.springframework.jdbc.core.JdbcTemplate;

public class PromThemeFacade {

    private final JdbcTemplate jdbc;

    public PromThemeFacade(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    /** DM periods matching the form: number, theme name (part of), periods touching beginDate..endDate. */
    public PaginationResult getSearchPromThemeList(PaginationSettings ps, SearchPromThemeVO vo) {
        return search(ps, vo, "");
    }

    /** The same, for the DM periods issued nationwide (to every store, not by store group type). */
    public PaginationResult getPromIssedAllPage(PaginationSettings ps, SearchPromThemeVO vo) {
        return search(ps, vo, " AND t.grp_type_id IS NULL");
    }

    private PaginationResult search(PaginationSettings ps, SearchPromThemeVO vo, String scope) {
        // Scope text is appended right after WHERE 1=1, so it must start with AND. The nationwide
        // scope finds rows only because the LEFT JOIN keeps themes whose grp_type_id is null.
        StringBuilder sql = new StringBuilder("SELECT t.prom_no, t.subj_name, t.prom_begin_date, t.prom_end_date,"
                + " g.grp_type_name FROM prom_theme t LEFT JOIN store_grp_type g ON g.grp_type_id = t.grp_type_id"
                + " WHERE 1=1" + scope);
        List<Object> args = new ArrayList<>();
        if (vo.getPromNo() != null) {
            sql.append(" AND t.prom_no = ?");
            args.add(vo.getPromNo());
        }
        if (vo.getSubjName() != null && !vo.getSubjName().isEmpty()) {
            sql.append(" AND t.subj_name LIKE ?");
            args.add("%" + vo.getSubjName() + "%");
        }
        // This is an overlap test: searching days 10 to 20 keeps a period from day 5 to day 12,
        // since its end 12 >= 10 and its begin 5 <= 20.
        if (vo.getBeginDate() != null) {
            sql.append(" AND t.prom_end_date >= ?");
            args.add(vo.getBeginDate());
        }
        if (vo.getEndDate() != null) {
            sql.append(" AND t.prom_begin_date <= ?");
            args.add(vo.getEndDate());
        }
        // Arguments were added in placeholder order, as positional binding needs. With every
        // filter null, all rows in scope match.
        return PaginationQuery.query(jdbc, sql.toString(), ps, SearchPromThemeVO.class, args.toArray());
    }
}
