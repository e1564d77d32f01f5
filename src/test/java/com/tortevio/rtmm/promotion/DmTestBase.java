/*
 * Helpers shared by the promotion controller tests: each call is a POST, and a result is read as
 * its view name, a request attribute or the response body.
 */
package com.tortevio.rtmm.promotion;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import org.springframework.test.web.servlet.MvcResult;

import com.tortevio.rtmm.WebTestBase;

/** The model reaches the request attributes as the view renders. */
abstract class DmTestBase extends WebTestBase {

    protected MvcResult run(String url) throws Exception {
        return mvc.perform(post(url)).andReturn();
    }

    protected static String view(MvcResult r) {
        // Drops the folder prefix, so promotion/dmManagement/query/promoIssueAll reads
        // query/promoIssueAll.
        return r.getModelAndView().getViewName().replaceFirst("promotion/(dmManagement|promotionStatistics/query)/", "");
    }

    protected static Object attr(MvcResult r, String name) {
        return r.getRequest().getAttribute(name);
    }

    protected static String body(MvcResult r) throws Exception {
        return r.getResponse().getContentAsString();
    }
}
