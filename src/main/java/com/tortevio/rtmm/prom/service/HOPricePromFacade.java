/*
 * Searches, creates, updates and deletes head-office promotions, and reads the orders that refer
 * to them. Writes go through a prom_schedule row of kind 'HO'. Creation and update then call
 * saveRows, which merges unit rows into prom_unit_by_st and price rows into prom_store_item, keyed
 * on promotion, store and item. Searches build SQL plus an args list in placeholder order; the
 * promotion lists share where(), and unit names come from the UNITS derived table.
 */
package com.tortevio.rtmm.prom.service;

import com.tortevio.rtmm.common.search.PaginationQuery;
import com.tortevio.rtmm.common.search.PaginationResult;
import com.tortevio.rtmm.common.search.PaginationSettings;
import com.tortevio.rtmm.common.session.SessionHelper;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import com.tortevio.rtmm.common.search.SqlConditions;

/**
 * Head-office buy-price promotions: a prom_schedule row of kind 'HO' (promNo, also called promSubjId), its units
 * in prom_unit_by_st (store 0 for the unit itself, one row per store it is bought for) and the head-office buy
 * price of each item at each store in prom_store_item.
 */
public class HOPricePromFacade {

    /** The units of every promotion (unit_prom_no), named after their cluster, or their item for unit type 0. */
    private static final String UNITS = "(SELECT DISTINCT u.prom_no AS unit_prom_no, u.prom_unit_no, u.unit_type,"
            + " COALESCE(c.clstr_name, i.item_name) AS clstr_name FROM prom_unit_by_st u"
            + " LEFT JOIN clstr c ON u.unit_type <> 0 AND c.clstr_id = u.prom_unit_no"
            + " LEFT JOIN item i ON u.unit_type = 0 AND i.item_no = u.prom_unit_no)";

    private final JdbcTemplate jdbc;

    public HOPricePromFacade(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    /** The promotions that pass the filters, one row each. */
    public PaginationResult searchHOPromPricList(PaginationSettings ps, PromMgVO vo) {
        List<Object> args = new ArrayList<Object>();
        // There is no unit join here, so each promotion appears once however many units it has;
        // compare getHOPricePromList.
        String sql = "SELECT t.prom_no, t.subj_name, t.catlg_id, cc.catlg_name, t.buy_begin_date, t.buy_end_date"
                + " FROM prom_schedule t LEFT JOIN cl_catalog cc ON cc.catlg_id = t.catlg_id" + where(vo, args);
        return PaginationQuery.query(jdbc, sql, ps, PromMgVO.class, args.toArray());
    }

    /** The units of the promotion vo.promNo (PromMgVO rows, with the promotion's subject and section). */
    public List getPromUnitsList(SearchPromStoreVO vo) {
        // UNITS is DISTINCT because saveRows writes a store-0 row plus a row per store for each
        // unit; without it a unit bought for three stores would be listed four times. Its name
        // comes from the cluster for a non-zero unit_type and from the item for type 0, and the
        // join conditions let at most one of the two LEFT JOINs match.
        return jdbc.query("SELECT t.prom_no, t.subj_name, t.catlg_id, u.prom_unit_no AS unit_no, u.unit_type, u.clstr_name,"
                + " t.buy_begin_date, t.buy_end_date FROM prom_schedule t JOIN " + UNITS + " u ON u.unit_prom_no = t.prom_no"
                + " WHERE t.prom_kind = 'HO' AND t.prom_no = ? ORDER BY u.unit_type, u.prom_unit_no",
                new BeanPropertyRowMapper<PromMgVO>(PromMgVO.class), vo.getPromNo());
    }

    /** Saves the period and the rows sent, after taking out the deleted units, items and item-store rows. */
    public boolean updateHOPriceProm(PromPeriodVO period, List<PromStoreItemVO> storeItems,
            List<PromCodeMessVO> codeMess, List<PromStoreItemVO> delCodeMess,
            List<PromStoreItemVO> delItemMess, List<PromStoreItemVO> delSupMess) {
        // promSubjId wins over promNo; when both are missing the result is null and the update
        // stops before any SQL runs.
        Long promNo = promNo(period);
        // The || short-circuits, so the UPDATE runs only with a number. It counts only a row of
        // kind 'HO', so a number of another kind or an unknown one returns false with nothing
        // changed.
        if (promNo == null || jdbc.update("UPDATE prom_schedule SET catlg_id = ?, subj_name = ?, buy_begin_date = ?,"
                + " buy_end_date = ?, chng_by = ?, chng_date = ? WHERE prom_no = ? AND prom_kind = 'HO'",
                period.getCatlgId(), period.getSubjName(), period.getBuyBeginDate(), period.getBuyEndDate(),
                SessionHelper.getCurrentStaffNo(), new Date(), promNo) == 0) {
            return false;
        }
        // The deletes run before saveRows, so a unit, item or item-store row that is both deleted
        // and sent again ends up written.
        for (PromStoreItemVO d : delCodeMess) {
            // A removed unit loses its item-store prices and its unit rows for every store, store
            // 0 included.
            for (String table : new String[] {"prom_store_item", "prom_unit_by_st"}) {
                jdbc.update("DELETE FROM " + table + " WHERE prom_no = ? AND prom_unit_no = ? AND unit_type = ?",
                        promNo, d.getPromUnitNo(), d.getUnitType());
            }
        }
        for (PromStoreItemVO d : delItemMess) {
            // Removes the item at all stores of this promotion, whatever its unit.
            jdbc.update("DELETE FROM prom_store_item WHERE prom_no = ? AND item_no = ?", promNo, d.getItemNo());
        }
        for (PromStoreItemVO d : delSupMess) {
            // Removes one item at one store only.
            jdbc.update("DELETE FROM prom_store_item WHERE prom_no = ? AND item_no = ? AND store_no = ?",
                    promNo, d.getItemNo(), d.getStoreNo());
        }
        saveRows(promNo, storeItems, codeMess);
        // Returns true once the schedule row was updated, whatever the later statements matched.
        return true;
    }

    /** A new promotion (its number the next free one unless the period brings one) with its units and rows. */
    public boolean creatHOPriceProm(PromPeriodVO period, List<PromStoreItemVO> storeItems,
            List<PromCodeMessVO> codeMess) {
        Long promNo = promNo(period);
        if (promNo == null) {
            // The next number is the highest existing one plus one across all kinds: with 41 as
            // the maximum the new one is 42, and an empty table gives 1.
            promNo = jdbc.queryForObject("SELECT COALESCE(MAX(prom_no), 0) + 1 FROM prom_schedule", Long.class);
        }
        Integer staff = SessionHelper.getCurrentStaffNo();
        Date now = new Date();
        // The creator and changer columns get the same staff number and time.
        jdbc.update("INSERT INTO prom_schedule (prom_no, prom_kind, catlg_id, subj_name, buy_begin_date, buy_end_date,"
                + " creat_by, creat_date, chng_by, chng_date) VALUES (?, 'HO', ?, ?, ?, ?, ?, ?, ?, ?)", promNo,
                period.getCatlgId(), period.getSubjName(), period.getBuyBeginDate(), period.getBuyEndDate(),
                staff, now, staff, now);
        saveRows(promNo, storeItems, codeMess);
        // True after the statements run; a failure surfaces as an exception from JdbcTemplate
        // rather than as false.
        return true;
    }

    /**
     * Every unit gets its store-0 row; units sent only in codeMess get nothing more. Each
     * item-store row also adds its unit's row for that store and its price row. All writes are
     * MERGEs on the full key, so sending the same row twice leaves one row carrying the later
     * prices.
     */
    private void saveRows(Long promNo, List<PromStoreItemVO> storeItems, List<PromCodeMessVO> codeMess) {
        String unit = "MERGE INTO prom_unit_by_st (prom_no, prom_unit_no, unit_type, store_no) KEY (prom_no,"
                + " prom_unit_no, unit_type, store_no) VALUES (?, ?, ?, ?)";
        for (PromCodeMessVO c : codeMess) {
            jdbc.update(unit, promNo, c.getPromUnitNo(), c.getUnitType(), 0);
        }
        for (PromStoreItemVO s : storeItems) {
            jdbc.update(unit, promNo, s.getPromUnitNo(), s.getUnitType(), 0);
            jdbc.update(unit, promNo, s.getPromUnitNo(), s.getUnitType(), s.getStoreNo());
            jdbc.update("MERGE INTO prom_store_item (prom_no, store_no, item_no, prom_unit_no, unit_type, sup_no,"
                    + " prom_buy_price, norm_buy_price, norm_sell_price) KEY (prom_no, store_no, item_no)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", promNo, s.getStoreNo(), s.getItemNo(), s.getPromUnitNo(),
                    s.getUnitType(), s.getPromSupNo(), s.getPromBuyPrice(), s.getNormBuyPrice(), s.getNormSellPrice());
        }
    }

    /**
     * The item-store pairs of vo.itemStoreMap (item number to comma-joined stores) that already have a buy price
     * in another head-office promotion whose buy period meets vo's (a missing bound leaves that side open).
     */
    public List<PromMgVO> checkItemStoreMess(PromCodeMessVO vo) {
        List<Object> args = new ArrayList<Object>();
        StringBuilder sql = new StringBuilder("SELECT DISTINCT p.item_no, p.store_no FROM prom_store_item p"
                + " JOIN prom_schedule t ON t.prom_no = p.prom_no WHERE t.prom_kind = 'HO'");
        // Leaves out the promotion being edited so its own rows do not count as clashes.
        if (vo.getPromSubjId() != null) {
            sql.append(" AND t.prom_no <> ?");
            args.add(vo.getPromSubjId());
        }
        // Overlap test: a promotion meets vo's period when it begins no later than vo ends and
        // ends no earlier than vo begins. Buying on days 1 to 10 against days 5 to 20 clashes;
        // days 1 to 4 against 5 to 20 does not.
        if (vo.getBuyEndDate() != null) {
            sql.append(" AND t.buy_begin_date <= ?");
            args.add(vo.getBuyEndDate());
        }
        if (vo.getBuyBeginDate() != null) {
            sql.append(" AND t.buy_end_date >= ?");
            args.add(vo.getBuyBeginDate());
        }
        String or = " AND (";
        for (Map.Entry<Integer, String> e : vo.getItemStoreMap().entrySet()) {
            // Each entry becomes one item-and-stores group: {101: "1, 2"} gives "p.item_no = ? AND
            // p.store_no IN (?, ?)" with args 101, 1, 2. Store numbers are trimmed, then parsed,
            // so a non-numeric one throws NumberFormatException.
            String[] stores = e.getValue().split(",");
            sql.append(or).append("p.item_no = ? AND p.store_no IN (")
                    .append(String.join(", ", Collections.nCopies(stores.length, "?"))).append(")");
            args.add(e.getKey());
            for (String s : stores) {
                args.add(Integer.valueOf(s.trim()));
            }
            // The first group opens the parenthesis with AND; later groups are joined inside it
            // with OR, and the parenthesis is closed below.
            or = " OR ";
        }
        sql.append(") ORDER BY p.item_no, p.store_no");
        return jdbc.query(sql.toString(), new BeanPropertyRowMapper<PromMgVO>(PromMgVO.class), args.toArray());
    }

    /** The period of the promotion, one row per unit (or only the unit asked for). */
    public PaginationResult searchPromPeriodsMess(PromParatmerVO vo) {
        List<Object> args = new ArrayList<Object>();
        // The promotion row is kept even when it has no units, because UNITS is LEFT JOINed; its
        // unit columns are then null.
        StringBuilder sql = new StringBuilder("SELECT t.prom_no AS prom_subj_id, t.prom_no, t.subj_name, t.catlg_id,"
                + " cc.catlg_name, u.unit_type, u.prom_unit_no, u.clstr_name, t.buy_begin_date, t.buy_end_date"
                + " FROM prom_schedule t LEFT JOIN cl_catalog cc ON cc.catlg_id = t.catlg_id LEFT JOIN " + UNITS
                + " u ON u.unit_prom_no = t.prom_no");
        if (vo.getPromUnitNo() != null && vo.getUnitType() != null) {
            // The unit test sits in the ON clause, before the WHERE is appended, so it narrows
            // which units join without dropping the promotion: asking for a unit it lacks gives
            // one row with null unit columns.
            sql.append(" AND u.prom_unit_no = ? AND u.unit_type = ?");
            args.add(vo.getPromUnitNo());
            args.add(vo.getUnitType());
        }
        sql.append(" WHERE t.prom_kind = 'HO' AND t.prom_no = ? ORDER BY u.unit_type, u.prom_unit_no");
        // Added last because its placeholder is the last one in the SQL.
        args.add(vo.getPromSubjId());
        List<PromPeriodVO> rows = jdbc.query(sql.toString(),
                new BeanPropertyRowMapper<PromPeriodVO>(PromPeriodVO.class), args.toArray());
        // Not paged: every row comes back, and the total is the list size.
        return new PaginationResult(rows, rows.size());
    }

    /** The item-store rows of a promotion, with their item and store names. */
    public List<PromStoreItemResultVO> searchPromStoreItemMess(SearchPromStoreItemMessVO vo) {
        List<Object> args = new ArrayList<Object>();
        StringBuilder sql = new StringBuilder("SELECT p.item_no, i.item_name, p.store_no, s.store_name,"
                + " p.sup_no AS prom_sup_no, p.norm_buy_price, p.norm_sell_price, p.prom_buy_price"
                + " FROM prom_store_item p LEFT JOIN item i ON i.item_no = p.item_no"
                + " LEFT JOIN store s ON s.store_no = p.store_no WHERE p.prom_no = ?");
        // The promotion number is bound first, ahead of the placeholders that SqlConditions.and
        // may append.
        args.add(vo.getPromSubjId());
        SqlConditions.and(sql, args, "p.prom_unit_no = ?", vo.getPromUnitNo());
        SqlConditions.and(sql, args, "p.unit_type = ?", vo.getUnitType());
        SqlConditions.and(sql, args, "p.item_no = ?", vo.getItemNo());
        sql.append(" ORDER BY p.item_no, p.store_no");
        return jdbc.query(sql.toString(),
                new BeanPropertyRowMapper<PromStoreItemResultVO>(PromStoreItemResultVO.class), args.toArray());
    }

    /** The promotions that pass the filters, one row per unit; memo carries the subject name. */
    public PaginationResult getHOPricePromList(PaginationSettings ps, PromMgVO vo) {
        List<Object> args = new ArrayList<Object>();
        // One row per unit, and the inner JOIN to UNITS drops promotions that have no units. A
        // unit filter in where() only picks promotions through EXISTS, so a matching promotion
        // still lists all its units.
        String sql = "SELECT t.prom_no, u.prom_unit_no AS unit_no, u.unit_type, t.catlg_id, cc.catlg_name,"
                + " t.subj_name, t.subj_name AS memo, u.clstr_name, t.buy_begin_date, t.buy_end_date"
                + " FROM prom_schedule t JOIN " + UNITS + " u ON u.unit_prom_no = t.prom_no"
                + " LEFT JOIN cl_catalog cc ON cc.catlg_id = t.catlg_id" + where(vo, args);
        return PaginationQuery.query(jdbc, sql, ps, PromMgVO.class, args.toArray());
    }

    /** The WHERE clause of the promotion searches over prom_schedule t. */
    private static String where(PromMgVO vo, List<Object> args) {
        // Returns the clause and adds its values to args in the order of its placeholders; both
        // callers append it last, and their own SQL has no placeholders before it.
        StringBuilder sql = new StringBuilder(" WHERE t.prom_kind = 'HO'");
        if (StringUtils.isNotBlank(vo.getPromNo())) {
            sql.append(" AND t.prom_no = ?");
            // The text number is trimmed and parsed: " 12 " matches promotion 12, and non-numeric
            // text throws NumberFormatException.
            args.add(Long.valueOf(vo.getPromNo().trim()));
        }
        if (StringUtils.isNotBlank(vo.getSubjName())) {
            sql.append(" AND t.subj_name LIKE ?");
            // Substring match: "summer" becomes %summer%, found anywhere in the subject.
            args.add("%" + vo.getSubjName().trim() + "%");
        }
        SqlConditions.and(sql, args, "t.catlg_id = ?", vo.getCatlgId());
        // Both the unit number and the type must be non-blank; one alone adds nothing.
        if (StringUtils.isNotBlank(vo.getUnitNo()) && StringUtils.isNotBlank(vo.getUnitType())) {
            sql.append(" AND EXISTS (SELECT 1 FROM prom_unit_by_st x WHERE x.prom_no = t.prom_no"
                    + " AND x.prom_unit_no = ? AND x.unit_type = ?)");
            args.add(Integer.valueOf(vo.getUnitNo().trim()));
            args.add(Integer.valueOf(vo.getUnitType().trim()));
        }
        // Four bounds give closed ranges on the begin and end dates.
        SqlConditions.and(sql, args, "t.buy_begin_date >= ?", vo.getBuyBeginDateStart());
        SqlConditions.and(sql, args, "t.buy_begin_date <= ?", vo.getBuyBeginDateEnd());
        SqlConditions.and(sql, args, "t.buy_end_date >= ?", vo.getBuyEndDateStart());
        SqlConditions.and(sql, args, "t.buy_end_date <= ?", vo.getBuyEndDateEnd());
        return sql.toString();
    }

    /**
     * The item-store rows of head-office promotions (promSubjId is the promotion number) that pass the filters
     * set on vo: promotion, unit, item, and a buy period meeting vo's.
     */
    public List<PromCodeMessVO> searchPromItemMess(PromCodeMessVO vo) {
        List<Object> args = new ArrayList<Object>();
        StringBuilder sql = new StringBuilder("SELECT p.prom_no AS prom_subj_id, p.prom_unit_no, p.unit_type,"
                + " p.item_no, i.item_name, p.store_no, t.buy_begin_date, t.buy_end_date FROM prom_store_item p"
                + " JOIN prom_schedule t ON t.prom_no = p.prom_no LEFT JOIN item i ON i.item_no = p.item_no"
                + " WHERE t.prom_kind = 'HO'");
        SqlConditions.and(sql, args, "p.prom_no = ?", vo.getPromSubjId());
        SqlConditions.and(sql, args, "p.prom_unit_no = ?", vo.getPromUnitNo());
        SqlConditions.and(sql, args, "p.unit_type = ?", vo.getUnitType());
        SqlConditions.and(sql, args, "p.item_no = ?", vo.getItemNo());
        // Same overlap test as checkItemStoreMess: vo's begin date is compared with the
        // promotion's end, and vo's end with its begin.
        SqlConditions.and(sql, args, "t.buy_end_date >= ?", vo.getBuyBeginDate());
        SqlConditions.and(sql, args, "t.buy_begin_date <= ?", vo.getBuyEndDate());
        sql.append(" ORDER BY p.prom_no, p.item_no, p.store_no");
        return jdbc.query(sql.toString(), new BeanPropertyRowMapper<PromCodeMessVO>(PromCodeMessVO.class),
                args.toArray());
    }

    /** The units of type vo.unitType holding the item vo.itemNo (for unit type 0, the item itself). */
    public List<ItemClusterVO> searPromUnitName(SearchUnitVO vo) {
        // Integer.valueOf(0).equals sends a null unitType to the cluster branch instead of
        // throwing on unboxing.
        boolean single = Integer.valueOf(0).equals(vo.getUnitType());
        List<Object> args = new ArrayList<Object>();
        // For type 0 the item itself is shaped like a cluster, with item_no as clstr_id and
        // section_id as catlg_id, so both branches map to ItemClusterVO; item 5 gives one row with
        // clstr_id 5 and clstr_type 0.
        StringBuilder sql = new StringBuilder(single
                ? "SELECT item_no AS clstr_id, item_name AS clstr_name, 0 AS clstr_type, section_id AS catlg_id"
                        + " FROM item WHERE item_no = ?"
                : "SELECT clstr_id, clstr_name, clstr_type, catlg_id FROM clstr c WHERE EXISTS (SELECT 1 FROM"
                        + " clstr_item ci WHERE ci.clstr_id = c.clstr_id AND ci.item_no = ?)");
        args.add(vo.getItemNo());
        // The section or catalog test is picked to match the branch's column.
        SqlConditions.and(sql, args, single ? "section_id = ?" : "catlg_id = ?", vo.getCatlgId());
        if (!single) {
            SqlConditions.and(sql, args, "clstr_type = ?", vo.getUnitType());
        }
        // clstr_id exists in both branches; in the item branch it is the alias of item_no.
        sql.append(" ORDER BY clstr_id");
        return jdbc.query(sql.toString(), new BeanPropertyRowMapper<ItemClusterVO>(ItemClusterVO.class),
                args.toArray());
    }

    /** The head-office orders of the promotion, of the items given if any (PromCodeMessVO rows with their dates). */
    public List getPromOrdersStoreNo(PromCodeMessVO vo) {
        List<Object> args = new ArrayList<Object>();
        StringBuilder sql = new StringBuilder("SELECT prom_no AS prom_subj_id, item_no, store_no, ord_date,"
                + " plan_recpt_date FROM ho_order WHERE prom_no = ?");
        args.add(vo.getPromSubjId());
        // A null or empty item list leaves every item in; otherwise there is one placeholder per
        // item, so three items give IN (?, ?, ?).
        if (vo.getIncludeItemNo() != null && !vo.getIncludeItemNo().isEmpty()) {
            sql.append(" AND item_no IN (")
                    .append(String.join(", ", Collections.nCopies(vo.getIncludeItemNo().size(), "?"))).append(")");
            args.addAll(vo.getIncludeItemNo());
        }
        sql.append(" ORDER BY ord_no");
        return jdbc.query(sql.toString(), new BeanPropertyRowMapper<PromCodeMessVO>(PromCodeMessVO.class),
                args.toArray());
    }

    /** Deletes the head-office promotion with its units and item-store rows; false when there was no such promotion. */
    public boolean deletePromotion(Long dmPromNo) {
        // The schedule row goes first, and the child deletes run only when an 'HO' row was
        // removed, so a number of another kind keeps its rows.
        if (jdbc.update("DELETE FROM prom_schedule WHERE prom_no = ? AND prom_kind = 'HO'", dmPromNo) == 0) {
            return false;
        }
        jdbc.update("DELETE FROM prom_store_item WHERE prom_no = ?", dmPromNo);
        jdbc.update("DELETE FROM prom_unit_by_st WHERE prom_no = ?", dmPromNo);
        return true;
    }

    /** The promotion numbers that orders refer to: the promotion's own, or none. */
    public Set getPromtionOrdersPromotionNo(Long dmPromNo) {
        // DISTINCT over one fixed prom_no leaves at most one value: the set is {dmPromNo} when any
        // order refers to it and empty otherwise.
        return new LinkedHashSet<Long>(jdbc.queryForList("SELECT DISTINCT prom_no FROM ho_order WHERE prom_no = ?",
                Long.class, dmPromNo));
    }

    /** Every order of the promotion with its order and planned receipt dates. */
    public List getOrderDate(Long dmPromNo) {
        PromCodeMessVO vo = new PromCodeMessVO();
        // Only the promotion number is set, so getPromOrdersStoreNo applies no item filter.
        vo.setPromSubjId(dmPromNo);
        return getPromOrdersStoreNo(vo);
    }

    /** promSubjId, or else promNo, or null for a new promotion. */
    private static Long promNo(PromPeriodVO period) {
        if (period.getPromSubjId() != null) {
            return period.getPromSubjId();
        }
        // Blank text counts as missing; other text is trimmed and parsed, so non-numeric input
        // throws NumberFormatException.
        return StringUtils.isBlank(period.getPromNo()) ? null : Long.valueOf(period.getPromNo().trim());
    }
}
