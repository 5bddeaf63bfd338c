/*
 * Shows a page whose only content is a TextView built in code with a fixed title, with no layout
 * resource inflated.
 */
package com.raldador.xcpp.ui.tabmain;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A test page: it shows its title.
 */
public class TestActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("测试");
        setContentView(title);
    }
}
