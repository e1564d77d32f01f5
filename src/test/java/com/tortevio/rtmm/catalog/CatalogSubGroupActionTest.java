/*
 * Tests the sub-group pages and JSON endpoints under /catalog against a small tree and three
 * stores that are loaded before each test. The tests cover the sub-group list with its path codes,
 * the control records picked per region, create and update with refusal of a duplicate code, a
 * delete that is blocked by items, the midsize-to-sub-group drop-downs, and the settings listed by
 * region and by store. Local helpers build a GET from name and value pairs, and each helper call
 * sends one request. rows unwraps the Page that the model keeps under the key page.
 */
package com.tortevio.rtmm.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.tortevio.rtmm.WebTestBase;
import com.tortevio.rtmm.catalogue.vo.ClStoreBnoRealVO;
import com.tortevio.rtmm.catalogue.vo.DivisionVOWhole;
import com.tortevio.rtmm.catalogue.vo.SubGroupVO;
import com.tortevio.rtmm.catalogue.vo.SubgrpCtrlVO;
import com.tortevio.rtmm.staff.vo.StoreVO;
import com.tortevio.rtmm.util.Page;

public class CatalogSubGroupActionTest extends WebTestBase {

    /** Division 1 > section 2 > group 3 > midsize group 4 > sub-groups 5 ("02") and 6 ("01"); stores of biz type 0, 1, 2. */
    @Before
    public void tree() {
        // The rows use explicit ids 1 to 6, so the catlg_id identity is restarted at 7. Without
        // the restart, a sub-group created during a test could be given an id that is already
        // used.
        load("INSERT INTO cl_catalog VALUES (1, 'D1', 'Food', NULL, 1), (2, 'S1', 'Fresh', 1, 2),"
                + " (3, 'G1', 'Fruit', 2, 3), (4, 'M1', 'Apples', 3, 4), (5, '02', 'Red', 4, 5), (6, '01', 'Green', 4, 5)",
                "ALTER TABLE cl_catalog ALTER COLUMN catlg_id RESTART WITH 7",
                "INSERT INTO store (store_no, store_name, regn_no, biz_type) VALUES (10, 'Hypermarket', 2, 0),"
                + " (11, 'Market', 1, 1), (12, 'Corner shop', 1, 2)");
    }

    private MvcResult call(String url, String... params) throws Exception {
        MockHttpServletRequestBuilder request = get(url);
        // params are read as name and value pairs. An odd count makes params[i + 1] run past the
        // end and throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return mvc.perform(request).andReturn();
    }

    private Map<String, Object> model(String url, String... params) throws Exception {
        return call(url, params).getModelAndView().getModel();
    }

    private JsonNode json(String url, String... params) throws Exception {
        // UTF-8 is passed so that the Chinese status messages compared in the tests decode
        // correctly.
        return new ObjectMapper().readTree(call(url, params).getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    private List<?> rows(String url, String... params) throws Exception {
        // If the model has no Page under page, the cast or the getResult call fails, so this
        // helper is only for list-page URLs.
        return ((Page<?>) model(url, params).get("page")).getResult();
    }

    @Test
    public void listsSubGroupsWithTheirPath() throws Exception {
        // D1 is the only division loaded, so it is the first entry.
        List<?> divisions = (List<?>) model("/catalog/subGroupManagement").get("divisionList");
        assertEquals("D1", ((DivisionVOWhole) divisions.get(0)).getCatlgNo());
        // Both Red and Green contain an e, so both sub-groups under division 1 match. The empty
        // sectionId still lets both through.
        List<?> rows = rows("/catalog/subGroupListPage", "divisionId", "1", "sectionId", "", "name", "e");
        assertEquals(2, rows.size());
        SubGroupVO first = (SubGroupVO) rows.get(0);
        // The first row is code 01 (id 6) and not 02 (id 5), so the rows are not in id order. Each
        // row carries the codes of its midsize group, group, section and division in that order.
        assertEquals("01 M1 G1 S1 D1", first.getCatlgNo() + " " + first.getMidNo() + " " + first.getGrpNo() + " "
                + first.getSecNo() + " " + first.getDivNo());
    }

    @Test
    public void showsTheLastZeroControlValueOfEachRegion() throws Exception {
        // Region 1 has two rows with value 0, region 2 has only the value 3, and regions 7 and 8
        // each have one row with value 0.
        load("INSERT INTO cl_subgrp_ctrl VALUES (5, 1, 'ORDER', 0), (5, 1, 'RETURN', 0), (5, 2, 'ORDER', 3),"
                + " (5, 7, 'ORDER', 0), (5, 8, 'ORDER', 0)");
        Map<String, Object> model = model("/catalog/getSubGroupExtInfo", "groupCode", "5");
        // hbSubgrpCtrlVO holds the later of region 1's two value-0 rows, RETURN. hdSubgrpCtrlVO is
        // an object with no region. xbSubgrpCtrlVO holds region 7, even though region 8 also has a
        // value-0 row.
        assertEquals("RETURN", ((SubgrpCtrlVO) model.get("hbSubgrpCtrlVO")).getCtrlType());
        assertNull(((SubgrpCtrlVO) model.get("hdSubgrpCtrlVO")).getRegnNo());
        assertEquals(Integer.valueOf(7), ((SubgrpCtrlVO) model.get("xbSubgrpCtrlVO")).getRegnNo());
        JsonNode json = json("/catalog/subMessageAction", "subCode", "5");
        // The JSON reply, keyed by subCode instead of groupCode, has seven fields.
        assertEquals(7, json.size());
        assertEquals("RETURN", json.get("hbSubgrpCtrlVO").get("ctrlType").asText());
        assertEquals(7, json.get("xbSubgrpCtrlVO").get("regnNo").asInt());
        // Concatenating a JsonNode uses its JSON text, so "[][]" shows that both fields are empty
        // arrays. The model, by contrast, held an empty object for hdSubgrpCtrlVO.
        assertEquals("[][]", json.get("hdSubgrpCtrlVO").toString() + json.get("hnSubgrpCtrlVO"));
        // With no subCode at all, the reply has no entries.
        assertEquals(0, json("/catalog/subMessageAction").size());
    }

    @Test
    public void createsAndUpdatesASubGroup() throws Exception {
        assertEquals("catalog/createSubGroupForm", call("/catalog/createSubGroup").getModelAndView().getViewName());
        // parentId 4 puts the new code 03 under midsize group M1. The status and the message are
        // joined so one assertion checks both.
        JsonNode created = json("/catalog/doCreateSubGroup", "catlgNo", "03", "name", "Yellow", "parentId", "4");
        assertEquals("success 保存成功！", created.get("status").asText() + " " + created.get("message").asText());
        // The new id is read from the table and not from the reply. Because of the identity
        // restart it does not clash with ids 1 to 6.
        String id = jdbc.queryForObject("SELECT catlg_id FROM cl_catalog WHERE catlg_no = '03' AND lvl = 5", String.class);
        assertEquals("Yellow", ((SubGroupVO) model("/catalog/updateSubGroup", "subGroupId", id).get("subGroupVO")).getName());
        assertEquals("success", json("/catalog/doUpdateSubGroup", "catlgId", id, "catlgNo", "03", "name", "Gold",
                "parentId", "4").get("status").asText());
        assertEquals("Gold", jdbc.queryForObject("SELECT catlg_name FROM cl_catalog WHERE catlg_id = ?", String.class, id));
    }

    @Test
    public void refusesACodeUsedUnderTheSameMidsizeGroup() throws Exception {
        // Code 01 already belongs to sub-group 6 under midsize group 4. A create with 01 gets this
        // message, and so does re-coding sub-group 5 to 01.
        String refused = "该编号在同一上级下已被使用！";
        JsonNode created = json("/catalog/doCreateSubGroup", "catlgNo", "01", "name", "X", "parentId", "4");
        assertEquals("error " + refused, created.get("status").asText() + " " + created.get("message").asText());
        assertEquals(refused, json("/catalog/doUpdateSubGroup", "catlgId", "5", "catlgNo", "01", "name", "Red",
                "parentId", "4").get("message").asText());
        // With no catlgNo the create fails with the general save-failure message instead of the
        // duplicate-code message.
        assertEquals("保存失败！", json("/catalog/doCreateSubGroup", "name", "no code", "parentId", "4").get("message").asText());
        // Saving sub-group 5 with its own code 02 is accepted, so a record is not treated as
        // clashing with itself.
        assertEquals("success", json("/catalog/doUpdateSubGroup", "catlgId", "5", "catlgNo", "02", "name", "Red",
                "parentId", "4").get("status").asText());
        // Only sub-groups 5 and 6 are at level 5, so none of the refused saves inserted a row.
        assertEquals(Integer.valueOf(2), jdbc.queryForObject("SELECT COUNT(*) FROM cl_catalog WHERE lvl = 5", Integer.class));
    }

    @Test
    public void deletesASubGroupWithoutItems() throws Exception {
        // Sub-group 5 has only a control row, while sub-group 6 has an item.
        load("INSERT INTO cl_subgrp_ctrl VALUES (5, 1, 'ORDER', 0)",
                "INSERT INTO item (item_no, item_name, catlg_id) VALUES (1, 'Apple', 6)");
        // Deleting 5 answers true and also removes its control row, as the count below shows.
        // Deleting 6, which holds an item, answers false and leaves the row in place.
        assertEquals("true", call("/catalog/deleteSubGroupAction", "subCode", "5").getResponse().getContentAsString());
        assertEquals("false", call("/catalog/deleteSubGroupAction", "subCode", "6").getResponse().getContentAsString());
        assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT COUNT(*) FROM cl_subgrp_ctrl", Integer.class));
        assertEquals("6", jdbc.queryForObject("SELECT catlg_id FROM cl_catalog WHERE lvl = 5", String.class));
    }

    @Test
    public void linksMidsizeGroupsToTheirSubGroups() throws Exception {
        // Group 3's only midsize group is M1, and its number comes back under the field code.
        assertEquals("M1", json("/catalog/subShowMidsizeAction", "gourpCode", "3").get(0).get("code").asText());
        // Midsize group 4 has both sub-groups, and each reports 4 as its parentId.
        JsonNode subGroups = json("/catalog/subGroupShowGroupAction", "midsizeId", "4");
        assertEquals(2, subGroups.size());
        assertEquals(4, subGroups.get(0).get("parentId").asInt());
    }

    @Test
    public void listsControlSettingsByRegion() throws Exception {
        // The rows are inserted as region 2 then region 1, and sub-group 6 (code 01) comes first.
        load("INSERT INTO cl_subgrp_ctrl VALUES (6, 2, 'ORDER', 1), (5, 2, 'ORDER', 0), (5, 1, 'ORDER', 0)");
        assertEquals(1, ((List<?>) model("/catalog/subGroupHaseeList").get("divisionList")).size());
        List<?> rows = rows("/catalog/subGroupHaseeListPage", "divNo", "D1", "secNo", "");
        // The expected string lists the rows by region and then by code, whatever order they were
        // inserted in.
        assertEquals("1 02, 2 01, 2 02", rows.stream().map(r -> ((SubgrpCtrlVO) r).getRegnNo() + " "
                + ((SubgrpCtrlVO) r).getCatlgNo()).reduce((a, b) -> a + ", " + b).get());
        // These two URLs only open their views, without any parameters.
        assertEquals("catalog/subGroupShow", call("/catalog/subGroupShowAction").getModelAndView().getViewName());
        assertEquals("catalog/updataHaseeSetting", call("/catalog/haseeSettingUpdataAction").getModelAndView().getViewName());
    }

    @Test
    public void listsSettingsByStoreOfSharedStores() throws Exception {
        // Stores 11 and 10 each get a setting on sub-group 5, with values 2 and 0.
        load("INSERT INTO cl_store_bno_real VALUES (11, 5, 'ORDER', 2), (10, 5, 'ORDER', 0)");
        List<?> stores = (List<?>) model("/catalog/subGroupHaseeResultList").get("storeList");
        // Of the three stores, only 10 and 11 appear, and the biz-type-2 corner shop is left out.
        // Market is second.
        assertEquals(2, stores.size());
        assertEquals("Market", ((StoreVO) stores.get(1)).getStoreName());
        // regnNo 1 covers stores 11 and 12. Only 11 has a row, so the page holds one row.
        List<?> rows = rows("/catalog/subGroupHaseeResultListPage", "regnNo", "1");
        assertEquals("Market", ((ClStoreBnoRealVO) rows.get(0)).getStoreName());
        assertEquals(1, rows.size());
        // resultObj noshowData gives an empty page.
        assertEquals(0, rows("/catalog/subGroupHaseeResultListPage", "resultObj", "noshowData").size());
        // The store picker returns only storeNo and storeName, for stores 10 and 11, in number
        // order.
        assertEquals("[{\"storeNo\":10,\"storeName\":\"Hypermarket\"},{\"storeNo\":11,\"storeName\":\"Market\"}]",
                json("/catalog/storeShowGroupAction").toString());
    }
}
