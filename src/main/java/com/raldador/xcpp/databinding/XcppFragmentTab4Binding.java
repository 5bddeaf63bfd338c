/*
 * Declares the tab-four layout's four text rows and its Tab4ViewModel variable. It gives inflate
 * and bind entry points that find the concrete binding through the layout id and DataBindingUtil's
 * default component. A subclass supplies the rows through the constructor, in alphabetical order
 * of their names, and implements setViewModel.
 */
package com.raldador.xcpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldador.xcpp.R;
import com.raldador.xcpp.ui.tabmain.fragment.Tab4ViewModel;

/**
 * Binding for xcpp_fragment_tab4.
 */
public abstract class XcppFragmentTab4Binding extends ViewDataBinding {
  @NonNull
  public final TextView feedBackClickCommand;

  @NonNull
  public final TextView privacyPolicyClickCommand;

  @NonNull
  public final TextView userPolicyClickCommand;

  @NonNull
  public final TextView versionNameClickCommand;

  /**
   * Holds whatever setViewModel last stored; getViewModel returns null before the first call.
   */
  @Bindable
  protected Tab4ViewModel mViewModel;

  protected XcppFragmentTab4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView feedBackClickCommand, TextView privacyPolicyClickCommand, TextView userPolicyClickCommand, TextView versionNameClickCommand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedBackClickCommand = feedBackClickCommand;
    this.privacyPolicyClickCommand = privacyPolicyClickCommand;
    this.userPolicyClickCommand = userPolicyClickCommand;
    this.versionNameClickCommand = versionNameClickCommand;
  }

  public abstract void setViewModel(@Nullable Tab4ViewModel viewModel);

  @Nullable
  public Tab4ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static XcppFragmentTab4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id lets the binding mapper pick this layout's implementation. The default
    // component supplies any binding adapters.
    return ViewDataBinding.<XcppFragmentTab4Binding>inflateInternal(inflater, R.layout.xcpp_fragment_tab4, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static XcppFragmentTab4Binding bind(@NonNull View view) {
    return (XcppFragmentTab4Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xcpp_fragment_tab4);
  }
}
