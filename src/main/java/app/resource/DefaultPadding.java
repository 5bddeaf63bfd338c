package app.resource;

import com.ja.adx.qiming.utils.DisplayUtil;

/**
 * The padding is computed once at class initialization, so it keeps the display density in effect
 * at that time.
 */
public abstract class DefaultPadding {

    // 24dp converted to pixels
    public static final int defaultPaddingPx = DisplayUtil.dp2px(24);

}
