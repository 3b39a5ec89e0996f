package com.dallelio.app.enity;

/**
 * One year's bill count and total on the notebook tab.
 */
public class NoteList {
    public String date;
    public String cnt;
    public String sum;

    public String getDate() {
        return date;
    }

    public String getCnt() {
        return cnt;
    }

    public String getSum() {
        return sum;
    }
}
