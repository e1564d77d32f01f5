package com.tortevio.rtmm.prom.store;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.hamcrest.CoreMatchers.allOf;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.request;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.fasterxml.jackson.databind.ObjectMapper;

import com.tortevio.rtmm.WebTestBase;
import com.tortevio.rtmm.prom.vo.PromStoreVO;

public class PromotionStoreActionTest extends WebTestBase {

    private static final String URL = "/prom/nondm/store/";

    @Before
    public void rows() {
        load("INSERT INTO store (store_no, store_name, biz_type) VALUES (7, 'Store 7', 1)",
                "INSERT INTO supplier VALUES (30, 'Farm')",
                "INSERT INTO cl_catalog (catlg_id, catlg_no, catlg_name, lvl) VALUES (2, '02', 'Fresh', 2)",
                "INSERT INTO item (item_no, item_name, section_id, status, internal_ind, prcss_type, buy_methd, proj_label, vat_val)"
                        + " VALUES (100, 'Apple', 2, 1, '1', 1, 1, 0, 13), (101, 'Pear', 2, 1, '1', 4, 1, 0, 13)",
                "INSERT INTO item_store VALUES (100, 7, 1, 30, 6, 10, 5, 1), (101, 7, 1, 30, 3, 4, 2, 1)",
                "INSERT INTO clstr (clstr_id, clstr_name, clstr_type) VALUES (500, 'Fruits', 1)",
                "INSERT INTO clstr_item VALUES (500, 100), (500, 101)",
                "INSERT INTO min_margin VALUES (0, 2, 10), (7, 2, 12)",
                "INSERT INTO prom_schedule (prom_no, prom_kind, price_prom_type, catlg_id, subj_name, buy_begin_date, buy_end_date,"
                        + " prom_begin_date, prom_end_date, store_no, prom_party, creat_date) VALUES (22500001, 'STORE', 1, 2, 'Summer',"
                        + " DATE '2030-06-01', DATE '2030-06-05', DATE '2030-06-03', DATE '2030-06-10', 7, 'L', CURRENT_TIMESTAMP)",
                "INSERT INTO prom_unit_by_st (prom_no, prom_unit_no, unit_type, store_no, memo) VALUES (22500001, 500, 1, 7, 'Summer')",
                "INSERT INTO prom_store_item (prom_no, store_no, item_no, prom_unit_no, unit_type, sup_no, prom_buy_price, prom_sell_price)"
                        + " VALUES (22500001, 7, 100, 500, 1, 30, 5, 8)");
    }

    @Test
    public void itemsOfUnitWithMinMargins() throws Exception {
        Map<?, ?> m = json(get(URL + "getPromItemStoreSupplier?storeNo=7&catlgId=2&clstrId=500&unitType=1&pricePromType=1"));
        assertEquals("Fruits", m.get("unitName"));
        assertEquals(1, m.get("total"));
        assertThat((String) m.get("row"), allOf(containsString("\"itemNo\":100"), containsString("\"headMinMargin\":10"),
                containsString("\"branchMinMargin\":12"), containsString("\"mainComName\":\"Farm\"")));
    }

    @Test
    public void unitNameAndUnitsOfPromotion() throws Exception {
        assertEquals("Apple", json(get(URL + "getUnitName?unitType=0&unitNo=100")).get("unitName"));
        assertEquals("", json(get(URL + "getUnitName?unitType=2&unitNo=500")).get("unitName"));
        List<?> units = (List<?>) mvc.perform(get(URL + "searchUnitByPromNo?promNo=22500001&storeNo=7&unitNo=500"))
                .andExpect(view().name("promotion/promoManagement/query/showUnitStoreForList"))
                .andReturn().getModelAndView().getModel().get("List");
        assertEquals("Fruits", ((PromStoreVO) units.get(0)).getUnitName());
    }

    private Map<?, ?> json(MockHttpServletRequestBuilder request) throws Exception {
        return new ObjectMapper().readValue(mvc.perform(request).andReturn().getResponse().getContentAsString(UTF_8), Map.class);
    }
}
