package br.com.calbetor.utils.java;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats use SimpleDateFormat patterns in the default locale and time zone. Null or unparsable
 * input gives null instead of throwing.
 */
public class DateUtils {

    /**
     * Default format of the one-argument toDate and of equals(Date, Date).
     */
    private static final String DEFAULT_FORMAT = "dd/MM/yyyy";

    /**
     * Tried in this order by toDate(String), so the time is kept when the text has one.
     */
    private static final String[] DEFAULT_PARSE_FORMATS = {
            "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy HH:mm", DEFAULT_FORMAT};

    /**
     * Parsing is strict about field ranges, but text after the pattern is ignored, so
     * "10/05/2024 08:30:15" read as "dd/MM/yyyy HH:mm" gives 08:30:00.
     */
    public static Date toDate(final String text, final String format) {
        if (StringUtils.isEmpty(text) || StringUtils.isEmpty(format)) {
            return null;
        }
        try {
            final SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            sdf.setLenient(false);
            return sdf.parse(text);
        } catch (final ParseException | IllegalArgumentException ex) {
            return null;
        }
    }

    /**
     * Reads "d/M/yyyy" text, with an optional " HH:mm" or " HH:mm:ss" time.
     */
    public static Date toDate(final String text) {
        for (final String format : DEFAULT_PARSE_FORMATS) {
            final Date date = toDate(text, format);
            if (date != null) {
                return date;
            }
        }
        return null;
    }

    public static String toString(final Date date, final String format) {
        if (date == null || StringUtils.isEmpty(format)) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).format(date);
        } catch (final IllegalArgumentException ex) {
            return null;
        }
    }

    /**
     * Same as toString(Date, String).
     */
    public static String getDate(final Date date, final String format) {
        return toString(date, format);
    }

    /**
     * Compares only what the format shows, so with "yyyy-MM-dd" two times on the same day give 0.
     * Null sorts before any date, and two nulls are equal.
     */
    public static int compareTo(final Date date1, final Date date2, final String format) {
        final Date d1 = truncate(date1, format);
        final Date d2 = truncate(date2, format);
        if (d1 == null || d2 == null) {
            return d1 == d2 ? 0 : (d1 == null ? -1 : 1);
        }
        return d1.compareTo(d2);
    }

    /**
     * True when both dates show the same text in the format. A null on either side is not equal.
     */
    public static boolean equals(final Date date1, final Date date2, final String format) {
        final String text1 = toString(date1, format);
        return text1 != null && text1.equals(toString(date2, format));
    }

    /**
     * Same calendar day, using the format "dd/MM/yyyy".
     */
    public static boolean equals(final Date date1, final Date date2) {
        return equals(date1, date2, DEFAULT_FORMAT);
    }

    /**
     * True when date1 is after date2 at the precision of the format. False when either is null.
     */
    public static boolean isAfter(final Date date1, final Date date2, final String format) {
        final Date d1 = truncate(date1, format);
        final Date d2 = truncate(date2, format);
        return d1 != null && d2 != null && d1.after(d2);
    }

    /**
     * The date cut down to the fields the format shows, by formatting and parsing it back.
     */
    private static Date truncate(final Date date, final String format) {
        return toDate(toString(date, format), format);
    }

}
