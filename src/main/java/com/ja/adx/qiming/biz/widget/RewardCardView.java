/*
 * A card for the reward detention prompt that inflates its layout, wires its click targets to
 * three handlers, fills in the title, subtitle, action label and icon, and shows a countdown tip.
 * The constructor finds the views first, then binds listeners, then binds data, because both later
 * steps dereference the views found in initViews. setCountDownTip can be called repeatedly
 * afterwards to update the tip text.
 */
package com.ja.adx.qiming.biz.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ja.adx.qiming.QiMingADXSDK;
import com.ja.adx.qiming.R;
import com.ja.adx.qiming.biz.widget.roundimage.RoundedImageView;
import com.ja.adx.qiming.config.ImageLoader;
import com.ja.adx.qiming.utils.DisplayUtil;

import app.resource.RewardDetentionIds;
import listener.ClickHandler;

public class RewardCardView extends FrameLayout {
    private View rootView;
    private TextView titleText;
    private TextView subtitleText;
    private RoundedImageView imageView;
    private TextView actionText;
    private FrameLayout closeContainer;
    private LinearLayout rewardLayout;
    private TextView countDownText;

    public RewardCardView(Context context, String imageUrl, String title, String subtitle, String action, ClickHandler exitListener, ClickHandler actionListener, ClickHandler continueListener) {
        super(context);
        initViews();
        bindListeners(exitListener, actionListener, continueListener);
        bindData(imageUrl, title, subtitle, action);
    }

    private void initViews() {
        rootView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(RewardDetentionIds.rewardDetentionLayout, this, false);
        rewardLayout = rootView.findViewById(RewardDetentionIds.adContentLayout);
        imageView = rootView.findViewById(RewardDetentionIds.appIconImage);
        titleText = rootView.findViewById(RewardDetentionIds.titleTv);
        subtitleText = rootView.findViewById(RewardDetentionIds.descTv);
        actionText = rootView.findViewById(RewardDetentionIds.functionTv);
        closeContainer = rootView.findViewById(RewardDetentionIds.clickFrame);
        countDownText = rootView.findViewById(RewardDetentionIds.countDownText);
        addView(rootView);
    }

    public void setCountDownTip(long countDown){
        if (countDownText!= null){
            // A zero countdown sets the achieved text without touching visibility, while any other
            // value also makes the tip visible.
            if (countDown == 0){
                countDownText.setText(R.string.qiming_reward_achieve);
            }else {
                countDownText.setVisibility(VISIBLE);
                String countDownTip = getContext().getResources().getString(R.string.qiming_reward_achieve_count_down);
                // Each literal "%1$" token in the resource string is replaced with the number as
                // text, so 15 becomes "15". No format conversion is applied.
                countDownTip = countDownTip.replace("%1$", String.valueOf(countDown));
                countDownText.setText(countDownTip);
            }
        }
    }

    private void bindListeners(ClickHandler exitListener, ClickHandler actionListener, ClickHandler continueListener) {
        // Swallows clicks on the content area so they do not reach views underneath
        rewardLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {}
        });
        // The close icon and the continue-watching text share continueListener. These lookups
        // search this view's children, so they only work after initViews has added rootView.
        findViewById(RewardDetentionIds.closeIcon).setOnClickListener(continueListener);
        findViewById(RewardDetentionIds.continueWatchTv).setOnClickListener(continueListener);
        findViewById(RewardDetentionIds.functionTv).setOnClickListener(actionListener);
        findViewById(RewardDetentionIds.exitTv).setOnClickListener(exitListener);
    }

    private void bindData(String imageUrl, String title, String subtitle, String action) {
        titleText.setText(title);
        subtitleText.setText(subtitle);
        actionText.setText(action);
        ImageLoader imageLoader = QiMingADXSDK.getInstance().getImageLoader();
        // The image load is skipped if no loader is configured, the URL is null or the icon view
        // is missing. The texts above are set in every case.
        if (imageLoader != null && imageUrl != null && imageView != null) {
            // An 8 dp corner radius is converted to pixels for the current display density before
            // the image loads.
            imageView.setCornerRadius(DisplayUtil.dp2px(8));
            imageLoader.loadImage(imageView.getContext(), imageUrl, imageView);
        }
    }
}
