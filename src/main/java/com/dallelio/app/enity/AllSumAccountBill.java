package com.dallelio.app.enity;

/**
 * A month's total, shown above the home tab's list.
 */
public class AllSumAccountBill {
    public double sumAccount;

    public String getSumAccount() {
        return String.valueOf(sumAccount);
    }
}
