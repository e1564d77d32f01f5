/*
 * Answers an ART promotion editor's questions about which items and item-store rows it may use,
 * all through one JdbcTemplate. Most item-store queries go through itemStores. It wraps the
 * ITEM_STORES subquery and binds the excluded promotion and the two asked periods first. It then
 * appends optional filters and a taken or untaken test; the public item-store methods differ only
 * in the column list and that test. getUnitAndItemsAsMap and getItemsByUnitNo read items and
 * clusters directly, choosing between item SQL and cluster SQL by whether the unit type is 0.
 */
package com.tortevio.rtmm.prom.service;

import com.tortevio.rtmm.prom.vo.ArtItemVO;
import com.tortevio.rtmm.prom.vo.ArtParameterCond;
import com.tortevio.rtmm.prom.vo.ArtUnitVO;
import com.tortevio.rtmm.prom.vo.ClstrItemVO;
import com.tortevio.rtmm.prom.vo.HeadARTPromCond;
import com.tortevio.rtmm.prom.vo.HeadARTPromVO;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import com.tortevio.rtmm.common.search.SqlConditions;

/**
 * The items and item-store rows an ART promotion may take. An item at a store is taken when another ART
 * promotion holds it with a buy period or a sell period that overlaps the one asked for; prom_no then names it.
 */
public class HeadARTPromFacade {

    /**
     * Every item_store row with its item, store and main supplier names. prom_no is the lowest
     * number of another ART promotion that holds the item at that store with a buy or sell period
     * overlapping the asked one, or null. Overlap means the other period begins on or before the
     * asked end and ends on or after the asked begin: asked days 1–10 against 8–20 gives 8 <= 10
     * and 20 >= 1, so it counts. The five placeholders take, in order, the excluded number, buy
     * end, buy begin, sell end and sell begin. WHERE 1 = 1 lets every added filter start with AND.
     */
    private static final String ITEM_STORES = "SELECT * FROM (SELECT ist.item_no, i.item_name, ist.store_no, s.store_name,"
            + " ist.st_main_sup_no, sp.sup_name main_com_name, ist.norm_buy_price, ist.norm_sell_price, ist.status,"
            + " i.status basic_status, i.section_id, i.proj_label, (SELECT MIN(x.prom_no) FROM prom_store_item x"
            + " JOIN prom_schedule p ON p.prom_no = x.prom_no WHERE x.item_no = ist.item_no AND x.store_no = ist.store_no"
            + " AND p.prom_kind = 'ART' AND x.prom_no <> ? AND (p.buy_begin_date <= ? AND p.buy_end_date >= ?"
            + " OR p.prom_begin_date <= ? AND p.prom_end_date >= ?)) prom_no"
            + " FROM item_store ist JOIN item i ON i.item_no = ist.item_no JOIN store s ON s.store_no = ist.store_no"
            + " LEFT JOIN supplier sp ON sp.sup_no = ist.st_main_sup_no) t WHERE 1 = 1";

    private final JdbcTemplate jdbc;

    public HeadARTPromFacade(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    /** The given item-store pairs ("itemNo-storeNo") that another ART promotion has taken. */
    public List<HeadARTPromVO> reCheckItemStorePromList(HeadARTPromCond cond) {
        return itemStores("*", cond, " AND t.prom_no IS NOT NULL");
    }

    /** The items (of the unit, the section …) the condition allows. */
    public List<HeadARTPromVO> getItemPromList(HeadARTPromCond cond) {
        // DISTINCT collapses the store rows of an item into one row per item.
        return itemStores("DISTINCT t.item_no, t.item_name", cond, "");
    }

    /** "items": the items of the unit the condition allows; "unit": the unit itself, or null. */
    public Map<Object, Object> getUnitAndItemsAsMap(ArtParameterCond cond) {
        // Unit type 0 reads the unit number as an item number; any other value, null included,
        // reads it as a cluster id.
        boolean single = Integer.valueOf(0).equals(cond.getUnitType());
        StringBuilder sql = new StringBuilder("SELECT item_no, item_name, status FROM item WHERE 1 = 1");
        List<Object> args = new ArrayList<>();
        SqlConditions.and(sql, args, single ? "item_no = ?" : "item_no IN (SELECT item_no FROM clstr_item WHERE clstr_id = ?)",
                cond.getUnitNo());
        SqlConditions.and(sql, args, "section_id = ?", cond.getSectionId());
        SqlConditions.in(sql, args, "status", cond.getIncludeItemBasicStatus(), false);
        SqlConditions.in(sql, args, "item_no", cond.getExcludeItemNo(), true);
        SqlConditions.in(sql, args, "proj_label", cond.getIncludeProjLabel(), false);
        Map<Object, Object> map = new HashMap<>();
        map.put("items", jdbc.query(sql + " ORDER BY item_no", new BeanPropertyRowMapper<>(ArtItemVO.class), args.toArray()));
        // For type 0 the unit row comes from item with a literal type 0, otherwise from clstr
        // whatever its clstr_type. An unknown number gives an empty list and so a null "unit".
        List<ArtUnitVO> unit = jdbc.query(single ? "SELECT item_no unit_no, 0 unit_type, item_name unit_name FROM item WHERE item_no = ?"
                : "SELECT clstr_id unit_no, clstr_type unit_type, clstr_name unit_name FROM clstr WHERE clstr_id = ?",
                new BeanPropertyRowMapper<>(ArtUnitVO.class), cond.getUnitNo());
        map.put("unit", unit.isEmpty() ? null : unit.get(0));
        return map;
    }

    /** The item-store rows the condition allows that no other ART promotion has taken. */
    public List<HeadARTPromVO> getItemStorePromList(HeadARTPromCond cond) {
        return itemStores("*", cond, " AND t.prom_no IS NULL");
    }

    /** The items of a unit (for unit type 0, the item itself). */
    public List<ClstrItemVO> getItemsByUnitNo(Integer unitNo, Integer unitType) {
        // "AND 0 = ?" binds unitType in the item branch too, so both statements take the same two
        // arguments (unitNo, unitType); type 0 always satisfies it.
        String sql = Integer.valueOf(0).equals(unitType)
                ? "SELECT item_no clstr_id, 0 clstr_type, item_no, item_name FROM item WHERE item_no = ? AND 0 = ?"
                : "SELECT c.clstr_id, c.clstr_type, ci.item_no, i.item_name FROM clstr c JOIN clstr_item ci ON ci.clstr_id = c.clstr_id"
                + " LEFT JOIN item i ON i.item_no = ci.item_no WHERE c.clstr_id = ? AND c.clstr_type = ? ORDER BY ci.item_no";
        return jdbc.query(sql, new BeanPropertyRowMapper<>(ClstrItemVO.class), unitNo, unitType);
    }

    /** Every item-store row the condition allows, taken or not. */
    public List<HeadARTPromVO> getItemStores(HeadARTPromCond cond) {
        return itemStores("*", cond, "");
    }

    private List<HeadARTPromVO> itemStores(String columns, HeadARTPromCond c, String taken) {
        List<Object> args = new ArrayList<>();
        // The excluded number is always bound: "-1" replaces a null or empty value, because
        // prom_no <> NULL is never true in SQL and would leave every row untaken.
        args.add(c.getExcludePromNo() == null || c.getExcludePromNo().isEmpty() ? "-1" : c.getExcludePromNo());
        args.add(c.getBuyEndDate());
        args.add(c.getBuyBeginDate());
        args.add(c.getPromEndDate());
        args.add(c.getPromBeginDate());
        // The filters go inside ITEM_STORES's outer query so they can use t, and taken is appended
        // before the closing parenthesis. The result is wrapped again so the caller's column list
        // applies to it.
        StringBuilder sql = new StringBuilder("SELECT " + columns + " FROM (" + ITEM_STORES);
        SqlConditions.and(sql, args, "t.item_no = ?", c.getItemNo());
        SqlConditions.and(sql, args, "t.item_no IN (SELECT item_no FROM clstr_item WHERE clstr_id = ?)", c.getClstrId());
        SqlConditions.and(sql, args, "t.section_id = ?", c.getSectionId());
        SqlConditions.in(sql, args, "t.item_no", c.getIncludeItemNo(), false);
        SqlConditions.in(sql, args, "t.item_no", c.getExcludeItemNo(), true);
        SqlConditions.in(sql, args, "t.store_no", c.getIncludeStoreNo(), false);
        SqlConditions.in(sql, args, "t.store_no", c.getExcludeStoreNo(), true);
        // Matches the "itemNo-storeNo" text the caller builds, e.g. item 15 at store 3 as "15-3".
        SqlConditions.in(sql, args, "CONCAT(t.item_no, '-', t.store_no)", c.getIncludeItemAndStroe(), false);
        SqlConditions.in(sql, args, "t.status", c.getIncludeItemStatus(), false);
        SqlConditions.in(sql, args, "t.basic_status", c.getIncludeItemBasicStatus(), false);
        SqlConditions.in(sql, args, "t.proj_label", c.getIncludeProjLabel(), false);
        // store_no joins the ordering only for full rows, since the DISTINCT item list has no
        // store column to sort by.
        sql.append(taken).append(") t ORDER BY t.item_no").append(columns.equals("*") ? ", t.store_no" : "");
        return jdbc.query(sql.toString(), new BeanPropertyRowMapper<>(HeadARTPromVO.class), args.toArray());
    }
}
