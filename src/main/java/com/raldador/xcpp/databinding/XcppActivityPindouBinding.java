/*
 * Typed view holder for the xcpp_activity_pindou layout: every view with an id becomes a public
 * final field, set once through the constructor, and an EmptyViewModel can be attached as the
 * layout variable. All static inflate and bind entry points end in ViewDataBinding.inflateInternal
 * or bind with that layout id, and the non-deprecated ones pass DataBindingUtil's default
 * component. XcppActivityPindouBindingImpl supplies the view lookups and setViewModel, so callers
 * hold this abstract type.
 */
package com.raldador.xcpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.xcpp.EmptyViewModel;
import com.raldador.xcpp.R;
import com.raldador.xcpp.ui.tabmain.PatternView;
import com.raldador.xcpp.view.RoundedCornerImageView;

public abstract class XcppActivityPindouBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btBack;

  @NonNull
  public final ConstraintLayout colorLayout;

  @NonNull
  public final TextView colorMsg;

  @NonNull
  public final TextView colorText;

  @NonNull
  public final TextView colorTitle;

  @NonNull
  public final TextView horizontal;

  @NonNull
  public final TextView last;

  /**
   * The layout's root ConstraintLayout, taken from slot 0 of the subclass's bindings array.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final View line;

  @NonNull
  public final TextView next;

  @NonNull
  public final LinearLayout operateLayout;

  @NonNull
  public final TextView output;

  @NonNull
  public final PatternView patternView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView save;

  @NonNull
  public final RoundedCornerImageView selectColor;

  @NonNull
  public final TextView setText;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView vertical;

  /**
   * Null until setViewModel stores a value; getViewModel returns it as is.
   */
  @Bindable
  protected EmptyViewModel mViewModel;

  /**
   * Called only by the subclass, which passes the views in exactly this parameter order and 0 as
   * _localFieldCount, the number of observable fields it tracks.
   */
  protected XcppActivityPindouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btBack, ConstraintLayout colorLayout, TextView colorMsg, TextView colorText,
      TextView colorTitle, TextView horizontal, TextView last, ConstraintLayout layout_2, View line,
      TextView next, LinearLayout operateLayout, TextView output, PatternView patternView,
      RecyclerView recyclerView, TextView save, RoundedCornerImageView selectColor, TextView setText,
      TextView title, ConstraintLayout titleLayout, TextView vertical) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.colorLayout = colorLayout;
    this.colorMsg = colorMsg;
    this.colorText = colorText;
    this.colorTitle = colorTitle;
    this.horizontal = horizontal;
    this.last = last;
    this.layout_2 = layout_2;
    this.line = line;
    this.next = next;
    this.operateLayout = operateLayout;
    this.output = output;
    this.patternView = patternView;
    this.recyclerView = recyclerView;
    this.save = save;
    this.selectColor = selectColor;
    this.setText = setText;
    this.title = title;
    this.titleLayout = titleLayout;
    this.vertical = vertical;
  }

  public abstract void setViewModel(@Nullable EmptyViewModel viewModel);

  @Nullable
  public EmptyViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters for the new top view.
   */
  @NonNull
  public static XcppActivityPindouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XcppActivityPindouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XcppActivityPindouBinding>inflateInternal(inflater, R.layout.xcpp_activity_pindou, root, attachToRoot, component);
  }

  /**
   * Without a parent the root's layout_ attributes are not applied, so the caller sets
   * LayoutParams when adding it to a container.
   */
  @NonNull
  public static XcppActivityPindouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XcppActivityPindouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<XcppActivityPindouBinding>inflateInternal(inflater, R.layout.xcpp_activity_pindou, null, false, component);
  }

  /**
   * Wraps a tree already inflated from xcpp_activity_pindou, such as one set with setContentView,
   * without inflating it again.
   */
  public static XcppActivityPindouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XcppActivityPindouBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which generated binding to build; the cast assumes the view
    // came from this layout.
    return (XcppActivityPindouBinding)bind(component, view, R.layout.xcpp_activity_pindou);
  }
}
