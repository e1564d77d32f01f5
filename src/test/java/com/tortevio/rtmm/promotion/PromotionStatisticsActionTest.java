package com.tortevio.rtmm.promotion;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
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
}
