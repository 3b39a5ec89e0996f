/*
 * Stand-in for the MPAndroidChart chart library, which no package registry here serves: only the
 * members that GraphicsActivity calls, plus what LineChart needs to draw them.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Draws each data set's points joined by a line, from 0 at the bottom to the largest value at the
 * top, with the x axis's labels under the points.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    /**
     * Neither y axis is ever drawn in this stub, unlike MPAndroidChart, which draws both the left
     * and right axes by default.
     */
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * The legend is kept only for its setters and is never drawn, unlike MPAndroidChart, which
     * draws a legend by default.
     */
    private final Legend legend = new Legend();
    private LineData data;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        // No description is drawn.
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    private float px(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data, this stub draws nothing, unlike MPAndroidChart, which writes a no-data
        // message in the chart.
        if (data == null) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(px(TypedValue.COMPLEX_UNIT_SP, xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        float margin = paint.getTextSize() * 2;
        float left = margin, right = getWidth() - margin, top = margin, bottom = getHeight() - margin;
        float minX = xAxis.getAxisMinimum(), maxX = minX + 1, maxY = 0;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            LineDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                maxX = Math.max(maxX, set.getEntryForIndex(i).getX());
                maxY = Math.max(maxY, set.getEntryForIndex(i).getY());
            }
        }
        if (maxY == 0) {
            maxY = 1;
        }
        paint.setColor(xAxis.getTextColor());
        if (xAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
        for (int s = 0; s < data.getDataSetCount(); s++) {
            LineDataSet set = data.getDataSetByIndex(s);
            paint.setStrokeWidth(px(TypedValue.COMPLEX_UNIT_DIP, set.getLineWidth()));
            float lastX = 0, lastY = 0, labelEnd = -Float.MAX_VALUE;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float x = left + (entry.getX() - minX) / (maxX - minX) * (right - left);
                float y = bottom - entry.getY() / maxY * (bottom - top);
                paint.setColor(xAxis.getTextColor());
                if (xAxis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(x, top, x, bottom, paint);
                }
                String label = xAxis.getValueFormatter() == null ? "" : xAxis.getValueFormatter().getFormattedValue(entry.getX());
                // A label that would overlap the one before it is left out.
                float halfWidth = paint.measureText(label) / 2;
                if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() && x - halfWidth > labelEnd) {
                    canvas.drawText(label, x, bottom + paint.getTextSize() * 1.5f, paint);
                    labelEnd = x + halfWidth;
                }
                if (data.isDrawValuesEnabled()) {
                    canvas.drawText(String.valueOf(entry.getY()), x, y - paint.getTextSize() / 2, paint);
                }
                paint.setColor(set.getColor());
                if (i > 0) {
                    canvas.drawLine(lastX, lastY, x, y, paint);
                }
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, px(TypedValue.COMPLEX_UNIT_DIP, 3), paint);
                lastX = x;
                lastY = y;
            }
        }
    }
}
