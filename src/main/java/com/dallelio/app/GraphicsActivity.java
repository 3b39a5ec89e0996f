/*
 * Shows spending statistics for the current week, month or year: a total and an average, a line
 * chart of amounts per day or month, and a per-category list. Each period method gets a first-day
 * string and the ordered axis labels from the GetWeekDate, GetMonthDate or GetYearDate helpers and
 * runs the matching UserDBHelper query. It then hands everything to graphicsAll, which fills every
 * view. The three period buttons share one selected background, which initButtonState resets
 * before the clicked button is highlighted. A read link is opened in onCreate and onResume and
 * closed in onPause, and the week view is shown on entry.
 */
package com.dallelio.app;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.dallelio.app.adapter.MyBaseListAdapter;
import com.dallelio.app.database.UserDBHelper;
import com.dallelio.app.dateweek.GetMonthDate;
import com.dallelio.app.dateweek.GetWeekDate;
import com.dallelio.app.dateweek.GetYearDate;
import com.dallelio.app.enity.DescriptionDtail;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GraphicsActivity extends AppCompatActivity implements View.OnClickListener {
    private Button week_btn;
    private Button month_btn;
    private Button year_btn;
    /**
     * Category breakdown list, given a new MyBaseListAdapter on every period switch.
     */
    private ListView mylistview;
    /**
     * The total and average labels are looked up again inside graphicsAll each time it runs.
     */
    private TextView tol_view;
    private TextView avg_view;
    private UserDBHelper userDBHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graphics);
        findViewById(R.id.img_details).setOnClickListener(this);
        findViewById(R.id.img_graphics).setOnClickListener(this);
        findViewById(R.id.img_address).setOnClickListener(this);
        findViewById(R.id.img_notebook).setOnClickListener(this);
        findViewById(R.id.week_btn).setOnClickListener(this);
        findViewById(R.id.month_btn).setOnClickListener(this);
        findViewById(R.id.year_btn).setOnClickListener(this);
        ImageButton img_details_graphics = findViewById(R.id.img_graphics);
        // Marks the statistics icon as the current screen in the bottom bar.
        img_details_graphics.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.graphics_clicked, null));
        mylistview = findViewById(R.id.rank_view);
        /**按钮状态*/
        week_btn = findViewById(R.id.week_btn);
        month_btn = findViewById(R.id.month_btn);
        year_btn = findViewById(R.id.year_btn);
        /**设置点击样式*/
        week_btn.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.gp_go_slt, null));
        /** 实例化帮助器对象*/
        userDBHelper = UserDBHelper.getInstance(this);
        // 打开数据库帮助器的读连接
        userDBHelper.openReadLink();
        // Runs after openReadLink so the first queries go through an open link; the week button is
        // highlighted above to match.
        weekGraphics();
    }

    @Override
    public void onClick(View v) {
        // The navigation icons start other screens with CLEAR_TOP, reusing an existing instance in
        // the task. The statistics icon has no branch because this is the current screen.
        if (v.getId() == R.id.img_address) {
            Intent intent = new Intent(this, AddActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (v.getId() == R.id.img_details) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (v.getId() == R.id.img_notebook) {
            Intent intent = new Intent(this, NotebooksActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (v.getId() == R.id.week_btn) {
            // Each period button first resets all three backgrounds, then highlights itself and
            // redraws every view for that period.
            initButtonState();
            week_btn.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.gp_go_slt, null));
            weekGraphics();
        } else if (v.getId() == R.id.month_btn) {
            initButtonState();
            month_btn.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.gp_go_slt, null));
            monthGraphics();
        } else if (v.getId() == R.id.year_btn) {
            initButtonState();
            year_btn.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.gp_go_slt, null));
            yearGraphics();
        }
    }

    /**
     * 按周查询方法
     */
    private void weekGraphics() {
        /** 实例化一个周日期对象*/
        GetWeekDate getWeekDate = new GetWeekDate();
        /** 获取周第一天*/
        String firstDay = getWeekDate.getWeekDate();
        /** 获取周日期列表*/
        ArrayList<String> week = (ArrayList<String>) getWeekDate.getWeek();
        /** 帮助器调用按周查询方法*/
        ArrayList<Map<String, Integer>> weekInfo = userDBHelper.queryWeekDate(firstDay);
        /** 加载当周账单数据*/
        graphicsAll(firstDay, week.size(), week, weekInfo);
    }

    /**
     * 月历查询方法
     */
    private void monthGraphics() {
        // Follows the same flow as the week and year views: the first day keys both the query and
        // the sum, and the length of the day list becomes the day count passed to querySum. The
        // cast requires getMonthDay to return an ArrayList.
        GetMonthDate getMonthDate = new GetMonthDate();
        /** 获取月第一天*/
        String firstDay = getMonthDate.getMonthFirstDay();
        /** 获取月份天数列表*/
        ArrayList<String> month = (ArrayList<String>) getMonthDate.getMonthDay();
        /** 帮助器调用按月查询方法*/
        ArrayList<Map<String, Integer>> monthInfo = userDBHelper.queryMonthDate(firstDay);
        /** 加载当月账单数据*/
        graphicsAll(firstDay, month.size(), month, monthInfo);
    }

    /**
     * 按年查询方法
     */
    private void yearGraphics() {
        /** 实例化一个年月历对象*/
        GetYearDate yearDate = new GetYearDate();
        /** 获取当年第一个月*/
        String firstDay = yearDate.getYearFirstMonth();
        /** 获取当年月份列表*/
        ArrayList<String> year = (ArrayList<String>) yearDate.getYearAllMonth();
        /** 帮助器调用按年查询方法*/
        ArrayList<Map<String, Integer>> yearInfo = userDBHelper.queryYearDate(firstDay);
        /** 加载当年账单数据*/
        graphicsAll(firstDay, year.size(), year, yearInfo);
    }

    /**
     * Resets all three period buttons to gp_go; each caller then sets gp_go_slt on one button, so
     * exactly one is highlighted.
     */
    private void initButtonState() {
        week_btn.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.gp_go, null));
        month_btn.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.gp_go, null));
        year_btn.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.gp_go, null));
    }

    /**
     * 按类型分类总和和支出列表
     *
     * @param firstDay  第一天日期
     * @param mDay      日期天数
     * @param date      所有日期
     * @param queryBill 查询的数据
     */
    private void graphicsAll(String firstDay, int mDay, ArrayList<String> date, ArrayList<Map<String, Integer>> queryBill) {
        // querySum returns the total and the average as strings under sum_act and avg_act for the
        // mDay-long range starting at firstDay. Both are appended to their label strings, and
        // sum_act is parsed again further down.
        Map<String, String> map = userDBHelper.querySum(firstDay, mDay);
        tol_view = findViewById(R.id.tol_view);
        avg_view = findViewById(R.id.avg_view);
        tol_view.setText(this.getString(R.string.tol_epd) + map.get("sum_act"));
        avg_view.setText(this.getString(R.string.avg_epd) + map.get("avg_act"));
        LineChart chart = findViewById(R.id.chart);
        List<Entry> yVals = new ArrayList<Entry>();
        List<String> labels = new ArrayList<String>();
        // 将数据添加到List中
        int i = 0;
        // Each label becomes one point with x equal to its index. The inner loop keeps the value
        // from the last row that has this label as a key, or 0 when none does. For example, labels
        // a, b, c with rows {b=30} give the points (0,0), (1,30) and (2,0).
        for (String str : date) {
            int value = 0; // 默认值
            for (Map<String, Integer> row : queryBill) {
                if (row.get(str) != null) {
                    value = row.get(str);
                }
            }
            yVals.add(new Entry(i, value));
            labels.add(str);
            i++;
        }
        // 创建LineDataSet并设置样式
        LineDataSet dataSet = new LineDataSet(yVals, "Label");
        dataSet.setColor(Color.parseColor("#7d7d7d"));
        dataSet.setCircleColor(Color.parseColor("#f18c27"));
        dataSet.setLineWidth(1f);
        //设置Y轴
        YAxis rightAxis = chart.getAxisRight();
        // Both Y axes are hidden; the point values are drawn on the line instead, through
        // setDrawValues below.
        rightAxis.setEnabled(false);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(false);

        // 设置X轴
        XAxis xAxis = chart.getXAxis();
        // Maps each integer x back to its label by index; the granularity of 1 and the minimum of
        // 0 set below keep one label per point, starting at the first.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
        xAxis.setTextColor(Color.parseColor("#333333"));
        xAxis.setTextSize(11f);
        xAxis.setAxisMinimum(0f);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        // 去除标签
        Legend legend = chart.getLegend();
        // With no legend shape, the legend shows no marker for the "Label" data set.
        legend.setForm(Legend.LegendForm.NONE);
        legend.setTextColor(Color.WHITE);
        // 去除描述
        Description description = new Description();
        description.setEnabled(false);
        chart.setDescription(description);
        // 创建LineData并设置样式
        LineData data = new LineData(dataSet);
        data.setDrawValues(true);
        // 设置数据
        chart.setData(data);
        // 刷新图表
        chart.invalidate();
        // The period total is passed to the adapter along with the per-category rows from
        // queryDesp, which receives only the first day.
        double sum_act = Double.parseDouble(map.get("sum_act"));
        ArrayList<DescriptionDtail> desp = userDBHelper.queryDesp(firstDay);
        MyBaseListAdapter myBaseListAdapter = new MyBaseListAdapter(desp, this, sum_act);
        mylistview.setAdapter(myBaseListAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This redraws nothing, so after returning to the screen the views keep the last period
        // shown until a period button is clicked.
        userDBHelper = UserDBHelper.getInstance(this);
        // 打开数据库帮助器的读连接
        userDBHelper.openReadLink();
    }

    /**
     * Closes the link opened in onCreate or onResume.
     */
    @Override
    protected void onPause() {
        // Every query on this screen runs during onCreate or a button click, so it happens while a
        // link opened by onCreate or onResume is still open.
        super.onPause();
        // 关闭数据库帮助器的连接
        userDBHelper.closeLink();
    }
}
