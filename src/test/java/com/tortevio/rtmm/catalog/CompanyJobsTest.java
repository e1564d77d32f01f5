/*
 * Tests the company search form, paged list, one-by-one general search, detail page and picker
 * endpoints against four companies, of which only C2 has addresses and a licence. Requests go
 * through the base class helpers. prop reads fields from pages, lists and value objects, so whole
 * columns can be compared with one expected list.
 */
package com.tortevio.rtmm.catalog;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.web.servlet.ModelAndView;

import com.fasterxml.jackson.databind.JsonNode;

public class CompanyJobsTest extends CatalogJobsTestBase {

    @Before
    public void companies() {
        // The companies are inserted out of number order, with C3 first, so the ordering by com_no
        // is really tested. Three have status 0 and C2 has status 1.
        load("INSERT INTO address (addr_id, address) VALUES (1, '发票路'), (2, '注册路')",
                "INSERT INTO company (com_no, com_name, status, inv_dlvry_addr_id, com_regstr_addr_id) VALUES"
                        + " ('C3', '丙零售', '0', NULL, NULL), ('C1', '甲零售', '0', NULL, NULL),"
                        + " ('C2', '乙百货', '1', 1, 2), ('C4', '丁零售', '0', NULL, NULL)",
                "INSERT INTO com_licence (com_no, licence_type, licence_no) VALUES ('C2', '营业执照', 'YZ-2')");
    }

    @Test
    public void searchFormCarriesStatusListAndEchoesTheFields() throws Exception {
        ModelAndView mv = call(get("/catalog/catalogCompanyAction").param("comName", "零售")).getModelAndView();
        Map<String, Object> m = mv.getModel();
        assertEquals("catalog/companyList", mv.getViewName());
        assertEquals("公司信息", m.get("CompanyInformation"));
        // Reading code from each entry gives the status codes 0 to 2 in order.
        assertEquals(asList("0", "1", "2"), prop(m.get("comStatusList"), "code"));
    }

    @Test
    public void companyPagesAreOrderedByComNoAndFiltered() throws Exception {
        // Page 2 with pageSize 2 over four companies holds the third and fourth by number, C3 and
        // C4.
        Map<String, Object> m = model(get("/catalog/getCompanyByPage").param("pageNo", "2").param("pageSize", "2"));
        assertEquals(4, prop(m.get("page"), "totalCount"));
        assertEquals(asList("C3", "C4"), prop(prop(m.get("page"), "result"), "comNo"));
        // The name filter 零售 and status 0 both exclude C2, which leaves C1, C3 and C4.
        m = model(get("/catalog/getCompanyByPage").param("comName", "零售").param("status", "0"));
        assertEquals(asList("C1", "C3", "C4"), prop(prop(m.get("page"), "result"), "comNo"));
    }

    @Test
    public void generalSearchPageNIsTheNthMatchWithAddressesAndLicences() throws Exception {
        // Here pageNo is the position of a single company among the matches. Position 2 of all
        // four is C2, the only company with both addresses and a licence.
        Map<String, Object> m = model(get("/catalog/doGeneralSearch").param("pageNo", "2"));
        assertEquals("C2", prop(m.get("companyVO"), "comNo"));
        assertEquals(asList("发票路", "注册路"), prop(asList(m.get("invAddr"), m.get("regAddr")), "address"));
        assertEquals(asList("YZ-2"), prop(m.get("clvList"), "licenceNo"));
        // currentPage echoes the position and totalCount the number of matches.
        assertEquals(asList(2, 4, "zh_CN"), asList(m.get("currentPage"), m.get("totalCount"), m.get("locale")));
        // With the name filter the matches are C1, C3 and C4, so position 2 is C3. Position 4 is
        // past the end, which gives no company but still a total of 3.
        m = model(get("/catalog/doGeneralSearch").param("pageNo", "2").param("comName", "零售"));
        assertEquals(asList("C3", 3), asList(prop(m.get("companyVO"), "comNo"), m.get("totalCount")));
        m = model(get("/catalog/doGeneralSearch").param("pageNo", "4").param("comName", "零售"));
        assertEquals(asList(null, 3), asList(m.get("companyVO"), m.get("totalCount")));
    }

    @Test
    public void detailByComNoWithoutAddressesOrNavigation() throws Exception {
        // C1 has no address ids, so the detail page sets neither address key and gets an empty
        // licence list.
        Map<String, Object> m = model(get("/catalog/getCompanyDetailedInfo").param("comNo", "C1"));
        assertEquals("甲零售", prop(m.get("companyVO"), "comName"));
        assertFalse(m.containsKey("invAddr") || m.containsKey("regAddr"));
        assertEquals(0, ((List<?>) m.get("clvList")).size());
        assertNull(m.get("currentPage"));
        // An unknown number gives no company and leaves out the licence list entirely.
        m = model(get("/catalog/getCompanyDetailedInfo").param("comNo", "X"));
        assertNull(m.get("companyVO"));
        assertFalse(m.containsKey("clvList"));
    }

    @Test
    public void companyPickers() throws Exception {
        Map<String, Object> m = model(get("/catalog/upplierCompanyWindowAction"));
        assertEquals(4, ((List<?>) m.get("companyList")).size());
        assertEquals("catalog/companyWindowPage", view(get("/catalog/openCompanyWindowAction")));
        // Page 2 of size 3 over four companies holds only C4, while total still counts all four.
        JsonNode j = json(get("/catalog/companyWindowAction").param("page", "2").param("rows", "3"));
        assertEquals(4, j.get("total").asInt());
        assertEquals("C4", j.get("rows").get(0).get("comNo").asText());
        j = json(get("/catalog/checkCompanyAction").param("page", "1").param("rows", "10").param("comNo", "C2"));
        assertEquals(1, j.get("total").asInt());
        assertEquals("乙百货", j.get("rows").get(0).get("comName").asText());
    }

    @Test
    public void checkCompanyWithEmptyComNoSkipsTheSearch() throws Exception {
        // An empty comNo gives a zero total and no rows, even though four companies exist.
        JsonNode j = json(get("/catalog/checkCompanyAction").param("page", "1").param("rows", "10").param("comNo", ""));
        assertEquals(0, j.get("total").asInt());
        assertEquals(0, j.get("rows").size());
    }

    @Test
    public void createAndRegisterPagesOpen() throws Exception {
        assertEquals("catalog/createCompanyPage", view(get("/catalog/createCompanyAction")));
        assertEquals("catalog/cityWindowPage", view(get("/catalog/openRegisterCompanyAction")));
    }
}
