/*
 * Builds and shows a two-button confirmation dialog near the bottom of the given activity's
 * window; confirming asks the system for the notification permission and records the request in
 * AdManager, while cancelling only closes the dialog.
 */
package app.device;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;

import app.ads.AdManager;
import app.resource.StringIds;

public abstract class NotificationPermissionDialog {

    public static void showPermissionDialog(Activity activity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(StringIds.applyTitleText);
        builder.setMessage(StringIds.applyMessageText);
        // Request code 1 is the value the activity receives back in its permission result
        // callback, and the flag is set whether or not the user grants the permission.
        builder.setPositiveButton(StringIds.confirmText, (dialog, which) -> {
            // 请求通知权限
            ActivityCompat.requestPermissions(
                    activity,
                    new String[]{Manifest.permission.POST_NOTIFICATIONS},
                    1
            );
            AdManager.getInstance().setNotificationPermissionRequested(true);
            dialog.dismiss();
        });
        builder.setNegativeButton(StringIds.cancelText, (dialog, which) -> {
            dialog.dismiss();
        });
        // 创建AlertDialog
        AlertDialog dialog = builder.create();

        // 设置对话框的Gravity属性为bottom
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = android.view.Gravity.BOTTOM;
        // With bottom gravity, y moves the dialog 100 pixels up from the bottom edge.
        params.y = 100;
        // 应用修改后的属性
        dialog.getWindow().setAttributes(params);

        // 显示对话框
        dialog.show();
    }
}
