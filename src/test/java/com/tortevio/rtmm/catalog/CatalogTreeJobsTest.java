/*
 * Drives the division, section, group and midsize-group pages with POST requests to /catalog. The
 * data is a tree of eight catalog rows, plus one idle-days control row each for section 2, group 4
 * and midsize group 6. call sends one request and returns its ResultActions, so a test can chain
 * view and model expectations before attr or json read the result. title and count read
 * sys_message titles and single integers straight from the database, to check both the replies and
 * what was stored. The tests cover listing and paging, create and update of a catalog row together
 * with its control row, refusal of duplicate numbers, and deletes that are blocked by children.
 */
package com.tortevio.rtmm.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import com.tortevio.rtmm.WebTestBase;
import com.tortevio.rtmm.catalogue.vo.GroupVO;
import com.tortevio.rtmm.catalogue.vo.GrpCtrlVO;
import com.tortevio.rtmm.catalogue.vo.MidGrpCtrlVO;
import com.tortevio.rtmm.catalogue.vo.MidsizeGroupVO;
import com.tortevio.rtmm.catalogue.vo.SectionInfoVO;
import com.tortevio.rtmm.catalogue.vo.SectionVO;
import com.tortevio.rtmm.util.Page;

/** Divisions, sections, groups and midsize groups, through their URLs. */
public class CatalogTreeJobsTest extends WebTestBase {

    // ids: 1 division; 2, 3 sections; 4, 5 groups of section 2; 6, 8 midsize groups of group 4, 7 of group 5
    @Before
    public void loadTree() {
        // No ids are given, so the tests rely on the identity handing out 1 to 8 in insert order,
        // as the comment above lists. With that order, section 2 is 12 Dry with 4 idle days, group
        // 4 is 111 Fruit with 7, and midsize group 6 is 1111 Apples with 30.
        load("INSERT INTO cl_catalog (catlg_no, catlg_name, parent_id, lvl) VALUES ('10', 'Food', NULL, 1),"
                + " ('12', 'Dry', 1, 2), ('11', 'Fresh', 1, 2), ('111', 'Fruit', 2, 3), ('110', 'Veg', 2, 3),"
                + " ('1111', 'Apples', 4, 4), ('1101', 'Beans', 5, 4), ('1112', 'Pears', 4, 4)",
                "INSERT INTO cl_section_ctrl VALUES (2, 4)", "INSERT INTO cl_grp_ctrl VALUES (4, 7)",
                "INSERT INTO cl_mid_grp_ctrl VALUES (6, 30)");
    }

    private ResultActions call(String url, String... params) throws Exception {
        MockHttpServletRequestBuilder request = post(url);
        // Parameters are passed as name and value pairs, so an odd count runs past the end of the
        // array.
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return mvc.perform(request);
    }

    @SuppressWarnings("unchecked")
    private <T> T attr(ResultActions result, String name) {
        return (T) result.andReturn().getModelAndView().getModel().get(name);
    }

    private JsonNode json(ResultActions result) throws Exception {
        return new ObjectMapper().readTree(result.andReturn().getResponse().getContentAsByteArray());
    }

    /** "status message" of a create or update reply. */
    private String reply(ResultActions result) throws Exception {
        JsonNode node = json(result);
        // get returns null for a missing field, so a reply without status or message fails here
        // with NullPointerException.
        return node.get("status").asText() + " " + node.get("message").asText();
    }

    private String title(String msgId) {
        // queryForObject needs exactly one row, so an unknown msg_id throws instead of giving
        // null.
        return jdbc.queryForObject("SELECT title FROM sys_message WHERE msg_id = ?", String.class, msgId);
    }

    private int count(String sql) {
        // The result is unboxed to int, so a query that yields NULL throws NullPointerException.
        return jdbc.queryForObject(sql, Integer.class);
    }

    @Test
    public void divisionsAndPagedSectionsByNumber() throws Exception {
        List<?> divisions = attr(call("/catalog/catalogDivisionAction").andExpect(view().name("catalog/catalogDivisionPage")), "divisionList");
        assertEquals(1, divisions.size());
        // With pageSize 1, page 2 holds the second of the two sections. That row is 12, so 11 (id
        // 3) sorts before 12 (id 2) and sections are listed by number, not by id.
        Page<SectionVO> page = attr(call("/catalog/getSectionByPage", "divisionId", "1", "pageNo", "2", "pageSize", "1")
                .andExpect(view().name("catalog/sectionListPage")), "page");
        assertEquals(2, page.getTotalCount());
        assertEquals("12", page.getResult().get(0).getCatlgNo());
        // The JSON combines section 2's name with its idle days from cl_section_ctrl, giving "Dry
        // 4".
        JsonNode section = json(call("/catalog/searchSectionMessAction", "catlgId", "2")).get("sectionInfoVO");
        assertEquals("Dry 4", section.get("name").asText() + " " + section.get("idleDays").asInt());
        call("/catalog/sectionForm").andExpect(view().name("catalog/sectionForm"));
    }

    @Test
    public void sectionCreateAndUpdate() throws Exception {
        call("/catalog/createSection").andExpect(model().attribute("action", "create"));
        // This creates section 13 under division 1 with 5 idle days. The join below finds the
        // control row through the new catalog id, because the id is not known in advance.
        assertEquals("success", json(call("/catalog/doCreateSection", "parentId", "1", "catlgNo", "13", "name", "Frozen", "idleDays", "5")).get("status").asText());
        assertEquals(5, count("SELECT idle_days FROM cl_section_ctrl s JOIN cl_catalog c ON c.catlg_id = s.catlg_id"
                + " WHERE c.catlg_no = '13' AND c.lvl = 2 AND c.parent_id = 1"));
        SectionInfoVO section = attr(call("/catalog/updateSection", "catlgId", "3").andExpect(view().name("catalog/createSection"))
                .andExpect(model().attribute("action", "update")), "sectionInfoVO");
        assertEquals("11", section.getCatlgNo());
        // A single update changes the number, the name and the idle days. The next two queries
        // check the control table and the catalog row separately.
        assertEquals("success", json(call("/catalog/doUpdateSection", "catlgId", "3", "parentId", "1", "catlgNo", "14", "name", "Chilled", "idleDays", "9")).get("status").asText());
        assertEquals(9, count("SELECT idle_days FROM cl_section_ctrl WHERE catlg_id = 3"));
        assertEquals(1, count("SELECT COUNT(*) FROM cl_catalog WHERE catlg_id = 3 AND catlg_no = '14' AND catlg_name = 'Chilled'"));
        // Re-numbering section 3 to 12, which section 2 already uses, gives error.
        assertEquals("error", json(call("/catalog/doUpdateSection", "catlgId", "3", "catlgNo", "12", "name", "Dry")).get("status").asText());
    }

    @Test
    public void usedNumberGivesTheClassifiedMessageOtherFailuresTheGenericOne() throws Exception {
        // Each duplicate number gets message 101003001's title. That covers a section under
        // division 1, a group under section 2, and re-numbering group 4 to 110, which group 5
        // uses. A group placed directly under division 1 gets 100000008 instead.
        assertEquals("error " + title("101003001"), reply(call("/catalog/doCreateSection", "parentId", "1", "catlgNo", "11", "name", "Again")));
        assertEquals("error " + title("101003001"), reply(call("/catalog/doCreateGroup", "parentId", "2", "catlgNo", "110", "name", "Again")));
        assertEquals("error " + title("101003001"), reply(call("/catalog/doUpdataGroup", "catlgId", "4", "catlgNo", "110", "name", "Fruit")));
        assertEquals("error " + title("100000008"), reply(call("/catalog/doCreateGroup", "parentId", "1", "catlgNo", "120", "name", "Under a division")));
        // There are still eight rows, so none of the refused saves inserted anything.
        assertEquals(8, count("SELECT COUNT(*) FROM cl_catalog"));
    }

    @Test
    public void groupListFiltersAndControlRecord() throws Exception {
        List<?> divisions = attr(call("/catalog/groupManagement"), "divisionList");
        assertEquals(1, divisions.size());
        // With no filter both groups are counted. With pageSize 1 the first is Veg (110, id 5) and
        // not Fruit (id 4), so groups are listed by number.
        Page<GroupVO> page = attr(call("/catalog/groupListPage", "pageSize", "1").andExpect(view().name("catalog/groupListPage")), "page");
        assertEquals(2, page.getTotalCount());
        assertEquals("Veg", page.getResult().get(0).getName());
        // Both 110 and 111 start with 11, but only Fruit contains ui. Its row also carries its
        // section's name, Dry.
        page = attr(call("/catalog/groupListPage", "divisionId", "1", "sectionId", "2", "catlgNo", "11", "name", "ui"), "page");
        assertEquals(1, page.getResult().size());
        assertEquals("Dry", page.getResult().get(0).getSecName());
        // Section 3 has no groups, so the total is 0.
        page = attr(call("/catalog/groupListPage", "sectionId", "3"), "page");
        assertEquals(0, page.getTotalCount());
        // The model entry under grpCtrlVOs is a single GrpCtrlVO, read from group 4's control row.
        GrpCtrlVO ctrl = attr(call("/catalog/getGroupExtInfo", "groupCode", "4").andExpect(view().name("catalog/groupExtInfo")), "grpCtrlVOs");
        assertEquals(Integer.valueOf(7), ctrl.getIdleDays());
    }

    @Test
    public void groupCreateUpdateAndDeleteRefusedOrDone() throws Exception {
        call("/catalog/createGroup").andExpect(view().name("catalog/createGroupForm"));
        // A successful group create replies with message 100000007's title, and the idle days go
        // to cl_grp_ctrl.
        assertEquals("success " + title("100000007"), reply(call("/catalog/doCreateGroup", "parentId", "2", "catlgNo", "112", "name", "Nuts", "idleDays", "3")));
        assertEquals(3, count("SELECT idle_days FROM cl_grp_ctrl c JOIN cl_catalog g ON g.catlg_id = c.catlg_id WHERE g.catlg_no = '112'"));
        GroupVO group = attr(call("/catalog/updateGroup", "catlgId", "4").andExpect(view().name("catalog/updataGroupForm")), "groupVO");
        assertEquals(Integer.valueOf(7), group.getIdleDays());
        assertEquals("success", json(call("/catalog/doUpdataGroup", "catlgId", "4", "catlgNo", "113", "name", "Fruits", "idleDays", "8")).get("status").asText());
        assertEquals(8, count("SELECT idle_days FROM cl_grp_ctrl WHERE catlg_id = 4"));
        // Group 5 still holds midsize group 7, so deleting it answers false until 7 is removed. A
        // second delete of 5 answers false again because the row is gone.
        call("/catalog/deleteGroupAction", "groupCode", "5").andExpect(content().string("false"));
        call("/catalog/deleteMidsizeAction", "midsizeCode", "7").andExpect(content().string("true"));
        call("/catalog/deleteGroupAction", "groupCode", "5").andExpect(content().string("true"));
        call("/catalog/deleteGroupAction", "groupCode", "5").andExpect(content().string("false"));
        assertEquals(0, count("SELECT COUNT(*) FROM cl_catalog WHERE catlg_id IN (5, 7)"));
    }

    @Test
    public void linkedDropDowns() throws Exception {
        // findValuesAsText collects every catlgNo in document order. The assertions therefore
        // check each drop-down's order: sections come as 12 then 11, and groups as 110 then 111.
        assertEquals(Arrays.asList("10"), json(call("/catalog/groupShowDivisionsAction")).findValuesAsText("catlgNo"));
        assertEquals(Arrays.asList("12", "11"), json(call("/catalog/groupShowSectionAction", "divisionId", "1")).findValuesAsText("catlgNo"));
        assertEquals(Arrays.asList("110", "111"), json(call("/catalog/midsizeShowGroupAction", "sectionId", "2")).findValuesAsText("catlgNo"));
        assertEquals(Arrays.asList("1111", "1112"), json(call("/catalog/subShowMidsizeAction", "gourpCode", "4")).findValuesAsText("code"));
        // Section 3 has no groups, so the reply is an empty array.
        assertEquals(0, json(call("/catalog/midsizeShowGroupAction", "sectionId", "3")).size());
    }

    @Test
    public void midsizeListByGroupThenNumberAndControlRecord() throws Exception {
        List<?> divisions = attr(call("/catalog/midGroupManagement"), "divisionList");
        assertEquals(1, divisions.size());
        // All three midsize groups of section 2 are listed. 1101, under group 110, comes before
        // 1111 and 1112, under group 111, so rows sort by group number and then by their own
        // number.
        Page<MidsizeGroupVO> page = attr(call("/catalog/midGroupListPage", "divisionId", "1", "sectionId", "2")
                .andExpect(view().name("catalog/midGroupListPage")), "page");
        assertEquals("1101 1111 1112", page.getResult().get(0).getCode() + " " + page.getResult().get(1).getCode()
                + " " + page.getResult().get(2).getCode());
        // Only Pears (1112) among group 4's midsize groups has ear in its name. Its row carries
        // the group name, Fruit.
        page = attr(call("/catalog/midGroupListPage", "groupId", "4", "catlgNo", "111", "name", "ear"), "page");
        assertEquals(1, page.getResult().size());
        assertEquals("Fruit", page.getResult().get(0).getGrpName());
        MidGrpCtrlVO ctrl = attr(call("/catalog/getMidGroupExtInfo", "midGroupId", "6"), "midGrpCtrlVO");
        assertEquals(Integer.valueOf(30), ctrl.getIdleDays());
        // Midsize group 7 has no control row. The model then lacks midGrpCtrlVO and the update
        // form has no idleDays, while the JSON below keeps both keys with null values.
        assertNull(attr(call("/catalog/getMidGroupExtInfo", "midGroupId", "7"), "midGrpCtrlVO"));
        assertNull(attr(call("/catalog/updateMidGroup", "midGroupId", "7").andExpect(view().name("catalog/updataMidGroupForm")), "idleDays"));
        assertEquals(30, json(call("/catalog/midsizeMessagesAction", "midsizeCode", "6")).get("idleDays").asInt());
        assertEquals("{\"catlgId\":null,\"idleDays\":null}", json(call("/catalog/midsizeMessagesAction", "midsizeCode", "7")).toString());
    }

    @Test
    public void midsizeCreateRefusesAUsedNumberThenCreatesUpdatesDeletes() throws Exception {
        call("/catalog/createMidGroup").andExpect(view().name("catalog/createMidGroupForm"));
        // 1111 is already used under group 4, so the create is refused with message 100000014's
        // title and the table keeps its eight rows.
        assertEquals("error " + title("100000014"), reply(call("/catalog/doCreateMidGroup", "groupId", "4", "code", "1111", "name", "Again", "idleDays", "1")));
        assertEquals(8, count("SELECT COUNT(*) FROM cl_catalog"));
        assertEquals("success", json(call("/catalog/doCreateMidGroup", "groupId", "4", "code", "1113", "name", "Plums", "idleDays", "2")).get("status").asText());
        assertEquals(2, count("SELECT idle_days FROM cl_mid_grp_ctrl c JOIN cl_catalog m ON m.catlg_id = c.catlg_id"
                + " WHERE m.catlg_no = '1113' AND m.parent_id = 4 AND m.lvl = 4"));
        // The update form exposes the idle days as the plain value 30, taken from cl_mid_grp_ctrl.
        call("/catalog/updateMidGroup", "midGroupId", "6").andExpect(view().name("catalog/updataMidGroupForm"))
                .andExpect(model().attribute("idleDays", 30));
        assertEquals("success", json(call("/catalog/doUpdateMidGroup", "catlgId", "6", "code", "1119", "name", "Red apples", "idleDays", "12")).get("status").asText());
        assertEquals(12, count("SELECT idle_days FROM cl_mid_grp_ctrl WHERE catlg_id = 6"));
        assertEquals(1, count("SELECT COUNT(*) FROM cl_catalog WHERE catlg_id = 6 AND catlg_no = '1119'"));
        // Deleting midsize group 6 also removes its row in cl_mid_grp_ctrl.
        call("/catalog/deleteMidsizeAction", "midsizeCode", "6").andExpect(content().string("true"));
        assertEquals(0, count("SELECT COUNT(*) FROM cl_mid_grp_ctrl WHERE catlg_id = 6"));
    }
}
