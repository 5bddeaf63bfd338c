package app.device;

import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.ja.adx.qiming.QiMingADXSDK;

/**
 * Toast tool class
 */
public abstract class ToastUtil {

    /**
     * Shows a short toast using the SDK context; on Android 7.1 (API 25) ToastCompat is used instead.
     *
     * @param msg the text to show
     */
    public static void showToast(final String msg) {
        // Nothing is shown when the SDK context is unset or the message is null or empty.
        if (QiMingADXSDK.getInstance().getContext() == null || TextUtils.isEmpty(msg)) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                ToastCompat.show(QiMingADXSDK.getInstance().getContext(), msg, Toast.LENGTH_SHORT);
            } else {
                Toast.makeText(QiMingADXSDK.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Display failures are logged, not rethrown.
            e.printStackTrace();
        }
    }
}
