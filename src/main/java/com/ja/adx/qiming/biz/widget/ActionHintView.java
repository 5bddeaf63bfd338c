/*
 * Inflates the splash hot-area layout into this FrameLayout and wraps its action button: a click
 * area holding a text view with an optional left icon and right arrow. The constructor inflates
 * the views first, sizes the click area to 90% of the screen width, then sets the text. Callers
 * can later resize the click area, change its background and font, or call refreshLayout to drop
 * the arrow and shrink the click area to its content.
 */
package com.ja.adx.qiming.biz.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ja.adx.qiming.biz.widget.gravityrotation.GravityRotationView;
import com.ja.adx.qiming.utils.DisplayUtil;

import app.resource.DrawableIds;
import app.resource.SplashHotAreaIds;

public class ActionHintView extends FrameLayout {
    private View rootView;
    private TextView actionText;
    private LinearLayout clickArea;
    private LinearLayout contentLayout;

    public ActionHintView(Context context, String action) {
        super(context);
        // Must run before setActionText, because the text view stays null until inflation and
        // setActionText then silently does nothing.
        initViews();
        setActionText(action);
    }

    // 重置布局
    private void resetClickAreaLayout() {
        // Edits the existing params in place, so they must already be LinearLayout params, which
        // setContentSize always assigns. Vertical padding drops to 0 and horizontal padding to
        // 4dp.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) clickArea.getLayoutParams();
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        int padding = DisplayUtil.dp2px(4);
        clickArea.setPadding(padding, 0, padding, 0);
        clickArea.setLayoutParams(params);
    }

    // 清除右侧箭头
    private void clearRightDrawable() {
        if (actionText != null) {
            Drawable[] drawables = actionText.getCompoundDrawables();
            // The array is ordered left, top, right, bottom, so only index 2, the arrow, is
            // removed.
            actionText.setCompoundDrawables(drawables[0], drawables[1], null, drawables[3]);
        }
    }

    // 初始化内容
    private void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this view itself, so later lookups search the
        // inflated children.
        rootView = layoutInflater.inflate(SplashHotAreaIds.splashHotAreaLayout, this, true);
        contentLayout = rootView.findViewById(SplashHotAreaIds.splashContainer);
        clickArea = rootView.findViewById(SplashHotAreaIds.actionButtonContainer);
        actionText = rootView.findViewById(SplashHotAreaIds.actionButtonTv);
        //默认宽度为 屏幕宽度的90%
        setContentSize((int) (DisplayUtil.getScreenWidth() * 0.9), LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 设置内容区大小
     *
     * @param width  大于0时宽度生效 否则使用父布局宽度
     * @param height 高度生效
     */
    public void setContentSize(int width, int height) {
        // Each call builds new params, replacing any earlier size. A width of 0 or less becomes
        // MATCH_PARENT.
        LinearLayout.LayoutParams layoutParams = width <= 0 ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height) : new LinearLayout.LayoutParams(width, height);
        int padding = DisplayUtil.dp2px(5);
        int paddingVertical = DisplayUtil.dp2px(15);
        clickArea.setPadding(padding, paddingVertical, padding, paddingVertical);
        clickArea.setLayoutParams(layoutParams);
    }

    // 去掉右侧箭头并收缩点击区域
    public void refreshLayout() {
        // The arrow is removed before the click area shrinks to wrap the text.
        clearRightDrawable();
        resetClickAreaLayout();
    }

    public void recycle() {
    }

    public View getClickArea() {
        return clickArea;
    }

    public GravityRotationView getGravityFront() {
        // Looks the view up again on every call instead of caching it.
        return rootView.findViewById(SplashHotAreaIds.gravityFront);
    }

    public void setActionText(String action) {
        if (actionText != null) {
            // Null or empty input shows a fixed default prompt.
            actionText.setText(TextUtils.isEmpty(action) ? "点击跳转至详情页或第三方应用" : action);
        }
    }

    public void setBg(int bg) {
        if (clickArea != null) {
            clickArea.setBackgroundResource(bg);
        }
    }

    public void setFontSize(float size) {
        // Looks up the text view again before sizing it; the size is in sp.
        actionText = rootView.findViewById(SplashHotAreaIds.actionButtonTv);
        actionText.setTextSize(size);
    }

    public void setGravityRotationViewHeight(int height) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getGravityFront().getLayoutParams();
        // The height is taken in dp and converted to pixels.
        layoutParams.height = DisplayUtil.dp2px(height);
        getGravityFront().setLayoutParams(layoutParams);
    }

    /**
     * 设置图标
     */
    public void setLeftLogo(int resId) {
        // Zero or negative ids are ignored.
        if (resId > 0 && actionText != null) {
            Drawable iconDrawable = getResources().getDrawable(resId);
            iconDrawable.setBounds(0, 0, DisplayUtil.dp2px(20), DisplayUtil.dp2px(20));
            Drawable rightIconDrawable = getResources().getDrawable(DrawableIds.rightArrowIcon);
            rightIconDrawable.setBounds(0, 0, DisplayUtil.dp2px(10), DisplayUtil.dp2px(18));
            // Setting the icon also adds a 10x18dp right arrow and clears any top and bottom
            // drawables.
            actionText.setCompoundDrawables(iconDrawable, null, rightIconDrawable, null);
            actionText.setCompoundDrawablePadding(DisplayUtil.dp2px(10));
        }
    }

    /**
     * 清除左边logo区域
     */
    public void clearLeftDrawable() {
        Drawable[] compoundDrawables = actionText.getCompoundDrawables();
        // Keeps only the right drawable, so top and bottom ones are cleared as well.
        actionText.setCompoundDrawables(null, null, compoundDrawables[2], null);
    }
}
