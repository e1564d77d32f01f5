/*
 * Drives the ART promotion endpoints under the art path through MockMvc against a database that
 * master() seeds before every test with one catalog, two stores, two suppliers, three items and
 * unit 7. Tests add promotion rows with promotion() or raw inserts. They then read view names and
 * model attributes, or parse JSON bodies with json(), and check table contents through jdbc. Dates
 * come from day(), relative to today, so the same checks keep holding as the calendar moves,
 * except the fixed dates inside SAVE and the order check.
 */
package com.tortevio.rtmm.prom.art;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.tortevio.rtmm.WebTestBase;
import com.tortevio.rtmm.prom.vo.PromMgVO;
import com.tortevio.rtmm.util.Page;

/**
 * Model attributes come back as Object, so reading them as Page<PromMgVO> needs unchecked casts.
 */
@SuppressWarnings("unchecked")
public class ArtPromotionTest extends WebTestBase {

    /**
     * Prefix every endpoint path is appended to.
     */
    private static final String ART = "/prom/nondm/art/";

    /** A date days from today, yyyy-MM-dd. */
    private static String day(int days) {
        // LocalDate.toString gives ISO yyyy-MM-dd; for example day(-20) is twenty days ago and
        // day(0) is today.
        return LocalDate.now().plusDays(days).toString();
    }

    /**
     * Runs before each test, so every test starts from the same master rows.
     */
    @Before
    public void master() {
        // Item 101 is sold at stores 1 and 2, items 102 and 103 only at store 1. Unit 7 holds 101
        // and 102 but not 103. Item 101 at store 1 has two suppliers, 501 and 502, and each item
        // carries a VAT of 13.
        load("INSERT INTO cl_catalog (catlg_id, catlg_no, catlg_name, lvl) VALUES (10, '11', '水果', 2)",
                "INSERT INTO store (store_no, store_name) VALUES (1, 'S1'), (2, 'S2')",
                "INSERT INTO supplier (sup_no, sup_name) VALUES (501, 'A'), (502, 'B')",
                "INSERT INTO item (item_no, item_name, section_id, status, proj_label, vat_val) VALUES"
                        + " (101, 'apple', 10, 1, 1, 13), (102, 'pear', 10, 1, 2, 13), (103, 'plum', 10, 1, 0, 13)",
                "INSERT INTO item_store (item_no, store_no, status, st_main_sup_no, norm_sell_price, net_cost) VALUES"
                        + " (101, 1, 1, 501, 10, 5), (101, 2, 1, 501, 10, 5), (102, 1, 1, 501, 5, 2), (103, 1, 1, 501, 8, 3)",
                "INSERT INTO item_store_supplier (item_no, store_no, sup_no) VALUES (101, 1, 501), (101, 1, 502)",
                "INSERT INTO clstr (clstr_id, clstr_name, clstr_type) VALUES (7, 'fruit', 1)",
                "INSERT INTO clstr_item (clstr_id, item_no) VALUES (7, 101), (7, 102)");
    }

    /** An ART promotion of unit 7 selling item 101 at stores 1 and 2 for 8 (normally 10). */
    private void promotion(long promNo, int type, int buyFrom, int promFrom) {
        // The buy period runs from buyFrom to buyFrom + 4 days and the promotion from promFrom to
        // promFrom + 7 days; promotion(12600002, 1, 10, 12) buys on days 10 to 14 and sells on
        // days 12 to 19. Store 0 marks the unit row, and store 1 buys from 502 rather than its
        // main supplier 501.
        load("INSERT INTO prom_schedule (prom_no, prom_kind, price_prom_type, catlg_id, subj_name, buy_begin_date,"
                + " buy_end_date, prom_begin_date, prom_end_date) VALUES (" + promNo + ", 'ART', " + type + ", 10, 'sale', '"
                + day(buyFrom) + "', '" + day(buyFrom + 4) + "', '" + day(promFrom) + "', '" + day(promFrom + 7) + "')",
                "INSERT INTO prom_unit_by_st (prom_no, prom_unit_no, unit_type, store_no) VALUES (" + promNo + ", 7, 1, 0)",
                "INSERT INTO prom_store_item (prom_no, store_no, item_no, prom_unit_no, unit_type, sup_no, prom_buy_price,"
                        + " prom_sell_price, norm_sell_price) VALUES (" + promNo + ", 1, 101, 7, 1, 502, 5, 8, 10),"
                        + " (" + promNo + ", 2, 101, 7, 1, 501, 5, 8, 10)");
    }

    private Map<String, Object> json(MockHttpServletRequestBuilder request) throws Exception {
        // The body is decoded as UTF-8 so the Chinese messages compare correctly, then read into a
        // Map.
        return new ObjectMapper().readValue(mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8), Map.class);
    }

    @Test
    public void searchPagesPromotionsAndFlagsThem() throws Exception {
        mvc.perform(get(ART + "ARTPromo")).andExpect(view().name("promotion/promoManagement/ART/ARTPromo"));
        // Both periods lie in the past (buy days -20 to -16, sale days -20 to -13), so this
        // promotion has started and ended.
        promotion(12600001, 3, -20, -20);
        // Future promotion: its sale starts in 12 days.
        promotion(12600002, 1, 10, 12);
        // With two promotions and a page size of 1, the first page is not the last, so isEnd is 0.
        Map<String, Object> m = mvc.perform(get(ART + "searchARTPromoList").param("PSize", "1"))
                .andExpect(view().name("promotion/promoManagement/ART/ARTPromoList")).andReturn().getModelAndView().getModel();
        assertEquals(0, m.get("isEnd"));
        // The expected order puts 12600002 ahead of 12600001.
        PromMgVO newest = ((Page<PromMgVO>) m.get("page")).getResult().get(0);
        assertEquals("12600002", newest.getPromNo());
        // Its sale starts in 12 days, so promStart is still "0".
        assertEquals("0", newest.getPromStart());
        m = mvc.perform(get(ART + "searchARTPromoList").param("PSize", "1").param("PNo", "2")).andReturn().getModelAndView().getModel();
        // Page 2 of two single-row pages is the last one.
        assertEquals(1, m.get("isEnd"));
        PromMgVO ended = ((Page<PromMgVO>) m.get("page")).getResult().get(0);
        // The ended promotion has both flags at "1".
        assertEquals("1" + "1", ended.getPromStart() + ended.getPromEnd());
        // A subject that matches nothing yields an empty page, not a missing one.
        m = mvc.perform(get(ART + "searchARTPromoList").param("subjName", "none")).andReturn().getModelAndView().getModel();
        assertTrue(((Page<PromMgVO>) m.get("page")).getResult().isEmpty());
        // the search page's default end dates (today) let a promotion without a buy period (type 3) through
        load("INSERT INTO prom_schedule (prom_no, prom_kind, price_prom_type, prom_begin_date, prom_end_date)"
                + " VALUES (12600003, 'ART', 3, '" + day(2) + "', '" + day(5) + "')");
        m = mvc.perform(get(ART + "searchARTPromoList").param("buyEndDateStart", day(0)).param("promEndDateStart", day(0)))
                .andReturn().getModelAndView().getModel();
        // 12600001 ended before today and drops out, leaving 12600003 and 12600002, with 12600003
        // first.
        assertEquals("12600003", ((Page<PromMgVO>) m.get("page")).getResult().get(0).getPromNo());
        assertEquals(2, ((Page<PromMgVO>) m.get("page")).getResult().size());
    }

    @Test
    public void detailComputesPriceCutAndNetMargin() throws Exception {
        promotion(12600001, 1, 10, 12);
        // paramArray is a comma-separated list whose fields are all empty, so the detail applies
        // no filter.
        Map<String, Object> m = mvc.perform(get(ART + "detailARTPromo").param("promNo", "12600001").param("pageNo", "1")
                .param("pageSize", "20").param("paramArray", ",,,,,,,,,,,,,"))
                .andExpect(view().name("promotion/promoManagement/ART/ARTPromoDetail")).andReturn().getModelAndView().getModel();
        // Unit 7's name comes from cluster 7.
        assertEquals("fruit", ((PromMgVO) m.get("promMgVO")).getUnitName());
        // initJsonArray is JSON text: a list of units, each with a storeArray.
        List<?> units = new ObjectMapper().readValue((String) m.get("initJsonArray"), List.class);
        Map<?, ?> store = (Map<?, ?>) ((List<?>) ((Map<?, ?>) units.get(0)).get("storeArray")).get(0);
        // The cut from the normal price 10 to the promotion price 8 is (10 - 8) / 10 = 20 percent.
        assertEquals(20.0, ((Number) store.get("priceCut")).doubleValue(), 0);
        // (8 / 1.13 - 5) / (8 / 1.13): the margin on the price without VAT
        assertEquals(29.38, ((Number) store.get("netMaori")).doubleValue(), 0);
        // The store-1 entry carries supplier 502 from its promotion row, not item 101's main
        // supplier 501.
        assertEquals(502, store.get("promSupNo"));
    }

    /**
     * The three %s fill promNo (empty on create), the subject and the unit's item list. Keys and
     * strings use relaxed JSON with single quotes. Item 101 sells at stores 1 and 2 through
     * suppliers 502 and 501, and item 102 at store 1 through 502.
     */
    private static final String SAVE = "{basicInfo:{promNo:'%s',catlgId:'10',pricePromType:'1',subjName:'%s',"
            + "buyBeginDate:'2030-07-01',buyEndDate:'2030-07-05',promBeginDate:'2030-07-03',promEndDate:'2030-07-10'},"
            + "units:[{unitNo:7,unitType:1}],unitItems:{'7':{data:[%s]}},itemStores:{"
            + "'101':{data:[{storeNo:1,stMainSupNo:502,promSellPrice:8},{storeNo:2,stMainSupNo:501,promSellPrice:8}]},"
            + "'102':{data:[{storeNo:1,stMainSupNo:502,promSellPrice:4}]}}}";

    @Test
    public void saveCreatesThenModifiesThePromotionRows() throws Exception {
        // Creates a promotion with items 101 and 102 and no number, so the server assigns one.
        Map<String, Object> r = json(post(ART + "saveARTInfo").param("toDoFlag", "create")
                .param("artSaveOrUpdateParamJsonStr", String.format(SAVE, "", "summer", "{itemNo:101},{itemNo:102}")));
        assertEquals("保存成功！", r.get("message"));
        String promNo = jdbc.queryForObject("SELECT prom_no FROM prom_schedule WHERE prom_kind = 'ART'", String.class);
        // The assigned number is "1", then the last two digits of the current year, then five
        // digits.
        assertTrue(promNo.matches("1" + String.valueOf(LocalDate.now().getYear()).substring(2) + "\\d{5}"));
        // 101 at stores 1 and 2 plus 102 at store 1 make three rows.
        assertEquals(3, count("prom_store_item"));
        // one row per store of the unit, plus the store-0 row; each keeps the supplier chosen
        assertEquals("0:502,1:502,2:501", jdbc.queryForObject("SELECT LISTAGG(store_no || ':' || prom_sup_no, ',')"
                + " WITHIN GROUP (ORDER BY store_no) FROM prom_unit_by_st", String.class));

        // The modify call keeps the number, renames the subject and drops item 102 from the unit.
        json(post(ART + "saveARTInfo").param("toDoFlag", "modify")
                .param("artSaveOrUpdateParamJsonStr", String.format(SAVE, promNo, "autumn", "{itemNo:101}")));
        assertEquals("autumn", jdbc.queryForObject("SELECT subj_name FROM prom_schedule", String.class));
        // Only item 102's single row goes; item 101's two rows stay.
        assertEquals(2, count("prom_store_item"));
        // The unit rows for stores 0, 1 and 2 are untouched by removing an item.
        assertEquals(3, count("prom_unit_by_st"));

        Map<String, Object> m = mvc.perform(get(ART + "editARTPromo").param("promNo", promNo))
                .andExpect(view().name("promotion/promoManagement/ART/ARTPromoEdit")).andReturn().getModelAndView().getModel();
        // On the edit page promMgVO is a JSON string, not a PromMgVO.
        assertTrue(((String) m.get("promMgVO")).contains("\"subjName\":\"autumn\""));
        // itemStoreList holds JSON whose quotes are escaped once more, so the match looks for
        // backslash-quote around the key.
        assertTrue(((String) m.get("itemStoreList")).contains("\\\"stMainSupNo\\\":502"));
    }

    private int count(String table) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM " + table, Integer.class);
    }

    @Test
    public void pickersOfferOnlyItemStoresNoOtherPromotionHolds() throws Exception {
        // Promotion 12600001 holds item 101 at stores 1 and 2 for sale days 12 to 19.
        promotion(12600001, 1, 10, 12);
        // The requested sale days 15 to 16 overlap that promotion.
        MockHttpServletRequestBuilder stores = get(ART + "ItemsStoreInfoBy").param("itemsNoArray", "101", "102")
                .param("unitNo", "7").param("catlgId", "10").param("promType", "1")
                .param("promBeginDate", day(15)).param("promEndDate", day(16));
        // Item 101's two stores are held by the overlapping promotion, leaving only item 102 at
        // store 1.
        assertEquals(1, new ObjectMapper().readValue((String) json(stores).get("storeList"), List.class).size());
        // The builder is reused; naming the promotion being edited lets its own holds count as
        // free, so all three item-store pairs return.
        stores.param("promNo", "12600001");
        assertEquals(3, new ObjectMapper().readValue((String) json(stores).get("storeList"), List.class).size());
        // Each entry is item-store; sale days 19 to 25 share day 19 with 12600001.
        Map<String, Object> r = json(get(ART + "refreshArray").param("unitItemStoresStr", "[\"101-1\",\"102-1\"]")
                .param("promStartDate", day(19)).param("promEndDate", day(25)));
        // The first entry reports the promotion that already holds it.
        assertEquals(12600001, ((Map<?, ?>) ((List<?>) r.get("itemStoreList")).get(0)).get("promNo"));
        Map<String, Object> unit = json(get(ART + "newGetARTJsonData").param("unitType", "1").param("unitNo", "7")
                .param("catlgId", "10").param("promType", "1").param("promStartDate", day(15)).param("promEndDate", day(16)));
        // Unit 7 holds two items, yet the expected list for sale days 15 to 16 has one entry.
        assertEquals("fruit 1", unit.get("unitName") + " " + ((List<?>) unit.get("list")).size());
        mvc.perform(get(ART + "createARTPromo")).andExpect(model().attribute("catlg", org.hamcrest.CoreMatchers.notNullValue()));
        mvc.perform(get(ART + "searchUnitByPromNo").param("promNo", "12600001").param("unitNo", "7"))
                .andExpect(view().name("promotion/promoManagement/query/showUnitNameForList"));
        // Both items of unit 7, 101 and 102.
        assertEquals(2, ((List<?>) json(get(ART + "searchItemByUnitNo").param("unitNo", "7").param("unitType", "1")).get("data")).size());
        // Item 101 has two suppliers, 501 and 502.
        assertEquals(2, ((List<?>) json(get(ART + "getSupplierByItemNo").param("itemNo", "101")).get("supplierList")).size());
        // basiecInfo joins unitNo and unitType with a dash.
        mvc.perform(get(ART + "showARTDeleteItemsList").param("itemsValue", "101").param("unitNo", "7").param("unitType", "1"))
                .andExpect(model().attribute("basiecInfo", "7-1"))
                .andExpect(view().name("promotion/promoManagement/query/showDeleteItemsList"));
        // storeData entries are separated by "--", so two stores are listed.
        assertEquals(2, ((List<?>) mvc.perform(get(ART + "showStoreSupplerListPage").param("storeData", "{storeNo:1}--{storeNo:2}"))
                .andReturn().getModelAndView().getModel().get("storelist")).size());
    }

    /**
     * Returns the JSON key and message joined by a space; a missing key prints as "null". The
     * extra arguments are name/value pairs.
     */
    private String checkTime(String buyStart, String buyEnd, String promStart, String promEnd, String... more) throws Exception {
        MockHttpServletRequestBuilder r = get(ART + "checkTime").param("buyDateStart", buyStart).param("buyDateEnd", buyEnd)
                .param("promDateStart", promStart).param("promDateEnd", promEnd);
        // Steps by two, so an odd count of extra arguments runs past the array's end.
        for (int i = 0; i < more.length; i += 2) {
            r.param(more[i], more[i + 1]);
        }
        Map<String, Object> m = json(r);
        return m.get("key") + " " + m.get("message");
    }

    @Test
    public void checkTimeRules() throws Exception {
        // Buying from tomorrow breaks rule 1: the buy start must be later than today plus one day.
        assertEquals("1 采购开始日期应大于系统日期+1天", checkTime(day(1), day(5), day(3), day(8)));
        // The same dates pass as an update of an already-started promotion.
        assertEquals("null success", checkTime(day(1), day(5), day(3), day(8), "flag", "update", "sType", "promstart"));
        // The buy period ends before it begins.
        assertEquals("2 采购结束日期应大于等于采购开始日期！", checkTime(day(5), day(4), day(5), day(8)));
        // The sale must also start later than today plus one day.
        assertEquals("3 促销开始日期应大于系统日期+1天", checkTime(day(2), day(5), day(1), day(8)));
        // The sale period ends before it begins.
        assertEquals("4 促销结束日期应大于等于促销开始日期！", checkTime(day(2), day(5), day(8), day(7)));
        // Days 3 to 18 span 16 days counting both ends, one over the limit of 15.
        assertEquals("4  售价促销时间不能超过 15天！", checkTime(day(2), day(5), day(3), day(18)));
        // Buying must not start after the sale starts.
        assertEquals("1 采购开始日期不能大于促销开始日期！", checkTime(day(4), day(5), day(3), day(8)));
        // From buy end on day 3 to sale start on day 19 is 16 days, over 15.
        assertEquals("2 采购期间结束与促销开始相差不能超过15天！", checkTime(day(2), day(3), day(19), day(20)));
        // Days 3 to 17 span exactly 15 days, and every other rule holds.
        assertEquals("null success", checkTime(day(2), day(5), day(3), day(17)));
    }

    @Test
    public void orderCheckUsesAnOpenOrderIntervalAndAClosedReceiptInterval() throws Exception {
        // One order for item 101 at store 1, with an order date and a planned receipt date four
        // days later.
        load("INSERT INTO ho_order (ord_no, prom_no, item_no, store_no, ord_date, plan_recpt_date)"
                + " VALUES (1, 12600001, 101, 1, '2030-07-01', '2030-07-05')");
        // Each case is flag, start, end and the expected inOrder. Traced, the answer is 0 when the
        // order date falls strictly inside the range or the receipt date falls inside it, ends
        // included. A range starting one day before the order date gives 0. A range starting on
        // the order date and ending before receipt gives 1. A range starting on the receipt date
        // gives 0. A range starting after it gives 1. With no flag and no dates the answer is 1.
        String[][] cases = {{null, "", "", "1"}, {"0", "2030-06-30", "2030-07-02", "0"}, {"0", "2030-07-01", "2030-07-04", "1"},
            {"0", "2030-07-05", "2030-07-09", "0"}, {"0", "2030-07-06", "2030-07-09", "1"}};
        for (String[] c : cases) {
            MockHttpServletRequestBuilder r = get(ART + "checkPromIsInOrder").param("promNo", "12600001")
                    .param("startDate", c[1]).param("endDate", c[2]);
            if (c[0] != null) {
                r.param("flag", c[0]);
            }
            // The start date labels which case failed.
            assertEquals(c[1], c[3], json(r).get("inOrder"));
        }
        // No order exists for item 102, so it is not in order.
        assertEquals("0", json(get(ART + "checkPromIsInOrder").param("promNo", "12600001").param("itemNoArray", "102")).get("inOrder"));
    }

    @Test
    public void deleteIsRefusedWhileAnOrderUsesThePromotion() throws Exception {
        // The promotion has two item-store rows.
        promotion(12600001, 1, 10, 12);
        load("INSERT INTO ho_order (ord_no, prom_no) VALUES (1, 12600001)");
        // An order that references the promotion blocks deletion and leaves its rows in place.
        assertEquals("warning", json(get(ART + "deleteARTProm").param("dmPromNo", "12600001")).get("status"));
        assertEquals(2, count("prom_store_item"));
        jdbc.update("DELETE FROM ho_order");
        assertEquals("success", json(get(ART + "deleteARTProm").param("dmPromNo", "12600001")).get("status"));
        // Once the order is gone, the delete removes the schedule, unit and item-store rows alike.
        assertEquals(0, count("prom_store_item") + count("prom_unit_by_st") + count("prom_schedule"));
    }
}
