/*
 * Drives the add screen and the home list's long-press menu against the real database. Bills go in
 * through the add screen or the test helper, and each test compares what bills() reads from the
 * database with what the home list shows. Saving, input checks, editing in place and deleting are
 * covered, plus DateWeek on its own.
 */
package com.dallelio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.PopupMenu;

import com.dallelio.app.dateweek.DateWeek;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.text.ParseException;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

public class BillTest extends AppTest {
    /**
     * ISO yyyy-MM-dd, the same form the add screen shows and stores.
     */
    private final String today = LocalDate.now().toString();

    private AddActivity openAdd() {
        MainActivity home = home();
        click(home, R.id.img_address);
        return next(home, AddActivity.class);
    }

    /** Long-presses the row at the list's flat position and picks the menu item. */
    private void menu(MainActivity home, int flatPosition, int item) {
        // Runs pending main-looper work so the list has laid out its rows before one is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        ExpandableListView list = home.findViewById(R.id.expanded_menu);
        // getChildAt counts from the first visible row, so the flat position is shifted by it;
        // position 0 is a day header and 1 is that day's first bill.
        View row = list.getChildAt(flatPosition - list.getFirstVisiblePosition());
        list.getOnItemLongClickListener().onItemLongClick(list, row, flatPosition, 0);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Fires the menu item as if it were tapped, e.g. action_edit or action_delete.
        popup.getMenu().performIdentifierAction(item, 0);
    }

    @Test
    public void addedBillIsSavedAndShownOnHome() {
        AddActivity add = openAdd();
        // The date button must still show today after a pause and a resume.
        pauseAndResume(add);
        assertEquals(today, text(add, R.id.btn_date));
        click(add, R.id.restaurant);
        type(add, R.id.edt_account, "12.5");
        type(add, R.id.edt_remark, "午饭");
        click(add, R.id.btn_save);

        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
        // Index 0 is the database id and index 6 the time, neither known in advance, so only date
        // to remark are compared.
        List<String> saved = bills().get(0).subList(1, 6);
        assertEquals(Arrays.asList(today, HomeTest.weekday(today), "12.5", "餐饮", "午饭"), saved);
        MainActivity home = next(add, MainActivity.class);
        assertTrue(rows((ExpandableListView) home.findViewById(R.id.expanded_menu)).contains("午饭 -12.5"));
    }

    @Test
    public void saveNeedsCategoryPositiveAmountAndRemark() {
        AddActivity add = openAdd();
        View save = add.findViewById(R.id.btn_save);
        type(add, R.id.edt_account, "5");
        type(add, R.id.edt_remark, "午饭");
        assertFalse("no category", save.isEnabled());
        click(add, R.id.fruit);
        assertTrue(save.isEnabled());
        for (String amount : new String[]{"0", "abc", ""}) {
            type(add, R.id.edt_account, amount);
            assertFalse("amount " + amount, save.isEnabled());
        }
        type(add, R.id.edt_account, "5");
        type(add, R.id.edt_remark, "  ");
        assertFalse("blank remark", save.isEnabled());
    }

    @Test
    public void editChangesTheSameBillAndKeepsItsCategory() throws Exception {
        bill(today, 12.5, "餐饮", "午饭");
        String id = bills().get(0).get(0);
        MainActivity home = home();
        // Flat position 1 is the only bill, under today's header.
        menu(home, 1, R.id.action_edit);

        AddActivity edit = next(home, AddActivity.class);
        // The bill's category button is shown selected when editing.
        assertEquals(R.drawable.bg_go_slt, shadowOf(edit.findViewById(R.id.restaurant).getBackground()).getCreatedFromResId());
        assertEquals("12.5", text(edit, R.id.edt_account));
        type(edit, R.id.edt_account, "20");
        type(edit, R.id.edt_remark, "晚饭");
        click(edit, R.id.btn_save);

        // The id is the same as before, so the edit updated the row instead of adding one; the
        // amount reads back as "20".
        assertEquals(Arrays.asList(Arrays.asList(id, today, HomeTest.weekday(today), "20", "餐饮", "晚饭")),
                Arrays.asList(bills().get(0).subList(0, 6)));
        next(edit, MainActivity.class);
    }

    @Test
    public void deleteRemovesTheBillAndStaysOnTheMonth() throws Exception {
        LocalDate lastMonth = LocalDate.now().minusMonths(1).withDayOfMonth(3);
        bill(lastMonth.toString(), 8, "水果", "梨");
        bill(lastMonth.toString(), 5, "零食", "饼干");
        bill(today, 1, "其他", "今天");
        MainActivity home = home();
        pickMonth(home, lastMonth.getYear(), lastMonth.getMonthValue() - 1);
        // The picked month must survive a pause and a resume.
        pauseAndResume(home);
        // Within a day the later bill comes first, so position 1 is 饼干; only 梨 remains in the list
        // afterwards.
        menu(home, 1, R.id.action_delete);

        // Today's bill and 梨 are left.
        assertEquals(2, bills().size());
        assertEquals(lastMonth.toString().substring(0, 7), text(home, R.id.btn_date));
        assertEquals(Arrays.asList(lastMonth + " " + HomeTest.weekday(lastMonth.toString()) + " 支出：8.0", "梨 -8.0"),
                rows((ExpandableListView) home.findViewById(R.id.expanded_menu)));
        assertEquals("支出：8.0", text(home, R.id.tv_sum_act));
    }

    @Test
    public void weekdayOfADateAndUnreadableDates() throws Exception {
        assertEquals("星期五", new DateWeek().getWeek("2024-03-01"));
        assertEquals("星期日", new DateWeek().getWeek("2024-03-03"));
        try {
            // A date not in yyyy-MM-dd form makes getWeek throw ParseException.
            new DateWeek().getWeek("3月1日");
            fail();
        } catch (ParseException expected) {
        }
    }
}
