/*
 * Wraps a view tree rooted at a LinearLayout together with the single TextView it must contain.
 * The inflate overloads create that tree and always finish in bind. bind resolves the TextView by
 * id, then either builds the binding or fails with a NullPointerException carrying the id's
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

public final class ZjkComRaldadorXcppZjkWbvqby24ActivityBwwrkb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private ZjkComRaldadorXcppZjkWbvqby24ActivityBwwrkb1Binding(@NonNull LinearLayout rootView,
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
  public static ZjkComRaldadorXcppZjkWbvqby24ActivityBwwrkb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjkComRaldadorXcppZjkWbvqby24ActivityBwwrkb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Attaching is left to addView, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.zjk_com_raldador_xcpp_zjk_wbvqby24_activity_bwwrkb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjkComRaldadorXcppZjkWbvqby24ActivityBwwrkb1Binding bind(@NonNull View rootView) {
    // A missing required view breaks out to the throw below.
    int id;
    missingId: {
      id = R.id.tv_text_qfqwho;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast. Any other root type throws ClassCastException.
      return new ZjkComRaldadorXcppZjkWbvqby24ActivityBwwrkb1Binding((LinearLayout) rootView, textView
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
