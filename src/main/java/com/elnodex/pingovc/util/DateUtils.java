/*
 * Date helpers that parse and format UTC timestamps of the form yyyy-MM-dd'T'HH:mm:ss.SSS'Z',
 * where the Z is matched as literal text and the formatter's zone is set to GMT. The parsing
 * helpers turn the UTC instant into a local-time string for display and fall back to an empty
 * string or null on any exception. formatSmartTime and formatRelativeTime compare the local date
 * with today to choose between a shorter and a longer form. All members live on the Companion,
 * with a static bridge for formatUtcToLocal, and each call builds its own SimpleDateFormat
 * instances.
 */
package com.elnodex.pingovc.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtils {
    public static final Companion Companion = new Companion();

    public static final class Companion {

        /**
         * Current instant in GMT with milliseconds and a literal Z, the same pattern that the
         * parsing helpers read.
         */
        public final String nowUtc() {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            dateFormat.setTimeZone(TimeZone.getTimeZone("gmt"));
            return dateFormat.format(new Date());
        }

        /**
         * Parses the input as GMT, formats it in the default zone with the caller's pattern,
         * parses that text back and formats it again, so only the fields in the pattern survive.
         * Example: an input ending T10:30:00.000Z, a default zone two hours ahead and pattern
         * HH:mm give 12:30. Bad or null input, or a bad pattern, gives an empty string.
         */
        public final String formatUtcToLocal(String utcTime, String dateFormat) {
            try {
                SimpleDateFormat dateFormater1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                dateFormater1.setTimeZone(TimeZone.getTimeZone("gmt"));
                Date dateInUtc = dateFormater1.parse(utcTime);
                SimpleDateFormat dateFormatter2 = new SimpleDateFormat(dateFormat);
                dateFormatter2.setTimeZone(TimeZone.getDefault());
                Date localDate = dateFormatter2.parse(dateFormatter2.format(dateInUtc));
                return new SimpleDateFormat(dateFormat).format(localDate);
            } catch (Exception e) {
                return "";
            }
        }

        /**
         * French day and month names, formatted in the default time zone.
         */
        public final String formatDate(Date date, String format) {
            return new SimpleDateFormat(format, Locale.FRANCE).format(date);
        }

        /**
         * Returns null instead of throwing when the text is null or does not match the pattern.
         */
        public final Date parseUtc(String dateTime) {
            try {
                SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                dateFormat1.setTimeZone(TimeZone.getTimeZone("gmt"));
                return dateFormat1.parse(dateTime);
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Round trips through a day-and-time pattern in the default zone and then prints only
         * dd/MM/yyyy; since that pattern holds a two-digit year, SimpleDateFormat picks the
         * century relative to the current time when parsing it back. Any failure gives an empty
         * string.
         */
        public final String toLocalDateString(String utcTime) {
            try {
                SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                dateFormat1.setTimeZone(TimeZone.getTimeZone("gmt"));
                Date dateInUtc = dateFormat1.parse(utcTime);
                SimpleDateFormat dateFormatter2 = new SimpleDateFormat("EEE, d MMM yy HH:mm");
                dateFormatter2.setTimeZone(TimeZone.getDefault());
                Date localDate = dateFormatter2.parse(dateFormatter2.format(dateInUtc));
                return new SimpleDateFormat("dd/MM/yyyy").format(localDate);
            } catch (Exception e) {
                return "";
            }
        }

        /**
         * Like formatDate but in GMT, so the output does not depend on the device's zone.
         */
        public final String formatDateUtc(Date date, String format) {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.FRANCE);
            sdf.setTimeZone(TimeZone.getTimeZone("gmt"));
            return sdf.format(date);
        }

        // Time only for today's dates, otherwise the day
        public final String formatSmartTime(String utcTime) {
            try {
                SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                dateFormat1.setTimeZone(TimeZone.getTimeZone("gmt"));
                Date dateInUtc = dateFormat1.parse(utcTime);
                SimpleDateFormat dateFormatter3 = new SimpleDateFormat("EEE, d MMM yy HH:mm");
                dateFormatter3.setTimeZone(TimeZone.getDefault());
                Date localDate = dateFormatter3.parse(dateFormatter3.format(dateInUtc));
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(localDate);
                // Fields 1, 2 and 5 give year, zero-based month and day of month, read first from
                // the local date and then from now.
                int responseYear = calendar.get(1);
                int responseMonth = calendar.get(2);
                int responseDay = calendar.get(5);
                Calendar calendar2 = new GregorianCalendar();
                calendar2.setTime(new Date());
                int currentYear = calendar2.get(1);
                int currentMonth = calendar2.get(2);
                int currentDay = calendar2.get(5);
                calendar2.get(11);
                // Picks the date form when the day of month is below today's, the year is earlier,
                // or the year matches and the month is earlier; otherwise it gives a 12-hour time
                // with an am/pm marker. Example: with today the 15th, a timestamp on the 10th
                // gives dd/MM/yyyy, while one from earlier today gives only its time.
                if (responseDay < currentDay || responseYear < currentYear || (responseYear == currentYear && responseMonth < currentMonth)) {
                    return new SimpleDateFormat("dd/MM/yyyy").format(localDate);
                }
                return new SimpleDateFormat("hh:mm aa").format(localDate);
            } catch (Exception e) {
                return "";
            }
        }

        // Time only for today's dates, otherwise time and day
        public final String formatRelativeTime(String utcTime) {
            try {
                // Goes through formatUtcToLocal only to learn the local calendar date; its empty
                // result on bad input makes the parse below throw, so the method returns an empty
                // string.
                String localTime = DateUtils.Companion.formatUtcToLocal(utcTime, "hh:mm dd/MM/yyyy");
                Date localDate = new SimpleDateFormat("hh:mm dd/MM/yyyy").parse(localTime);
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(localDate);
                int responseYear = calendar.get(1);
                int responseMonth = calendar.get(2);
                int responseDay = calendar.get(5);
                Calendar calendar2 = new GregorianCalendar();
                calendar2.setTime(new Date());
                int currentYear = calendar2.get(1);
                int currentMonth = calendar2.get(2);
                int currentDay = calendar2.get(5);
                // Same test as in formatSmartTime, but here the date form also keeps the 12-hour
                // time.
                if (responseDay < currentDay || responseYear < currentYear || (responseYear == currentYear && responseMonth < currentMonth)) {
                    return formatUtcToLocal(utcTime, "hh:mm aa dd/MM/yyyy");
                }
                return formatUtcToLocal(utcTime, "hh:mm aa");
            } catch (Exception e) {
                return "";
            }
        }

        private Companion() {
        }
    }

    // Static bridges: Kotlin callers reach the Companion members through these.
    public static String formatUtcToLocal(String utcTime, String dateFormat) {
        return Companion.formatUtcToLocal(utcTime, dateFormat);
    }
}
