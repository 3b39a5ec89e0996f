/*
 * Tests the notebook screen through helpers inherited from AppTest. Each test seeds the same three
 * bills, opens NotebooksActivity by clicking the notebook image on MainActivity, then checks one
 * of three things: the per-year summary list, the spreadsheet export, or the privacy button.
 */
package com.dallelio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

public class NotebookTest extends AppTest {
    private NotebooksActivity openNotebook() throws Exception {
        // The three bills span two years: 2025 has two (10 + 20.5 = 30.5) and 2026 has one (5), so
        // each year's row tests both the count and the sum.
        bill("2025-05-01", 10, "餐饮", "午饭");
        bill("2025-06-01", 20.5, "购物", "鞋");
        bill("2026-01-02", 5, "交通", "公交");
        MainActivity home = home();
        click(home, R.id.img_notebook);
        return next(home, NotebooksActivity.class);
    }

    @Test
    public void eachYearShowsItsCountAndTotalNewestFirst() throws Exception {
        NotebooksActivity notebook = openNotebook();
        // Years run newest first, and a whole total is expected without a decimal part: 2026 shows
        // 5, not 5.0, while 2025 shows 30.5.
        assertEquals(Arrays.asList("2026年---记账1笔---总支出5元", "2025年---记账2笔---总支出30.5元"),
                rows((ListView) notebook.findViewById(R.id.rank_view)));
    }

    @Test
    public void exportWritesEveryBillUnderTheHeader() throws Exception {
        NotebooksActivity notebook = openNotebook();
        pauseAndResume(notebook);
        click(notebook, R.id.export_btn);

        // Only names of the form 账本_ followed by digits and .xls match, and exactly one such file
        // must exist after a single click.
        File[] files = app.getExternalFilesDir(null).listFiles((dir, name) -> name.matches("账本_\\d+\\.xls"));
        assertEquals(1, files.length);
        // The toast must name the exported file's absolute path.
        assertTrue(ShadowToast.getTextOfLatestToast().contains(files[0].getAbsolutePath()));
        Workbook workbook = Workbook.getWorkbook(files[0]);
        Sheet sheet = workbook.getSheet("账目明细");
        List<List<String>> rows = new ArrayList<>();
        // Every cell of every row, header included, is read as its display text, so the comparison
        // covers both the header and the order of the bills.
        for (int r = 0; r < sheet.getRows(); r++) {
            List<String> row = new ArrayList<>();
            for (int c = 0; c < sheet.getColumns(); c++) {
                row.add(sheet.getCell(c, r).getContents());
            }
            rows.add(row);
        }
        workbook.close();
        List<List<String>> expected = new ArrayList<>();
        expected.add(Arrays.asList("ID", "日期", "星期", "金额（元）", "消费类别", "备注", "数据更新时间"));
        // The rows after the header must equal bills() exactly and in the same order.
        expected.addAll(bills());
        assertEquals(expected, rows);
    }

    @Test
    public void privacyButtonOpensThePolicy() throws Exception {
        NotebooksActivity notebook = openNotebook();
        click(notebook, R.id.btn_yinsi);
        // The text view of the policy screen opened by the button must contain this phrase.
        assertTrue(text(next(notebook, ProtocolActivity.class), R.id.tx_view).contains("只保存在本机"));
    }
}
