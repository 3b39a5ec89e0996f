package com.dallelio.app.dateweek;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * This year, for the statistics tab.
 */
public class GetYearDate {
    /** January 1st as yyyyMMdd. */
    public String getYearFirstMonth() {
        return Calendar.getInstance().get(Calendar.YEAR) + "0101";
    }

    /** "1月" to "12月", the keys of UserDBHelper.queryYearDate. */
    public List<String> getYearAllMonth() {
        List<String> months = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            months.add(i + "月");
        }
        return months;
    }
}
