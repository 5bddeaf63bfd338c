package com.raldador.xcpp.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.raldador.xcpp.ui.tabmain.activity.SettingPageActivity;

/**
 * Opens the settings page that TabBar4Fragment's broadcast asks for: actNum 0 user agreement,
 * 1 privacy policy, 2 version, 3 feedback.
 */
public class StartActivityReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.raldador.youzi.action.StartActivity";

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startActivity(new Intent(context, SettingPageActivity.class)
                .putExtra("actNum", intent.getIntExtra("actNum", 0))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
