/*
 * Checks the promotion-item statistics pages: the schedule form's store and area lists, the chart
 * of an item's buy and sell periods per store, the item lookup and the paged unit window. call()
 * runs an action and asserts its view in one step. stores() seeds a region tree with stores of
 * both business types.
 */
package com.tortevio.rtmm.promotion;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.springframework.test.web.servlet.MvcResult;

import com.tortevio.rtmm.common.vo.RegionVO;
import com.tortevio.rtmm.prom.vo.ItemClusterVO;
import com.tortevio.rtmm.util.Page;

public class PromotionStatisticsActionTest extends DmTestBase {

    private MvcResult call(String view, String job) throws Exception {
        MvcResult r = run("/promotion/promotionItemStatistics/" + job);
        assertEquals(view, view(r));
        return r;
    }

    private void stores() {
        // Region 2000000 has East under it and SH under East, while X is a separate root. Store A
        // (biz type 1) sits in SH, B in East and C in X.
        load("INSERT INTO region VALUES (2000000, NULL, 'China'), (10, 2000000, 'East'), (11, 10, 'SH'), (99, NULL, 'X')",
                "INSERT INTO store (store_no, store_name, regn_no, biz_type, status) VALUES (1, 'A', 11, 1, '1'),"
                        + " (2, 'B', 10, 0, '1'), (3, 'C', 99, 0, '1')");
    }

    @Test
    public void scheduleFormListsStoresOfBizType1AndAreasUnder2000000() throws Exception {
        stores();
        MvcResult r = call("promotionItemShedule", "getPromotionItemShedule");
        // Only store A has biz type 1, and only East lies directly under 2000000, so SH, a level
        // lower, is left out.
        assertEquals("[{storeNo=1, storeName=A}]", attr(r, "storeLs").toString());
        List<RegionVO> areas = (List<RegionVO>) attr(r, "areaList");
        assertEquals("1 East", areas.size() + " " + areas.get(0).getRegnName());
    }

    private int rows(String query) throws Exception {
        // Counts the rows of promItemPeriodsArr for a chart query, asserting the chart view on the
        // way.
        return ((List<?>) attr(call("promotionItemSheduleIframe", "getPromotionItemSheduleChart?" + query),
                "promItemPeriodsArr")).size();
    }

    @Test
    public void chartBarsForTheStoreRanges() throws Exception {
        stores();
        // Period 1 has a buy and a sell period for item 7 at stores 1 and 2; period 2 is sell
        // only, at stores 1 and 3.
        load("INSERT INTO prom_schedule (prom_no, prom_kind, buy_begin_date, buy_end_date, prom_begin_date, prom_end_date)"
                        + " VALUES (1, 'S', '2014-01-01', '2014-01-05', '2014-01-06', '2014-01-10'),"
                        + " (2, 'S', NULL, NULL, '2014-02-01', '2014-02-05')",
                "INSERT INTO prom_store_item (prom_no, store_no, item_no) VALUES (1, 1, 7), (1, 2, 7), (2, 1, 7), (2, 3, 7)");
        MvcResult r = call("promotionItemSheduleIframe",
                "getPromotionItemSheduleChart?itemNo=7&storeRange=0&storeNo=1&endDate=2014-03-01");
        // With storeRange 0 and storeNo 1 the chart has one group, store 1, shown as "1-A".
        assertEquals("[{\"id\":1,\"content\":\"1-A\",\"value\":1}]", attr(r, "groups").toString());
        // the sell-only period sorts first (no buy date) and keeps only its red bar, id 2
        assertEquals("[2:red,3:green,4:red]", attr(r, "items").toString()
                .replaceAll("\\{\"id\":(\\d),\"group\":1,\"className\":\"(\\w+)\"[^}]*}", "$1:$2"));
        // Regions 11 and 99 take in stores A and C.
        assertEquals(3, rows("itemNo=7&storeRange=1&regnStr=11,99"));
        assertEquals(3, rows("itemNo=7&storeRange=2"));
        // A begin date of 2014-01-11, after period 1 ends on 2014-01-10, leaves one row.
        assertEquals(1, rows("itemNo=7&storeRange=2&beginDate=2014-01-11"));
        // storeRange 3 and a missing itemNo both give no rows.
        assertEquals(0, rows("itemNo=7&storeRange=3"));
        assertEquals(0, rows("storeRange=2"));
    }

    @Test
    public void itemInfoAndUnitWindow() throws Exception {
        load("INSERT INTO item (item_no, item_name) VALUES (7, 'Tea')");
        String url = "/promotion/promotionItemStatistics/getItemInfo";
        // getItemInfo answers JSON, with itemInfo null when the item does not exist.
        assertEquals("{\"itemInfo\":{\"itemNo\":7,\"itemName\":\"Tea\"}}", body(run(url + "?itemNo=7")));
        assertEquals("{\"itemInfo\":null}", body(run(url + "?itemNo=8")));
        call("showUnitWin", "showUnitWin");
    }

    @Test
    public void unitDataPagesItemsWithLookAhead() throws Exception {
        // Items 1, 2 and 4 have internal_ind '1'; item 3 does not and is not counted.
        load("INSERT INTO item (item_no, item_name, internal_ind) VALUES (1, 'a', '1'), (2, 'b', '1'), (3, 'c', '0'),"
                + " (4, 'd', '1')");
        MvcResult r = call("showUnitList", "showUnitData?pageSize=2");
        // isEnd 0 on page 1 of size 2 says a further page exists, and the total counts the three
        // items with internal_ind '1'.
        assertEquals("0 3", attr(r, "isEnd") + " " + ((Page<?>) attr(r, "page")).getTotalCount());
        r = call("showUnitList", "showUnitData?pageSize=2&pageNo=2");
        List<ItemClusterVO> units = ((Page<ItemClusterVO>) attr(r, "page")).getResult();
        // Page 2 holds only item 4, returned as a unit with clstrId 4, and isEnd turns 1.
        assertEquals("1 1 4", attr(r, "isEnd") + " " + units.size() + " " + units.get(0).getClstrId());
    }
}
