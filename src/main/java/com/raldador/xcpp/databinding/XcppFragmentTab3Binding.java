/*
 * Declares the tab-three layout's single list and its EmptyViewModel variable. It gives inflate
 * and bind entry points that find the concrete binding through the layout id and DataBindingUtil's
 * default component. A subclass supplies the list and implements setViewModel.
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
 * Binding for xcpp_fragment_tab3.
 */
public abstract class XcppFragmentTab3Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds whatever setViewModel last stored; getViewModel returns null before the first call.
   */
  @Bindable
  protected EmptyViewModel mViewModel;

  protected XcppFragmentTab3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable EmptyViewModel viewModel);

  @Nullable
  public EmptyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static XcppFragmentTab3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id lets the binding mapper pick this layout's implementation. The default
    // component supplies any binding adapters.
    return ViewDataBinding.<XcppFragmentTab3Binding>inflateInternal(inflater, R.layout.xcpp_fragment_tab3, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static XcppFragmentTab3Binding bind(@NonNull View view) {
    return (XcppFragmentTab3Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xcpp_fragment_tab3);
  }
}
