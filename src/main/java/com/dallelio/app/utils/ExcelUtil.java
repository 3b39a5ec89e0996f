package com.dallelio.app.utils;

import android.content.Context;
import android.widget.Toast;

import java.io.File;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Writes the export of the notebook tab as an .xls file in the app's own storage.
 */
public class ExcelUtil {
    private static File file(Context context, String fileName) {
        return new File(context.getExternalFilesDir(null), fileName);
    }

    /**
     * Creates fileName with one sheet whose first row holds the titles.
     */
    public static void initExcel(Context context, String fileName, String sheetName, String[] titles) {
        try {
            WritableWorkbook workbook = Workbook.createWorkbook(file(context, fileName));
            WritableSheet sheet = workbook.createSheet(sheetName, 0);
            for (int i = 0; i < titles.length; i++) {
                sheet.addCell(new Label(i, 0, titles[i]));
            }
            workbook.write();
            workbook.close();
        } catch (Exception e) {
            // writeObjListToExcel then finds no file and tells the user.
            e.printStackTrace();
        }
    }

    /**
     * Writes the rows under the header of the file that initExcel made, then tells the user where
     * the file is.
     */
    public static void writeObjListToExcel(List<List<String>> rows, String fileName, Context context) {
        File file = file(context, fileName);
        try {
            Workbook template = Workbook.getWorkbook(file);
            WritableWorkbook workbook = Workbook.createWorkbook(file, template);
            WritableSheet sheet = workbook.getSheet(0);
            for (int r = 0; r < rows.size(); r++) {
                for (int c = 0; c < rows.get(r).size(); c++) {
                    sheet.addCell(new Label(c, r + 1, rows.get(r).get(c)));
                }
            }
            workbook.write();
            workbook.close();
            template.close();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "导出失败！", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(context, "导出成功：" + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
    }
}
