package com.dallelio.app.dateweek;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * This month, for the statistics tab.
 */
public class GetMonthDate {
    /** The month's first day as yyyyMMdd. */
    public String getMonthFirstDay() {
        return new SimpleDateFormat("yyyyMM").format(Calendar.getInstance().getTime()) + "01";
    }

    /** "01" up to the month's last day, the keys of UserDBHelper.queryMonthDate. */
    public List<String> getMonthDay() {
        int last = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> days = new ArrayList<>();
        for (int i = 1; i <= last; i++) {
            days.add(String.format("%02d", i));
        }
        return days;
    }
}
