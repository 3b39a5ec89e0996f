package com.dallelio.app.enity;

/**
 * One day's total, the header of that day's group on the home tab.
 */
public class SumAccountBill {
    public String date;
    public String week;
    public double sum_account;

    public String getDate() {
        return date;
    }

    public String getWeek() {
        return week;
    }

    public double getSum_account() {
        return sum_account;
    }
}
