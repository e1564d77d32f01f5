package com.tortevio.rtmm.common.search;

import java.util.Date;
import java.util.List;

/** Appends the optional conditions of a search, each value as a ? parameter. */
public final class SqlConditions {

    private SqlConditions() {
    }

    /** " AND " + condition (one ?) when the value is given: neither null nor empty text. */
    public static void and(StringBuilder sql, List<Object> args, String condition, Object value) {
        if (value != null && !"".equals(value)) {
            sql.append(" AND ").append(condition);
            args.add(value);
        }
    }

    /** The LIKE pattern that finds the text anywhere, or null (no condition) for no text. */
    public static String like(String text) {
        return text == null || text.isEmpty() ? null : "%" + text + "%";
    }

    /** " AND column IN (?, ...)", or with not " AND (column IS NULL OR column NOT IN (?, ...))"; nothing for no values. */
    public static void in(StringBuilder sql, List<Object> args, String column, List<?> values, boolean not) {
        if (values == null || values.isEmpty()) {
            return;
        }
        sql.append(not ? " AND (" + column + " IS NULL OR " + column + " NOT IN (" : " AND " + column + " IN (");
        for (int i = 0; i < values.size(); i++) {
            sql.append(i == 0 ? "?" : ", ?");
        }
        sql.append(not ? "))" : ")");
        args.addAll(values);
    }

    /** A period the promotion does not have (type 2 has no sell period, type 3 no buy period) sets no condition. */
    public static void range(StringBuilder sql, List<Object> args, String column, Date from, Date to) {
        if (from != null) {
            sql.append(" AND (").append(column).append(" IS NULL OR ").append(column).append(" >= ?)");
            args.add(from);
        }
        if (to != null) {
            sql.append(" AND (").append(column).append(" IS NULL OR ").append(column).append(" <= ?)");
            args.add(to);
        }
    }
}
