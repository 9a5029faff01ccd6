package ui.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Dates as the server sends them (UTC), shown in the member's pattern and time zone. */
public final class DateFormatter {
    public static final String defaultPattern = "yyyy-MM-dd'T'HH:mm:ss";

    private DateFormatter() {
    }

    public static Date parse(String pattern, String date) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String format(Date date, String pattern, String timeZoneIana) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone(timeZoneIana));
        return format.format(date);
    }
}
