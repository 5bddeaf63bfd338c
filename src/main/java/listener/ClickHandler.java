package listener;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that passes on one click and drops repeats within 500 ms.
 */
public abstract class ClickHandler implements View.OnClickListener {

    private static final long MIN_INTERVAL = 500;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
