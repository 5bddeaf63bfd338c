/*
 * Gives typed access to a LinearLayout root and the one TextView it must hold. The two inflate
 * overloads inflate the layout and pass the root to bind. bind resolves the TextView by id,
 * returning a binding of both views, or throws a NullPointerException with the missing id's
 * resource name.
 */
package com.raldador.xcpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.xcpp.R;

public final class ZjkComRaldadorXcppZjkWrmlso14ActivityXbupla0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private ZjkComRaldadorXcppZjkWrmlso14ActivityXbupla0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjkComRaldadorXcppZjkWrmlso14ActivityXbupla0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjkComRaldadorXcppZjkWrmlso14ActivityXbupla0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means only layout params come from parent. The separate
    // addView attaches the view and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.zjk_com_raldador_xcpp_zjk_wrmlso14_activity_xbupla0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjkComRaldadorXcppZjkWrmlso14ActivityXbupla0Binding bind(@NonNull View rootView) {
    // A missing required view breaks out to the throw below.
    int id;
    missingId: {
      id = R.id.tv_text_fyxngt;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast succeeds only for a LinearLayout root and throws ClassCastException otherwise.
      return new ZjkComRaldadorXcppZjkWrmlso14ActivityXbupla0Binding((LinearLayout) rootView, textView
          );
    }
    // Uses the resource name so the failure names the id rather than a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
