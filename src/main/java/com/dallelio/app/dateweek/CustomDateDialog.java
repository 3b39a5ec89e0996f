/*
 * Dialog for choosing a year and a month. setDate must run before the dialog is shown, because
 * onCreate reads the stored year and month to set up the picker. The confirm button calls the
 * stored listener with the month one-based, then closes the dialog.
 */
package com.dallelio.app.dateweek;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.dallelio.app.R;

/**
 * Picks a year and a month for the home tab; the day spinner is hidden.
 */
public class CustomDateDialog extends Dialog {
    private int year;
    private int month;
    private OnDateSetListener listener;

    public interface OnDateSetListener {
        /**
         * @param monthOfYear 1 to 12
         */
        void onDateSet(int year, int monthOfYear);
    }

    public CustomDateDialog(Context context) {
        super(context, R.style.CustomDateDialog);
    }

    /**
     * @param month zero-based, as Calendar.MONTH gives it
     */
    public void setDate(int year, int month, OnDateSetListener listener) {
        this.year = year;
        this.month = month;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.date_dialog);
        DatePicker datePicker = findViewById(R.id.datePicker);
        TextView titleTv = findViewById(R.id.titleTv);
        // Day is fixed at 1 so every month is valid, and the change listener keeps the title in
        // step; e.g. picking March 2024 gives m = 2 and "2024-03".
        datePicker.init(year, month, 1, (view, y, m, d) -> titleTv.setText(String.format("%04d-%02d", y, m + 1)));
        titleTv.setText(String.format("%04d-%02d", year, month + 1));
        // Looks up the platform's own id for the picker's day spinner; when no view has it, day is
        // null and the spinner stays visible.
        View day = datePicker.findViewById(Resources.getSystem().getIdentifier("day", "id", "android"));
        if (day != null) {
            day.setVisibility(View.GONE);
        }
        findViewById(R.id.confirmTv).setOnClickListener(v -> {
            listener.onDateSet(datePicker.getYear(), datePicker.getMonth() + 1);
            dismiss();
        });
    }
}
