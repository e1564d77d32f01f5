/*
 * Serves the store promotion (prom_kind 'STORE') screens: store and unit searches, promotion lists
 * and details, minimum margins, overlap checks, and creating, replacing and deleting a promotion
 * with its unit and item rows. Queries build SQL text with positional arguments added in the same
 * order as their placeholders; several use COALESCE(?, column) so that a null argument leaves the
 * filter open. Each write touches the header first, then deleteParts and/or saveParts handle the
 * unit rows in prom_unit_by_st and the item rows in prom_store_item. createPromStore sets the
 * number on the schedule before saveParts writes under it, and the staff number comes from
 * SessionHelper.
 */
package com.tortevio.rtmm.prom.service;

import com.tortevio.rtmm.common.search.PaginationQuery;
import com.tortevio.rtmm.common.search.PaginationResult;
import com.tortevio.rtmm.common.search.PaginationSettings;
import com.tortevio.rtmm.common.session.SessionHelper;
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
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import com.tortevio.rtmm.common.search.SqlConditions;

public class PromStoreFacade {

    /** The promotion's own fields of a row; beginDate and endDate are the buy period. */
    private static final String HEAD = "s.prom_no, s.store_no, st.store_name, s.subj_name, s.catlg_id, s.price_prom_type, s.prom_party,"
            + " s.buy_begin_date AS begin_date, s.buy_end_date AS end_date, s.prom_begin_date, s.prom_end_date";
    /** The name of unit u: the item's for unit type 0, else the cluster's. */
    private static final String UNIT_NAME = "CASE WHEN u.unit_type = 0 THEN (SELECT item_name FROM item WHERE item_no = u.prom_unit_no)"
            + " ELSE (SELECT clstr_name FROM clstr WHERE clstr_id = u.prom_unit_no AND clstr_type = u.unit_type) END";

    private final JdbcTemplate jdbc;

    public PromStoreFacade(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    /** The stores of the given business types, by store number. */
    public List<StoreVO> getStoreList(SearchStoreVO vo) {
        // 1=1 lets each IN filter start with AND.
        StringBuilder sql = new StringBuilder("SELECT store_no, store_name FROM store WHERE 1=1");
        List<Object> args = new ArrayList<>();
        SqlConditions.in(sql, args, "biz_type", vo.getIncludeBizType(), false);
        return jdbc.query(sql + " ORDER BY store_no", new BeanPropertyRowMapper<>(StoreVO.class), args.toArray());
    }

    /**
     * Promotion units as ItemClusterVO. Unit type 0 is the single item (clstrId = item number,
     * catlgId = its section); any other type lists the clusters of that type that hold at least
     * one item passing the item filters.
     */
    public PaginationResult searchPromUnitPageResult(PaginationSettings ps, SearchUnitVO vo) {
        // Only type 0 reads from item. A null unit type takes the cluster branch with no type
        // filter, so clusters of every type are listed.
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
        // For clusters, the item filters below land inside this EXISTS. Its item alias i matches
        // the single-item query's, so the same appended text works in both branches; the EXISTS is
        // closed at the end.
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
            // Substring match: "milk" binds "%milk%".
            args.add("%" + vo.getItemName() + "%");
        }
        if (vo.getInternalInd() != null) {
            sql.append(" AND i.internal_ind = ?");
            args.add(vo.getInternalInd());
        }
        SqlConditions.in(sql, args, "i.status", vo.getIncludeBasicStatus(), false);
        SqlConditions.in(sql, args, "i.buy_methd", vo.getIncludeBuyMethd(), false);
        SqlConditions.in(sql, args, "i.buy_methd", vo.getExcludeBuyMethd(), true);
        SqlConditions.in(sql, args, "i.prcss_type", vo.getExcludePrcssType(), true);
        SqlConditions.in(sql, args, "i.proj_label", vo.getExcludeProjLabel(), true);
        // Nested inside the item test, so for clusters it requires an item of the cluster sold at
        // a store with these values.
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
            SqlConditions.in(sql, args, "s.status", vo.getIncludeStatus(), false);
            sql.append(")");
        }
        // Closes the cluster EXISTS opened above; the single-item query has nothing to close.
        sql.append(single ? "" : ")");
        return PaginationQuery.query(jdbc, sql.toString(), ps, ItemClusterVO.class, args.toArray());
    }

    public PaginationResult getPromStoreList(PaginationSettings ps, SearchPromStoreVO vo) {
        // unit_name joins the names of all the promotion's units with commas, ordered by type and
        // unit number.
        StringBuilder sql = new StringBuilder("SELECT " + HEAD + ", s.creat_date AS create_date,"
                + " (SELECT LISTAGG(" + UNIT_NAME + ", ',') WITHIN GROUP (ORDER BY u.unit_type, u.prom_unit_no)"
                + " FROM prom_unit_by_st u WHERE u.prom_no = s.prom_no) AS unit_name"
                + " FROM prom_schedule s LEFT JOIN store st ON st.store_no = s.store_no WHERE s.prom_kind = 'STORE'");
        List<Object> args = new ArrayList<>();
        SqlConditions.and(sql, args, "s.prom_no = ?", vo.getPromNo());
        SqlConditions.and(sql, args, "s.store_no = ?", vo.getStoreNo());
        SqlConditions.and(sql, args, "s.catlg_id = ?", vo.getCatlgId());
        SqlConditions.and(sql, args, "s.price_prom_type = ?", vo.getPricePromType());
        SqlConditions.and(sql, args, "s.prom_party = ?", vo.getPromParty());
        // An empty subject name skips the filter, like a null one.
        if (vo.getSubjName() != null && !vo.getSubjName().isEmpty()) {
            sql.append(" AND s.subj_name LIKE ?");
            args.add("%" + vo.getSubjName() + "%");
        }
        // One EXISTS for both filters, so the type and the number must be met by the same unit
        // row.
        if (vo.getUnitType() != null || vo.getPromUnitNo() != null) {
            sql.append(" AND EXISTS (SELECT 1 FROM prom_unit_by_st u WHERE u.prom_no = s.prom_no");
            SqlConditions.and(sql, args, "u.unit_type = ?", vo.getUnitType());
            SqlConditions.and(sql, args, "u.prom_unit_no = ?", vo.getPromUnitNo());
            sql.append(")");
        }
        SqlConditions.range(sql, args, "s.buy_begin_date", vo.getBeginDate1(), vo.getBeginDate2());
        SqlConditions.range(sql, args, "s.buy_end_date", vo.getEndDate1(), vo.getEndDate2());
        SqlConditions.range(sql, args, "s.prom_begin_date", vo.getPromBeginDate1(), vo.getPromBeginDate2());
        SqlConditions.range(sql, args, "s.prom_end_date", vo.getPromEndDate1(), vo.getPromEndDate2());
        // Wrapped so that paging sees the aliased columns as one table.
        return PaginationQuery.query(jdbc, "SELECT * FROM (" + sql + ") t", ps, PromStoreVO.class, args.toArray());
    }

    public List<PromStoreVO> searchUnitByPromNo(SearchPromStoreVO vo) {
        // DISTINCT collapses the rows a unit has at several stores; with a store number, only that
        // store's units are read.
        String sql = "SELECT DISTINCT u.prom_no, u.unit_type, u.prom_unit_no, " + UNIT_NAME + " AS unit_name"
                + " FROM prom_unit_by_st u WHERE u.prom_no = ?";
        return vo.getStoreNo() == null
                ? jdbc.query(sql + " ORDER BY u.unit_type, u.prom_unit_no", mapper(PromStoreVO.class), vo.getPromNo())
                : jdbc.query(sql + " AND u.store_no = ? ORDER BY u.unit_type, u.prom_unit_no", mapper(PromStoreVO.class), vo.getPromNo(), vo.getStoreNo());
    }

    /** The units of a promotion at a store, each row with the promotion's own fields. */
    public List<PromStoreVO> getPromStoreListBy(SearchPromStoreVO vo) {
        // When storeNo is null, COALESCE compares each row's store with itself, so every row with
        // a non-null store is kept.
        return jdbc.query("SELECT " + HEAD + ", u.unit_type, u.prom_unit_no, " + UNIT_NAME + " AS unit_name,"
                + " a.prom_actvy_name, u.prom_gift_hint, u.memo FROM prom_schedule s"
                + " JOIN prom_unit_by_st u ON u.prom_no = s.prom_no LEFT JOIN store st ON st.store_no = s.store_no"
                + " LEFT JOIN prom_actvy a ON a.prom_actvy = u.prom_actvy WHERE s.prom_no = ? AND u.store_no = COALESCE(?, u.store_no)"
                + " ORDER BY u.unit_type, u.prom_unit_no", mapper(PromStoreVO.class), vo.getPromNo(), vo.getStoreNo());
    }

    /** The items of a promotion, optionally of one store and one unit, with their store info. */
    public List<PromStoreItemVO> getPromItemStoreByCondition(PromStoreVO vo) {
        // The store's status wins over the item's own status when an item_store row exists.
        // main_com_name is the store's main supplier, while prom_sup_no is the promotion's own
        // supplier.
        return jdbc.query("SELECT p.store_no, st.store_name, p.item_no, i.item_name, p.unit_type, p.prom_unit_no,"
                + " s.price_prom_type, COALESCE(x.status, i.status) AS status, x.st_main_sup_no, sp.sup_name AS main_com_name,"
                + " p.sup_no AS prom_sup_no, x.norm_buy_price, x.norm_sell_price, x.net_cost, i.vat_val, p.prom_buy_price,"
                + " p.prom_sell_price, p.buy_price_limit, p.buy_when, i.buy_methd, i.prcss_type"
                + " FROM prom_store_item p JOIN prom_schedule s ON s.prom_no = p.prom_no LEFT JOIN item i ON i.item_no = p.item_no"
                + " LEFT JOIN item_store x ON x.item_no = p.item_no AND x.store_no = p.store_no"
                + " LEFT JOIN store st ON st.store_no = p.store_no LEFT JOIN supplier sp ON sp.sup_no = x.st_main_sup_no"
                + " WHERE p.prom_no = ? AND p.store_no = COALESCE(?, p.store_no) AND p.unit_type = COALESCE(?, p.unit_type)"
                + " AND p.prom_unit_no = COALESCE(?, p.prom_unit_no) ORDER BY p.unit_type, p.prom_unit_no, p.item_no",
                mapper(PromStoreItemVO.class), vo.getPromNo(), vo.getStoreNo(), vo.getUnitType(), vo.getPromUnitNo());
    }

    public PromScheduleVO getPromScheduleByPromNo(PromScheduleVO vo) {
        // queryForObject throws EmptyResultDataAccessException when the number has no header,
        // rather than returning null.
        return jdbc.queryForObject("SELECT s.prom_no, s.store_no, st.store_name, s.price_prom_type, s.catlg_id, s.prom_party,"
                + " s.buy_begin_date, s.buy_end_date, s.prom_begin_date, s.prom_end_date FROM prom_schedule s"
                + " LEFT JOIN store st ON st.store_no = s.store_no WHERE s.prom_no = ?", mapper(PromScheduleVO.class), vo.getPromNo());
    }

    /** The units of a promotion; the subject id is the promotion number, the memo holds the subject name. */
    public List<PromUnitByStVO> getPromUnitByStByPromNo(PromScheduleVO vo) {
        // DISTINCT merges the per-store copies of a unit.
        return jdbc.query("SELECT DISTINCT prom_no AS prom_subj_id, unit_type, prom_unit_no, prom_actvy, prom_gift_hint, memo"
                + " FROM prom_unit_by_st WHERE prom_no = ? ORDER BY unit_type, prom_unit_no", mapper(PromUnitByStVO.class), vo.getPromNo());
    }

    public List<PromActvyVO> getPromActvy() {
        return jdbc.query("SELECT prom_actvy, prom_actvy_name FROM prom_actvy ORDER BY prom_actvy", mapper(PromActvyVO.class));
    }

    /** The minimum margins of a section (or of the item's section) at the given stores; store 0 is the head office's. */
    public List<MinMarginVO> getMinMargin(SearchMinMarginVO vo) {
        // Store numbers are bound as one Integer array for ANY. Without a catalogue id the item's
        // section is looked up instead, so the last argument is either the catalogue id or the
        // item number.
        return jdbc.query("SELECT store_no, min_margin FROM min_margin WHERE store_no = ANY(?) AND catlg_id = "
                + (vo.getCatlgId() != null ? "?" : "(SELECT section_id FROM item WHERE item_no = ?)") + " ORDER BY store_no",
                mapper(MinMarginVO.class), ints(vo.getIncludeStoreNo()), vo.getCatlgId() != null ? vo.getCatlgId() : vo.getItemNo());
    }

    /** Replaces the promotion's period, subject, units and items. */
    public void updatePromStore(PromScheduleVO schedule, PromSubjVO subj, List<PromUnitByStVO> units, List<PromStoreItemVO> items) {
        // chng_date comes from the database clock; the header keeps its number and kind.
        jdbc.update("UPDATE prom_schedule SET price_prom_type = ?, catlg_id = ?, subj_name = ?, buy_begin_date = ?, buy_end_date = ?,"
                + " prom_begin_date = ?, prom_end_date = ?, store_no = ?, prom_party = ?, chng_by = ?, chng_date = CURRENT_TIMESTAMP"
                + " WHERE prom_no = ?", schedule.getPricePromType(), schedule.getCatlgId(), subj.getSubjName(),
                schedule.getBuyBeginDate(), schedule.getBuyEndDate(), schedule.getPromBeginDate(), schedule.getPromEndDate(),
                schedule.getStoreNo(), schedule.getPromParty(), SessionHelper.getCurrentStaffNo(), schedule.getPromNo());
        // The old unit and item rows are removed before the given ones are written, so the lists
        // replace rather than add.
        deleteParts(schedule.getPromNo());
        saveParts(schedule, subj, units, items);
    }

    /** A new store promotion, numbered 2 + two-digit year + a five-digit sequence of the year. */
    public void createPromStore(PromScheduleVO schedule, PromSubjVO subj, List<PromUnitByStVO> units, List<PromStoreItemVO> items) {
        // With two-digit year 7, base = (200 + 7) × 100000 = 20,700,000.
        long base = (200 + Calendar.getInstance().get(Calendar.YEAR) % 100) * 100000L;
        // The next number is one more than the highest number strictly between base and base +
        // 100000, or base + 1 when there is none. Base 20,700,000 first gives 20,700,001, and
        // after 20,700,005 gives 20,700,006. The number is set on the schedule before the insert
        // so that saveParts writes under it.
        schedule.setPromNo(jdbc.queryForObject("SELECT COALESCE(MAX(prom_no), ?) + 1 FROM prom_schedule WHERE prom_no > ? AND prom_no < ?",
                Long.class, base, base, base + 100000));
        jdbc.update("INSERT INTO prom_schedule (prom_no, prom_kind, price_prom_type, catlg_id, subj_name, buy_begin_date, buy_end_date,"
                + " prom_begin_date, prom_end_date, store_no, prom_party, creat_by, creat_date)"
                + " VALUES (?, 'STORE', ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, CURRENT_TIMESTAMP)", schedule.getPromNo(),
                schedule.getPricePromType(), schedule.getCatlgId(), subj.getSubjName(), schedule.getBuyBeginDate(),
                schedule.getBuyEndDate(), schedule.getPromBeginDate(), schedule.getPromEndDate(), schedule.getStoreNo(),
                schedule.getPromParty(), SessionHelper.getCurrentStaffNo());
        saveParts(schedule, subj, units, items);
    }

    public int deletePromStore(Long promNo) {
        // Only a STORE header is deleted and counted; the unit and item rows with that number are
        // deleted in either case.
        int deleted = jdbc.update("DELETE FROM prom_schedule WHERE prom_no = ? AND prom_kind = 'STORE'", promNo);
        deleteParts(promNo);
        return deleted;
    }

    /** The item at the store in another promotion whose buy period (or, when the probe has none, sell period) overlaps the probe's. */
    public List<PromScheduleVO> checkPromStoreItemIsExist(PromScheduleVO probe) {
        // The buy period is used when the probe has a buy begin. The arguments follow the
        // placeholders: item, store, then the period's end and begin.
        boolean buy = probe.getBuyBeginDate() != null;
        List<Object> args = new ArrayList<>(Arrays.asList(probe.getItemNo(), probe.getStoreNo(),
                buy ? probe.getBuyEndDate() : probe.getPromEndDate(), buy ? probe.getBuyBeginDate() : probe.getPromBeginDate()));
        // Overlap means the other period begins on or before the probe's end and ends on or after
        // its begin: days 5–9 against 9–12 overlap, since 9 <= 9 and 12 >= 5.
        String sql = "SELECT p.prom_no, p.item_no, i.item_name, p.store_no, st.store_name FROM prom_store_item p"
                + " JOIN prom_schedule s ON s.prom_no = p.prom_no LEFT JOIN item i ON i.item_no = p.item_no"
                + " LEFT JOIN store st ON st.store_no = p.store_no WHERE p.item_no = ? AND p.store_no = ? AND "
                + (buy ? "s.buy_begin_date <= ? AND s.buy_end_date >= ?" : "s.prom_begin_date <= ? AND s.prom_end_date >= ?");
        // The probe's own promotion is left out when it has a number; otherwise every overlapping
        // promotion of any kind is returned.
        if (probe.getPromNo() != null) {
            sql += " AND p.prom_no <> ?";
            args.add(probe.getPromNo());
        }
        return jdbc.query(sql + " ORDER BY p.prom_no", mapper(PromScheduleVO.class), args.toArray());
    }

    private void saveParts(PromScheduleVO s, PromSubjVO subj, List<PromUnitByStVO> units, List<PromStoreItemVO> items) {
        // Every unit row takes the schedule's store. An empty memo is replaced by the subject
        // name, which getPromUnitByStByPromNo then returns in memo.
        for (PromUnitByStVO u : units) {
            jdbc.update("INSERT INTO prom_unit_by_st (prom_no, prom_unit_no, unit_type, store_no, memo, prom_actvy, prom_gift_hint)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?)", s.getPromNo(), u.getPromUnitNo(), u.getUnitType(), s.getStoreNo(),
                    u.getMemo() != null && !u.getMemo().isEmpty() ? u.getMemo() : subj.getSubjName(), u.getPromActvy(), u.getPromGiftHint());
        }
        // An item row without its own store takes the schedule's store.
        for (PromStoreItemVO i : items) {
            jdbc.update("INSERT INTO prom_store_item (prom_no, store_no, item_no, prom_unit_no, unit_type, sup_no, prom_buy_price,"
                    + " prom_sell_price, buy_price_limit, buy_when) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", s.getPromNo(),
                    i.getStoreNo() != null ? i.getStoreNo() : s.getStoreNo(), i.getItemNo(), i.getPromUnitNo(), i.getUnitType(),
                    i.getPromSupNo(), i.getPromBuyPrice(), i.getPromSellPrice(), i.getBuyPriceLimit(), i.getBuyWhen());
        }
    }

    private void deleteParts(Long promNo) {
        // Item rows are removed before unit rows.
        jdbc.update("DELETE FROM prom_store_item WHERE prom_no = ?", promNo);
        jdbc.update("DELETE FROM prom_unit_by_st WHERE prom_no = ?", promNo);
    }

    private static <T> BeanPropertyRowMapper<T> mapper(Class<T> type) {
        return new BeanPropertyRowMapper<>(type);
    }

    /**
     * Nulls are dropped and the rest trimmed and parsed: [" 3", null, "0"] gives {3, 0}. A
     * non-numeric value throws NumberFormatException, and an empty list gives an empty array.
     */
    private static Integer[] ints(List<?> values) {
        return values.stream().filter(Objects::nonNull).map(v -> Integer.valueOf(v.toString().trim())).toArray(Integer[]::new);
    }
}
