/*
 * Drives the store-group actions: adding, renaming and deleting group types and groups, checking
 * whether a type is in use, listing groups and stores as JSON, and choosing stores from a region
 * tree. groups() seeds three types, two groups of type 1 holding stores 1, 2 and 3, and a
 * promotion period that uses type 2. one() reads a single value to see what each action left in
 * the tables.
 */
package com.tortevio.rtmm.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.springframework.test.web.servlet.MvcResult;

public class StoreGroupActionTest extends DmTestBase {

    private MvcResult call(String job) throws Exception {
        return run("/storeGroup/DMManagement/" + job);
    }

    private void flag(boolean flag, String job) throws Exception {
        // The actions that change data answer only {"flag":true} or {"flag":false}, compared as
        // exact text.
        assertEquals("{\"flag\":" + flag + "}", body(call(job)));
    }

    private void groups() {
        // Store 3 has status '2', and store 4 is in no group.
        load("INSERT INTO store_grp_type VALUES (1, 'Size'), (2, 'Area'), (3, 'Old')",
                "INSERT INTO store_grp VALUES (10, 1, 'Big'), (11, 1, 'Small')",
                "INSERT INTO store_grp_store VALUES (10, 1), (10, 2), (11, 3)",
                "INSERT INTO store (store_no, store_name, regn_no, status) VALUES (1, 'A', 21, '1'), (2, 'B', 20, '1'),"
                        + " (3, 'C', 21, '2'), (4, 'D', 30, '1')",
                "INSERT INTO prom_theme (prom_no, subj_name, grp_type_id) VALUES (1401, 'Spring', 2)");
    }

    private Object one(String sql) {
        return jdbc.queryForObject(sql, Object.class);
    }

    @Test
    public void groupTypesAreAddedAndUpdated() throws Exception {
        assertEquals("create/promotionStoreGroupCreateSet", view(call("addGrpTypePop")));
        // The first type added to the empty table gets id 1, which the update below relies on.
        flag(true, "addGrpType?grpTypeName=Size");
        MvcResult r = call("updateGrpTypePop?grpTypeId=1");
        assertEquals("update/promotionStoreGroupTypeUpdate", view(r));
        assertNotNull(attr(r, "storeGrpType"));
        flag(true, "updateGrpType?grpTypeId=1&grpTypeName=Format");
        assertEquals("Format", one("SELECT grp_type_name FROM store_grp_type"));
    }

    @Test
    public void deletionsStopAtTheFirstFailureAndTakeTheGroupsStores() throws Exception {
        groups();
        // The ids are split on ';' and deleted in turn: 3 goes, 99 does not exist and fails, so 2
        // is kept and the answer is false.
        flag(false, "deleteGrpType?grpTypeId=3;99;2");
        assertEquals("1,2", one("SELECT LISTAGG(grp_type_id) FROM store_grp_type"));
        // Groups behave the same way: group 10 goes along with its two store rows, 99 fails, and
        // 11 stays with its one store.
        flag(false, "deleteStoreGrp?storeGrpId=10;99;11");
        assertEquals("11 1", one("SELECT LISTAGG(grp_id) || ' ' || (SELECT COUNT(*) FROM store_grp_store) FROM store_grp"));
    }

    @Test
    public void checksStopAtTheFirstHit() throws Exception {
        groups();
        // a later piece that is not a number would throw if it were checked
        flag(true, "checkIsGrpTypeInUse?grpTypeId=2;1;x");
        // checkIsGrpTypeInUse looks for groups of the type. In "2;1;x" type 1 has groups, so the
        // check ends there; in "2;3" neither type has any.
        flag(false, "checkIsGrpTypeInUse?grpTypeId=2;3");
        // checkWasGrpTypeUsed looks for periods of the type. Period 1401 uses type 2, so "1;2;x"
        // hits at 2, and type 1 alone has none.
        flag(true, "checkWasGrpTypeUsed?grpTypeId=1;2;x");
        flag(false, "checkWasGrpTypeUsed?grpTypeId=1");
    }

    @Test
    public void groupsOfATypeAndTheirStores() throws Exception {
        groups();
        // The groups of type 1 come back as a JSON page with total, page and rows.
        assertEquals("{\"total\":2,\"page\":1,\"row\":[{\"grpId\":10,\"grpTypeId\":1,\"grpName\":\"Big\"},"
                + "{\"grpId\":11,\"grpTypeId\":1,\"grpName\":\"Small\"}]}", body(call("findStoreGrpByGrpTypeId?sid=1")));
        // Group 11 holds only store 3.
        assertEquals("{\"total\":1,\"page\":1,\"row\":[{\"storeNo\":3,\"storeName\":\"C\"}]}",
                body(call("findStoreBygrpId?sid=11")));
        assertEquals("create/storeGroupCreateGroup",
                view(call("storeGroupCreateGroupPop?grpTypeId=1")));
        // The rename popup gets the group entity as storeGrp.
        assertEquals("Big", ((rtmm.store.entity.StoreGrp) attr(call("updateStoreGrpPop?grpId=10"), "storeGrp")).getGrpName());
        // The new name comes in as storeGroupName.
        flag(true, "updateStoreGrp?grpId=10&storeGroupName=Huge");
        assertEquals("Huge", one("SELECT grp_name FROM store_grp WHERE grp_id = 10"));
    }

    @Test
    public void storeChoiceShowsTheRegionTreeTheStoresAlreadyGroupedAndTheOpenStoresBelowARegion() throws Exception {
        groups();
        // region 5's parent 30 comes later, so 5 stands as a root; 21 finds its parent 20 below the root 10
        load("INSERT INTO region VALUES (5, 30, 'Late'), (10, NULL, 'All'), (20, 10, 'East'), (21, 20, 'SH'),"
                + " (30, 10, 'West')");
        // The store-choice popup lists every store already in a group of type 1, with its group,
        // as a JSON string.
        MvcResult r = call("storeCreatePop?grpTypeId=1&grpId=&storeGroupName=N");
        assertEquals("create/storeGroupSelectStores", view(r));
        assertEquals("[{\"storeNo\":1,\"grpId\":10,\"grpName\":\"Big\"},{\"storeNo\":2,\"grpId\":10,\"grpName\":\"Big\"},"
                + "{\"storeNo\":3,\"grpId\":11,\"grpName\":\"Small\"}]", attr(r, "storeList"));
        // each node as its children, then id and state
        assertEquals("[[]5open[[[]21closed]20closed[]30closed]10open]",
                attr(r, "tree").toString().replaceAll("\"text\":\"\\w+\"|\"\\w+\":|[\"{},]", ""));
        // Region 20 takes in store 2 and also store 1 of its child 21. Store 3, also in 21, has
        // status '2' and is left out.
        assertEquals("{\"storeLs\":[{\"storeNo\":1,\"storeName\":\"A\"},{\"storeNo\":2,\"storeName\":\"B\"}]}",
                body(call("findStoreByRegnNos?sid=20")));
    }

    @Test
    public void storesGoToANewGroupOrToTheGivenOne() throws Exception {
        groups();
        // With grpId empty a new group of type 2 is made. %2B decodes to '+', so the group is
        // named North+ and holds stores 1 and 2.
        flag(true, "addStoreGrpAndStore?grpTypeId=2&grpId=&storeId=1;2&storeGroupName=North%2B");
        assertEquals("North+ 2", one("SELECT MAX(grp_name) || ' ' || COUNT(*) FROM store_grp NATURAL JOIN store_grp_store"
                + " WHERE grp_type_id = 2"));
        // With grpId 11 no group is added (three in all), and store 3, already in 11, is not
        // entered twice.
        flag(true, "addStoreGrpAndStore?grpTypeId=1&grpId=11&storeId=2;3&storeGroupName=");
        assertEquals("3 2", one("SELECT (SELECT COUNT(*) FROM store_grp) || ' ' || COUNT(*) FROM store_grp_store"
                + " WHERE grp_id = 11"));
        // Without a group type the action answers false.
        flag(false, "addStoreGrpAndStore?grpTypeId=&grpId=&storeGroupName=X");
    }
}
