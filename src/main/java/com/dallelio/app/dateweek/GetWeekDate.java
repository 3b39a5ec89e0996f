package com.dallelio.app.dateweek;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * This week, Monday to Sunday, for the statistics tab.
 */
public class GetWeekDate {
    private Calendar monday() {
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK counts from Sunday (1), so Sunday goes back 6 days and Monday 0.
        calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return calendar;
    }

    /** This week's Monday as yyyyMMdd. */
    public String getWeekDate() {
        return new SimpleDateFormat("yyyyMMdd").format(monday().getTime());
    }

    /** The week's 7 days as MM-dd, the keys of UserDBHelper.queryWeekDate. */
    public List<String> getWeek() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        Calendar calendar = monday();
        List<String> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
