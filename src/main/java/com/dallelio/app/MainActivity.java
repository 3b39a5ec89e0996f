/*
 * Shows one month of expense records as a list grouped by day, with the month's total spending,
 * and links to the add, chart and notebook screens. refreshList is the one path that reloads data:
 * it asks UserDBHelper for the month's per-day sums, then for each day's detail rows, builds
 * matching group and child lists, and expands every group. A long press on a detail row stores its
 * group and child index in fields that the popup menu reads later to edit or delete that record.
 * The database link is opened in onCreate and onResume and closed in onPause, and a first-start
 * dialog keeps appearing until it is accepted.
 */
package com.dallelio.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.dallelio.app.adapter.MyBaseExpandableListAdapter;
import com.dallelio.app.database.UserDBHelper;
import com.dallelio.app.dateweek.CustomDateDialog;
import com.dallelio.app.enity.AllSumAccountBill;
import com.dallelio.app.enity.DetailAccountBill;
import com.dallelio.app.enity.SumAccountBill;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private Button btn_date;
    private CustomDateDialog dialog;
    private ExpandableListView expandableListView;
    //组群信息数据合
    private ArrayList<SumAccountBill> gData;
    //设置二维数组，用来存放子元素数据。
    private ArrayList<ArrayList<DetailAccountBill>> iData;
    private MyBaseExpandableListAdapter myBaseExpandableListAdapter;

    //dbHalper
    private UserDBHelper userDBHelper;
    /**
     * Set by the long-click listener and read later by the popup menu's item handler, so together
     * they name the row the menu was opened on.
     */
    private long packedPosition;
    private int groupPosition;
    private int childPosition;
    private TextView tv_sum_act;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.img_details).setOnClickListener(this);
        findViewById(R.id.img_graphics).setOnClickListener(this);
        findViewById(R.id.img_address).setOnClickListener(this);
        findViewById(R.id.img_notebook).setOnClickListener(this);
        findViewById(R.id.btn_date).setOnClickListener(this);
        btn_date =findViewById(R.id.btn_date);

        tv_sum_act = findViewById(R.id.tv_sum_act);

        ImageButton img_details = findViewById(R.id.img_details);
        // Shows the details tab icon in its selected state, since this screen is that tab.
        img_details.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.details_clicked, null));


        //dbHalper
        userDBHelper = UserDBHelper.getInstance(this);
        // Opened before refreshList below, which queries through this link.
        userDBHelper.openReadLink();
        //设置初始日期
        SimpleDateFormat simpleDateFormatYY = new SimpleDateFormat("yyyy");
        SimpleDateFormat simpleDateFormatMM = new SimpleDateFormat("MM");
        Date date = new Date(System.currentTimeMillis());
        // The button text is the month on screen, as a four-digit year, a hyphen and a two-digit
        // month; later code slices it with substring(0,4) and substring(5,7), so this fixed width
        // must be kept.
        btn_date.setText(simpleDateFormatYY.format(date)+"-"+ simpleDateFormatMM.format(date));

        expandableListView = findViewById(R.id.expanded_menu);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                //消费点击事件，分组不会折叠
                return true;
            }

        });
        expandableListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                //得到被点击item的位置（扁平化位置与索引位置转换）
                packedPosition = expandableListView.getExpandableListPosition(position);
                //得到被点击的索引位置
                groupPosition = ExpandableListView.getPackedPositionGroup(packedPosition);
                childPosition = ExpandableListView.getPackedPositionChild(packedPosition);

                // getPackedPositionChild gives -1 when the pressed row is a group header, so only
                // detail rows open the menu.
                if (childPosition != -1) {
                    myPopupMenu(view);
                }
                return true;
            }
        });

        // Loads the current month before the first-start dialog, so the list is already filled
        // behind it.
        refreshList(simpleDateFormatYY.format(date),simpleDateFormatMM.format(date));
        isFirstStart();
    }

    @Override
    public void onClick(View view) {
        if (view.getId()== R.id.img_address) {
            Intent intent = new Intent(MainActivity.this, AddActivity.class);
            // NEW_TASK with CLEAR_TASK clears the current task, so the target screen replaces this
            // one instead of stacking on top of it; the other tab links do the same.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (view.getId()==R.id.img_graphics) {
            Intent intent = new Intent(MainActivity.this, GraphicsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }else if (view.getId()==R.id.img_notebook) {
            Intent intent = new Intent(MainActivity.this, NotebooksActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (view.getId()==R.id.btn_date) {
            // A new dialog is built on each tap and starts at the calendar's current year and
            // month, not at the month shown on the button.
            dialog = new CustomDateDialog(MainActivity.this);
            Calendar calendar = Calendar.getInstance();
            dialog.setDate(calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), new CustomDateDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(int year, int monthOfYear) {
                            // Zero padding keeps the text seven characters long (month 3 becomes
                            // 03), which the substring calls just below depend on.
                            String date = String.format("%04d-%02d",
                                    year,
                                    monthOfYear);
                            btn_date.setText(date);
                            // Year and month are read back from the button text, so refreshList
                            // gets the same zero-padded strings as at startup.
                            String year_s = btn_date.getText().toString().substring(0,4);
                            String month_s = btn_date.getText().toString().substring(5, 7);
                            refreshList(year_s, month_s);
                        }
                    });
            dialog.show();
        }
    }

    /**
     * 设置刷新数据
     */
    public void refreshList(String year, String month){
        //读取数据库，初始化组列表
        gData = (ArrayList<SumAccountBill>) userDBHelper.querySum(year, month);

        //子列表初始化
        iData = new ArrayList<ArrayList<DetailAccountBill>>();
        // One child list is added per group, in the same order, so iData index i belongs to gData
        // index i; the adapter and the popup menu both depend on that match.
        for (SumAccountBill sumAccountBill : gData){
            ArrayList<DetailAccountBill> dayBills = (ArrayList<DetailAccountBill>) userDBHelper.queryByDay(sumAccountBill.getDate());
            iData.add(dayBills);
        }

        // A new adapter is built on each refresh instead of updating the old one, so the expanded
        // state is lost and restored by the loop below.
        myBaseExpandableListAdapter = new MyBaseExpandableListAdapter(gData, iData, this);
        expandableListView.setAdapter(myBaseExpandableListAdapter);
        //进入页面后所有分组展开
        for (int i =0; i< gData.size(); i++) {
            expandableListView.expandGroup(i);
        }
        List<AllSumAccountBill>  allSumAccountBillList = userDBHelper.queryAllSum(year, month);
        // A null result shows the placeholder; otherwise the first element holds the month's
        // total.
        if (allSumAccountBillList != null){
            String sumAccount = allSumAccountBillList.get(0).getSumAccount();
            tv_sum_act.setText("支出："+sumAccount);

        }else {
            tv_sum_act.setText("支出：--");

        }


    }

    /**
     * 列表弹出的选择菜单。
     * @param view
     */
    private void myPopupMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(this,view);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.menu,popupMenu.getMenu());
        //设置menu的item点击事件
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Menu items are matched by their title text, so the titles in the menu resource
                // must equal these strings exactly.
                if (item.getTitle().equals("修改")){
                    Intent intent = new Intent(MainActivity.this, AddActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    Bundle bundle = new Bundle();
                    // The record's id and fields go to AddActivity so it can show the existing
                    // values and save over this record.
                    bundle.putInt("id", iData.get(groupPosition).get(childPosition).getId());
                    // The category, so AddActivity marks its icon and keeps it on save.
                    bundle.putString("description", iData.get(groupPosition).get(childPosition).getDescription());
                    bundle.putString("date", iData.get(groupPosition).get(childPosition).getDate());
                    bundle.putString("act", iData.get(groupPosition).get(childPosition).getAccount());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (item.getTitle().equals("删除")) {
                    // Deletes the record found by the stored long-press indices, then re-reads the
                    // shown month from the button and refreshes so both the list and the total
                    // drop it.
                    userDBHelper.delete(iData.get(groupPosition).get(childPosition).getId());
                    String YY = btn_date.getText().toString().substring(0,4);
                    String MM = btn_date.getText().toString().substring(5, 7);
                    refreshList(YY, MM);
                }
                return true;
            }
        });
        popupMenu.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause closes the link, so it is fetched and reopened here before any later query runs.
        userDBHelper = UserDBHelper.getInstance(this);
        userDBHelper.openReadLink();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closed on every pause and reopened in onResume.
        userDBHelper.closeLink();
    }

    public void isFirstStart()
    {
        // FIRST_START defaults to true, so the dialog keeps appearing until the OK button writes
        // false.
        SharedPreferences nbfirststart = getSharedPreferences("NB_FIRST_START",MODE_PRIVATE);
        boolean isFirstStart = nbfirststart.getBoolean("FIRST_START",true);
        if (isFirstStart)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.procy_dialog,null);
            builder.setView(view);
            // Not cancelable, so back or an outside tap cannot close it; only the two buttons can.
            builder.setCancelable(false);
            builder.create();
            AlertDialog dialog = builder.show();
            // Clearing the window's decor background leaves only the inflated layout's own drawing
            // visible.
            dialog.getWindow().getDecorView().setBackground(null);
            Button btnok = view.findViewById(R.id.btnok);
            Button btncancel = view.findViewById(R.id.btncancel);
            TextView pro_tv = view.findViewById(R.id.textView3);
            //给textView添加下划线
            pro_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            pro_tv.getPaint().setAntiAlias(true);//抗锯齿
            btnok.setOnClickListener(v->{
                SharedPreferences.Editor editor = nbfirststart.edit();
                editor.putBoolean("FIRST_START",false);
                editor.apply();
                dialog.dismiss();
            });
            // Cancel closes the screen without writing the flag, so the dialog shows again on the
            // next start.
            btncancel.setOnClickListener(v->{
                dialog.dismiss();
                finish();
            });
            pro_tv.setOnClickListener(view1 -> {
                Intent intent = new Intent(this, ProtocolActivity.class);
                Bundle bundle = new Bundle();
                // Sends the same type value 1 as the notebook screen's privacy button.
                bundle.putInt("type",1);
                intent.putExtras(bundle);
                startActivity(intent);
            });
        }
    }
}
