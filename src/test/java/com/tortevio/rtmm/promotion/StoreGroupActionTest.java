package com.tortevio.rtmm.promotion;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.request;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import org.junit.Test;
import org.springframework.test.web.servlet.ResultActions;

import com.tortevio.rtmm.WebTestBase;

public class StoreGroupActionTest extends WebTestBase {

    private static final String URL = "/storeGroup/DMManagement/";

    private ResultActions call(String job, String... params) throws Exception {
        org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder req = post(URL + job);
        for (int i = 0; i < params.length; i += 2) {
            req.param(params[i], params[i + 1]);
        }
        return mvc.perform(req);
    }

    private void groups() {
        load("INSERT INTO store_grp_type VALUES (1, 'Size'), (2, 'Area'), (3, 'Old')",
                "INSERT INTO store_grp VALUES (10, 1, 'Big'), (11, 1, 'Small')",
                "INSERT INTO store_grp_store VALUES (10, 1), (10, 2), (11, 3)",
                "INSERT INTO store (store_no, store_name) VALUES (1, 'A'), (2, 'B'), (3, 'C')",
                "INSERT INTO prom_theme (prom_no, subj_name, grp_type_id) VALUES (1401, 'Spring', 2)");
    }

    private long count(String table) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM " + table, Long.class);
    }

    @Test
    public void groupTypesAreAddedUpdatedAndDeleted() throws Exception {
        call("addGrpTypePop").andExpect(view().name("promotion/dmManagement/create/promotionStoreGroupCreateSet"));
        call("addGrpType", "grpTypeName", "Size").andExpect(content().string("{\"flag\":true}"));
        call("updateGrpTypePop", "grpTypeId", "1")
                .andExpect(view().name("promotion/dmManagement/update/promotionStoreGroupTypeUpdate"))
                .andExpect(request().attribute("storeGrpType", org.hamcrest.CoreMatchers.notNullValue()));
        call("updateGrpType", "grpTypeId", "1", "grpTypeName", "Format").andExpect(content().string("{\"flag\":true}"));
        assertEquals("Format", jdbc.queryForObject("SELECT grp_type_name FROM store_grp_type", String.class));
        call("deleteGrpType", "grpTypeId", "1;").andExpect(content().string("{\"flag\":true}"));
        assertEquals(0, count("store_grp_type"));
    }

    @Test
    public void deletionsStopAtTheFirstFailureAndTakeTheGroupsStores() throws Exception {
        groups();
        call("deleteGrpType", "grpTypeId", "3;99;2").andExpect(content().string("{\"flag\":false}"));
        assertEquals(2, count("store_grp_type"));
        call("deleteStoreGrp", "storeGrpId", "10;99;11").andExpect(content().string("{\"flag\":false}"));
        assertEquals(1, count("store_grp"));
        assertEquals(1, count("store_grp_store"));
    }

    @Test
    public void checksStopAtTheFirstHit() throws Exception {
        groups();
        // a later piece that is not a number would throw if it were checked
        call("checkIsGrpTypeInUse", "grpTypeId", "2;1;x").andExpect(content().string("{\"flag\":true}"));
        call("checkIsGrpTypeInUse", "grpTypeId", "2;3").andExpect(content().string("{\"flag\":false}"));
        call("checkWasGrpTypeUsed", "grpTypeId", "1;2;x").andExpect(content().string("{\"flag\":true}"));
        call("checkWasGrpTypeUsed", "grpTypeId", "1").andExpect(content().string("{\"flag\":false}"));
    }

    @Test
    public void groupsOfATypeAndTheirStores() throws Exception {
        groups();
        call("findStoreGrpByGrpTypeId", "sid", "1").andExpect(content().string("{\"total\":2,\"page\":1,\"row\":["
                + "{\"grpId\":10,\"grpTypeId\":1,\"grpName\":\"Big\"},{\"grpId\":11,\"grpTypeId\":1,\"grpName\":\"Small\"}]}"));
        call("findStoreBygrpId", "sid", "10").andExpect(content().string("{\"total\":2,\"page\":1,\"row\":["
                + "{\"storeNo\":1,\"storeName\":\"A\"},{\"storeNo\":2,\"storeName\":\"B\"}]}"));
        call("storeGroupCreateGroupPop", "grpTypeId", "1")
                .andExpect(view().name("promotion/dmManagement/create/storeGroupCreateGroup"))
                .andExpect(request().attribute("grpTypeId", "1"));
        call("updateStoreGrpPop", "grpId", "10", "grpTypeId", "1")
                .andExpect(view().name("promotion/dmManagement/update/promotionStoreGroupUpdate"));
        call("updateStoreGrp", "grpId", "10", "storeGroupName", "Huge").andExpect(content().string("{\"flag\":true}"));
        assertEquals("Huge", jdbc.queryForObject("SELECT grp_name FROM store_grp WHERE grp_id = 10", String.class));
    }

    @Test
    public void storeChoiceShowsTheRegionTreeAndTheStoresAlreadyGrouped() throws Exception {
        groups();
        // region 5's parent 30 comes later, so 5 stands as a root; 21 finds its grandparent's child 20
        load("INSERT INTO region VALUES (5, 30, 'Late'), (10, NULL, 'All'), (20, 10, 'East'), (21, 20, 'SH'),"
                + " (30, 10, 'West')");
        call("storeCreatePop", "grpTypeId", "1", "grpId", "", "storeGroupName", "N")
                .andExpect(view().name("promotion/dmManagement/create/storeGroupSelectStores"))
                .andExpect(request().attribute("tree", "[{\"children\":[],\"id\":\"5\",\"state\":\"open\",\"text\":\"Late\"},"
                        + "{\"children\":[{\"children\":[{\"children\":[],\"id\":\"21\",\"state\":\"closed\",\"text\":\"SH\"}],"
                        + "\"id\":\"20\",\"state\":\"closed\",\"text\":\"East\"},"
                        + "{\"children\":[],\"id\":\"30\",\"state\":\"closed\",\"text\":\"West\"}],"
                        + "\"id\":\"10\",\"state\":\"open\",\"text\":\"All\"}]"))
                .andExpect(request().attribute("storeList", "[{\"storeNo\":1,\"grpId\":10,\"grpName\":\"Big\"},"
                        + "{\"storeNo\":2,\"grpId\":10,\"grpName\":\"Big\"},{\"storeNo\":3,\"grpId\":11,\"grpName\":\"Small\"}]"));
    }

    @Test
    public void storesOfARegionAreTheOpenStoresBelowIt() throws Exception {
        load("INSERT INTO region VALUES (10, NULL, 'All'), (20, 10, 'East'), (21, 20, 'SH'), (30, 10, 'West')",
                "INSERT INTO store (store_no, store_name, regn_no, status) VALUES (1, 'A', 21, '1'), (2, 'B', 20, '1'),"
                        + " (3, 'C', 21, '2'), (4, 'D', 30, '1')");
        call("findStoreByRegnNos", "sid", "20").andExpect(content().string(
                "{\"storeLs\":[{\"storeNo\":1,\"storeName\":\"A\"},{\"storeNo\":2,\"storeName\":\"B\"}]}"));
    }

    @Test
    public void storesGoToANewGroupOrToTheGivenOne() throws Exception {
        groups();
        call("addStoreGrpAndStore", "grpTypeId", "2", "grpId", "", "storeId", "1;2", "storeGroupName", "North%2B")
                .andExpect(content().string("{\"flag\":true}"));
        assertEquals("North+", jdbc.queryForObject("SELECT grp_name FROM store_grp WHERE grp_type_id = 2", String.class));
        assertEquals(2L, (long) jdbc.queryForObject("SELECT COUNT(*) FROM store_grp_store s JOIN store_grp g"
                + " ON g.grp_id = s.grp_id WHERE g.grp_type_id = 2", Long.class));
        call("addStoreGrpAndStore", "grpTypeId", "1", "grpId", "11", "storeId", "2;3", "storeGroupName", "")
                .andExpect(content().string("{\"flag\":true}"));
        assertEquals(2L, (long) jdbc.queryForObject("SELECT COUNT(*) FROM store_grp_store WHERE grp_id = 11", Long.class));
        assertEquals(3, count("store_grp"));
        call("addStoreGrpAndStore", "grpTypeId", "", "grpId", "", "storeGroupName", "X")
                .andExpect(content().string("{\"flag\":false}"));
    }
}
