/*
 * Helpers shared by the catalog controller tests. Each request helper sends the given MockMvc
 * request through call and keeps one part of the result: the model map, the view name, the body
 * text or the body parsed as JSON. Every helper call is therefore a separate request. prop reads
 * one named value from a map, a bean or each element of a list, so a test can compare a whole
 * column of results with one expected list.
 */
package com.tortevio.rtmm.catalog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanWrapperImpl;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.tortevio.rtmm.WebTestBase;

abstract class CatalogJobsTestBase extends WebTestBase {

    MvcResult call(MockHttpServletRequestBuilder request) throws Exception {
        return mvc.perform(request).andReturn();
    }

    Map<String, Object> model(MockHttpServletRequestBuilder request) throws Exception {
        return call(request).getModelAndView().getModel();
    }

    String view(MockHttpServletRequestBuilder request) throws Exception {
        return call(request).getModelAndView().getViewName();
    }

    String body(MockHttpServletRequestBuilder request) throws Exception {
        return call(request).getResponse().getContentAsString();
    }

    JsonNode json(MockHttpServletRequestBuilder request) throws Exception {
        // The raw bytes are handed to Jackson, which works out the character encoding of the JSON
        // itself instead of relying on a charset set on the response.
        return new ObjectMapper().readTree(call(request).getResponse().getContentAsByteArray());
    }

    /** Property name of a bean or map, or of each of a list. */
    static Object prop(Object bean, String name) {
        if (bean instanceof Map) {
            return ((Map<?, ?>) bean).get(name);
        }
        // A map is read by key and anything that is not a list is read as a bean property. A list
        // gives a new list of each element's value, and nested lists give nested results.
        if (!(bean instanceof List)) {
            return new BeanWrapperImpl(bean).getPropertyValue(name);
        }
        List<Object> values = new ArrayList<>();
        for (Object each : (List<?>) bean) {
            values.add(prop(each, name));
        }
        return values;
    }
}
