package com.raldador.xcpp.ui.tabmain;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The bead grid.
 */
public class PatternView extends View {
    public PatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
