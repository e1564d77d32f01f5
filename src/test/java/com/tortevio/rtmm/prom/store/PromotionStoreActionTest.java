/*
 * Drives the store promotion controller through MockMvc against rows that the @Before method
 * loads, then checks views, request and model attributes, JSON messages and the rows that saves
 * and deletes leave. Every test starts from one store-7 schedule, 22500001, that buys item 100 at
 * 5 and sells it at 8 through cluster 500. Each test adds only the rows its own case needs. The
 * private helpers at the end build the save forms and date query strings and read either a request
 * attribute or the JSON body, so most checks fit in one assertion.
 */
package com.tortevio.rtmm.prom.store;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.hamcrest.CoreMatchers.allOf;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.request;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.tortevio.rtmm.WebTestBase;
import com.tortevio.rtmm.items.vo.ItemStoreInfoVO;
import com.tortevio.rtmm.prom.vo.ItemClusterVO;
import com.tortevio.rtmm.prom.vo.PromMgVO;
import com.tortevio.rtmm.prom.vo.PromStoreVO;
import com.tortevio.rtmm.prom.vo.SearchPromStoreVO;
import com.tortevio.rtmm.util.Page;

public class PromotionStoreActionTest extends WebTestBase {

    /**
     * Every request path in this class is this prefix plus the action name.
     */
    private static final String URL = "/prom/nondm/store/";
    /**
     * Expected view names are this prefix plus the page's folder and name, for example V +
     * "Store/promotionItemList".
     */
    private static final String V = "promotion/promoManagement/";
    /** The search form's 17 positional values: all empty but [14], the row on the list page. */
    private static final String PA = "&paramArray=".repeat(14) + "&paramArray=1&paramArray=&paramArray=";

    /**
     * Seeds store 7, supplier 30, catalog 2, items 100 and 101 (both in cluster 500), and minimum
     * margins of 10 for store 0 and 12 for store 7 in catalog 2. Schedule 22500001 buys
     * 2030-06-01..05 and sells 2030-06-03..10.
     */
    @Before
    public void rows() {
        load("INSERT INTO store (store_no, store_name, biz_type) VALUES (7, 'Store 7', 1)",
                "INSERT INTO supplier VALUES (30, 'Farm')",
                "INSERT INTO cl_catalog (catlg_id, catlg_no, catlg_name, lvl) VALUES (2, '02', 'Fresh', 2)",
                "INSERT INTO item (item_no, item_name, section_id, status, internal_ind, prcss_type, buy_methd, proj_label, vat_val)"
                        + " VALUES (100, 'Apple', 2, 1, '1', 1, 1, 0, 13), (101, 'Pear', 2, 1, '1', 4, 1, 0, 13)",
                "INSERT INTO item_store VALUES (100, 7, 1, 30, 6, 10, 5, 1), (101, 7, 1, 30, 3, 4, 2, 1)",
                "INSERT INTO clstr VALUES (500, 'Fruits', 1, 2, '1', 1)",
                "INSERT INTO clstr_item VALUES (500, 100), (500, 101)",
                "INSERT INTO min_margin VALUES (0, 2, 10), (7, 2, 12)",
                "INSERT INTO prom_schedule (prom_no, prom_kind, price_prom_type, catlg_id, subj_name, buy_begin_date, buy_end_date,"
                        + " prom_begin_date, prom_end_date, store_no, prom_party, creat_date) VALUES (22500001, 'STORE', 1, 2, 'Summer',"
                        + " DATE '2030-06-01', DATE '2030-06-05', DATE '2030-06-03', DATE '2030-06-10', 7, 'L', CURRENT_TIMESTAMP)",
                "INSERT INTO prom_unit_by_st (prom_no, prom_unit_no, unit_type, store_no, memo) VALUES (22500001, 500, 1, 7, 'Summer')",
                "INSERT INTO prom_store_item (prom_no, store_no, item_no, prom_unit_no, unit_type, sup_no, prom_buy_price, prom_sell_price)"
                        + " VALUES (22500001, 7, 100, 500, 1, 30, 5, 8)");
    }

    /**
     * Store 7 then holds two schedules. With one row per page, the first page shows 22500002 and
     * isEnd 0 says more rows follow. Page 2 of the subject search "umm", which only "Summer"
     * matches, reports isEnd 1.
     */
    @Test
    public void listPagesWithLookAhead() throws Exception {
        load("INSERT INTO prom_schedule (prom_no, prom_kind, price_prom_type, store_no, creat_date) VALUES (22500002, 'STORE', 3, 7, CURRENT_TIMESTAMP)");
        MvcResult r = mvc.perform(get(URL + "getPromStoreList?pageSize=1&storeNo=7"))
                .andExpect(view().name(V + "Store/promotionItemList")).andExpect(request().attribute("isEnd", 0)).andReturn();
        assertEquals(22500002L, (long) ((PromStoreVO) ((Page<?>) r.getRequest().getAttribute("page")).getResult().get(0)).getPromNo());
        mvc.perform(get(URL + "getPromStoreList?pageSize=1&pageNo=2&subjName=umm")).andExpect(request().attribute("isEnd", 1));
        // A promEndDate1 of 2030-06-11, a day past the seeded sell end, leaves no match, and the
        // page's result is then null rather than an empty list.
        Page<?> none = (Page<?>) attr(get(URL + "getPromStoreList?unitType=1&promUnitNo=500&promEndDate1=2030-06-11"), "page");
        assertNull(none.getResult());
    }

    @Test
    public void chosenItemsAndUnits() throws Exception {
        // storeItemJs carries the items already chosen on the page as a JSON array; the chosen
        // sell price 8 comes back on the item row.
        MvcResult r = mvc.perform(post(URL + "getPromItemStoreList").param("storeItemJs", "[{\"itemNo\":100,\"promSellPrice\":8}]")
                .param("pricePromType", "3")).andExpect(view().name(V + "Store/prom_item_store")).andReturn();
        assertEquals(8.0, ((ItemStoreInfoVO) ((List<?>) r.getRequest().getAttribute("itemStoreList")).get(0)).getPromSellPrice(), 0);
        // Unit type 0 names an item, so unit 100 resolves to the item name.
        assertEquals("Apple", json(get(URL + "getUnitName?unitType=0&unitNo=100")).get("unitName"));
        // Unit 500 is seeded as a cluster with unit type 1, so asking for it as type 2 yields an
        // empty name while the JSON answer still parses.
        assertEquals("", json(get(URL + "getUnitName?unitType=2&unitNo=500")).get("unitName"));
        // Lists the units of schedule 22500001 at store 7 under the request attribute "List", with
        // the cluster's name as unitName.
        r = mvc.perform(get(URL + "searchUnitByPromNo?promNo=22500001&storeNo=7&unitNo=500"))
                .andExpect(view().name(V + "query/showUnitStoreForList")).andReturn();
        assertEquals("Fruits", ((PromStoreVO) ((List<?>) r.getRequest().getAttribute("List")).get(0)).getUnitName());
    }

    @Test
    public void detailComputesMarginAndPriceRange() throws Exception {
        // PA marks row 1 of the list page; the detail page also embeds the seeded unit with its
        // cluster name in initJsonArray.
        MvcResult r = mvc.perform(get(URL + "detail?pageNo=2&pageSize=10&promNo=22500001&storeNo=7" + PA))
                .andExpect(view().name(V + "Store/promotionItemDetail"))
                .andExpect(request().attribute("initJsonArray", containsString("\"unitNoName\":\"Fruits\""))).andReturn();
        // The detail page numbers the schedule by its position in the list: (pageNo 2 − 1) ×
        // pageSize 10 + row 1 = 11.
        assertEquals(11, ((Page<?>) r.getRequest().getAttribute("page")).getPageNo());
        assertEquals("L-门店", ((PromStoreVO) r.getRequest().getAttribute("promSubjDetail")).getPromPartyName());
        // promItemStoreLs is a JSON string, so it is parsed to read the first item's figures.
        Map<?, ?> item = (Map<?, ?>) new ObjectMapper().readValue((String) r.getRequest().getAttribute("promItemStoreLs"), List.class).get(0);
        // Both figures are read through Number because Jackson gives an Integer for 20 and a
        // Double for 29.38.
        assertEquals(20.0, ((Number) item.get("priceRange")).doubleValue(), 0);
        assertEquals(29.38, ((Number) item.get("netMaori")).doubleValue(), 0);
        // With no sell price stored, the item's promSellPrice is rendered as an empty string
        // rather than null or 0.
        jdbc.update("UPDATE prom_store_item SET prom_sell_price = NULL");
        mvc.perform(get(URL + "detail?pageNo=1&pageSize=10&promNo=22500001&storeNo=7" + PA))
                .andExpect(request().attribute("promItemStoreLs", containsString("\"promSellPrice\":\"\"")));
    }

    @Test
    public void itemsOfUnitWithMinMargins() throws Exception {
        // Loads the items of cluster 500 at store 7 for a buy-price promotion; the response
        // carries the unit's name, a total and the rows as one JSON string.
        Map<?, ?> m = json(get(URL + "getPromItemStoreSupplier?storeNo=7&catlgId=2&clstrId=500&unitType=1&pricePromType=1"));
        assertEquals("Fruits", m.get("unitName"));
        // Only item 100 comes back although the cluster holds 100 and 101.
        assertEquals(1, m.get("total"));
        // Each row carries the minimum margin 10 from the store-0 row, the one of 12 from the
        // store-7 row, and the supplier's name.
        assertThat((String) m.get("row"), allOf(containsString("\"itemNo\":100"), containsString("\"headMinMargin\":10"),
                containsString("\"branchMinMargin\":12"), containsString("\"mainComName\":\"Farm\"")));
        // itemsValue lists the items already on the page, so only item 101 of cluster 500 is left
        // to choose.
        List<?> rest = (List<?>) attr(get(URL + "showDeleteItemsList?storeNo=7&unitType=1&unitNo=500&itemsValue=100&catlgId=2&pricePromType=3"), "itemList");
        assertEquals(1, rest.size());
        assertEquals(101, (int) ((ItemStoreInfoVO) rest.get(0)).getItemNo());
    }

    @Test
    public void unitWindow() throws Exception {
        // The window opened from the store promotion page gets flag "promStore" and keeps the
        // price promotion type as a number.
        mvc.perform(get(URL + "showUnitWin?unitType=1&catlgId=2&storeNo=7&pricePromType=3"))
                .andExpect(view().name(V + "query/showUnitWin"))
                .andExpect(model().attribute("flag", "promStore")).andExpect(model().attribute("pricePromType", 3));
        // The query variant of the window sets no flag.
        mvc.perform(get(URL + "showUnitWinQuery?unitType=1&catlgId=2")).andExpect(model().attributeDoesNotExist("flag"));
        // With flag=promStore the unit data page lists cluster 500 first.
        Page<?> units = (Page<?>) attr(get(URL + "showUnitData?flag=promStore&unitType=1&catlgId=2&storeNo=7&pricePromType=3"), "page");
        assertEquals("Fruits", ((ItemClusterVO) units.getResult().get(0)).getClstrName());
    }

    @Test
    public void searchAndCreatePages() throws Exception {
        // The plain request gets userFlag 0, a store list starting with store 7 and no end-date
        // filter. With staffNo 1 and storeNo 7 in the session, the form's promEndDate1 defaults to
        // today.
        MvcResult r = mvc.perform(get(URL + "search")).andExpect(view().name(V + "Store/promotionItem"))
                .andExpect(request().attribute("userFlag", 0)).andReturn();
        assertEquals("Store 7", ((Map<?, ?>) ((List<?>) r.getRequest().getAttribute("storeLs")).get(0)).get("storeName"));
        assertNull(((SearchPromStoreVO) r.getRequest().getAttribute("promStore")).getPromEndDate1());
        SearchPromStoreVO f = (SearchPromStoreVO) attr(get(URL + "search").sessionAttr("staffNo", 1).sessionAttr("storeNo", 7), "promStore");
        // promEndDate1 is a Date, so it is formatted the way LocalDate prints before comparing
        // with today.
        assertEquals(LocalDate.now().toString(), new SimpleDateFormat("yyyy-MM-dd").format(f.getPromEndDate1()));
        // pageNoList=2 with PA reopens the search at list page 2 and marks the request with jump.
        r = mvc.perform(get(URL + "search?pageNoList=2" + PA)).andExpect(request().attribute("jump", "jump")).andReturn();
        assertEquals(2, ((Page<?>) r.getRequest().getAttribute("page")).getPageNo());
        // The create page carries the two minimum margins seeded for catalog 2, the earliest
        // allowed date of today + 2, and catalog 2 as catlg.
        r = mvc.perform(get(URL + "create")).andExpect(view().name(V + "Store/promotionItemCreate"))
                .andExpect(request().attribute("headMinMargin", 10.0)).andExpect(request().attribute("branchMinMargin", 12.0))
                .andExpect(request().attribute("minDate", LocalDate.now().plusDays(2).toString())).andReturn();
        assertEquals(2, (int) ((PromMgVO) r.getRequest().getAttribute("catlg")).getCatlgId());
    }

    @Test
    public void checkTimeMessages() throws Exception {
        // Each row holds day offsets from today for buy start, buy end, sell start and sell end
        // (null for a pair left out), then the expected message. A buy or sell start at today+1
        // fails, and a sell start at today+9 is past the today+7 limit. A sell period of 2..18
        // spans more than 15 days, a buy start of 3 after a sell start of 2 fails, and 2, 3, 4, 6
        // passes.
        Object[][] cases = {{1, 3, null, null, "采购开始日期应大于系统日期+1天"}, {3, 2, null, null, "采购结束日期应大于等于采购开始日期！"},
            {null, null, 1, 3, "促销开始日期应大于系统日期+1天"}, {null, null, 9, 10, "促销开始日期应小于等于系统日期+7天"},
            {null, null, 4, 3, "促销结束日期应大于等于促销开始日期！"}, {null, null, 2, 18, " 售价促销时间不能超过 15天！"},
            {3, 4, 2, 5, "采购开始日期必须早于促销开始日期！"}, {2, 3, 4, 6, "success"}};
        for (Object[] c : cases) {
            String[] d = new String[4];
            for (int i = 0; i < 4; i++) {
                // Dates are built from today on each run, so the cases hold on whatever day the
                // test runs.
                d[i] = c[i] == null ? null : LocalDate.now().plusDays((Integer) c[i]).toString();
            }
            // dates() leaves out the buy pair when its start is null and the sell pair when its
            // start is null.
            assertEquals(c[4], json(post(URL + "checkTime" + dates(d[0], d[1], d[2], d[3]))).get("message"));
        }
    }

    @Test
    public void checkUpdateTimeMessages() throws Exception {
        // An order on schedule 22500001 with a planned receipt on 2030-06-04 makes the three order
        // messages apply when the edited buy period does not hold that date.
        load("INSERT INTO ho_order (ord_no, prom_no, item_no, ord_date, plan_recpt_date) VALUES (1, 22500001, 100, DATE '2030-06-03', DATE '2030-06-04')");
        String soon = LocalDate.now().plusDays(1).toString(), far = LocalDate.now().plusDays(9).toString();
        // Columns 1 to 4 are buy start and end and sell start and end. Column 0 is sent as both
        // buyBeginFlag and sellBeginFlag. Rows with "1" use 2030 dates yet never get the today + 7
        // message, so with "1" those today checks are not applied. In the last-but-one row, the
        // buy end 06-05 and the sell start 06-21 are 16 days apart.
        String[][] cases = {{"0", soon, "2030-06-05", null, null, "采购开始日期应大于系统日期+1天"},
            {"1", "2030-06-05", "2030-06-04", null, null, "采购结束日期应大于等于采购开始日期！"},
            {"1", "2030-06-05", "2030-06-08", null, null, "已有订单使用该促销期数，预定收货日期不在修改后的采购期间内！"},
            {"1", "2030-06-05", "2030-06-05", null, null, "已有订单使用该促销期数，且采购开始日期不能大于预订收货日期！"},
            {"1", "2030-06-01", "2030-06-02", null, null, "已有订单使用该促销期数，且采购结束日期不能小于预订收货日期！"},
            {"1", "2030-06-02", "2030-06-06", "2030-06-03", "2030-06-02", "促销结束日期应大于等于促销开始日期！"},
            {"0", null, null, soon, "2030-06-10", "促销开始日期应大于系统日期+1天"}, {"0", null, null, far, "2030-06-10", "促销开始日期应小于等于系统日期+7天"},
            {"1", null, null, "2030-06-03", "2030-06-20", " 售价促销时间不能超过 15天！"},
            {"1", "2030-06-04", "2030-06-05", "2030-06-03", "2030-06-10", "采购开始日期必须早于促销开始日期！"},
            {"1", "2030-06-01", "2030-06-05", "2030-06-21", "2030-06-25", "采购期间结束与促销开始相差不能超过15天！"},
            {"1", "2030-06-02", "2030-06-06", "2030-06-03", "2030-06-10", "success"}};
        for (String[] c : cases) {
            // The before* values are the seeded schedule's own dates, the ones the edit starts
            // from.
            assertEquals(c[5], json(post(URL + "checkUpdateTime" + dates(c[1], c[2], c[3], c[4]) + "&promNo=22500001&buyBeginFlag=" + c[0]
                    + "&sellBeginFlag=" + c[0] + "&beforeBuyBeginDate=2030-06-01&beforeBuyEndDate=2030-06-05&beforePromBeginDate=2030-06-03")).get("message"));
        }
    }

    @Test
    public void checkOrderItemFlags() throws Exception {
        // Only item 100 is ordered, so it is the only item the messages name out of itemStr
        // 100,101.
        load("INSERT INTO ho_order (ord_no, prom_no, item_no) VALUES (1, 22500001, 100)");
        // Flags 11 and 12 refuse deletion, 21 and 22 refuse a price change, and 31 and 32 refuse
        // changing the unit or its type. Flag 99 matches none of them and gives an empty message.
        String[][] flags = {{"11", "不能删除!已有订单使用了该代号下如下商品：100"}, {"12", "100商品已有订单使用,不能删除!"},
            {"21", "不能修改价格!已有订单使用了该代号下如下商品：100"}, {"22", "100商品已有订单使用,不能修改价格!"},
            {"31", "不能修改代号!已有订单使用了该代号下如下商品：100"}, {"32", "不能修改代号类别!已有订单使用了该代号下如下商品：100"}, {"99", ""}};
        for (String[] f : flags) {
            assertEquals(f[1], json(post(URL + "checkOrderItem?promNo=22500001&itemStr=100,101&flag=" + f[0])).get("message"));
        }
        // With no ordered item in itemStr, the check answers success.
        assertEquals("success", json(post(URL + "checkOrderItem?promNo=22500001&itemStr=101&flag=11")).get("message"));
    }

    @Test
    public void createRefusesOverlapThenSaves() throws Exception {
        // A buy-price schedule whose buy period 06-04..06-08 overlaps the seeded 06-01..06-05 for
        // item 100 at store 7 is refused with flag false and a message naming item, store and
        // period.
        Map<?, ?> m = save("addPromotionItem", "\"pricePromType\":2,\"buyBeginDate\":\"2030-06-04\",\"buyEndDate\":\"2030-06-08\"");
        assertEquals(false, m.get("flag"));
        assertEquals("100-Apple商品，已经在7-Store 7门店，参加了期数为22500001的进价促销，请核实信息", m.get("message"));
        // A sell period of 06-15..06-20, after the seeded sell end 06-10, is still refused, while
        // 06-20..06-25 is saved.
        m = save("addPromotionItem", "\"pricePromType\":3,\"promBeginDate\":\"2030-06-15\",\"promEndDate\":\"2030-06-20\"");
        assertEquals("100-Apple商品，已经在7-Store 7门店，参加了期数为22500001的售价促销，请核实信息", m.get("message"));
        m = save("addPromotionItem", "\"pricePromType\":3,\"promBeginDate\":\"2030-06-20\",\"promEndDate\":\"2030-06-25\"");
        assertEquals("保存成功", m.get("message"));
        Map<String, Object> row = jdbc.queryForMap("SELECT s.prom_no, s.subj_name, s.store_no, i.prom_buy_price, i.prom_sell_price, u.memo"
                + " FROM prom_schedule s JOIN prom_store_item i ON i.prom_no = s.prom_no JOIN prom_unit_by_st u ON u.prom_no = s.prom_no"
                + " WHERE s.prom_no <> 22500001");
        // The new schedule's number is (200 + two-digit year) × 100000 + 1, so a year ending in 31
        // gives 23100001.
        assertEquals((200 + LocalDate.now().getYear() % 100) * 100000L + 1, row.get("PROM_NO"));
        assertEquals("New", row.get("MEMO"));
        assertEquals(4.0, row.get("PROM_BUY_PRICE"));
        // The default promSellPrice of 0 is stored as NULL.
        assertNull(row.get("PROM_SELL_PRICE"));
        // A sell price of 8 with no buy price is also accepted for a later period.
        m = save("addPromotionItem", "\"pricePromType\":3,\"promBeginDate\":\"2030-08-01\",\"promEndDate\":\"2030-08-05\"", "\"promSellPrice\":8");
        assertEquals("保存成功", m.get("message"));
    }

    @Test
    public void editPageAndSave() throws Exception {
        // The edit page for the seeded schedule shows the buyBegin and sellEnd flags as "0" and
        // carries the unit rows, with net profit 29.38 and branch margin 12, in unitArr.
        mvc.perform(get(URL + "edit?promNo=22500001&pageNo=1&pageSize=10" + PA)).andExpect(view().name(V + "Store/promotionItemEdit"))
                .andExpect(model().attribute("buyBegin", "0")).andExpect(model().attribute("sellEnd", "0"))
                .andExpect(request().attribute("unitArr", allOf(containsString("\"netProfit\":29.38"), containsString("\"branchMinMargin\":12.0"))));
        String dates = "\"promNo\":22500001,\"pricePromType\":1,\"buyBeginDate\":\"2030-06-01\",\"buyEndDate\":\"2030-06-05\","
                + "\"promBeginDate\":\"2030-06-03\",\"promEndDate\":\"2030-06-10\"";
        // Saving the same dates with subject New answers "true" as text and renames the schedule.
        assertEquals("true", save("promotionItemEdit", dates).get("message"));
        assertEquals("New", jdbc.queryForObject("SELECT subj_name FROM prom_schedule WHERE prom_no = 22500001", String.class));
        // Saving with only a buy price clears the stored sell price, which the edit page then
        // shows as an empty string.
        assertEquals("true", save("promotionItemEdit", dates, "\"promBuyPrice\":4").get("message"));
        mvc.perform(get(URL + "edit?promNo=22500001&pageNo=1&pageSize=10" + PA)).andExpect(request().attribute("unitArr", containsString("\"promSellPrice\":\"\"")));
        // Schedule 22500002 sells item 100 at store 7 on 06-12..06-14, after the edited sell end
        // 06-10, yet the next save is refused with a message naming it.
        load("INSERT INTO prom_schedule (prom_no, prom_kind, price_prom_type, prom_begin_date, prom_end_date) VALUES (22500002, 'STORE', 3,"
                + " DATE '2030-06-12', DATE '2030-06-14')", "INSERT INTO prom_store_item (prom_no, store_no, item_no) VALUES (22500002, 7, 100)");
        assertThat((String) save("promotionItemEdit", dates).get("message"), containsString("参加了期数为22500002的售价促销"));
    }

    @Test
    public void deleteRefusedWhileOrdered() throws Exception {
        load("INSERT INTO ho_order (ord_no, prom_no, item_no) VALUES (1, 22500001, 100)");
        // An order on the schedule blocks deletion; once the order is gone, the delete succeeds
        // and removes the schedule's item rows.
        assertEquals("不能删除，已有订单使用该促销期数！", json(post(URL + "delPromotionItem?promNo=22500001")).get("message"));
        jdbc.update("DELETE FROM ho_order");
        assertEquals("删除成功！", json(post(URL + "delPromotionItem?promNo=22500001")).get("message"));
        assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(*) FROM prom_store_item", Integer.class));
    }

    /**
     * Uses buy price 4 and sell price 0 when a test names no prices.
     */
    private Map<?, ?> save(String url, String schedule) throws Exception {
        return save(url, schedule, "\"promBuyPrice\":4,\"promSellPrice\":0");
    }

    /**
     * Posts the four JSON form fields a save takes: the schedule for store 7 and catalog 2 plus
     * the given fields, subject New, item 100 as a type-0 unit, and the item row with supplier 30
     * and the given prices. schedule and prices must be JSON members without braces.
     */
    private Map<?, ?> save(String url, String schedule, String prices) throws Exception {
        return json(post(URL + url).param("promSchedule", "{\"storeNo\":7,\"catlgId\":2," + schedule + "}").param("subject", "{\"subjName\":\"New\"}")
                .param("promUnitSt", "{\"unitType\":0,\"promUnitNo\":100}").param("promItem", "{\"storeNo\":7,\"itemNo\":100,\"unitType\":0,"
                + "\"promUnitNo\":100,\"promSupNo\":30," + prices + "}"));
    }

    /**
     * Builds the query string for the date checks. With only the sell pair it reads
     * "?&promDateStart=…", and with neither pair it is just "?".
     */
    private static String dates(String buyStart, String buyEnd, String promStart, String promEnd) {
        return "?" + (buyStart == null ? "" : "buyDateStart=" + buyStart + "&buyDateEnd=" + buyEnd)
                + (promStart == null ? "" : "&promDateStart=" + promStart + "&promDateEnd=" + promEnd);
    }

    /**
     * Runs the request without expectations and returns one request attribute, or null if it is
     * unset.
     */
    private Object attr(MockHttpServletRequestBuilder request, String name) throws Exception {
        return mvc.perform(request).andReturn().getRequest().getAttribute(name);
    }

    /**
     * Reads the body as UTF-8 so that the Chinese messages compare correctly, then parses it as a
     * JSON object.
     */
    private Map<?, ?> json(MockHttpServletRequestBuilder request) throws Exception {
        return new ObjectMapper().readValue(mvc.perform(request).andReturn().getResponse().getContentAsString(UTF_8), Map.class);
    }
}
