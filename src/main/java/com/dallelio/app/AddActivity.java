/*
 * Lets the user record a new bill or edit an existing one. The user picks one of sixteen category
 * tiles, enters an amount and a remark, chooses a date, then saves through UserDBHelper. The
 * chosen category is kept in the description field, and initBackground plus setBackground use it
 * to decide which tile is highlighted. The save button is gated by listenerRequired, which is
 * re-checked by both text watchers and after every click. When the screen is launched with extras
 * carrying an id, it is prefilled and saving updates that row instead of inserting a new one. A
 * database link is opened in onCreate and onResume and closed in onPause.
 */
package com.dallelio.app;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.dallelio.app.database.UserDBHelper;
import com.dallelio.app.dateweek.DateWeek;
import com.dallelio.app.enity.AccountantBill;

import java.text.ParseException;
import java.util.Calendar;

/**
 * The activity handles its own clicks and the date picker callback, so a single onClick dispatches
 * by view id for navigation, the category tiles, the date button and save.
 */
public class AddActivity extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    /**
     * Content description of the chosen category tile. It stays null until a tile is clicked or
     * the extras supply one, and listenerRequired treats null as not ready to save.
     */
    private String description = null;
    /**
     * Today's date formatted as yyyy-MM-dd with a one-based month; it is shown on the date button
     * unless the extras override it.
     */
    private String curDate;
    private Button btn_date;
    private Button btn_save;
    private UserDBHelper userDBHelper;
    /**
     * Row id of the bill being edited. It stays 0 for a new bill, and the save branch takes the
     * update path only when it is above 0.
     */
    private int id = 0;
    private EditText edt_account;
    private EditText edt_remark;
    /**
     * Today's year, zero-based month and day as Calendar returns them; these are used only as the
     * date picker's starting point.
     */
    private int curYear;
    private int curMonth;
    private int curDay;
    /**
     * Date and amount text taken from the launching extras and copied onto the date button and the
     * amount field.
     */
    private String date;
    private String act;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add);
        // This is null when the screen is started without extras, as from the bottom navigation
        // bar; a non-null bundle switches the screen into edit mode further down.
        Bundle bundleget = getIntent().getExtras();
        /**底部图标设置*/
        ImageButton img_add_details = findViewById(R.id.img_details);
        ImageButton img_details_graphics = findViewById(R.id.img_graphics);
        ImageButton img_add_address = findViewById(R.id.img_address);
        ImageButton img_add_notebook = findViewById(R.id.img_notebook);
        img_add_details.setOnClickListener(this);
        img_details_graphics.setOnClickListener(this);
        // The address icon is this screen, so onClick has no branch for it and a click on it only
        // reaches the save-enable check.
        img_add_address.setOnClickListener(this);
        img_add_notebook.setOnClickListener(this);
        /**日期/提交按钮状态*/
        findViewById(R.id.btn_date).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        /**记账按钮绑定点击事件*/
        findViewById(R.id.restaurant).setOnClickListener(this);
        findViewById(R.id.fruit).setOnClickListener(this);
        findViewById(R.id.snacks).setOnClickListener(this);
        findViewById(R.id.daily_necessities).setOnClickListener(this);
        findViewById(R.id.digital).setOnClickListener(this);
        findViewById(R.id.house).setOnClickListener(this);
        findViewById(R.id.amusement).setOnClickListener(this);
        findViewById(R.id.medical).setOnClickListener(this);
        findViewById(R.id.other).setOnClickListener(this);
        findViewById(R.id.phone).setOnClickListener(this);
        findViewById(R.id.private_car).setOnClickListener(this);
        findViewById(R.id.shopping).setOnClickListener(this);
        findViewById(R.id.traffic).setOnClickListener(this);
        findViewById(R.id.pet).setOnClickListener(this);
        findViewById(R.id.socializing).setOnClickListener(this);
        findViewById(R.id.study).setOnClickListener(this);
        /**底部图标颜色选中/账单金额/账单备注*/
        btn_date = findViewById(R.id.btn_date);
        btn_save = findViewById(R.id.btn_save);
        edt_account = findViewById(R.id.edt_account);
        // Both watchers re-evaluate listenerRequired after every edit, enabling the save button in
        // pink or disabling it in grey. They are attached before the extras are applied, so the
        // setText calls below also trigger them.
        edt_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listenerRequired()) {
                    btn_save.setEnabled(true);
                    btn_save.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.pink, null));
                } else {
                    btn_save.setEnabled(false);
                    btn_save.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.grey, null));
                }
            }
        });
        edt_remark = findViewById(R.id.edt_remark);
        edt_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listenerRequired()) {
                    btn_save.setEnabled(true);
                    btn_save.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.pink, null));
                } else {
                    btn_save.setEnabled(false);
                    btn_save.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.grey, null));
                }
            }
        });
        // Marks the add icon in the bottom bar as the current screen.
        img_add_address.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.address_clicked, null));
        /**设置日历时间*/
        Calendar currentDate = Calendar.getInstance();
        curYear = currentDate.get(Calendar.YEAR);
        curMonth = currentDate.get(Calendar.MONTH);
        curDay = currentDate.get(Calendar.DAY_OF_MONTH);
        // 获取当前日期
        curDate = String.format("%04d-%02d-%02d", currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH) + 1, currentDate.get(Calendar.DAY_OF_MONTH));
        // 设置日期按钮显示当前日期
        btn_date.setText(curDate);
        // 获取数据库帮助器的实例
        userDBHelper = UserDBHelper.getInstance(this);
        // 打开数据库帮助器的写连接
        userDBHelper.openWriteLink();
        if (bundleget != null) {
            // Bundle.getInt returns 0 when the key is absent, which keeps the insert path.
            id = bundleget.getInt("id");
            description = bundleget.getString("description");
            date = bundleget.getString("date");
            act = bundleget.getString("act");
            // Highlights the tile for the passed category. The description must be set before the
            // amount is written, so that the watcher fired by setText already sees a category.
            setBackground(description);
            // The remark is not prefilled, so the watcher leaves save disabled until a remark is
            // typed.
            edt_account.setText(act);
            btn_date.setText(date);
        }
    }

    @Override
    public void onClick(View v) {
        // The navigation branches start MainActivity, GraphicsActivity or NotebooksActivity with
        // CLEAR_TOP, which drops any activities stacked above an existing instance in the task.
        if (v.getId() == R.id.img_details) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (v.getId() == R.id.img_graphics) {
            Intent intent = new Intent(this, GraphicsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (v.getId() == R.id.img_notebook) {
            Intent intent = new Intent(this, NotebooksActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (v.getId() == R.id.btn_date) {
            // The picker always starts at today as read in onCreate, even when the button shows an
            // edited bill's date; onDateSet writes the user's choice back to the button.
            DatePickerDialog de = new DatePickerDialog(this, this, curYear, curMonth, curDay);
            de.show();
        } else if (v.getId() == R.id.restaurant) {
            // Every tile branch resets all tiles, stores that tile's content description as the
            // category, then highlights the tile whose string resource matches it.
            initBackground();
            description = findViewById(R.id.restaurant).getContentDescription().toString();
            setBackground(description);
        } else if (v.getId() == R.id.amusement) {
            initBackground();
            description = findViewById(R.id.amusement).getContentDescription().toString();
            setBackground(description);
        } else if (v.getId() == R.id.daily_necessities) {
            initBackground();
            description = findViewById(R.id.daily_necessities).getContentDescription().toString();
            setBackground(description);
        } else if (v.getId() == R.id.digital) {
            initBackground();
            description = findViewById(R.id.digital).getContentDescription().toString();
            setBackground(description);
        } else if (v.getId() == R.id.fruit) {
            initBackground();
            description = findViewById(R.id.fruit).getContentDescription().toString();
            setBackground(description);
        } else if (v.getId() == R.id.house) {
            initBackground();
            description = findViewById(R.id.house).getContentDescription().toString();
            setBackground(description);
        } else if (v.getId() == R.id.medical) {
            initBackground();
            description = findViewById(R.id.medical).getContentDescription().toString();
            setBackground(description);
        } else if (v.getId() == R.id.other) {
            initBackground();
            description = findViewById(R.id.other).getContentDescription().toString();
            setBackground(description);
        } else if (v.getId() == R.id.phone) {
            initBackground();
            description = findViewById(R.id.phone).getContentDescription().toString();
            setBackground(description);
        } else if (v.getId() == R.id.private_car) {
            initBackground();
            description = findViewById(R.id.private_car).getContentDescription().toString();
            setBackground(description);
        } else if (v.getId() == R.id.shopping) {
            initBackground();
            description = findViewById(R.id.shopping).getContentDescription().toString();
            setBackground(description);
        } else if (v.getId() == R.id.snacks) {
            initBackground();
            description = findViewById(R.id.snacks).getContentDescription().toString();
            setBackground(description);
        } else if (v.getId() == R.id.traffic) {
            initBackground();
            description = findViewById(R.id.traffic).getContentDescription().toString();
            setBackground(description);
        } else if (v.getId() == R.id.pet) {
            initBackground();
            description = findViewById(R.id.pet).getContentDescription().toString();
            setBackground(description);
        } else if (v.getId() == R.id.socializing) {
            initBackground();
            description = findViewById(R.id.socializing).getContentDescription().toString();
            setBackground(description);
        } else if (v.getId() == R.id.study) {
            initBackground();
            description = findViewById(R.id.study).getContentDescription().toString();
            setBackground(description);
        }
        // This check runs after every click, including navigation and save. It only ever enables
        // the button and never disables it, leaving disabling to the text watchers.
        if (listenerRequired()) {
            btn_save.setEnabled(true);
            btn_save.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.pink, null));
        }
        // The saved date is read from the button text, so it is whatever onCreate, the extras or
        // onDateSet last wrote there.
        if (v.getId() == R.id.btn_save) {
            String billDate = btn_date.getText().toString();
            String week = null;
            DateWeek dateWeek = new DateWeek();
            try {
                // DateWeek derives the weekday from the yyyy-MM-dd text; a ParseException is
                // rethrown unchecked, which ends the click with an exception.
                week = dateWeek.getWeek(billDate);
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
            // An id above 0 updates that row with the current fields. The update's result is not
            // checked, and the screen returns to MainActivity either way.
            if (id > 0) {
                AccountantBill billInfo = new AccountantBill(id, billDate, week, Double.valueOf(edt_account.getText().toString()), description, edt_remark.getText().toString());
                userDBHelper.update(billInfo);
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                /** 实例化一个账单对象*/
                AccountantBill billInfo = new AccountantBill(billDate, week, Double.valueOf(edt_account.getText().toString()), description, edt_remark.getText().toString());
                // A positive return from insert is treated as success; otherwise a failure toast
                // is shown and the user stays here with the entered values to retry.
                if (userDBHelper.insert(billInfo) > 0) { // 添加账单记录成功
                    Toast.makeText(this, "添加成功！", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "添加失败！", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 初始化图标背景
     */
    public void initBackground() {
        // Resets all sixteen tiles to the unselected bg_go background, so at most one tile shows
        // bg_go_slt once setBackground has run.
        findViewById(R.id.restaurant).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_go, null));
        findViewById(R.id.amusement).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_go, null));
        findViewById(R.id.daily_necessities).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_go, null));
        findViewById(R.id.digital).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_go, null));
        findViewById(R.id.fruit).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_go, null));
        findViewById(R.id.house).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_go, null));
        findViewById(R.id.medical).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_go, null));
        findViewById(R.id.other).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_go, null));
        findViewById(R.id.phone).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_go, null));
        findViewById(R.id.private_car).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_go, null));
        findViewById(R.id.shopping).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_go, null));
        findViewById(R.id.snacks).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_go, null));
        findViewById(R.id.traffic).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_go, null));
        findViewById(R.id.pet).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_go, null));
        findViewById(R.id.socializing).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_go, null));
        findViewById(R.id.study).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_go, null));
    }

    /**
     * 改变图标背景
     *
     * @param description 图标描述
     */
    public void setBackground(String description) {
        // Compares the category against the string resources in order and highlights the first
        // equal tile with bg_go_slt. A description that matches none leaves every tile unchanged,
        // and a null description throws on equals.
        if (description.equals(this.getString(R.string.add_rest))) {
            findViewById(R.id.restaurant).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_go_slt, null));
        } else if (description.equals(this.getString(R.string.add_amust))) {
            findViewById(R.id.amusement).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_go_slt, null));
        } else if (description.equals(this.getString(R.string.add_daily))) {
            findViewById(R.id.daily_necessities).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_go_slt, null));
        } else if (description.equals(this.getString(R.string.add_digital))) {
            findViewById(R.id.digital).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_go_slt, null));
        } else if (description.equals(this.getString(R.string.add_fruit))) {
            findViewById(R.id.fruit).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_go_slt, null));
        } else if (description.equals(this.getString(R.string.add_house))) {
            findViewById(R.id.house).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_go_slt, null));
        } else if (description.equals(this.getString(R.string.add_medical))) {
            findViewById(R.id.medical).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_go_slt, null));
        } else if (description.equals(this.getString(R.string.add_other))) {
            findViewById(R.id.other).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_go_slt, null));
        } else if (description.equals(this.getString(R.string.add_phone))) {
            findViewById(R.id.phone).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_go_slt, null));
        } else if (description.equals(this.getString(R.string.add_car))) {
            findViewById(R.id.private_car).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_go_slt, null));
        } else if (description.equals(this.getString(R.string.add_shopping))) {
            findViewById(R.id.shopping).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_go_slt, null));
        } else if (description.equals(this.getString(R.string.add_snacks))) {
            findViewById(R.id.snacks).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_go_slt, null));
        } else if (description.equals(this.getString(R.string.add_traffic))) {
            findViewById(R.id.traffic).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_go_slt, null));
        } else if (description.equals(this.getString(R.string.add_pet))) {
            findViewById(R.id.pet).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_go_slt, null));
        } else if (description.equals(this.getString(R.string.add_socializing))) {
            findViewById(R.id.socializing).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_go_slt, null));
        } else if (description.equals(this.getString(R.string.add_study))) {
            findViewById(R.id.study).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_go_slt, null));
        }
    }

    /**
     * Decides whether a bill may be saved. A category must be chosen, the amount must be
     * non-empty, parse as a number and be above zero, and the remark must have non-blank text.
     */
    public boolean listenerRequired() {
        String strAccount = edt_account.getText().toString();
        String strRemark = edt_remark.getText().toString();
        try {
            // The order of the && checks matters: null and emptiness are tested before parsing.
            // For example, amount "12.5", remark "lunch" and a chosen tile give true, while "0" or
            // "-3" give false. "abc" or "." throw NumberFormatException and give false through the
            // catch, and a remark of spaces trims to empty and gives false.
            return description != null && strAccount.length() > 0 && strRemark.trim().length() > 0 && (Double.valueOf(edt_account.getText().toString()) > 0.00);   // 返回所有输入框都有内容的判断结果
        } catch (NumberFormatException e) {
            // 金额无法解析为数字时视为未填写
            return false;
        }
    }

    /**
     * Called by the DatePickerDialog with a zero-based month, which is formatted with +1 into the
     * same yyyy-MM-dd shape that the save path hands to DateWeek.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // 获取选择的日期
        String selDate = String.format("%04d-%02d-%02d", year, month + 1, dayOfMonth);
        btn_date.setText(selDate);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first launch the write link is requested
        // twice before any pause.
        userDBHelper = UserDBHelper.getInstance(this);
        // 打开数据库帮助器的写连接
        userDBHelper.openWriteLink();
    }

    /**
     * Closes the link opened in onCreate or onResume.
     */
    @Override
    protected void onPause() {
        // Clicks, and therefore saves, only arrive between onResume and onPause, so a save always
        // runs on the link that onResume reopened.
        super.onPause();
        // 关闭数据库帮助器的连接
        userDBHelper.closeLink();
    }
}
