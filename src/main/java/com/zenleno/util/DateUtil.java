package com.zenleno.util;

import com.zenleno.network.APIClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Date texts exchanged with the servers and shown on screen. Written in Java so Kotlin callers see
 * platform types: a parse that fails returns null, which callers may check or treat as non-null.
 *
 * Server formats (APIClient constants): plain dates "yyyy-MM-dd" (birthdays, step-count days,
 * request dates); timestamps "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS'Z'" in UTC (inbox send times, coupon
 * and gift end dates); member-data and recycle-bin times "yyyy-MM-dd HH:mm:ss" in local time.
 * Dates on screen read "dd/MM/yyyy".
 */
public class DateUtil {

    private static final String DISPLAY_DATE_FORMAT = "dd/MM/yyyy";
    private static final String FACEBOOK_DATE_FORMAT = "MM/dd/yyyy";

    /**
     * The backend timestamp carries seven fraction digits. SimpleDateFormat would read them as a
     * count of milliseconds, so they are written as milliseconds plus "0000" and read through
     * BACKEND_TIMESTAMP, which keeps the first three.
     */
    private static final String BACKEND_TIMESTAMP_WRITE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'0000Z'";
    private static final Pattern BACKEND_TIMESTAMP =
            Pattern.compile("(\\d{4}-\\d{2}-\\d{2}[T ]\\d{2}:\\d{2}:\\d{2})(?:\\.(\\d+))?(Z)?");

    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    private DateUtil() {
    }

    /**
     * "yyyy-MM-dd", e.g. a birthday or a step-count day. Null for a null date.
     */
    public static String formatBackendRequestDate(Date date) {
        return date == null ? null : formatter(APIClient.DATE_FORMAT).format(date);
    }

    /**
     * The backend timestamp in UTC, e.g. "2024-05-01T02:30:00.1230000Z".
     */
    public static String formatBackendDate(Date date) {
        SimpleDateFormat format = formatter(BACKEND_TIMESTAMP_WRITE_FORMAT);
        format.setTimeZone(UTC);
        return format.format(date);
    }

    /**
     * The time an inbox page starts from, in the backend timestamp format, so a send time read
     * with parseBackendGenericDate goes back unchanged.
     */
    public static String formatServerDate(Date date) {
        return formatBackendDate(date);
    }

    /**
     * "yyyy-MM-dd": the header of a day in the point history, which sorts by this text, and the
     * day up to which redemption history is asked for. "" for a null date.
     */
    public static String formatProfileHistoryDate(Date date) {
        return date == null ? "" : formatter(APIClient.DATE_FORMAT).format(date);
    }

    /**
     * The last day a gift or coupon can be used, as shown on screen. "" for a null date.
     */
    public static String formatDisplayValidDate(Date date) {
        return date == null ? "" : formatter(DISPLAY_DATE_FORMAT, Locale.getDefault()).format(date);
    }

    /**
     * A recycle-bin comment time, in the format parseQQHKDate reads back.
     */
    public static String formatGoGreenBackendDate(Date date) {
        return formatter(APIClient.BACKEND_DATE_WEIXIN_FORMAT).format(date);
    }

    /**
     * The day a recycle bin was found or commented on, as shown on screen.
     */
    public static String formatGoGreenDiscoverDate(Date date) {
        return formatter(DISPLAY_DATE_FORMAT, Locale.getDefault()).format(date);
    }

    /**
     * Formats with a pattern from the string resources, so names of days and months follow the
     * app's language. "" for a null date.
     */
    public static String format(Date date, String pattern) {
        return date == null ? "" : formatter(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Reads "yyyy-MM-dd"; anything after the date, such as a time, is ignored.
     */
    public static Date parseBackendBirthdayDate(String date) {
        return parse(date, APIClient.DATE_FORMAT);
    }

    /**
     * Reads a backend timestamp with or without fraction and "Z", a "yyyy-MM-dd HH:mm:ss" time or
     * a plain "yyyy-MM-dd" date. Without "Z" the time is local.
     */
    public static Date parseBackendGenericDate(String date) {
        if (date == null) {
            return null;
        }
        Matcher matcher = BACKEND_TIMESTAMP.matcher(date.trim());
        if (!matcher.matches()) {
            return parse(date, APIClient.DATE_FORMAT);
        }
        String fraction = matcher.group(2) == null ? "" : matcher.group(2);
        String millis = (fraction + "000").substring(0, 3);
        SimpleDateFormat format = formatter("yyyy-MM-dd HH:mm:ss.SSS");
        if (matcher.group(3) != null) {
            format.setTimeZone(UTC);
        }
        try {
            return format.parse(matcher.group(1).replace('T', ' ') + "." + millis);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * A member-data time such as the last birthday-reward date; a plain date is read as well.
     */
    public static Date parseBackendQQDate(String date) {
        Date result = parseQQHKDate(date);
        return result != null ? result : parse(date, APIClient.DATE_FORMAT);
    }

    /**
     * Reads "yyyy-MM-dd HH:mm:ss", as point records and recycle bins carry their times.
     */
    public static Date parseQQHKDate(String date) {
        return parse(date, APIClient.QQ_HK_DATE_FORMAT);
    }

    /**
     * Reads Facebook's "MM/dd/yyyy". A birthday shared without its year does not parse and gives
     * null.
     */
    public static Date parseFacebookDate(String date) {
        return parse(date, FACEBOOK_DATE_FORMAT);
    }

    /**
     * The same time of day, days later (earlier when negative), counted in calendar days.
     */
    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    private static Date parse(String date, String pattern) {
        if (date == null) {
            return null;
        }
        try {
            return formatter(pattern).parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Server texts use ASCII digits whatever the app's language. Not lenient, so "2024-13-45"
     * fails instead of rolling over.
     */
    private static SimpleDateFormat formatter(String pattern) {
        return formatter(pattern, Locale.US);
    }

    private static SimpleDateFormat formatter(String pattern, Locale locale) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
        format.setLenient(false);
        return format;
    }
}
