/*
 * Lists per-year notebook rows from UserDBHelper.queryALLYear and exports all records to an .xls
 * spreadsheet, next to links to the other tabs and the protocol screen. The database read link is
 * opened in onCreate before noteALL queries it, reopened in onResume and closed in onPause, the
 * same way as on the main screen.
 */
package com.dallelio.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.dallelio.app.adapter.MyBaseNoteListAdapter;
import com.dallelio.app.database.UserDBHelper;
import com.dallelio.app.enity.NoteList;
import com.dallelio.app.utils.ExcelUtil;

import java.util.ArrayList;

public class NotebooksActivity extends AppCompatActivity implements View.OnClickListener{
    private ListView mylistview;

    //dbHalper
    private UserDBHelper userDBHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notebooks);
        findViewById(R.id.img_details).setOnClickListener(this);
        findViewById(R.id.img_graphics).setOnClickListener(this);
        findViewById(R.id.img_address).setOnClickListener(this);
        findViewById(R.id.img_notebook).setOnClickListener(this);
        findViewById(R.id.export_btn).setOnClickListener(this);
        findViewById(R.id.btn_yinsi).setOnClickListener(this);

        ImageButton img_notebook = findViewById(R.id.img_notebook);
        mylistview = findViewById(R.id.rank_view);
        // Shows the notebook tab icon in its selected state, since this screen is that tab.
        img_notebook.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.notebook_clicked, null));


        userDBHelper = UserDBHelper.getInstance(this);
        // Opened before noteALL, which reads through this link.
        userDBHelper.openReadLink();

        noteALL();
    }

    @Override
    public void onClick(View view) {
        if (view.getId()== R.id.img_address) {
            Intent intent = new Intent(NotebooksActivity.this, AddActivity.class);
            // NEW_TASK with CLEAR_TASK clears the current task, so the target tab replaces this
            // screen rather than stacking on it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (view.getId()==R.id.img_details) {
            Intent intent = new Intent(NotebooksActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (view.getId()==R.id.img_graphics) {
            Intent intent = new Intent(NotebooksActivity.this, GraphicsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (view.getId()==R.id.export_btn) {
            exportExcel();
        } else if (view.getId()==R.id.btn_yinsi) {
            Intent intent = new Intent(NotebooksActivity.this, ProtocolActivity.class);
            Bundle bundle = new Bundle();
            // Type 1 is the same value the main screen's first-start dialog sends to
            // ProtocolActivity.
            bundle.putInt("type",1);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    private void exportExcel() {
        // Header row for the sheet, passed to initExcel together with the sheet name.
        String[] title = { "ID","日期","星期","金额（元）","消费类别","备注","数据更新时间"};

        // The current time in milliseconds makes each export's file name differ from earlier ones.
        String filePath = "账本_"+System.currentTimeMillis()+".xls";
        // 初始化Excel
        ExcelUtil.initExcel(this, filePath, "账目明细", title);
        // 批量插入数据
        ExcelUtil.writeObjListToExcel(userDBHelper.queryExport(),filePath,this);
    }

    private void noteALL() {
        // The list is built only here, from onCreate, so onResume reopens the link without
        // reloading the rows.
        ArrayList<NoteList> noteLists = userDBHelper.queryALLYear();
        MyBaseNoteListAdapter myBaseNoteListAdapter = new MyBaseNoteListAdapter(noteLists, NotebooksActivity.this);
        mylistview.setAdapter(myBaseNoteListAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause closes the link, so it is fetched and reopened here before the export button can
        // query through it.
        userDBHelper = UserDBHelper.getInstance(this);
        userDBHelper.openReadLink();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closed on every pause and reopened in onResume.
        userDBHelper.closeLink();
    }
}
