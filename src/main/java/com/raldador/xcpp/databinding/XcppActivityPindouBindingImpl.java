/*
 * Concrete binding for xcpp_activity_pindou. mapBindings walks the inflated tree once into a
 * 20-slot array, slot 0 being the root and slots 1–19 the ids in sViewsWithIds, and the private
 * constructor casts each slot to the type the base class declares. No layout expression reads the
 * view model, so setViewModel only stores it and executeBindings just resets mDirtyFlags, which
 * the methods read and write under this object's lock.
 */
package com.raldador.xcpp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.xcpp.BR;
import com.raldador.xcpp.EmptyViewModel;
import com.raldador.xcpp.R;
import com.raldador.xcpp.ui.tabmain.PatternView;
import com.raldador.xcpp.view.RoundedCornerImageView;

public class XcppActivityPindouBindingImpl extends XcppActivityPindouBinding {

    /**
     * No included layout carries bindings of its own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view id to array slot; slot 0 is left for the root, which the constructor reads as
        // layout_2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 1);
        sViewsWithIds.put(R.id.btBack, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.output, 4);
        sViewsWithIds.put(R.id.operateLayout, 5);
        sViewsWithIds.put(R.id.last, 6);
        sViewsWithIds.put(R.id.next, 7);
        sViewsWithIds.put(R.id.horizontal, 8);
        sViewsWithIds.put(R.id.vertical, 9);
        sViewsWithIds.put(R.id.patternView, 10);
        sViewsWithIds.put(R.id.colorLayout, 11);
        sViewsWithIds.put(R.id.colorTitle, 12);
        sViewsWithIds.put(R.id.save, 13);
        sViewsWithIds.put(R.id.setText, 14);
        sViewsWithIds.put(R.id.selectColor, 15);
        sViewsWithIds.put(R.id.colorText, 16);
        sViewsWithIds.put(R.id.colorMsg, 17);
        sViewsWithIds.put(R.id.line, 18);
        sViewsWithIds.put(R.id.recyclerView, 19);
    }

    public XcppActivityPindouBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 = 19 mapped ids + the root; adding an id means growing both the table and this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private XcppActivityPindouBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: btBack is bindings[2]
        // because R.id.btBack maps to 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.raldador.xcpp.ui.tabmain.PatternView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (com.raldador.xcpp.view.RoundedCornerImageView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the root's inflation tag after mapping; setRootTag then attaches this binding to
        // the root view.
        this.layout_2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2), the entry mapped to null; any nonzero value makes
                // hasPendingBindings true.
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
        // Only BR.viewModel is accepted; other ids return false, and a value that is not an
        // EmptyViewModel throws ClassCastException.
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
        // Stores the reference only; no dirty flag is set, since no expression reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so a pass only resets the flags to 0.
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
