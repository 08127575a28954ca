// Stands in for the unpublished "utilitylayer" library: dates as yyyy-MM-dd text.
package com.utilitylayer.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    // month is zero-based, as a DatePicker gives it.
    public static String getFormattedDate(int dayOfMonth, int month, int year) {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
    }

    public static Date getDateFromStringyyyyMMdd(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Not a yyyy-MM-dd date: " + date, e);
        }
    }
}
