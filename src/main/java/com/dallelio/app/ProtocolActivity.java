package com.dallelio.app;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the text named by the "type" extra; type 1 is the privacy policy, opened from the
 * first-start notice and from the notebook tab.
 */
public class ProtocolActivity extends AppCompatActivity {
    private static final String PRIVACY_POLICY = "隐私政策\n\n"
            + "本应用不收集、不上传任何个人信息。\n\n"
            + "您记录的账目（日期、金额、类别和备注）只保存在本机上本应用自己的数据库中，"
            + "不会发送到任何服务器或第三方。\n\n"
            + "导出功能生成的 Excel 文件保存在本机上本应用的存储目录中，由您自行处理。\n\n"
            + "卸载本应用会删除全部账目。";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        if (getIntent().getIntExtra("type", 0) == 1) {
            ((TextView) findViewById(R.id.tx_view)).setText(PRIVACY_POLICY);
        }
        findViewById(R.id.tvback).setOnClickListener(v -> finish());
    }
}
