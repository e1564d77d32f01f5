package com.tortevio.rtmm.prom.service;

import java.util.List;

/** Appends the optional conditions of the ART and order queries, each value as a ? parameter. */
public final class ArtSql {

    private ArtSql() {
    }

    /** " AND " + condition (one ?) when the value is given. */
    public static void and(StringBuilder sql, List<Object> args, String condition, Object value) {
        if (value != null && !"".equals(value)) {
            sql.append(" AND ").append(condition);
            args.add(value);
        }
    }

    /** " AND column [NOT] IN (?, ...)" when the list has values. */
    public static void in(StringBuilder sql, List<Object> args, String column, boolean not, List<?> values) {
        if (values == null || values.isEmpty()) {
            return;
        }
        sql.append(" AND ").append(column).append(not ? " NOT IN (" : " IN (");
        for (int i = 0; i < values.size(); i++) {
            sql.append(i == 0 ? "?" : ", ?");
        }
        sql.append(")");
        args.addAll(values);
    }
}
