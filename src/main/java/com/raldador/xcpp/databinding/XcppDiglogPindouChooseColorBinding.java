/*
 * Typed view holder for the xcpp_diglog_pindou_choose_color layout: a cancel TextView, a
 * RecyclerView, a title TextView and a title ConstraintLayout, set once through the constructor,
 * plus a bindable BaseViewModel. The static inflate and bind overloads all reach the data binding
 * library with that layout id, the non-deprecated ones with DataBindingUtil's default component.
 */
package com.raldador.xcpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.xcpp.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class XcppDiglogPindouChooseColorBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Typed as BaseViewModel rather than EmptyViewModel, so any BaseViewModel subclass fits; null
   * until set.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Subclass-only; the four views must arrive in this parameter order.
   */
  protected XcppDiglogPindouChooseColorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancel, RecyclerView recyclerView, TextView title,
      ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.recyclerView = recyclerView;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true adds the new tree to root; false uses root only for layout parameters.
   */
  @NonNull
  public static XcppDiglogPindouChooseColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XcppDiglogPindouChooseColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XcppDiglogPindouChooseColorBinding>inflateInternal(inflater, R.layout.xcpp_diglog_pindou_choose_color, root, attachToRoot, component);
  }

  /**
   * Without a parent, the root's layout_ attributes are not applied until LayoutParams are
   * supplied.
   */
  @NonNull
  public static XcppDiglogPindouChooseColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XcppDiglogPindouChooseColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<XcppDiglogPindouChooseColorBinding>inflateInternal(inflater, R.layout.xcpp_diglog_pindou_choose_color, null, false, component);
  }

  /**
   * Wraps a tree already inflated from this layout without inflating it again.
   */
  public static XcppDiglogPindouChooseColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XcppDiglogPindouChooseColorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the generated binding; the cast assumes a matching view.
    return (XcppDiglogPindouChooseColorBinding)bind(component, view, R.layout.xcpp_diglog_pindou_choose_color);
  }
}
