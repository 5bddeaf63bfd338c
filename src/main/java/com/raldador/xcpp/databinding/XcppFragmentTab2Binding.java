/*
 * Declares the tab-two layout's list and four plain views, plus its EmptyViewModel variable. It
 * gives inflate and bind entry points that find the concrete binding through the layout id and
 * DataBindingUtil's default component. A subclass supplies the views through the constructor and
 * implements setViewModel.
 */
package com.raldador.xcpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.xcpp.EmptyViewModel;
import com.raldador.xcpp.R;

/**
 * Binding for xcpp_fragment_tab2.
 */
public abstract class XcppFragmentTab2Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Holds whatever setViewModel last stored; getViewModel returns null before the first call.
   */
  @Bindable
  protected EmptyViewModel mViewModel;

  protected XcppFragmentTab2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, View view1, View view2, View view3, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  public abstract void setViewModel(@Nullable EmptyViewModel viewModel);

  @Nullable
  public EmptyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static XcppFragmentTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id lets the binding mapper pick this layout's implementation. The default
    // component supplies any binding adapters.
    return ViewDataBinding.<XcppFragmentTab2Binding>inflateInternal(inflater, R.layout.xcpp_fragment_tab2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static XcppFragmentTab2Binding bind(@NonNull View view) {
    // The cast assumes the view was inflated from xcpp_fragment_tab2.
    return (XcppFragmentTab2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xcpp_fragment_tab2);
  }
}
