/*
 * Lists, reads, numbers, writes and deletes ART promotions. These are stored across prom_schedule
 * (header), prom_unit_by_st (units) and prom_store_item (item rows at stores). The list queries
 * reuse the HEAD column list and HEAD_FROM joins, wrapped so that filters and paging act on the
 * named columns. Writes go through save, which rebuilds the unit and item rows in one transaction;
 * deleteARTProm removes a number's rows from all three tables in one transaction.
 */
package com.tortevio.rtmm.prom.service;

import com.tortevio.rtmm.common.search.PaginationQuery;
import com.tortevio.rtmm.common.search.PaginationResult;
import com.tortevio.rtmm.common.search.PaginationSettings;
import com.tortevio.rtmm.prom.vo.ItemStoreSupplierVO;
import com.tortevio.rtmm.prom.vo.PromMgVO;
import java.util.ArrayList;
import java.util.List;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;
import rtmm.promotion.entity.FreePromUnitBySt;
import rtmm.promotion.entity.PromStoreItem;
import rtmm.promotion.entity.PromStoreItemPK;
import rtmm.promotion.entity.PromUnitByStPK;
import com.tortevio.rtmm.common.search.SqlConditions;

public class PromMgARTFacade {

    /** The header of an ART promotion, from prom_schedule. */
    private static final String HEAD = "SELECT s.prom_no, s.prom_no subj_no, s.subj_name, s.catlg_id, c.catlg_name,"
            + " s.price_prom_type, n.name price_prom_name, s.buy_begin_date, s.buy_end_date, s.prom_begin_date,"
            + " s.prom_end_date, s.creat_date, s.chng_date";
    /**
     * The price type's name comes from the ART_PRICE_PROM_TYPE code table, whose codes are text,
     * hence the cast. The left joins keep promotions that have no catalogue or code match.
     */
    private static final String HEAD_FROM = " FROM prom_schedule s LEFT JOIN cl_catalog c ON c.catlg_id = s.catlg_id"
            + " LEFT JOIN sys_code_table n ON n.table_key = 'ART_PRICE_PROM_TYPE' AND n.code = CAST(s.price_prom_type AS VARCHAR)";

    private final JdbcTemplate jdbc;

    public PromMgARTFacade(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    /**
     * Pages ART headers by optional filters; numeric columns are cast to VARCHAR so they compare
     * with the text values the search object carries.
     */
    public PaginationResult getARTPageListBy(PaginationSettings ps, PromMgVO vo) {
        StringBuilder sql = new StringBuilder("SELECT * FROM (" + HEAD + HEAD_FROM + " WHERE s.prom_kind = 'ART') t WHERE 1 = 1");
        List<Object> args = new ArrayList<>();
        SqlConditions.and(sql, args, "CAST(t.prom_no AS VARCHAR) = ?", vo.getPromNo());
        SqlConditions.and(sql, args, "t.subj_name LIKE ?", SqlConditions.like(vo.getSubjName()));
        SqlConditions.and(sql, args, "t.catlg_id = ?", vo.getCatlgId());
        SqlConditions.and(sql, args, "CAST(t.price_prom_type AS VARCHAR) = ?", vo.getPricePromType());
        // Shared opening of a per-unit EXISTS test, closed by each condition below; the type test
        // becomes "... AND CAST(u.unit_type AS VARCHAR) = ?)". The two tests are separate, so the
        // type and the number may be met by different unit rows.
        String unit = "EXISTS (SELECT 1 FROM prom_unit_by_st u WHERE u.prom_no = t.prom_no AND CAST(u.";
        SqlConditions.and(sql, args, unit + "unit_type AS VARCHAR) = ?)", vo.getUnitType());
        SqlConditions.and(sql, args, unit + "prom_unit_no AS VARCHAR) = ?)", vo.getUnitNo());
        SqlConditions.range(sql, args, "t.buy_begin_date", vo.getBuyBeginDateStart(), vo.getBuyBeginDateEnd());
        SqlConditions.range(sql, args, "t.buy_end_date", vo.getBuyEndDateStart(), vo.getBuyEndDateEnd());
        SqlConditions.range(sql, args, "t.prom_begin_date", vo.getPromBeginDateStart(), vo.getPromBeginDateEnd());
        SqlConditions.range(sql, args, "t.prom_end_date", vo.getPromEndDateStart(), vo.getPromEndDateEnd());
        return PaginationQuery.query(jdbc, sql.toString(), ps, PromMgVO.class, args.toArray());
    }

    /**
     * One row per unit of a single ART promotion, taken from its store 0 unit rows; unit_name is
     * the item's name for type 0 and the cluster's name otherwise.
     */
    public PaginationResult getARTPageList(PaginationSettings ps, PromMgVO vo) {
        String sql = "SELECT * FROM (" + HEAD + ", u.prom_unit_no unit_no, u.unit_type,"
                + " CASE WHEN u.unit_type = 0 THEN i.item_name ELSE cl.clstr_name END unit_name, m.name unit_type_name"
                + HEAD_FROM + " JOIN prom_unit_by_st u ON u.prom_no = s.prom_no AND u.store_no = 0"
                + " LEFT JOIN clstr cl ON cl.clstr_id = u.prom_unit_no LEFT JOIN item i ON i.item_no = u.prom_unit_no"
                + " LEFT JOIN sys_code_table m ON m.table_key = 'PROM_UNIT_TYPE' AND m.code = CAST(u.unit_type AS VARCHAR)"
                + " WHERE s.prom_kind = 'ART' AND CAST(s.prom_no AS VARCHAR) = ?) t";
        return PaginationQuery.query(jdbc, sql, ps, PromMgVO.class, vo.getPromNo());
    }

    /**
     * The item rows at stores of one promotion, optionally of one unit; subjNo is the promotion
     * number, as HEAD gives subj_no = prom_no. A missing sell price, net cost or VAT reads as 0,
     * and only the page's data list is returned.
     */
    public List getARTListBySubjNo(PromMgVO vo, PaginationSettings ps) {
        StringBuilder sql = new StringBuilder("SELECT * FROM (SELECT p.prom_unit_no unit_no, p.unit_type, p.store_no,"
                + " st.store_name, p.item_no, i.item_name, ist.status, p.sup_no st_main_sup_no, sp.sup_name main_com_name,"
                + " p.norm_buy_price, COALESCE(p.norm_sell_price, 0) norm_sell_price, p.prom_buy_price, p.prom_sell_price,"
                + " COALESCE(ist.net_cost, 0) net_cost, COALESCE(i.vat_val, 0) vat, p.buy_price_limit, p.buy_when FROM prom_store_item p"
                + " LEFT JOIN store st ON st.store_no = p.store_no LEFT JOIN item i ON i.item_no = p.item_no"
                + " LEFT JOIN item_store ist ON ist.item_no = p.item_no AND ist.store_no = p.store_no"
                + " LEFT JOIN supplier sp ON sp.sup_no = p.sup_no WHERE p.prom_no = ?");
        List<Object> args = new ArrayList<>();
        args.add(vo.getSubjNo());
        SqlConditions.and(sql, args, "CAST(p.prom_unit_no AS VARCHAR) = ?", vo.getUnitNo());
        sql.append(") t");
        return PaginationQuery.query(jdbc, sql.toString(), ps, PromMgVO.class, args.toArray()).getData();
    }

    /** The sections (catalogue level 2), by number: catlgId and catlgName. */
    public List getSectionInfo() {
        return jdbc.query("SELECT catlg_id, catlg_name FROM cl_catalog WHERE lvl = 2 ORDER BY catlg_no, catlg_id",
                new BeanPropertyRowMapper<>(PromMgVO.class));
    }

    /**
     * The suppliers of an item at each store; with subjNo, only at stores where that promotion
     * holds the item. Ordered by store, then supplier.
     */
    public List<ItemStoreSupplierVO> getSupplierByItemNo(String itemNo, String subjNo) {
        StringBuilder sql = new StringBuilder("SELECT iss.item_no, iss.store_no, iss.sup_no, sp.sup_name"
                + " FROM item_store_supplier iss LEFT JOIN supplier sp ON sp.sup_no = iss.sup_no WHERE iss.item_no = ?");
        List<Object> args = new ArrayList<>();
        args.add(itemNo);
        SqlConditions.and(sql, args, "iss.store_no IN (SELECT x.store_no FROM prom_store_item x"
                + " WHERE x.item_no = iss.item_no AND x.prom_no = ?)", subjNo);
        sql.append(" ORDER BY iss.store_no, iss.sup_no");
        return jdbc.query(sql.toString(), new BeanPropertyRowMapper<>(ItemStoreSupplierVO.class), args.toArray());
    }

    /**
     * The next art_prom_no_seq value, zero-padded to at least five digits: 42 gives "00042", while
     * 123456 stays "123456".
     */
    public String getARTPromNo() {
        return String.format("%05d", jdbc.queryForObject("SELECT NEXT VALUE FOR art_prom_no_seq", Long.class));
    }

    /**
     * Without a number, save deletes nothing first and creates the header when it is missing.
     */
    public void addARTPromtion(List<FreePromUnitBySt> units, List<PromStoreItem> items) {
        save(units, items, null);
    }

    /**
     * The number must parse as a long. save deletes this number's unit and item rows, then writes
     * the new rows under the numbers in their own keys.
     */
    public void modifyARTPromtion(List<FreePromUnitBySt> units, List<PromStoreItem> items, String promNo) {
        save(units, items, Long.valueOf(promNo));
    }

    /** The unit's name: the item's for unit type 0 (the unit number is the item number), else the cluster's of that type; null when none. */
    public PromMgVO getPromUnitNameBy(String unitNo, String unitType) {
        List<PromMgVO> ls = jdbc.query("0".equals(unitType)
                ? "SELECT item_no AS unit_no, '0' AS unit_type, item_name AS unit_name FROM item WHERE item_no = ?"
                : "SELECT clstr_id AS unit_no, clstr_type AS unit_type, clstr_name AS unit_name FROM clstr WHERE clstr_id = ? AND clstr_type = ?",
                new BeanPropertyRowMapper<>(PromMgVO.class), "0".equals(unitType) ? new Object[] {unitNo} : new Object[] {unitNo, unitType});
        return ls.isEmpty() ? null : ls.get(0);
    }

    public void deleteARTProm(String dmPromNo) {
        // Unit and item rows go before the header, all in one transaction, so a failing delete
        // rolls back the others; no prom_kind test is made.
        new TransactionTemplate(new DataSourceTransactionManager(jdbc.getDataSource())).executeWithoutResult(tx -> {
            for (String table : new String[] {"prom_store_item", "prom_unit_by_st", "prom_schedule"}) {
                jdbc.update("DELETE FROM " + table + " WHERE prom_no = ?", Long.valueOf(dmPromNo));
            }
        });
    }

    /**
     * Writes a promotion: its header (from the first unit row, created when missing) and all its rows.
     * Modifying (promNo given) first removes the rows the promotion had.
     */
    private void save(List<FreePromUnitBySt> units, List<PromStoreItem> items, Long promNo) {
        // Deletion and inserts share one transaction, so a failing insert also restores the
        // deleted rows.
        new TransactionTemplate(new DataSourceTransactionManager(jdbc.getDataSource())).executeWithoutResult(tx -> {
            if (promNo != null) {
                jdbc.update("DELETE FROM prom_store_item WHERE prom_no = ?", promNo);
                jdbc.update("DELETE FROM prom_unit_by_st WHERE prom_no = ?", promNo);
            }
            // With no units nothing more is written: no header change and no item rows, even when
            // items were given.
            if (units.isEmpty()) {
                return;
            }
            FreePromUnitBySt h = units.get(0);
            // The header number comes from the first unit's key, not from promNo.
            Long no = h.getPromUnitByStPk().getDmPromNo();
            Object[] head = {h.getPricePromType(), h.getCatlgId(), h.getMemo(), h.getBuyBeginDate(), h.getBuyEndDate(),
                h.getSalesBeginDate(), h.getSalesEndDate(), h.getChngBy(), h.getChngDate(), no};
            String update = "UPDATE prom_schedule SET price_prom_type = ?, catlg_id = ?, subj_name = ?, buy_begin_date = ?,"
                    + " buy_end_date = ?, prom_begin_date = ?, prom_end_date = ?, chng_by = ?, chng_date = ?"
                    + " WHERE prom_no = ? AND prom_kind = 'ART'";
            // Updating first lets an existing ART header keep its creation fields. When no ART row
            // had that number, a bare header with number, kind and creation fields is inserted,
            // and the same update then fills in the rest.
            if (jdbc.update(update, head) == 0) {
                jdbc.update("INSERT INTO prom_schedule (prom_no, prom_kind, creat_by, creat_date) VALUES (?, 'ART', ?, ?)",
                        no, h.getCreatBy(), h.getCreatDate());
                jdbc.update(update, head);
            }
            // One argument array per unit row, matched column for column to the batch insert; the
            // list is then cleared and reused for the item rows.
            List<Object[]> rows = new ArrayList<>();
            for (FreePromUnitBySt u : units) {
                PromUnitByStPK k = u.getPromUnitByStPk();
                rows.add(new Object[] {k.getDmPromNo(), k.getPromUnitNo(), k.getUnitType(), k.getStoreNo(), u.getPromSupNo(),
                    u.getMemo(), u.getPromParty(), u.getSchedPlanParty(), u.getSupConfrmSttus(), u.getSalesPlanSttus()});
            }
            jdbc.batchUpdate("INSERT INTO prom_unit_by_st (prom_no, prom_unit_no, unit_type, store_no, prom_sup_no, memo,"
                    + " prom_party, sched_plan_party, sup_confrm_sttus, sales_plan_sttus) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", rows);
            rows.clear();
            for (PromStoreItem i : items) {
                PromStoreItemPK k = i.getPromStoreItemPk();
                rows.add(new Object[] {k.getDmPromNo(), k.getStoreNo(), k.getItemNo(), i.getPromUnitNo(), i.getUnitType(),
                    i.getPromSupNo(), i.getPromBuyPrice(), i.getPromSellPrice(), i.getNormBuyPrice(), i.getNormSellPrice(),
                    i.getPromParty(), i.getSchedPlanParty(), i.getPromRailcard()});
            }
            jdbc.batchUpdate("INSERT INTO prom_store_item (prom_no, store_no, item_no, prom_unit_no, unit_type, sup_no,"
                    + " prom_buy_price, prom_sell_price, norm_buy_price, norm_sell_price, prom_party, sched_plan_party,"
                    + " prom_railcard) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", rows);
        });
    }
}
