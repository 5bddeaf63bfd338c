/*
 * Typed view holder for the xcpp_activity_tab_bar layout: a FrameLayout, a LinearLayout
 * pagerBottomTab, a plain View mineBg and four numbered groups of a LinearLayout, an ImageView and
 * a TextView, all public final fields set once in the constructor. An EmptyViewModel can be
 * attached as the layout variable. The static inflate and bind methods all route to the data
 * binding library with that layout id, and XcppActivityTabBarBindingImpl does the view lookup and
 * implements setViewModel.
 */
package com.raldador.xcpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldador.xcpp.EmptyViewModel;
import com.raldador.xcpp.R;

public abstract class XcppActivityTabBarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout1;

  @NonNull
  public final LinearLayout bottomLayout2;

  @NonNull
  public final LinearLayout bottomLayout3;

  @NonNull
  public final LinearLayout bottomLayout4;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  /**
   * The root ConstraintLayout, filled from slot 0 of the subclass's bindings array.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final View mineBg;

  /**
   * Bound from the view id pager_bottom_tab; the field name is its camel-case form.
   */
  @NonNull
  public final LinearLayout pagerBottomTab;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  /**
   * Null until setViewModel stores a value; nothing else assigns it.
   */
  @Bindable
  protected EmptyViewModel mViewModel;

  /**
   * Only the subclass calls this, passing views in this exact parameter order and 0 observable
   * local fields.
   */
  protected XcppActivityTabBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout1, LinearLayout bottomLayout2, LinearLayout bottomLayout3,
      LinearLayout bottomLayout4, FrameLayout frameLayout, ImageView img1, ImageView img2,
      ImageView img3, ImageView img4, ConstraintLayout layout_2, View mineBg,
      LinearLayout pagerBottomTab, TextView text1, TextView text2, TextView text3, TextView text4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout1 = bottomLayout1;
    this.bottomLayout2 = bottomLayout2;
    this.bottomLayout3 = bottomLayout3;
    this.bottomLayout4 = bottomLayout4;
    this.frameLayout = frameLayout;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.layout_2 = layout_2;
    this.mineBg = mineBg;
    this.pagerBottomTab = pagerBottomTab;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  public abstract void setViewModel(@Nullable EmptyViewModel viewModel);

  @Nullable
  public EmptyViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false only uses root for layout parameters.
   */
  @NonNull
  public static XcppActivityTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XcppActivityTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XcppActivityTabBarBinding>inflateInternal(inflater, R.layout.xcpp_activity_tab_bar, root, attachToRoot, component);
  }

  /**
   * No parent: layout_ attributes on the root are not applied until the caller supplies
   * LayoutParams.
   */
  @NonNull
  public static XcppActivityTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XcppActivityTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<XcppActivityTabBarBinding>inflateInternal(inflater, R.layout.xcpp_activity_tab_bar, null, false, component);
  }

  /**
   * For a tree already inflated from xcpp_activity_tab_bar; nothing is inflated again.
   */
  public static XcppActivityTabBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XcppActivityTabBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the generated binding; the cast assumes the view belongs to this
    // layout.
    return (XcppActivityTabBarBinding)bind(component, view, R.layout.xcpp_activity_tab_bar);
  }
}
