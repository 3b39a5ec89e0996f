/*
 * Stores bills in one SQLite table and answers the queries the screens need: day lists, per-day
 * and per-month totals, chart series, category totals, yearly summaries and a full export. A
 * single shared helper comes from getInstance; openReadLink and openWriteLink then cache a
 * readable and a writable handle. insert, update and the query methods use those cached fields
 * directly, so the matching link must be opened first. Dates are text with the year in characters
 * 1 to 4, the month in 6 to 7 and the day in 9 to 10, and queries slice or compare that text
 * rather than date values.
 */
package com.dallelio.app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dallelio.app.enity.AccountantBill;
import com.dallelio.app.enity.AllSumAccountBill;
import com.dallelio.app.enity.DescriptionDtail;
import com.dallelio.app.enity.DetailAccountBill;
import com.dallelio.app.enity.NoteList;
import com.dallelio.app.enity.SumAccountBill;

import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserDBHelper extends SQLiteOpenHelper {

    /**
     * Shared instance, created on the first getInstance call.
     */
    private static UserDBHelper userDBHelper;

    /**
     * Cached handles, null until the matching open method runs and reused until closed.
     */
    private SQLiteDatabase userRDB = null;
    private SQLiteDatabase userWDB = null;

    private static final int DB_VERSION = 1;
    private static final String DB_NAME = "user.db";

    public UserDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * The first call creates the helper with its context; later calls return that helper and
     * ignore their argument.
     */
    public static UserDBHelper getInstance (Context context) {
        if (userDBHelper == null) {
            userDBHelper = new UserDBHelper(context);
        }
        return userDBHelper;
    }

    public SQLiteDatabase openReadLink() {
        // Reopens only when there is no handle yet or it was closed; goes through the static
        // instance, so getInstance must have been called.
        if (userRDB == null || !userRDB.isOpen()) {
            userRDB = userDBHelper.getReadableDatabase();
        }
        return userRDB;
    }
    public SQLiteDatabase openWriteLink() {
        if (userWDB == null || !userWDB.isOpen()) {
            userWDB = userDBHelper.getWritableDatabase();
        }
        return userWDB;
    }

    /**
     * Closes at most one handle per call: the read handle if it is open, otherwise the write
     * handle.
     */
    public void closeLink() {
        if (userRDB != null && userRDB.isOpen()) {
            userRDB.close();
            userRDB = null;
        } else if (userWDB != null && userWDB.isOpen()) {
            userWDB.close();
            userWDB = null;
        }
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created. remark is NOT NULL, so a bill with a
        // null remark is rejected and insert returns -1.
        db.execSQL("CREATE TABLE IF NOT EXISTS user_account_book (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT NOT  NULL," +
                "date VARCHAR2(10) NOT NULL," +
                "week VARCHAR2(10) NOT NULL," +
                "account NUMERIC(38,10) NOT NULL," +
                "description VARCHAR2(100) NOT NULL," +
                "remark VARCHAR2(100) NOT NULL," +
                "update_date TIMESTIMP NOT NULL" +
                ");");

    }

    /**
     * Empty; with DB_VERSION at 1 there is no older schema to migrate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public long insert (AccountantBill accountantBill) {
        ContentValues userValues = new ContentValues();
        // update_date is stamped with the current time as Timestamp text, whose year-first layout
        // lets it sort correctly as text.
        Timestamp ts = new Timestamp(System.currentTimeMillis());
        userValues.put("date", accountantBill.date);
        userValues.put("week", accountantBill.week);
        userValues.put("account", accountantBill.account);
        userValues.put("description", accountantBill.description);
        userValues.put("remark", accountantBill.remark);
        userValues.put("update_date", String.valueOf(ts));
        // Returns the new row id, or -1 when the insert fails; openWriteLink must have been called
        // first.
        return userWDB.insert("user_account_book", null, userValues);
    }

    public long update (AccountantBill accountantBill) {
        ContentValues userValues = new ContentValues();
        Timestamp ts = new Timestamp(System.currentTimeMillis());
        // Writes id back with its own value and finds the row by id; returns the count of changed
        // rows, 0 when no row has that id.
        userValues.put("id", accountantBill.id);
        userValues.put("date", accountantBill.date);
        userValues.put("week", accountantBill.week);
        userValues.put("account", accountantBill.account);
        userValues.put("description", accountantBill.description);
        userValues.put("remark", accountantBill.remark);
        userValues.put("update_date", String.valueOf(ts));
        return userWDB.update("user_account_book", userValues, "id=?", new String[]{String.valueOf(accountantBill.id)});
    }

    public List<DetailAccountBill> queryByDay(String date) {
        List <DetailAccountBill> list = new ArrayList <>();
        // Bills of one exact date string, most recently updated first; week and update_date are
        // not read.
        Cursor cursor = userRDB.query("user_account_book",
                new String[]{"id", "date", "account", "description", "remark"},
                "date=?", new String[]{date},null,null,"update_date desc");
        while (cursor.moveToNext()) {
            DetailAccountBill detailAccountBill = new DetailAccountBill();
            detailAccountBill.id = cursor.getInt(0);
            detailAccountBill.date = cursor.getString(1);
            detailAccountBill.account = cursor.getDouble(2);
            detailAccountBill.description = cursor.getString(3);
            detailAccountBill.remark = cursor.getString(4);
            list.add(detailAccountBill);
        }
        cursor.close();
        return list;
    }

    public List<SumAccountBill> querySum(String year, String month) {
        List <SumAccountBill> list = new ArrayList <>();
        // month must be two characters, e.g. "05", because it is compared with a two-character
        // slice; grouping by date and week gives one row per day with that day's total, newest day
        // first.
        Cursor cursor = userRDB.query("user_account_book",
                new String[]{"date", "week", "sum(account)"},
                "substr(date,1,4)=? and substr(date,6,2)=? ", new String[]{year, month},
                "date,week", null,"date desc");
        while (cursor.moveToNext()) {
            SumAccountBill sumAccountBill = new SumAccountBill();
            sumAccountBill.date = cursor.getString(0);
            sumAccountBill.week = cursor.getString(1);
            sumAccountBill.sum_account = cursor.getDouble(2);
            list.add(sumAccountBill);
        }
        cursor.close();
        return list;
    }

    public List<AllSumAccountBill> queryAllSum(String year, String month) {
        List <AllSumAccountBill> list = new ArrayList <>();
        // An aggregate without grouping returns a single row, so the list holds one element even
        // for a month with no bills.
        Cursor cursor = userRDB.query("user_account_book",
                new String[]{"sum(account)"},
                "substr(date,1,4)=? and substr(date,6,2)=? ", new String[]{year, month},
                null, null,null);
        while (cursor.moveToNext()) {
            AllSumAccountBill allSumAccountBill = new AllSumAccountBill();
            allSumAccountBill.sumAccount = cursor.getDouble(0);
            list.add(allSumAccountBill);
        }
        cursor.close();
        return list;
    }

    public Map<String, String> querySum(String date, int cnt) {
        Map <String, String> sum = new HashMap <>();
        // Removing hyphens turns a stored date into eight digits, so a date argument in that same
        // eight-digit form compares correctly as text and selects every bill from that day on.
        Cursor cursor = userRDB.query("user_account_book",
                new String[]{"sum(account) as sum_account"}, "replace(date,'-','') >= ?",
                new String[]{date},
                null, null, null);
        while (cursor.moveToNext()) {
            // "#.##" keeps at most two decimals and drops trailing zeros: a total of 100 with cnt
            // 7 gives sum_act 100 and avg_act 14.29. Because the division is on doubles, a cnt of
            // 0 gives a non-finite value, not an exception.
            DecimalFormat decimalFormat = new DecimalFormat("#.##");
            sum.put("sum_act", decimalFormat.format(cursor.getDouble(0)));
            sum.put("avg_act", decimalFormat.format(cursor.getDouble(0) / cnt));
        }
        cursor.close();
        return sum;
    }

    public ArrayList<Map<String, Integer>> queryWeekDate(String date) {
        ArrayList<Map <String, Integer>> list = new ArrayList <>();
        // One row per date from the bound on, keyed by month-day text (characters 6 to 10) and
        // ordered by that text. Each map holds a single entry, and totals go through getInt, so
        // they arrive as whole numbers.
        Cursor cursor = userRDB.query("user_account_book",
                new String[]{"substr(date,6,5)", "sum(account)"},
                "replace(date,'-','') >= ?", new String[]{date},
                "date", null, "substr(date,6,5) asc");
        while (cursor.moveToNext()) {
            Map <String, Integer> map = new HashMap <>();
            map.put(cursor.getString(0), cursor.getInt(1));
            list.add(map);
        }
        cursor.close();
        return list;
    }

    public ArrayList<Map <String, Integer>> queryMonthDate(String date) {
        ArrayList<Map <String, Integer>> list = new ArrayList <>();
        // Same as the weekly query but keyed by day of month, characters 9 to 10.
        Cursor cursor = userRDB.query("user_account_book",
                new String[]{"substr(date,9,2)", "sum(account)"},
                "replace(date,'-','') >= ?", new String[]{date},
                "date", null, "substr(date,9,2) asc");
        while (cursor.moveToNext()) {
            Map <String, Integer> map = new HashMap <>();
            map.put(cursor.getString(0), cursor.getInt(1));
            list.add(map);
        }
        cursor.close();
        return list;
    }

    public ArrayList<Map <String, Integer>> queryYearDate(String date) {
        ArrayList<Map <String, Integer>> list = new ArrayList <>();
        // Groups by month so each month gets one total; getInt turns the month text "05" into 5,
        // giving the key 5月.
        Cursor cursor = userRDB.query("user_account_book",
                new String[]{"substr(date,6,2)", "sum(account)"},
                "replace(date,'-','') >= ?", new String[]{date},
                "substr(date,6,2)", null, "substr(date,6,2) asc");

        while (cursor.moveToNext()) {
            Map <String, Integer> map = new HashMap <>();
            map.put(cursor.getInt(0) + "月", cursor.getInt(1));
            list.add(map);
        }
        cursor.close();
        return list;
    }

    public ArrayList<DescriptionDtail> queryDesp(String date) {
        ArrayList<DescriptionDtail> list = new ArrayList <>();
        // One total per description from the bound on, largest total first.
        Cursor cursor = userRDB.query("user_account_book",
                new String[]{"description", "sum(account)"},
                "replace(date,'-','') >= ?", new String[]{date},
                "description", null, "sum(account) desc");
        while (cursor.moveToNext()) {
            DescriptionDtail dtail = new DescriptionDtail();
            dtail.description = cursor.getString(0);
            dtail.account = cursor.getDouble(1);
            list.add(dtail);
        }
        cursor.close();
        return list;
    }

    public ArrayList<NoteList> queryALLYear() {
        ArrayList<NoteList> list = new ArrayList <>();
        // Covers every bill, grouped by the year slice, giving each year's bill count and total,
        // newest year first; all three are read as strings.
        Cursor cursor = userRDB.query("user_account_book",
                new String[]{"substr(date, 1, 4)", "count(1)", "sum(account)"},
                null, null, "substr(date, 1, 4)", null, "substr(date, 1, 4) desc");
        while (cursor.moveToNext()) {
            NoteList noteList = new NoteList();
            noteList.date = cursor.getString(0);
            noteList.cnt = cursor.getString(1);
            noteList.sum = cursor.getString(2);
            list.add(noteList);
        }
        cursor.close();
        return list;
    }

    public List<List <String>> queryExport() {
        List <List <String>> list = new ArrayList <>();
        // Every column of every row, newest date first, each read as a string in schema order.
        Cursor cursor = userRDB.query("user_account_book",
                new String[]{"id", "date", "week", "account", "description", "remark", "update_date"},
                null, null, null, null, "date desc");
        while (cursor.moveToNext()) {
            List <String> val = new ArrayList <>();
            val.add(cursor.getString(0));
            val.add(cursor.getString(1));
            val.add(cursor.getString(2));
            val.add(cursor.getString(3));
            val.add(cursor.getString(4));
            val.add(cursor.getString(5));
            val.add(cursor.getString(6));

            list.add(val);
        }
        cursor.close();
        return list;
    }

    public long delete (int id){
        // Asks the helper for a writable database itself rather than using the cached write link;
        // returns the number of rows deleted, 0 when the id is absent.
        SQLiteDatabase db = userDBHelper.getWritableDatabase();
        return db.delete("user_account_book", "id=?", new String[]{String.valueOf(id)});
    }

}
