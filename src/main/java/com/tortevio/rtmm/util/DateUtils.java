/*
 * Static date helpers: parse, format, shift by days and truncate. Each parse or format builds its
 * own SimpleDateFormat, since that class is not thread-safe.
 */
package com.tortevio.rtmm.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    public static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * Blank or null input throws ParseException rather than returning null.
     */
    public static Date parseDate(String s) throws ParseException {
        if (s == null || s.trim().isEmpty()) {
            throw new ParseException("empty date", 0);
        }
        return new SimpleDateFormat(DATE_PATTERN).parse(s.trim());
    }

    /**
     * Blank or null gives null; text that will not parse becomes an unchecked
     * IllegalArgumentException keeping the cause.
     */
    public static Date parseDate(String s, String pattern) {
        if (s == null || s.trim().isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern).parse(s.trim());
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a date: " + s, e);
        }
    }

    public static String parseDate2Str(Date d, String pattern) {
        return d == null ? null : new SimpleDateFormat(pattern).format(d);
    }

    /** The same time of day, days later (or earlier, for a negative count). */
    public static Date dayOffset(Date d, int days) {
        // Calendar.add carries over month and year ends, e.g. the 31st plus one day gives the next
        // month's 1st.
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(Calendar.DATE, days);
        return c.getTime();
    }

    /**
     * Delegates to commons-lang, which clears every field below the given one, e.g. Calendar.DATE
     * gives midnight of the same day.
     */
    public static Date truncate(Date d, int field) {
        return org.apache.commons.lang.time.DateUtils.truncate(d, field);
    }
}
