/*
 * Reads the promotion periods and prices of one item at chosen stores as a paged result, and looks
 * up an item's number and name. The period query binds the item number first, then one placeholder
 * per store, then the optional date bounds, so arguments must be added in that order.
 */
package com.tortevio.rtmm.prom.service;

import com.tortevio.rtmm.common.search.PaginationQuery;
import com.tortevio.rtmm.common.search.PaginationResult;
import com.tortevio.rtmm.common.search.PaginationSettings;
import com.tortevio.rtmm.prom.vo.ItemInfoVO;
import com.tortevio.rtmm.prom.vo.PromItemPeriodVO;
import com.tortevio.rtmm.prom.vo.SearchPromItemPeriodsVO;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

public class PromItemPeriodsFacade {

    private final JdbcTemplate jdbc;

    public PromItemPeriodsFacade(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    /**
     * The promotion periods of the item at the listed stores (none listed, none found), with its prices there;
     * beginDate/endDate keep the periods that reach into that range.
     */
    public PaginationResult getPromotionItemSheduleChart(SearchPromItemPeriodsVO vo, PaginationSettings ps) {
        List<Object> args = new ArrayList<>();
        args.add(vo.getItemNo());
        // store numbers come as text (one store) or numbers (the stores of regions)
        for (Object storeNo : vo.getStoreNoList()) {
            // A blank or null entry becomes null, which matches no row in the IN list; other
            // entries become trimmed text, e.g. " 12 " becomes "12".
            args.add(storeNo == null || storeNo.toString().trim().isEmpty() ? null : storeNo.toString().trim());
        }
        // One mark per store argument, counted before any date is added: three stores give
        // "?,?,?"; with none, IN (NULL) matches nothing.
        String marks = args.size() == 1 ? "NULL" : String.join(",", Collections.nCopies(args.size() - 1, "?"));
        StringBuilder sql = new StringBuilder("SELECT p.prom_no, si.store_no, s.store_name, p.buy_begin_date,"
                + " p.buy_end_date, p.prom_begin_date, p.prom_end_date, si.prom_buy_price, si.prom_sell_price,"
                + " ist.norm_buy_price, ist.norm_sell_price FROM prom_store_item si"
                + " JOIN prom_schedule p ON p.prom_no = si.prom_no LEFT JOIN store s ON s.store_no = si.store_no"
                + " LEFT JOIN item_store ist ON ist.item_no = si.item_no AND ist.store_no = si.store_no"
                + " WHERE si.item_no = ? AND si.store_no IN (" + marks + ")");
        if (vo.getBeginDate() != null) {
            // A period ends at its sell end, or at its buy end when the sell end is null; periods
            // ending before beginDate drop out.
            sql.append(" AND COALESCE(p.prom_end_date, p.buy_end_date) >= ?");
            args.add(vo.getBeginDate());
        }
        if (vo.getEndDate() != null) {
            // A period starts at its buy begin, or at its sell begin when that is null; periods
            // starting after endDate drop out.
            sql.append(" AND COALESCE(p.buy_begin_date, p.prom_begin_date) <= ?");
            args.add(vo.getEndDate());
        }
        return PaginationQuery.query(jdbc, sql.toString(), ps, PromItemPeriodVO.class, args.toArray());
    }

    /** The item's number and name, or null. */
    public ItemInfoVO getItemInfo(int itemNo) {
        List<ItemInfoVO> rows = jdbc.query("SELECT item_no, item_name FROM item WHERE item_no = ?",
                new BeanPropertyRowMapper<>(ItemInfoVO.class), itemNo);
        return rows.isEmpty() ? null : rows.get(0);
    }
}
