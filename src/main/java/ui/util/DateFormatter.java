package ui.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates as the server sends them: parsed (UTC) and shown in the member's pattern and time zone; a
 * day next to today is named by its label.
 */
public final class DateFormatter {
    /**
     * This pattern has no zone or offset. Text in it is read as UTC by parse, but at() can't read
     * it.
     */
    public static final String defaultPattern = "yyyy-MM-dd'T'HH:mm:ss";

    private DateFormatter() {
    }

    public static Date parse(String pattern, String date) {
        // A new SimpleDateFormat on every call, since one instance must not be shared between
        // threads.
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
        // An unknown zone id falls back to GMT silently. For example, 10:00 UTC shows as 11:00 in
        // a zone one hour ahead.
        format.setTimeZone(TimeZone.getTimeZone(timeZoneIana));
        return format.format(date);
    }

    /** The names of the days next to today. */
    public static final class Labels {
        public final String yesterday;
        public final String today;
        public final String tomorrow;

        public Labels(String yesterday, String today, String tomorrow) {
            this.yesterday = yesterday;
            this.today = today;
            this.tomorrow = tomorrow;
        }
    }

    private static ZonedDateTime at(String date, String zoneIana) {
        // The text must carry an offset ("Z" or "+02:00"), else this throws
        // DateTimeParseException. An unknown zone id throws too, unlike format().
        return OffsetDateTime.parse(date).atZoneSameInstant(ZoneId.of(zoneIana));
    }

    /** The day of date in zoneIana: its label next to today, else with pattern; "" without a date. */
    public static String formatDate(String date, String pattern, String zoneIana, Labels labels) {
        if (date == null) {
            return "";
        }
        LocalDate day = at(date, zoneIana).toLocalDate();
        // Today is taken in the same zone as the date, so the labels follow the member's day. For
        // example, 23:30Z in a +02:00 zone is tomorrow's 01:30.
        LocalDate today = LocalDate.now(ZoneId.of(zoneIana));
        if (day.equals(today)) {
            return labels.today;
        } else if (day.equals(today.plusDays(1))) {
            return labels.tomorrow;
        } else if (day.equals(today.minusDays(1))) {
            return labels.yesterday;
        }
        // This formats a LocalDate, so a pattern with time fields such as HH throws.
        return DateTimeFormatter.ofPattern(pattern, Locale.getDefault()).format(day);
    }

    /** The time of date in zoneIana, with pattern; "" without a date. */
    public static String formatTime(String date, String pattern, String zoneIana) {
        // No labels here. Only the time of day is shown.
        return date == null ? "" : DateTimeFormatter.ofPattern(pattern, Locale.getDefault()).format(at(date, zoneIana));
    }
}
