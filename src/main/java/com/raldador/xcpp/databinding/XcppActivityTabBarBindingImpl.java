/*
 * Concrete binding for xcpp_activity_tab_bar. mapBindings makes one pass over the inflated tree
 * into a 16-slot array, the root in slot 0 and the 15 ids of sViewsWithIds in slots 1–15, and the
 * private constructor casts each slot to the type its base field expects. The layout has no
 * expressions over the view model, so a binding pass only resets mDirtyFlags.
 */
package com.raldador.xcpp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldador.xcpp.BR;
import com.raldador.xcpp.EmptyViewModel;
import com.raldador.xcpp.R;

public class XcppActivityTabBarBindingImpl extends XcppActivityTabBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layout has views that get bindings of their own.
        sIncludes = null;
        // Id-to-slot table; slot 0 is kept for the root, read below as layout_2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mineBg, 1);
        sViewsWithIds.put(R.id.frameLayout, 2);
        // The id is pager_bottom_tab, while the base field is pagerBottomTab.
        sViewsWithIds.put(R.id.pager_bottom_tab, 3);
        sViewsWithIds.put(R.id.bottomLayout1, 4);
        sViewsWithIds.put(R.id.img1, 5);
        sViewsWithIds.put(R.id.text1, 6);
        sViewsWithIds.put(R.id.bottomLayout2, 7);
        sViewsWithIds.put(R.id.img2, 8);
        sViewsWithIds.put(R.id.text2, 9);
        sViewsWithIds.put(R.id.bottomLayout3, 10);
        sViewsWithIds.put(R.id.img3, 11);
        sViewsWithIds.put(R.id.text3, 12);
        sViewsWithIds.put(R.id.bottomLayout4, 13);
        sViewsWithIds.put(R.id.img4, 14);
        sViewsWithIds.put(R.id.text4, 15);
    }

    public XcppActivityTabBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 = 15 mapped ids + the root; this count and the table must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private XcppActivityTabBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor, not slot numbers: img1 is bindings[5] because
        // R.id.img1 maps to 5.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            );
        // Drops the tag the root carried from inflation, then setRootTag attaches this binding to
        // the root view.
        this.layout_2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Raises flag 1 (0x2, listed as null below), so hasPendingBindings reports true
                // until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel is ignored and reported with false.
        if (BR.viewModel == variableId) {
            setViewModel((com.raldador.xcpp.EmptyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raldador.xcpp.EmptyViewModel ViewModel) {
        // Kept for getViewModel; no dirty flag changes because no expression depends on it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
