/*
 * Builds and runs two paged item searches over JDBC from one SearchItemVO filter object. Each
 * method starts from a base SELECT ending in WHERE 1 = 1, so every filter can be added as an AND
 * clause. As it adds each clause it pushes the matching values onto an args list in placeholder
 * order. It then hands the SQL, row class and args to PaginationQuery with the caller's
 * PaginationSettings.
 */
package com.tortevio.rtmm.items.service;

import com.tortevio.rtmm.common.search.PaginationQuery;
import com.tortevio.rtmm.common.search.PaginationResult;
import com.tortevio.rtmm.common.search.PaginationSettings;
import com.tortevio.rtmm.items.vo.ItemBasicVO;
import com.tortevio.rtmm.items.vo.ItemStoreInfoVO;
import com.tortevio.rtmm.items.vo.SearchItemVO;
import java.util.ArrayList;
import java.util.List;
import org.springframework.jdbc.core.JdbcTemplate;
import com.tortevio.rtmm.common.search.SqlConditions;

public class ItemsFacade {

    private final JdbcTemplate jdbc;

    public ItemsFacade(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    /** One row per item at a store, with its main supplier and normal prices; the status is the item's at the store, else its own. */
    public PaginationResult searchItemStoreInfoList(PaginationSettings ps, SearchItemVO vo) {
        // Status is COALESCE(s.status, i.status): with a store status of null and an item status
        // of 2 the row shows 2. The store and supplier joins are LEFT, so a missing store or
        // supplier row keeps the item row with null names.
        StringBuilder sql = new StringBuilder("SELECT s.item_no, i.item_name, s.store_no, st.store_name,"
                + " COALESCE(s.status, i.status) AS status, s.st_main_sup_no, s.st_main_sup_no AS prom_sup_no,"
                + " sp.sup_name AS main_com_name, s.norm_buy_price, s.norm_sell_price, s.net_cost, i.vat_val"
                + " FROM item_store s JOIN item i ON i.item_no = s.item_no LEFT JOIN store st ON st.store_no = s.store_no"
                + " LEFT JOIN supplier sp ON sp.sup_no = s.st_main_sup_no WHERE 1 = 1");
        List<Object> args = new ArrayList<>();
        if (vo.getClstrId() != null) {
            // The closing parenthesis of the IN subquery comes after the type test or straight
            // after the cluster id, so the SQL stays balanced whether or not clstrType is set;
            // clstrType without clstrId adds nothing.
            sql.append(" AND s.item_no IN (SELECT ci.item_no FROM clstr_item ci JOIN clstr c ON c.clstr_id = ci.clstr_id"
                    + " WHERE c.clstr_id = ?" + (vo.getClstrType() != null ? " AND c.clstr_type = ?)" : ")"));
            // Values are added in the order their placeholders appear: cluster id first, then
            // cluster type.
            args.add(vo.getClstrId());
            if (vo.getClstrType() != null) {
                args.add(vo.getClstrType());
            }
        }
        SqlConditions.and(sql, args, "i.section_id = ?", vo.getSectionId());
        SqlConditions.and(sql, args, "i.internal_ind = ?", vo.getInternalInd());
        SqlConditions.and(sql, args, "s.store_updt_sp_ind = ?", vo.getStoreUpdtSpInd());
        SqlConditions.in(sql, args, "i.buy_methd", vo.getIncludeBuyMethd(), false);
        // Filters on the same COALESCE expression that is selected, so the included statuses match
        // the status each row shows.
        SqlConditions.in(sql, args, "COALESCE(s.status, i.status)", vo.getIncludeItemStatus(), false);
        SqlConditions.in(sql, args, "s.item_no", vo.getIncludeItemNo(), false);
        // Exclude lists pass true as the last argument and include lists pass false, against the
        // same columns.
        SqlConditions.in(sql, args, "s.item_no", vo.getExcludeItemNo(), true);
        SqlConditions.in(sql, args, "s.store_no", vo.getIncludeStoreNo(), false);
        SqlConditions.in(sql, args, "s.store_no", vo.getExcludeStoreNo(), true);
        SqlConditions.in(sql, args, "i.prcss_type", vo.getExcludePrcssType(), true);
        SqlConditions.in(sql, args, "i.proj_label", vo.getExcludeProjLabel(), true);
        SqlConditions.in(sql, args, "i.buy_methd", vo.getExcludeBuyMethd(), true);
        // The built query is wrapped as derived table t, whose columns are the aliases above,
        // before paging; args.toArray() keeps the placeholder order.
        return PaginationQuery.query(jdbc, "SELECT * FROM (" + sql + ") t", ps, ItemStoreInfoVO.class, args.toArray());
    }

    /** The items (table item, alias t) that pass every filter of vo that is set; an empty list filters nothing. */
    public PaginationResult searchItemBasicList(PaginationSettings ps, SearchItemVO vo) {
        StringBuilder sql = new StringBuilder(
                "SELECT t.item_no, t.item_name, t.section_id, t.status FROM item t WHERE 1 = 1");
        List<Object> args = new ArrayList<Object>();
        // Section goes first because its placeholder precedes the cluster ones in the SQL.
        if (vo.getSectionId() != null) {
            sql.append(" AND t.section_id = ?");
            args.add(vo.getSectionId());
        }
        if (vo.getClstrId() != null) {
            // The EXISTS subquery is left open so the optional cluster-type test can join it; the
            // closing parenthesis is appended after, and clstrType counts only when clstrId is
            // set.
            sql.append(" AND EXISTS (SELECT 1 FROM clstr_item ci JOIN clstr c ON c.clstr_id = ci.clstr_id"
                    + " WHERE ci.item_no = t.item_no AND ci.clstr_id = ?");
            args.add(vo.getClstrId());
            if (vo.getClstrType() != null) {
                sql.append(" AND c.clstr_type = ?");
                args.add(vo.getClstrType());
            }
            sql.append(")");
        }
        SqlConditions.in(sql, args, "t.buy_methd", vo.getIncludeBuyMethd(), false);
        SqlConditions.in(sql, args, "t.prcss_type", vo.getExcludePrcssType(), true);
        SqlConditions.in(sql, args, "t.proj_label", vo.getExcludeProjLabel(), true);
        SqlConditions.in(sql, args, "t.buy_methd", vo.getExcludeBuyMethd(), true);
        SqlConditions.in(sql, args, "t.status", vo.getIncludeItemStatus(), false);
        SqlConditions.in(sql, args, "t.item_no", vo.getIncludeItemNo(), false);
        SqlConditions.in(sql, args, "t.item_no", vo.getExcludeItemNo(), true);
        return PaginationQuery.query(jdbc, sql.toString(), ps, ItemBasicVO.class, args.toArray());
    }
}
