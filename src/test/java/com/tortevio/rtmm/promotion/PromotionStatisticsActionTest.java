package com.tortevio.rtmm.promotion;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.util.List;

import org.junit.Test;
import org.springframework.test.web.servlet.MvcResult;

import com.tortevio.rtmm.WebTestBase;
import com.tortevio.rtmm.common.vo.RegionVO;
import com.tortevio.rtmm.prom.vo.ItemClusterVO;
import com.tortevio.rtmm.util.Page;

public class PromotionStatisticsActionTest extends WebTestBase {

    private static final String URL = "/promotion/promotionItemStatistics/";

    @Test
    public void scheduleFormListsStoresOfBizType1AndAreasUnder2000000() throws Exception {
        load("INSERT INTO region VALUES (2000000, NULL, 'China'), (10, 2000000, 'East'), (11, 10, 'Shanghai')",
                "INSERT INTO store (store_no, store_name, regn_no, biz_type) VALUES (1, 'A', 11, 1), (2, 'B', 11, 0)");
        MvcResult r = mvc.perform(get(URL + "getPromotionItemShedule"))
                .andExpect(view().name("promotion/promotionStatistics/query/promotionItemShedule")).andReturn();
        assertEquals("[{storeNo=1, storeName=A}]", r.getRequest().getAttribute("storeLs").toString());
        List<RegionVO> areas = (List<RegionVO>) r.getRequest().getAttribute("areaList");
        assertEquals(1, areas.size());
        assertEquals("East", areas.get(0).getRegnName());
    }

    @Test
    public void unitDataPagesItemsWithLookAhead() throws Exception {
        load("INSERT INTO item (item_no, item_name, internal_ind) VALUES (1, 'a', '1'), (2, 'b', '1'), (3, 'c', '0'),"
                + " (4, 'd', '1')");
        MvcResult r = mvc.perform(get(URL + "showUnitData").param("pageSize", "2"))
                .andExpect(view().name("promotion/promotionStatistics/query/showUnitList"))
                .andExpect(model().attribute("isEnd", 0)).andReturn();
        assertEquals(3, ((Page<?>) r.getModelAndView().getModel().get("page")).getTotalCount());
        r = mvc.perform(get(URL + "showUnitData").param("pageSize", "2").param("pageNo", "2"))
                .andExpect(model().attribute("isEnd", 1)).andReturn();
        List<ItemClusterVO> units = ((Page<ItemClusterVO>) r.getModelAndView().getModel().get("page")).getResult();
        assertEquals(1, units.size());
        assertEquals(Integer.valueOf(4), units.get(0).getClstrId());
    }

    private int rows(String storeRange, String... params) throws Exception {
        org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder req = get(URL
                + "getPromotionItemSheduleChart").param("itemNo", "7").param("storeRange", storeRange);
        for (int i = 0; i < params.length; i += 2) {
            req.param(params[i], params[i + 1]);
        }
        MvcResult r = mvc.perform(req)
                .andExpect(view().name("promotion/promotionStatistics/query/promotionItemSheduleIframe")).andReturn();
        return ((List<?>) r.getRequest().getAttribute("promItemPeriodsArr")).size();
    }

    @Test
    public void chartBarsForTheStoreRanges() throws Exception {
        load("INSERT INTO region VALUES (2000000, NULL, 'China'), (10, 2000000, 'East'), (11, 10, 'SH'), (99, NULL, 'X')",
                "INSERT INTO store (store_no, store_name, regn_no, status) VALUES (1, 'A', 11, '1'), (2, 'B', 10, '1'),"
                        + " (3, 'C', 99, '1')",
                "INSERT INTO item (item_no, item_name) VALUES (7, 'Tea')",
                "INSERT INTO prom_schedule (prom_no, prom_kind, buy_begin_date, buy_end_date, prom_begin_date, prom_end_date)"
                        + " VALUES (1, 'S', '2014-01-01', '2014-01-05', '2014-01-06', '2014-01-10'),"
                        + " (2, 'S', NULL, NULL, '2014-02-01', '2014-02-05')",
                "INSERT INTO prom_store_item (prom_no, store_no, item_no, prom_sell_price) VALUES (1, 1, 7, 9.5),"
                        + " (1, 2, 7, 9.5), (2, 1, 7, 8), (2, 3, 7, 8)");
        MvcResult r = mvc.perform(get(URL + "getPromotionItemSheduleChart").param("itemNo", "7").param("storeRange", "0")
                .param("storeNo", "1").param("endDate", "2014-03-01")).andReturn();
        assertEquals("[{\"id\":1,\"content\":\"1-A\",\"value\":1}]", r.getRequest().getAttribute("groups").toString());
        String items = r.getRequest().getAttribute("items").toString();
        // the sell-only period sorts first (no buy date) and keeps only its red bar, id 2
        assertEquals("[2,3,4]", items.replaceAll("\\{\"id\":(\\d)[^}]*}", "$1"));
        assertEquals("2014-03-01", r.getRequest().getAttribute("endDate"));
        assertEquals(3, rows("1", "regnStr", "11,99"));
        assertEquals(3, rows("2"));
        assertEquals(0, rows("3"));
        assertEquals(1, rows("2", "beginDate", "2014-01-11"));
    }

    @Test
    public void itemInfo() throws Exception {
        load("INSERT INTO item (item_no, item_name) VALUES (7, 'Tea')");
        mvc.perform(get(URL + "getItemInfo").param("itemNo", "7"))
                .andExpect(content().string("{\"itemInfo\":{\"itemNo\":7,\"itemName\":\"Tea\"}}"));
        mvc.perform(get(URL + "getItemInfo").param("itemNo", "8")).andExpect(content().string("{\"itemInfo\":null}"));
        mvc.perform(get(URL + "showUnitWin")).andExpect(view().name("promotion/promotionStatistics/query/showUnitWin"));
    }
}
