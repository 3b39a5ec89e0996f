package com.dallelio.app.enity;

import android.content.Context;

import java.text.DecimalFormat;

/**
 * One category's total over a period, a row of the statistics tab's list.
 */
public class DescriptionDtail {
    public String description;
    public double account;

    public String getDescription() {
        return description;
    }

    public String getAccount() {
        return String.valueOf(account);
    }

    /**
     * This category's share of sum in percent, e.g. 25 of 100 gives "25%".
     */
    public String getPercentage(double sum) {
        return new DecimalFormat("#.##").format(account / sum * 100) + "%";
    }

    public int getIcon(Context context) {
        return DetailAccountBill.getIcon(context, description);
    }
}
