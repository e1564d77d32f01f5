package com.tortevio.rtmm.prom.ho;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import org.junit.Test;
import org.springframework.test.web.servlet.RequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.tortevio.rtmm.WebTestBase;

public class PromotionHOActionTest extends WebTestBase {

    private static final String HO = "/prom/nondm/ho/";

    private JsonNode json(RequestBuilder request) throws Exception {
        return new ObjectMapper().readTree(mvc.perform(request).andReturn().getResponse().getContentAsString());
    }

    @Test
    public void searchItemListFiltersTheItemsOfAUnit() throws Exception {
        load("INSERT INTO item (item_no, item_name, section_id, status, prcss_type, buy_methd, proj_label)"
                + " VALUES (100, 'tea', 7, 1, 1, 1, NULL), (101, 'milk', 7, 1, 4, 1, NULL), (102, 'rice', 7, 7, 1, 1, 0),"
                + " (103, 'salt', 7, 2, NULL, NULL, NULL), (104, 'soap', 8, 1, 1, 1, 0)",
                "INSERT INTO clstr (clstr_id, clstr_name, clstr_type) VALUES (5, 'drinks', 1)",
                "INSERT INTO clstr_item VALUES (5, 100), (5, 101), (5, 102), (5, 103), (5, 104)");
        JsonNode r = json(get(HO + "searchItemList").param("catalgId", "7").param("promUnitNo", "5").param("unitType", "1"));
        assertEquals(2, r.get("total").asInt());
        assertEquals("[100, 103]", r.findValues("itemNo").toString());
        r = json(get(HO + "searchItemList").param("catalgId", "8").param("promUnitNo", "104").param("unitType", "0"));
        assertEquals("soap", r.at("/row/0/itemName").asText());
    }
}
