package com.tortevio.rtmm.items.service;

import com.tortevio.rtmm.common.search.PaginationQuery;
import com.tortevio.rtmm.common.search.PaginationResult;
import com.tortevio.rtmm.common.search.PaginationSettings;
import com.tortevio.rtmm.items.vo.ItemBasicVO;
import com.tortevio.rtmm.items.vo.SearchItemVO;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.springframework.jdbc.core.JdbcTemplate;

public class ItemsFacade {

    private final JdbcTemplate jdbc;

    public ItemsFacade(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    public PaginationResult searchItemStoreInfoList(PaginationSettings ps, SearchItemVO vo) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    /** The items (table item, alias t) that pass every filter of vo that is set; an empty list filters nothing. */
    public PaginationResult searchItemBasicList(PaginationSettings ps, SearchItemVO vo) {
        StringBuilder sql = new StringBuilder(
                "SELECT t.item_no, t.item_name, t.section_id, t.status FROM item t WHERE 1 = 1");
        List<Object> args = new ArrayList<Object>();
        if (vo.getSectionId() != null) {
            sql.append(" AND t.section_id = ?");
            args.add(vo.getSectionId());
        }
        if (vo.getClstrId() != null) {
            sql.append(" AND EXISTS (SELECT 1 FROM clstr_item ci JOIN clstr c ON c.clstr_id = ci.clstr_id"
                    + " WHERE ci.item_no = t.item_no AND ci.clstr_id = ?");
            args.add(vo.getClstrId());
            if (vo.getClstrType() != null) {
                sql.append(" AND c.clstr_type = ?");
                args.add(vo.getClstrType());
            }
            sql.append(")");
        }
        itemFilter(sql, args, "t.buy_methd", vo.getIncludeBuyMethd(), true);
        itemFilter(sql, args, "t.prcss_type", vo.getExcludePrcssType(), false);
        itemFilter(sql, args, "t.proj_label", vo.getExcludeProjLabel(), false);
        itemFilter(sql, args, "t.buy_methd", vo.getExcludeBuyMethd(), false);
        itemFilter(sql, args, "t.status", vo.getIncludeItemStatus(), true);
        itemFilter(sql, args, "t.item_no", vo.getIncludeItemNo(), true);
        itemFilter(sql, args, "t.item_no", vo.getExcludeItemNo(), false);
        return PaginationQuery.query(jdbc, sql.toString(), ps, ItemBasicVO.class, args.toArray());
    }

    /** column IN (...) to include, or (NULL or NOT IN) to exclude, when the list has values. */
    private static void itemFilter(StringBuilder sql, List<Object> args, String column, List<?> values,
            boolean include) {
        if (values == null || values.isEmpty()) {
            return;
        }
        String marks = String.join(", ", Collections.nCopies(values.size(), "?"));
        sql.append(include ? " AND " + column + " IN (" + marks + ")"
                : " AND (" + column + " IS NULL OR " + column + " NOT IN (" + marks + "))");
        args.addAll(values);
    }
}
