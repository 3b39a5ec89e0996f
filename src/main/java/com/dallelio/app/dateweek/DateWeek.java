package com.dallelio.app.dateweek;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Weekday of a bill's date, stored with the bill and shown in its day's header.
 */
public class DateWeek {
    /**
     * For a yyyy-MM-dd date its weekday in Chinese, e.g. "2024-03-01" gives "星期五".
     */
    public String getWeek(String date) throws ParseException {
        return new SimpleDateFormat("EEEE", Locale.CHINA).format(new SimpleDateFormat("yyyy-MM-dd").parse(date));
    }
}
