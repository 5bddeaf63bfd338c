/*
 * A frame layout that inflates a skip layout into itself, shows a countdown in seconds and passes
 * close-button taps to one optional listener. The constructor finds the child views first and then
 * wires the close button. The listener can be set, replaced or cleared at any time, because the
 * click handler reads the field only when a tap happens.
 */
package com.ja.adx.qiming.biz.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resource.SkipViewIds;

public class CountDownCloseView extends FrameLayout {
    private View rootView;
    private TextView countDownTextView;
    private LinearLayout countDownLayout;
    private ImageView closeButton;

    private OnCloseListener closeListener;

    public CountDownCloseView(Context context) {
        super(context);
        // This must run before bindEvents, which dereferences closeButton, and closeButton stays
        // null until initViews finds it.
        initViews();
        bindEvents();
    }

    private void bindEvents(){
        this.closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while no listener is set, for example after clearListener.
                if (closeListener != null){
                    closeListener.close();
                }
            }
        });
    }

    public void clearListener(){
        this.closeListener = null;
    }

    //以秒为单位
    public void setCountDownText(int countDown){
        if (this.countDownTextView != null){
            countDownTextView.setVisibility(VISIBLE);
            // The text view is made visible on each call even if it was hidden, and 5 is shown as
            // "5 S".
            countDownTextView.setText(countDown+" S");
        }
    }
    public void setListener(OnCloseListener listener){
        this.closeListener = listener;
    }

    private void initViews(){
        // Attaching with true adds the inflated layout as a child, and the returned view is this
        // view itself, so the lookups below search this view's children.
        rootView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(SkipViewIds.skipViewLayout,this, true);
        countDownLayout = rootView.findViewById(SkipViewIds.skipContainer);
        countDownTextView = rootView.findViewById(SkipViewIds.skipTv);
        closeButton = rootView.findViewById(SkipViewIds.closeIcon);
    }

    public interface OnCloseListener{
        void close();
    }
}
