/*
 * Drives the HO buy-price promotion endpoints under the ho path through MockMvc against a seeded
 * database. loadPromotion() and loadItemStores() build promotion 10 for unit 5, and saveJson()
 * builds the payload that savePromotionMessage reads. Tests cover search paging, creating and
 * updating with overlap refusal, detail pages, deletion and order checks, the unit and store
 * pickers and pasted item lines. call() keeps the raw MvcResult so a test can read the model,
 * request attributes or body; json() parses the body into a tree.
 */
package com.tortevio.rtmm.prom.ho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.tortevio.rtmm.WebTestBase;
import com.tortevio.rtmm.prom.vo.PromMgVO;
import com.tortevio.rtmm.prom.vo.PromPeriodVO;
import com.tortevio.rtmm.prom.vo.PromStoreItemResultVO;
import com.tortevio.rtmm.util.Page;

public class PromotionHOActionTest extends WebTestBase {

    private static final String HO = "/prom/nondm/ho/";

    /**
     * No expectations are attached, so even error bodies reach the test.
     */
    private MvcResult call(RequestBuilder request) throws Exception {
        return mvc.perform(request).andReturn();
    }

    private static Object model(MvcResult r, String name) {
        return r.getModelAndView().getModel().get(name);
    }

    private JsonNode json(RequestBuilder request) throws Exception {
        return new ObjectMapper().readTree(call(request).getResponse().getContentAsString());
    }

    /** Promotion 10 "spring" buys tea (100) in unit drinks (5, type 1) at store 1 from 2030-01-01 to 01-10. */
    private void loadPromotion() {
        // The unit has a store-0 row and a store-1 row; tea at store 1 is bought from supplier 9
        // for 2.5.
        load("INSERT INTO store (store_no, store_name) VALUES (1, 'north'), (2, 'south')",
                "INSERT INTO item (item_no, item_name, section_id) VALUES (100, 'tea', 7), (101, 'milk', 7)",
                "INSERT INTO clstr (clstr_id, clstr_name, clstr_type, catlg_id) VALUES (5, 'drinks', 1, 7)",
                "INSERT INTO clstr_item VALUES (5, 100), (5, 101)",
                "INSERT INTO prom_schedule (prom_no, prom_kind, catlg_id, subj_name, buy_begin_date, buy_end_date)"
                        + " VALUES (10, 'HO', 7, 'spring', '2030-01-01', '2030-01-10')",
                "INSERT INTO prom_unit_by_st (prom_no, prom_unit_no, unit_type, store_no) VALUES (10, 5, 1, 0), (10, 5, 1, 1)",
                "INSERT INTO prom_store_item (prom_no, store_no, item_no, prom_unit_no, unit_type, sup_no, prom_buy_price)"
                        + " VALUES (10, 1, 100, 5, 1, 9, 2.5)");
    }

    /** The save's jsonStr: item 100 of unit 5 at the given stores, buying from begin to end. */
    private static String saveJson(String extra, String begin, String end, int... stores) {
        // One row per store in the order given, joined with commas; saveJson("", b, e, 1, 2)
        // yields rows for stores 1 and 2.
        StringBuilder rows = new StringBuilder();
        for (int s : stores) {
            rows.append(rows.length() == 0 ? "" : ",").append("{\"unitType\":1,\"promUnitNo\":5,\"itemNo\":100,"
                    + "\"storeNo\":" + s + ",\"promSupNo\":9,\"promBuyPrice\":2.1,\"normBuyPrice\":3}");
        }
        // promCodeMess is JSON nested as a string, hence the escaped quotes. extra is pasted in
        // front of itemSupMessStr, so it must end with a comma.
        return "{\"subjName\":\"summer\",\"catlgId\":\"7\",\"buyBeginDate\":\"" + begin + "\",\"buyEndDate\":\"" + end
                + "\",\"promCodeMess\":\"{\\\"promUnitNo\\\":5,\\\"unitType\\\":1}\"," + extra
                + "\"itemSupMessStr\":[" + rows + "]}";
    }

    @Test
    public void searchItemListFiltersTheItemsOfAUnit() throws Exception {
        // Items 100 and 103 should match. 101 and 102 drop out, and 104 belongs to section 8, not
        // 7.
        load("INSERT INTO item (item_no, item_name, section_id, status, prcss_type, buy_methd, proj_label)"
                + " VALUES (100, 'tea', 7, 1, 1, 1, NULL), (101, 'milk', 7, 1, 4, 1, NULL), (102, 'rice', 7, 7, 1, 1, 0),"
                + " (103, 'salt', 7, 2, NULL, NULL, NULL), (104, 'soap', 8, 1, 1, 1, 0)",
                "INSERT INTO clstr (clstr_id, clstr_name, clstr_type) VALUES (5, 'drinks', 1)",
                "INSERT INTO clstr_item VALUES (5, 100), (5, 101), (5, 102), (5, 103), (5, 104)");
        JsonNode r = json(get(HO + "searchItemList").param("catalgId", "7").param("promUnitNo", "5").param("unitType", "1"));
        assertEquals(2, r.get("total").asInt());
        // findValues collects every itemNo in the tree in document order.
        assertEquals("[100, 103]", r.findValues("itemNo").toString());
        // With unitType 0 the unit number is the item number itself, here 104 in section 8.
        r = json(get(HO + "searchItemList").param("catalgId", "8").param("promUnitNo", "104").param("unitType", "0"));
        assertEquals("soap", r.at("/row/0/itemName").asText());
    }

    @Test
    public void searchesPromotionsTheirUnitsAndPrices() throws Exception {
        loadPromotion();
        // parm is JSON with a URL-encoded space that the model holds decoded.
        MvcResult r = call(get(HO + "HOBuyPriPromo").param("parm", "{\"subjName\":\"spr%20ing\"}"));
        assertEquals("spr ing", ((Map<?, ?>) model(r, "parm")).get("subjName"));
        // The upper bound on buy begin is inclusive: promotion 10 begins buying on that very day
        // and is found.
        r = call(get(HO + "searchPromotionMessage").param("subjName", "spri").param("buyBeginDateEnd", "2030-01-01"));
        assertEquals("promotion/promoManagement/HO/HOBuyPriPromoDivPage", r.getModelAndView().getViewName());
        assertEquals(1, ((Page<?>) model(r, "page")).getResult().size());
        r = call(get(HO + "searchPromotionSeriesListMessage").param("promNo", "10"));
        assertEquals("drinks", ((PromMgVO) ((List<?>) model(r, "List")).get(0)).getClstrName());
        // The first price period carries the subject as its memo.
        assertEquals("spring", json(get(HO + "searchHOPromPricesAction").param("promNo", "10")).at("/promPeriodVOList/0/memo").asText());
        // An unknown promotion gives an empty list rather than an error.
        assertEquals(0, json(get(HO + "searchHOPromPricesAction").param("promNo", "11")).get("promPeriodVOList").size());
    }

    @Test
    public void searchLooksOnePageAheadAndAnswersErrorPastTheLastPage() throws Exception {
        // The ART promotion must not appear among HO results, leaving two.
        load("INSERT INTO prom_schedule (prom_no, prom_kind) VALUES (10, 'HO'), (11, 'HO'), (12, 'ART')");
        MvcResult r = call(get(HO + "searchPromotionMessage").param("pageSize", "1"));
        // isEnd is set on the request, not the model; page 1 of two is not the end.
        assertEquals(0, r.getRequest().getAttribute("isEnd"));
        // The expected order lists 11 before 10.
        assertEquals("11", ((PromMgVO) ((Page<?>) model(r, "page")).getResult().get(0)).getPromNo());
        assertEquals(1, call(get(HO + "searchPromotionMessage").param("pageSize", "1").param("pageNo", "2"))
                .getRequest().getAttribute("isEnd"));
        // A page past the last answers the plain text "error".
        assertEquals("error", call(get(HO + "searchPromotionMessage").param("pageSize", "1").param("pageNo", "3"))
                .getResponse().getContentAsString());
    }

    @Test
    public void createsAPromotionAndReadsItBackForTheUpdate() throws Exception {
        loadPromotion();
        // Its buy period does not touch promotion 10's, so both stores are accepted; the test
        // expects the new number 11.
        JsonNode r = json(post(HO + "savePromotionMessage").param("jsonStr", saveJson("", "2030-02-01", "2030-02-05", 1, 2)));
        assertEquals("success", r.get("status").asText());
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM prom_store_item WHERE prom_no = 11", Integer.class).intValue());
        r = json(get(HO + "updateHOPromPriceAction").param("updatePromNo", "11"));
        assertEquals("summer", r.at("/0/promPeriodVO/subjName").asText());
        // pcmVOList holds the two saved store rows.
        assertEquals(2, r.at("/0/pcmVOList").size());
        r = json(get(HO + "promItemNoListAction").param("promSubjId", "11").param("promUnitNo", "5").param("unitType", "1"));
        assertEquals(100, r.at("/promVOList/1/itemNo").asInt());
        // For unitType 1 the name is the cluster holding the item; for unitType 0 it is the item's
        // own name.
        assertEquals("drinks", json(get(HO + "searchPromUnitNameAction").param("unitType", "1").param("itemNo", "101"))
                .get("unitName").asText());
        assertEquals("tea", json(get(HO + "searchPromUnitNameAction").param("unitType", "0").param("itemNo", "100").param("catlgId", "7"))
                .get("unitName").asText());
    }

    @Test
    public void refusesAnItemAtAStoreAlreadyBoughtInAnOverlappingPeriod() throws Exception {
        loadPromotion();
        // The new buy period begins on the last buy day of promotion 10, which already buys tea at
        // store 1.
        JsonNode r = json(post(HO + "savePromotionMessage").param("jsonStr", saveJson("", "2030-01-10", "2030-01-20", 1, 2)));
        assertEquals("errorMess", r.get("status").asText());
        // The message ends with the refused item numbers, and the map gives each refused item's
        // store.
        assertTrue(r.get("message").asText().endsWith("[100]"));
        assertEquals("{\"100\":\"1\"}", r.get("existsItemNoStoreNoMap").toString());
        // Nothing is saved on refusal; only promotion 10's schedule row exists.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM prom_schedule", Integer.class).intValue());
        List<?> seen = (List<?>) model(call(get(HO + "showPromItemStoreDetail").param("itemNo", "100")
                .param("buyBeginDate", "2030-01-10").param("buyEndDate", "2030-01-20")), "pcmVOList");
        assertEquals(1, seen.size());
    }

    @Test
    public void updateRemovesTheDeletedRowsAndKeepsItsOwnPeriod() throws Exception {
        loadPromotion();
        // Adds tea at store 2, milk at store 1, and item 102 in a second unit 6 with its own unit
        // row.
        load("INSERT INTO prom_store_item (prom_no, store_no, item_no, prom_unit_no, unit_type) VALUES (10, 2, 100, 5, 1),"
                + " (10, 1, 101, 5, 1), (10, 1, 102, 6, 1)", "INSERT INTO prom_unit_by_st (prom_no, prom_unit_no, unit_type, store_no) VALUES (10, 6, 1, 0)");
        // Updating promotion 10 deletes tea at store 2, all of milk and unit 6; each del*Mess
        // value is JSON nested as a string.
        String extra = "\"promType\":\"update\",\"promSubjId\":\"10\",\"promNo\":\"10\","
                + "\"delSupMess\":\"{\\\"itemNo\\\":100,\\\"storeNo\\\":2}\","
                + "\"delItemMess\":\"{\\\"itemNo\\\":101}\",\"delCodeMess\":\"{\\\"promUnitNo\\\":6,\\\"unitType\\\":1}\",";
        // The period overlaps promotion 10's own rows, yet the save succeeds, so a promotion does
        // not conflict with itself.
        JsonNode r = json(post(HO + "savePromotionMessage").param("jsonStr", saveJson(extra, "2030-01-01", "2030-01-12", 1)));
        assertEquals("success", r.get("status").asText());
        // Only tea at store 1 remains, repriced to 2.1; deleting unit 6 also took item 102's row.
        assertEquals("[{STORE_NO=1, ITEM_NO=100, PROM_BUY_PRICE=2.1}]", jdbc.queryForList(
                "SELECT store_no, item_no, prom_buy_price FROM prom_store_item ORDER BY item_no").toString());
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM prom_unit_by_st WHERE prom_unit_no = 6", Integer.class).intValue());
        // The update rewrites the subject in place instead of creating a new promotion.
        assertEquals("summer", jdbc.queryForObject("SELECT subj_name FROM prom_schedule WHERE prom_no = 10", String.class));
    }

    @Test
    public void showsThePromotionDetail() throws Exception {
        loadPromotion();
        MvcResult r = call(get(HO + "detailPromotionMessage").param("promSubjId", "10"));
        assertEquals("drinks", ((PromPeriodVO) model(r, "promPeriodVO")).getClstrName());
        // buyBegin is 0 for this promotion, whose buy period lies ahead.
        assertEquals(0, model(r, "buyBegin"));
        r = call(get(HO + "detailItemStoreList").param("promSubjId", "10").param("show", "1"));
        // The store name is joined in from the store table.
        assertEquals("north", ((List<PromStoreItemResultVO>) model(r, "itemStoreList")).get(0).getStoreName());
        assertEquals(2.5, json(get(HO + "searchItemStoreList").param("promSubjId", "10")).at("/0/promBuyPrice").asDouble(), 0);
    }

    @Test
    public void deletesAPromotionAndReportsItsOrders() throws Exception {
        loadPromotion();
        // Without orders the order lookup answers "error".
        assertEquals("error", json(get(HO + "getOrdersPromtions").param("dmPromNo", "10")).get("status").asText());
        // Columns are positional here: order 1 for promotion 10, item 100, store 1, then an order
        // date and a receipt date.
        load("INSERT INTO ho_order VALUES (1, 10, 100, 1, 9, '2030-01-02', '2030-01-04')");
        assertEquals("success", json(get(HO + "getOrdersPromtions").param("dmPromNo", "10")).get("status").asText());
        assertEquals(1, json(get(HO + "getOrdersDate").param("dmPromNo", "10")).get("orderStoreList").size());
        // The list "100,101" includes tea, which has an order.
        assertEquals("1", json(get(HO + "checkPromIsInOrder").param("promNo", "10").param("itemNo", "100,101"))
                .get("inOrder").asText());
        // Here an existing order does not block deletion.
        assertEquals("success", json(get(HO + "deletePromotionMessage").param("dmPromNo", "10")).get("status").asText());
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM prom_store_item", Integer.class).intValue());
        // Deleting again finds nothing and answers "error".
        assertEquals("error", json(get(HO + "deletePromotionMessage").param("dmPromNo", "10")).get("status").asText());
        load("INSERT INTO prom_schedule (prom_no, prom_kind) VALUES (20, 'ART')",
                "INSERT INTO prom_unit_by_st (prom_no, prom_unit_no, unit_type, store_no) VALUES (20, 5, 1, 0)",
                "INSERT INTO prom_store_item (prom_no, store_no, item_no, prom_unit_no, unit_type) VALUES (20, 1, 100, 5, 1)");
        // The HO delete refuses an ART promotion and leaves both of its rows.
        assertEquals("error", json(get(HO + "deletePromotionMessage").param("dmPromNo", "20")).get("status").asText());
        assertEquals(2, jdbc.queryForObject("SELECT (SELECT COUNT(*) FROM prom_unit_by_st)"
                + " + (SELECT COUNT(*) FROM prom_store_item)", Integer.class).intValue());
    }

    @Test
    public void checkPromIsInOrderFlagsOnlyOrdersWhollyOutsideTheNewDates() throws Exception {
        // Against a new range of buy days 10 to 20: order 10 runs from day 5 to a receipt on day
        // 12, inside the range; order 11 runs from day 5 to day 8, wholly before it; order 12
        // starts on day 20, the range's last day.
        load("INSERT INTO ho_order VALUES (1, 10, 100, 1, 9, '2030-01-05', '2030-01-12'),"
                + " (2, 11, 100, 1, 9, '2030-01-05', '2030-01-08'), (3, 12, 100, 1, 9, '2030-01-20', '2030-01-21')");
        // Each entry is promotion number, colon and the expected answer; 13 has no orders at all.
        String[] expected = {"10:0", "11:1", "12:0", "13:0"};
        for (String e : expected) {
            // The first two characters give the promotion number and the first three rebuild the
            // prefix, so a failure names the promotion.
            assertEquals(e, e.substring(0, 3) + json(get(HO + "checkPromIsInOrder").param("promNo", e.substring(0, 2))
                    .param("falg", "2").param("startDate", "2030-01-10").param("endDate", "2030-01-20")).get("inOrder").asText());
        }
        // With falg 1 and no dates the answer is 1.
        assertEquals("1", json(get(HO + "checkPromIsInOrder").param("promNo", "10").param("falg", "1")).get("inOrder").asText());
        // Milk has no order in promotion 10.
        assertEquals("0", json(get(HO + "checkPromIsInOrder").param("promNo", "10").param("itemNo", "101")).get("inOrder").asText());
    }

    /** Tea (100, unit drinks) and milk (101, alone) are sold at stores 1 and 2 of section 7. */
    private void loadItemStores() {
        loadPromotion();
        // Every item becomes active and buyable; tea sells at stores 1 and 2, milk only at store
        // 1.
        load("UPDATE item SET status = 1, prcss_type = 1, buy_methd = 1",
                "INSERT INTO item_store (item_no, store_no, status) VALUES (100, 1, 1), (100, 2, 1), (101, 1, 1)",
                "INSERT INTO cl_catalog (catlg_id, catlg_no, catlg_name, lvl) VALUES (7, '07', 'food', 2)");
    }

    @Test
    public void picksUnitsWithTheirItemsAndStores() throws Exception {
        loadItemStores();
        String tomorrow = java.time.LocalDate.now().plusDays(1).toString();
        MvcResult r = call(get(HO + "createPromotionPage").param("promType", "update").param("updatePromNo", "10")
                .param("buyBeginDate", tomorrow).param("buyEndDate", tomorrow).param("parm", "{}"));
        // In update mode minDate follows the requested buy begin date.
        assertEquals(tomorrow, model(r, "minDate"));
        assertEquals("food", ((PromMgVO) model(r, "catlg")).getCatlgName());
        JsonNode j = json(get(HO + "showUnitDataAction").param("unitType", "1").param("itemNo", "101").param("catlgId", "7"));
        assertEquals("drinks", j.get("unitName").asText());
        // Milk belongs to drinks, so the stores of every item in the unit come back: tea at 1 and
        // 2, milk at 1.
        assertEquals(3, j.get("storeList").size());
        r = call(get(HO + "allItemStoreMessAction").param("catlgId", "7").param("promUnitNo", "5").param("unitType", "1"));
        assertEquals(3, ((List<?>) model(r, "storeList")).size());
        // unitType 0 makes milk its own unit, sold only at store 1.
        r = call(get(HO + "otherItemStoreMessAction").param("itemNoArray", "101").param("catlgId", "7").param("promUnitNo", "101").param("unitType", "0"));
        assertEquals(1, ((List<?>) model(r, "storeList")).size());
        r = call(get(HO + "searchStoreMessageList").param("itemNo", "100").param("promUnitNo", "5").param("catlgId", "7").param("clstrId", "1"));
        // Tea sells at stores 1 and 2.
        assertEquals(2, ((List<?>) model(r, "itemStoreList")).size());
    }

    @Test
    public void pastedLinesTakeTheirPriceOnlyWhenItIsMoney() throws Exception {
        loadItemStores();
        // Each pasted line is item, "--", then price. Tea appears twice, 999 is unknown, and
        // milk's "1." has a trailing point.
        JsonNode r = json(post(HO + "batchUnitDataAction").param("catlgId", "7")
                .param("itemNoArray", "100--2.5", "100--9", "999--1", "101--1."));
        // Only the unknown item is reported; duplicate and malformed lines are not.
        assertEquals("[\"999\"]", r.get("notExistsItemNos").toString());
        assertEquals("2.5", r.at("/listMess/0/100").asText());
        // Tea's first price, 2.5, reaches both of its stores.
        assertEquals("[2.5, 2.5]", r.at("/listMess/0/storeMess100").findValues("promBuyPrice").toString());
        // "1." is not taken as a price, so milk's store row has none.
        assertTrue(r.at("/listMess/1/storeMess101/0/promBuyPrice").isNull());
        r = json(post(HO + "batchUnitDataAction").param("catlgId", "7").param("itemNoArray", "100--", "101"));
        // A line with an empty price and a line without a separator both give an empty string.
        assertEquals("\"\" \"\"", r.at("/listMess/0/100") + " " + r.at("/listMess/1/101"));
    }
}
