/*
 * Checks the home tab and the screens around it. Covered are the month list and its total, picking
 * another month through CustomDateDialog, and the first-start notice kept in the NB_FIRST_START
 * preference. Also covered are the link to the privacy policy and the tab bar's icons and
 * navigation. Bills go straight into the database first, then the app is launched and its views
 * are read.
 */
package com.dallelio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Arrays;

public class HomeTest extends AppTest {
    private final LocalDate today = LocalDate.now();
    private final String thisMonth = today.toString().substring(0, 7);
    /**
     * A month earlier, whose bills must stay out of this month's list and total.
     */
    private final LocalDate lastMonth = today.minusMonths(1);

    @Test
    public void monthShowsItsDaysNewestFirstWithTotal() throws Exception {
        bill(thisMonth + "-01", 12.5, "餐饮", "午饭");
        bill(thisMonth + "-02", 3, "水果", "苹果");
        bill(thisMonth + "-02", 7, "交通", "公交");
        bill(lastMonth.withDayOfMonth(15).toString(), 100, "购物", "衣服");
        MainActivity home = home();

        assertEquals(thisMonth, text(home, R.id.btn_date));
        // 12.5 + 3 + 7; last month's 100 is left out.
        assertEquals("支出：22.5", text(home, R.id.tv_sum_act));
        ExpandableListView list = home.findViewById(R.id.expanded_menu);
        // Days run newest first, and within a day the later bill comes first; each header reads
        // date, weekday and day total.
        assertEquals(Arrays.asList(
                thisMonth + "-02 " + weekday(thisMonth + "-02") + " 支出：10.0", "公交 -7.0", "苹果 -3.0",
                thisMonth + "-01 " + weekday(thisMonth + "-01") + " 支出：12.5", "午饭 -12.5"), rows(list));
        // Group 1 is the 1st, whose only child is the 餐饮 bill, drawn with the restaurant icon.
        ImageView icon = list.getExpandableListAdapter().getChildView(1, 0, true, null, list).findViewById(R.id.icon_view);
        assertEquals(R.drawable.restaurant_colour, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void pickedMonthReloadsListAndTotal() throws Exception {
        bill(thisMonth + "-01", 12.5, "餐饮", "午饭");
        bill(lastMonth.withDayOfMonth(15).toString(), 100, "购物", "衣服");
        MainActivity home = home();

        click(home, R.id.btn_date);
        DatePicker picker = ShadowDialog.getLatestDialog().findViewById(R.id.datePicker);
        assertEquals(today.getYear(), picker.getYear());
        // DatePicker months are zero-based, so the dialog opens on the current month.
        assertEquals(today.getMonthValue() - 1, picker.getMonth());
        pickMonth(home, lastMonth.getYear(), lastMonth.getMonthValue() - 1);

        // Confirming closes the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(lastMonth.toString().substring(0, 7), text(home, R.id.btn_date));
        // Only last month's bill counts now.
        assertEquals("支出：100.0", text(home, R.id.tv_sum_act));
        String day = lastMonth.withDayOfMonth(15).toString();
        assertEquals(Arrays.asList(day + " " + weekday(day) + " 支出：100.0", "衣服 -100.0"),
                rows((ExpandableListView) home.findViewById(R.id.expanded_menu)));
    }

    @Test
    public void firstStartNoticeShowsUntilAccepted() {
        // No preference was written, so the notice appears.
        MainActivity first = launch();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        // Cancel closes the app and records nothing, so the next launch asks again.
        notice.findViewById(R.id.btncancel).performClick();
        assertTrue(first.isFinishing());
        assertFalse(app.getSharedPreferences("NB_FIRST_START", 0).contains("FIRST_START"));

        launch();
        notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        // Accepting dismisses the notice.
        notice.findViewById(R.id.btnok).performClick();
        assertFalse(notice.isShowing());

        // A third launch must show no further dialog.
        int shown = ShadowDialog.getShownDialogs().size();
        launch();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void noticeLinkOpensPrivacyPolicy() {
        MainActivity home = launch();
        TextView link = ShadowDialog.getLatestDialog().findViewById(R.id.textView3);
        // The link is drawn underlined.
        assertTrue((link.getPaint().getFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        link.performClick();

        ProtocolActivity policy = next(home, ProtocolActivity.class);
        // The policy text appears only for type 1, so the link must pass that extra.
        assertTrue(text(policy, R.id.tx_view).contains("只保存在本机"));
        click(policy, R.id.tvback);
        assertTrue(policy.isFinishing());
    }

    @Test
    public void tabBarOpensEachTabAndMarksTheCurrentOne() {
        home();
        Class<?>[] tabs = {MainActivity.class, GraphicsActivity.class, AddActivity.class, NotebooksActivity.class};
        int[] buttons = {R.id.img_details, R.id.img_graphics, R.id.img_address, R.id.img_notebook};
        int[] clicked = {R.drawable.details_clicked, R.drawable.graphics_clicked, R.drawable.address_clicked, R.drawable.notebook_clicked};
        int[] unclick = {R.drawable.details_unclick, R.drawable.graphics_unclick, R.drawable.address_unclick, R.drawable.notebook_unclick};
        for (int t = 0; t < tabs.length; t++) {
            // Each tab is built on its own, without an intent.
            Activity tab = Robolectric.buildActivity(tabs[t].asSubclass(Activity.class)).setup().get();
            for (int b = 0; b < buttons.length; b++) {
                ImageButton button = tab.findViewById(buttons[b]);
                // A tab's own button shows its clicked image and every other button its unclick
                // image; tapping another button starts that tab's activity.
                assertEquals(b == t ? clicked[b] : unclick[b], shadowOf(button.getDrawable()).getCreatedFromResId());
                if (b != t) {
                    click(tab, buttons[b]);
                    next(tab, tabs[b].asSubclass(Activity.class));
                }
            }
        }
    }

    /** The weekday in Chinese, worked out apart from the app's DateWeek. */
    static String weekday(String date) {
        // getValue runs from 1 for Monday to 7 for Sunday, so 2024-03-01, a Friday, gives 5 and
        // index 4, which is "星期五".
        return "星期" + "一二三四五六日".charAt(LocalDate.parse(date).getDayOfWeek().getValue() - 1);
    }
}
