/*
 * Static reads of session-scope attributes through Spring's RequestContextHolder, each value cast
 * to the type its getter returns.
 */
package com.tortevio.rtmm.common.session;

import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;

/** Reads the staff signed in on the current HTTP session (attributes staffNo, storeNo, staffLang). */
public class SessionHelper {

    /**
     * The session values must be stored under these names, with the types that the getters cast
     * to.
     */
    public static final String STAFF_NO = "staffNo";
    public static final String STORE_NO = "storeNo";
    public static final String STAFF_LANG = "staffLang";

    public static Integer getCurrentStaffNo() {
        return (Integer) get(STAFF_NO);
    }

    public static Integer getCurrentStoreNo() {
        return (Integer) get(STORE_NO);
    }

    public static String getCurrentStaffLang() {
        return (String) get(STAFF_LANG);
    }

    /**
     * currentRequestAttributes throws IllegalStateException outside a request-bound thread. A
     * missing attribute yields null, and a value of another type makes the caller's cast throw
     * ClassCastException.
     */
    private static Object get(String name) {
        return RequestContextHolder.currentRequestAttributes().getAttribute(name, RequestAttributes.SCOPE_SESSION);
    }
}
