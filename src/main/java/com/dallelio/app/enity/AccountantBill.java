package com.dallelio.app.enity;

/**
 * One bill as it is written to user_account_book. id is used by update only; insert lets the
 * database give the row its id.
 */
public class AccountantBill {
    public int id;
    public String date;
    public String week;
    public double account;
    public String description;
    public String remark;

    public AccountantBill(int id, String date, String week, double account, String description, String remark) {
        this(date, week, account, description, remark);
        this.id = id;
    }

    public AccountantBill(String date, String week, double account, String description, String remark) {
        this.date = date;
        this.week = week;
        this.account = account;
        this.description = description;
        this.remark = remark;
    }
}
