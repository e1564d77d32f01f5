package com.tortevio.rtmm.promotion;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.test.web.servlet.MvcResult;

import com.tortevio.rtmm.WebTestBase;
import com.tortevio.rtmm.prom.vo.SearchPromThemeVO;
import com.tortevio.rtmm.util.Page;

import rtmm.store.entity.StoreGrpType;

public class PromotionActionTest extends WebTestBase {

    private static final String URL = "/promotion/DMManagement/";

    private void themes() {
        load("INSERT INTO store_grp_type VALUES (1, 'Size')",
                "INSERT INTO prom_theme VALUES (1302, 'Winter sale', '2013-01-10', '2013-01-20', NULL),"
                        + " (1401, 'Spring sale', '2014-03-10', '2014-03-20', NULL),"
                        + " (1402, 'New year sale', '2014-01-01', '2014-01-10', 1),"
                        + " (1403, 'Autumn', '2014-09-01', '2014-09-10', NULL)");
    }

    private static List<Long> promNos(MvcResult r, String attribute) {
        Object rows = r.getModelAndView().getModel().get(attribute);
        List<Long> nos = new ArrayList<>();
        for (Object vo : rows instanceof Page ? ((Page<?>) rows).getResult() : (List<?>) rows) {
            nos.add(((SearchPromThemeVO) vo).getPromNo());
        }
        return nos;
    }

    @Test
    public void pagesThatOnlyOpen() throws Exception {
        String[][] pages = {{"periodAndTheme", "query/promoIssueNatList"},
            {"promotionIssueListByStore", "query/promotionIssueListByStore"}, {"promoIssueAll", "query/promoIssueAll"},
            {"promoIssueFormStoreByHO", "query/promoIssueFormStoreByHO"},
            {"issueFormbySetCreateNewAction", "create/issueFormbySetCreateNew"},
            {"promoIssueAllDetailednessAction", "query/promoIssueNatFormByHO"}};
        for (String[] page : pages) {
            mvc.perform(get(URL + page[0])).andExpect(view().name("promotion/dmManagement/" + page[1]));
        }
        mvc.perform(get(URL + "openPromotionWindowAction")).andExpect(view().name("commons/window/selectPromotion"));
    }

    @Test
    public void periodsAreFilteredAndOrderedOnYearDescendingThenBeginDate() throws Exception {
        themes();
        MvcResult r = mvc.perform(get(URL + "searchPeriodToTheTopicAction").param("subjName", "sale"))
                .andExpect(view().name("promotion/dmManagement/query/promoIssueNatListIframe")).andReturn();
        assertEquals("[1402, 1401, 1302]", promNos(r, "page").toString());
        r = mvc.perform(get(URL + "searchPeriodToTheTopicAction").param("beginDate", "2014-01-05")
                .param("endDate", "2014-03-10").param("pageSize", "1").param("pageNo", "2")).andReturn();
        assertEquals("[1401]", promNos(r, "page").toString());
        assertEquals(2, ((Page<?>) r.getModelAndView().getModel().get("page")).getTotalCount());
        r = mvc.perform(get(URL + "searchPeriodToTheTopicAction").param("promNo", "1403")).andReturn();
        assertEquals("[1403]", promNos(r, "page").toString());
    }

    @Test
    public void nationalIssueListHoldsThePeriodsIssuedToEveryStore() throws Exception {
        themes();
        MvcResult r = mvc.perform(get(URL + "promoIssueAllList"))
                .andExpect(view().name("promotion/dmManagement/query/promoIssueAllList")).andReturn();
        assertEquals("[1401, 1403, 1302]", promNos(r, "promThemeVOList").toString());
    }

    @Test
    public void storeGroupListsEveryGroupType() throws Exception {
        load("INSERT INTO store_grp_type VALUES (2, 'Area'), (1, 'Size')");
        MvcResult r = mvc.perform(get(URL + "storeGroup"))
                .andExpect(view().name("promotion/dmManagement/query/promotion")).andReturn();
        Map<?, ?> map = (Map<?, ?>) r.getRequest().getAttribute("searchGrpTypeMap");
        assertEquals(2, map.get("total"));
        assertEquals(Integer.valueOf(1), ((List<StoreGrpType>) map.get("row")).get(0).getGrpTypeId());
    }
}
