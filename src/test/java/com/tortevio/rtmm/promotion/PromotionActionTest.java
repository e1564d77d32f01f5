/*
 * Opens the promotion-period pages through the DMManagement actions and checks the views they
 * render and the periods they list, seeded per test into prom_theme and store_grp_type. themes()
 * turns one result into a line of view name, period numbers and total, so each case is a single
 * string comparison.
 */
package com.tortevio.rtmm.promotion;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.test.web.servlet.MvcResult;

import com.tortevio.rtmm.prom.vo.SearchPromThemeVO;
import com.tortevio.rtmm.util.Page;

import rtmm.store.entity.StoreGrpType;

public class PromotionActionTest extends DmTestBase {

    private static final String URL = "/promotion/DMManagement/";

    /** The view's last name and the numbers of the periods it lists. */
    private String themes(String job) throws Exception {
        MvcResult r = run(URL + job);
        // Search pages put the rows in promThemeVOList, and the others only in the page. The page
        // attribute must exist either way, since the total is read from it.
        Object rows = attr(r, "promThemeVOList") != null ? attr(r, "promThemeVOList") : ((Page<?>) attr(r, "page")).getResult();
        List<Long> nos = new ArrayList<>();
        for (Object vo : (List<?>) rows) {
            nos.add(((SearchPromThemeVO) vo).getPromNo());
        }
        // For example "query/promoIssueNatListIframe [1402, 1401, 1302] 3".
        return view(r) + " " + nos + " " + ((Page<?>) attr(r, "page")).getTotalCount();
    }

    @Test
    public void pagesThatOnlyOpen() throws Exception {
        String views = "";
        // Each of these actions only opens its page; the expected string lists their views in the
        // same order.
        for (String job : ("periodAndTheme promoIssueAll promotionIssueListByStore promoIssueFormStoreByHO"
                + " issueFormbySetCreateNewAction promoIssueAllDetailednessAction openPromotionWindowAction").split(" ")) {
            views += view(run(URL + job)) + " ";
        }
        assertEquals("query/promoIssueNatList query/promoIssueAll query/promotionIssueListByStore query/promoIssueFormStoreByHO"
                + " create/issueFormbySetCreateNew query/promoIssueNatFormByHO commons/window/selectPromotion ", views);
    }

    @Test
    public void periodsAreFilteredAndOrderedOnYearDescendingThenBeginDate() throws Exception {
        load("INSERT INTO prom_theme VALUES (1302, 'Winter sale', '2013-01-10', '2013-01-20', NULL),"
                        + " (1401, 'Spring sale', '2014-03-10', '2014-03-20', NULL),"
                        + " (1402, 'New year sale', '2014-01-01', '2014-01-10', 1),"
                        + " (1403, 'Autumn', '2014-09-01', '2014-09-10', NULL)");
        String job = "searchPeriodToTheTopicAction";
        // Subject "sale" drops Autumn. 1402 comes before 1401 because both are 2014 and 1402
        // begins earlier, and 2013's 1302 comes last.
        assertEquals("query/promoIssueNatListIframe [1402, 1401, 1302] 3", themes(job + "?subjName=sale"));
        // The range 2014-01-05..2014-03-10 touches 1402 and, on its last day, 1401, so the total
        // is 2 and page 2 of size 1 holds 1401.
        assertEquals("query/promoIssueNatListIframe [1401] 2", themes(job + "?beginDate=2014-01-05&endDate=2014-03-10&pageSize=1&pageNo=2"));
        // An empty subjName does not filter.
        assertEquals("query/promoIssueNatListIframe [1403] 1", themes(job + "?promNo=1403&subjName="));
        // the national list leaves out 1402, issued by store group type
        assertEquals("query/promoIssueAllList [1401, 1403, 1302] 3", themes("promoIssueAllList"));
    }

    @Test
    public void storeGroupListsEveryGroupType() throws Exception {
        // The group types are inserted as 2 then 1, yet row 0 comes back as type 1.
        load("INSERT INTO store_grp_type VALUES (2, 'Area'), (1, 'Size')");
        MvcResult r = run(URL + "storeGroup");
        assertEquals("query/promotion", view(r));
        Map<String, Object> map = (Map<String, Object>) attr(r, "searchGrpTypeMap");
        // Reads total, page and the first row's id as "2 1 1".
        assertEquals("2 1 1", map.get("total") + " " + map.get("page") + " "
                + ((List<StoreGrpType>) map.get("row")).get(0).getGrpTypeId());
    }
}
