/*
 * Tests the store list and store general search, the store detail page, and warehouse listing,
 * creation and update, all through the base class helpers. Store data comes from stores(), which
 * only the tests that need it call. The warehouse tests load their own rows.
 */
package com.tortevio.rtmm.catalog;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.Map;

import org.junit.Test;
import org.springframework.web.servlet.ModelAndView;

public class StoreWarehouseJobsTest extends CatalogJobsTestBase {

    private void stores() {
        // Stores 30, 10 and 20 are inserted out of order and all use address 1 and company C1.
        // C1's invoice and registration addresses are 2 and 3, and only store 30 is linked to
        // warehouse 9.
        load("INSERT INTO address (addr_id, address) VALUES (1, '门店路'), (2, '发票路'), (3, '注册路')",
                "INSERT INTO company (com_no, com_name, inv_dlvry_addr_id, com_regstr_addr_id) VALUES ('C1', '甲', 2, 3)",
                "INSERT INTO store (store_no, store_name, com_no, status, biz_type, disc_store_ind, join_dc_ind, store_addr_id)"
                        + " VALUES (30, '丙店', 'C1', '1', 0, '0', '1', 1), (10, '甲店', 'C1', '1', 1, '0', '0', 1),"
                        + " (20, '乙店', 'C1', '2', 0, '1', '0', 1)",
                "INSERT INTO warehouse (whse_no, whse_name, province, city, address) VALUES (9, '九号仓', '江苏', '苏州', '园区')",
                "INSERT INTO store_whse (store_no, whse_no) VALUES (30, 9)");
    }

    @Test
    public void storeListIsPagedByStoreNo() throws Exception {
        stores();
        assertEquals("catalog/catalogStoreList", view(get("/catalog/catalogStoreAction")));
        Object page = model(get("/catalog/catalogStoreListAction").param("pageNo", "1").param("pageSize", "2")).get("page");
        assertEquals(3, prop(page, "totalCount"));
        // Page 1 of size 2 gives 10 and 20, so stores are listed by number and not by insert
        // order.
        assertEquals(asList(10, 20), prop(prop(page, "result"), "storeNo"));
    }

    @Test
    public void storeGeneralSearchShowsTheNthStoreWithCompanyAddressesAndWarehouses() throws Exception {
        stores();
        // Biz type 0 matches stores 20 and 30. Position 2 is 30, the only store with join_dc_ind
        // 1.
        Map<String, Object> m = model(get("/catalog/doGeneralSearchStore").param("pageNo", "2").param("bizType", "0"));
        assertEquals(asList(30, "1", "甲"), asList(prop(m.get("storeInfoVO"), "storeNo"),
                prop(m.get("storeInfoVO"), "joinDcInd"), prop(m.get("companyVO"), "comName")));
        // The store address and the company's invoice and registration addresses are each loaded
        // into separate model entries.
        assertEquals(asList("门店路", "发票路", "注册路"), prop(asList(m.get("addressVO"), m.get("comInvVO"), m.get("comRegVO")), "address"));
        // The warehouse address joins province, city and address with no separator.
        assertEquals(asList("江苏苏州园区"), prop(m.get("swaVoList"), "address"));
        assertEquals(asList(2, 2, "zh_CN"), asList(m.get("currentPage"), m.get("totalCount"), m.get("locale")));
    }

    @Test
    public void unknownStoreNumberOpensTheDetailPageEmpty() throws Exception {
        // No stores are loaded in this test, so store 99 and the name filter both lead to the
        // detail view without storeInfoVO.
        ModelAndView mv = call(get("/catalog/getStoreDetailedInfo").param("storeNo", "99")).getModelAndView();
        assertEquals("catalog/catalogStoreDetailedPage", mv.getViewName());
        assertFalse(mv.getModel().containsKey("storeInfoVO") || mv.getModel().containsKey("statusList"));
        mv = call(get("/catalog/doGeneralSearchStore").param("pageNo", "1").param("storeName", "无")).getModelAndView();
        assertEquals("catalog/catalogStoreDetailedPage", mv.getViewName());
        assertFalse(mv.getModel().containsKey("storeInfoVO"));
        // Store 40 has no company or address ids, so storeInfoVO is set while comInvVO is null.
        load("INSERT INTO store (store_no, store_name) VALUES (40, '丁店')");
        Map<String, Object> m = model(get("/catalog/getStoreDetailedInfo").param("storeNo", "40"));
        assertEquals(asList(40, null), asList(prop(m.get("storeInfoVO"), "storeNo"), m.get("comInvVO")));
    }

    @Test
    public void warehouseListIsPagedByWhseNo() throws Exception {
        load("INSERT INTO warehouse (whse_no, whse_name) VALUES (12, '十二号仓'), (3, '三号仓'), (100, '一百号仓')");
        assertEquals("catalog/catalogWarehouseList", view(get("/catalog/catalogWarehouseAction")));
        Object page = model(get("/catalog/getWarehouseByPage").param("pageSize", "2")).get("page");
        assertEquals(3, prop(page, "totalCount"));
        // whseNo comes back as text but in numeric order. As strings "100" and "12" would sort
        // before "3", yet with pageSize 2 the page holds 3 and 12.
        assertEquals(asList("3", "12"), prop(prop(page, "result"), "whseNo"));
        // Only warehouse 100's name contains 百.
        page = model(get("/catalog/getWarehouseByPage").param("whseName", "百")).get("page");
        assertEquals(asList("100"), prop(prop(page, "result"), "whseNo"));
    }

    @Test
    public void createWarehouseAfterTheExistenceCheck() throws Exception {
        load("INSERT INTO province (prov_id, prov_name) VALUES (1, '江苏')",
                "INSERT INTO city (city_id, prov_id, city_name) VALUES (1, 1, '苏州'), (2, 1, '南京')");
        Map<String, Object> m = model(get("/catalog/createWarehouse"));
        assertEquals("create", m.get("action"));
        assertNull(prop(m.get("wareHouseVO"), "whseNo"));
        // Each province entry carries its cities, here 苏州 then 南京 in city id order.
        assertEquals(asList("苏州", "南京"), prop(model(get("/catalog/warehouseChooseCity")).get("provinceList"), "city"));
        // The existence check answers false for 7 before the create and true after it. The
        // non-numeric 七 answers false.
        assertEquals("false", body(get("/catalog/checkWarehouseIsExists").param("warehouseNo", "7")));
        assertEquals("true", body(post("/catalog/doCreatWarehouse").param("whseNo", "7").param("whseName", "七号仓").param("city", "苏州")));
        assertEquals("true", body(get("/catalog/checkWarehouseIsExists").param("warehouseNo", "7")));
        assertEquals("false", body(get("/catalog/checkWarehouseIsExists").param("warehouseNo", "七")));
        assertEquals("苏州", jdbc.queryForObject("SELECT city FROM warehouse WHERE whse_no = 7", String.class));
    }

    @Test
    public void updateWarehouseFoundByItsNumberOnly() throws Exception {
        load("INSERT INTO warehouse (whse_no, whse_name) VALUES (7, '七号仓')");
        Map<String, Object> m = model(get("/catalog/updataWarehouse").param("whseNo", "7"));
        assertEquals(asList("update", "七号仓"), asList(m.get("action"), prop(m.get("wareHouseVO"), "whseName")));
        assertEquals("true", body(post("/catalog/doUpdataWarehouse").param("whseNo", "7").param("whseName", "新七号仓")));
        assertEquals("新七号仓", jdbc.queryForObject("SELECT whse_name FROM warehouse WHERE whse_no = 7", String.class));
        // Without whseNo, the update form has no wareHouseVO.
        assertNull(model(get("/catalog/updataWarehouse")).get("wareHouseVO"));
    }
}
