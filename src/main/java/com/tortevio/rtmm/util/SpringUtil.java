/*
 * Null-tolerant collection checks: a null collection counts as empty, so isNotEmpty(null) is
 * false.
 */
package com.tortevio.rtmm.util;

import java.util.Collection;

public class SpringUtil {

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> c) {
        return !isEmpty(c);
    }
}
