/*
 * Checks the statistics tab's week, month and year views against totals worked out in the test
 * from a fixed set of bills, and checks the helper's chart queries directly. check sums the bills
 * on or after a period's first day, per label and per category. It then compares the shown total,
 * average, chart points and category ranking.
 */
package com.dallelio.app;

import static java.util.Collections.singletonMap;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.dallelio.app.database.UserDBHelper;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Test;

import java.text.DecimalFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

public class GraphicsTest extends AppTest {
    private final LocalDate today = LocalDate.now();
    /**
     * The last bill falls the day before January 1st. It is outside the month and year periods,
     * and it counts for the week only when this week's Monday is on or before it.
     */
    private final Object[][] bills = {
            {today, 30.0, "餐饮"}, {today, 10.0, "购物"}, {today.withDayOfMonth(1), 50.0, "购物"},
            {today.withDayOfYear(1), 20.0, "交通"}, {today.withDayOfYear(1).minusDays(1), 1000.0, "其他"}};

    /**
     * Checks one period against the bills since from: the total and average over the labels, one
     * chart point per label with that label's whole amount, and the categories largest first.
     */
    private void check(GraphicsActivity graphics, LocalDate from, List<String> labels, Function<LocalDate, String> label) {
        // Same pattern as DescriptionDtail.getPercentage, so percentages are rounded the way the
        // list shows them.
        DecimalFormat format = new DecimalFormat("#.##");
        double total = 0;
        Map<String, Double> perLabel = new TreeMap<>();
        Map<String, Double> perCategory = new TreeMap<>();
        for (Object[] bill : bills) {
            // No upper bound is needed, as no bill is after today.
            if (!((LocalDate) bill[0]).isBefore(from)) {
                total += (Double) bill[1];
                perLabel.merge(label.apply((LocalDate) bill[0]), (Double) bill[1], Double::sum);
                perCategory.merge((String) bill[2], (Double) bill[1], Double::sum);
            }
        }
        assertEquals("总支出：" + format.format(total), text(graphics, R.id.tol_view));
        // The average divides by the number of labels, not of bills, e.g. 7 for a week.
        assertEquals("平均值：" + format.format(total / labels.size()), text(graphics, R.id.avg_view));

        LineChart chart = graphics.findViewById(R.id.chart);
        LineDataSet points = chart.getData().getDataSetByIndex(0);
        // There is one point for every label, including labels with no bills.
        assertEquals(labels.size(), points.getEntryCount());
        for (int i = 0; i < labels.size(); i++) {
            assertEquals(labels.get(i), chart.getXAxis().getValueFormatter().getFormattedValue(points.getEntryForIndex(i).getX()));
            // A point's y is the label's sum cut to a whole number, e.g. 7.9 gives 7; labels
            // without bills are 0.
            assertEquals(labels.get(i), perLabel.getOrDefault(labels.get(i), 0.0).intValue(), points.getEntryForIndex(i).getY(), 0);
        }

        List<String> ranking = new ArrayList<>();
        final double sum = total;
        // Largest first. Each row reads category, percent and amount, e.g. 30 of 110 gives "餐饮
        // 27.27% 30.0".
        perCategory.entrySet().stream().sorted(Map.Entry.<String, Double>comparingByValue(Comparator.reverseOrder()))
                .forEach(e -> ranking.add(e.getKey() + " " + format.format(e.getValue() / sum * 100) + "% " + e.getValue()));
        assertEquals(ranking, rows((ListView) graphics.findViewById(R.id.rank_view)));
    }

    @Test
    public void weekMonthAndYearShowTheirTotalsChartAndCategories() throws Exception {
        for (Object[] bill : bills) {
            bill(bill[0].toString(), (Double) bill[1], (String) bill[2], "备注");
        }
        MainActivity home = home();
        click(home, R.id.img_graphics);
        GraphicsActivity graphics = next(home, GraphicsActivity.class);

        // Monday of the current week, matching GetWeekDate, which runs Monday to Sunday.
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        List<String> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(monday.plusDays(i).toString().substring(5));
        }
        check(graphics, monday, days, date -> date.toString().substring(5));

        // The tab buttons must still work after a pause and a resume.
        pauseAndResume(graphics);
        click(graphics, R.id.month_btn);
        days.clear();
        for (int i = 1; i <= today.lengthOfMonth(); i++) {
            days.add(String.format("%02d", i));
        }
        check(graphics, today.withDayOfMonth(1), days, date -> date.toString().substring(8));

        click(graphics, R.id.year_btn);
        List<String> months = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            months.add(i + "月");
        }
        check(graphics, today.withDayOfYear(1), months, date -> date.getMonthValue() + "月");
    }

    @Test
    public void eachChartRowHoldsItsOwnDateAndSum() throws Exception {
        bill("2020-01-01", 5, "餐饮", "午饭");
        bill("2020-02-03", 7.9, "交通", "公交");
        UserDBHelper helper = UserDBHelper.getInstance(app);
        helper.openReadLink();
        // Each row is one date's sum, keyed by the period's label and cut to an int. Week keys use
        // MM-dd, month keys the day and year keys the month, so 7.9 on 02-03 gives 7.
        assertEquals(Arrays.asList(singletonMap("01-01", 5), singletonMap("02-03", 7)), helper.queryWeekDate("20200101"));
        assertEquals(Arrays.asList(singletonMap("01", 5), singletonMap("03", 7)), helper.queryMonthDate("20200101"));
        assertEquals(Arrays.asList(singletonMap("1月", 5), singletonMap("2月", 7)), helper.queryYearDate("20200101"));
    }
}
