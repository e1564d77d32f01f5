package com.tortevio.rtmm.common.search;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;

import com.tortevio.rtmm.common.common.Ordering;

/**
 * Runs a select as one page: a count of all its rows, then the rows of page pageNo (1-based)
 * of pageSize rows, in the order of the settings' orderings, applied in list order.
 */
public class PaginationQuery {

    public static <T> PaginationResult query(JdbcTemplate jdbc, String sql, PaginationSettings ps,
            Class<T> type, Object... args) {
        return query(jdbc, sql, ps, new BeanPropertyRowMapper<>(type), args);
    }

    public static <T> PaginationResult query(JdbcTemplate jdbc, String sql, PaginationSettings ps,
            RowMapper<T> mapper, Object... args) {
        Integer total = jdbc.queryForObject("SELECT COUNT(*) FROM (" + sql + ") q", Integer.class, args);
        int pageSize = ps.getPageSize();
        List<Object> pageArgs = new ArrayList<>(Arrays.asList(args));
        pageArgs.add(pageSize);
        pageArgs.add((long) (ps.getPageNo() - 1) * pageSize);
        List<T> rows = jdbc.query(sql + orderBy(ps.getOrderBy()) + " LIMIT ? OFFSET ?", mapper, pageArgs.toArray());
        return new PaginationResult(rows, total);
    }

    /** "t.promBeginDate" becomes "t.prom_begin_date"; a false ordering sorts descending. */
    static String orderBy(List<Ordering> orderings) {
        if (orderings == null || orderings.isEmpty()) {
            return "";
        }
        StringBuilder sql = new StringBuilder(" ORDER BY ");
        for (int i = 0; i < orderings.size(); i++) {
            Ordering o = orderings.get(i);
            sql.append(i == 0 ? "" : ", ")
                    .append(o.getProperty().replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase())
                    .append(o.isAscending() ? "" : " DESC");
        }
        return sql.toString();
    }
}
