/*
 * Shows one text page on the settings layout, chosen by the actNum int extra. When the extra is
 * missing it counts as 0, and the title and content views are filled with fixed text or the app's
 * version.
 */
package com.raldador.xcpp.ui.tabmain.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.raldador.xcpp.R;

/**
 * One settings page, by actNum: 0 user agreement, 1 privacy policy, 2 version, 3 feedback.
 */
public class SettingPageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xcpp_activity_setting_page);
        TextView title = findViewById(R.id.title);
        TextView content = findViewById(R.id.content);
        switch (getIntent().getIntExtra("actNum", 0)) {
            case 0:
                title.setText("用户协议");
                content.setText("欢迎使用拼豆。本应用用于制作和保存拼豆图纸，请合理使用。");
                break;
            case 1:
                title.setText("隐私政策");
                content.setText("相机和相册权限只在你拍照或选图生成图纸时使用，图纸保存在本机。");
                break;
            case 2:
                title.setText("版本号");
                try {
                    // versionName comes from the package info for this app's own package name.
                    content.setText("当前版本：" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
                } catch (PackageManager.NameNotFoundException e) {
                    // If the package lookup throws NameNotFoundException, the page shows an
                    // unknown-version line instead of failing.
                    content.setText("当前版本：未知");
                }
                break;
            // Any actNum other than 0, 1 or 2, including negative values, shows the feedback page.
            default:
                title.setText("意见反馈");
                content.setText("如有问题或建议，欢迎反馈给我们。");
                break;
        }
    }
}
