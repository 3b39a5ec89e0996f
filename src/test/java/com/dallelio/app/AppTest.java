package com.dallelio.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dallelio.app.database.UserDBHelper;
import com.dallelio.app.dateweek.DateWeek;
import com.dallelio.app.enity.AccountantBill;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as its launcher does and reads its screens; each test begins with an empty
 * database.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final Context app = RuntimeEnvironment.getApplication();

    @After
    public void forgetDatabase() throws Exception {
        // UserDBHelper keeps its first context for good; the next test has a new application.
        Field field = UserDBHelper.class.getDeclaredField("userDBHelper");
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Saves a bill the way AddActivity does. */
    protected void bill(String date, double amount, String category, String remark) throws Exception {
        UserDBHelper helper = UserDBHelper.getInstance(app);
        helper.openWriteLink();
        helper.insert(new AccountantBill(date, new DateWeek().getWeek(date), amount, category, remark));
        helper.closeLink();
    }

    /** Every bill as the export reads them: id, date, week, amount, category, remark, time. */
    protected List<List<String>> bills() {
        UserDBHelper helper = UserDBHelper.getInstance(app);
        helper.openReadLink();
        return helper.queryExport();
    }

    /** Starts the launcher's activity. */
    protected MainActivity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Starts the app after the first-start notice was accepted once. */
    protected MainActivity home() {
        app.getSharedPreferences("NB_FIRST_START", 0).edit().putBoolean("FIRST_START", false).commit();
        return launch();
    }

    /** Starts the activity that from started last, which must be of the given class. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Pauses and resumes the activity without stopping it, as a screen partly over it does. */
    protected static void pauseAndResume(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The texts of a row's text views, joined by spaces. */
    protected static String row(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return String.join(" ", texts);
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The home list as it is shown: each day's header followed by its bills. */
    protected static List<String> rows(ExpandableListView list) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<String> rows = new ArrayList<>();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            rows.add(row(adapter.getGroupView(g, list.isGroupExpanded(g), null, list)));
            for (int c = 0; list.isGroupExpanded(g) && c < adapter.getChildrenCount(g); c++) {
                rows.add(row(adapter.getChildView(g, c, false, null, list)));
            }
        }
        return rows;
    }

    protected static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(row(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    /** Picks a month in the home tab's month dialog and confirms it. */
    protected static void pickMonth(MainActivity home, int year, int zeroBasedMonth) {
        click(home, R.id.btn_date);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.DatePicker) dialog.findViewById(R.id.datePicker)).updateDate(year, zeroBasedMonth, 1);
        dialog.findViewById(R.id.confirmTv).performClick();
    }
}
