/*
 * Immutable pair of a sort direction and a property. PaginationQuery.orderBy turns the property
 * "t.promBeginDate" into "t.prom_begin_date" and adds DESC when ascending is false.
 */
package com.tortevio.rtmm.common.common;

public class Ordering {

    private final boolean ascending;
    private final String property;

    public Ordering(boolean ascending, String property) {
        this.ascending = ascending;
        this.property = property;
    }

    public boolean isAscending() {
        return ascending;
    }

    public String getProperty() {
        return property;
    }
}
