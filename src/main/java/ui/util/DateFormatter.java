package ui.util;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * Shows the server's dates (ISO date and time with offset) in a time zone, with a pattern; a day
 * next to today is named by its label.
 */
public final class DateFormatter {
    private DateFormatter() {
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
        return OffsetDateTime.parse(date).atZoneSameInstant(ZoneId.of(zoneIana));
    }

    /** The day of date in zoneIana: its label next to today, else with pattern; "" without a date. */
    public static String formatDate(String date, String pattern, String zoneIana, Labels labels) {
        if (date == null) {
            return "";
        }
        LocalDate day = at(date, zoneIana).toLocalDate();
        LocalDate today = LocalDate.now(ZoneId.of(zoneIana));
        if (day.equals(today)) {
            return labels.today;
        } else if (day.equals(today.plusDays(1))) {
            return labels.tomorrow;
        } else if (day.equals(today.minusDays(1))) {
            return labels.yesterday;
        }
        return DateTimeFormatter.ofPattern(pattern, Locale.getDefault()).format(day);
    }

    /** The time of date in zoneIana, with pattern; "" without a date. */
    public static String formatTime(String date, String pattern, String zoneIana) {
        return date == null ? "" : DateTimeFormatter.ofPattern(pattern, Locale.getDefault()).format(at(date, zoneIana));
    }
}
