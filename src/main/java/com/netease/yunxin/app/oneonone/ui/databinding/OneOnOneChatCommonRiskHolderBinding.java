/*
 * Binds the common risk holder layout: a FrameLayout root and one required TextView. Callers use
 * inflate, which loads the layout and calls bind, or call bind directly on an existing view.
 * Either way the TextView is found by ID once and kept in a final field.
 */
package com.netease.yunxin.app.oneonone.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.app.oneonone.ui.R;

/** A view binding class for a layout file. */
@SuppressWarnings({"UnusedBuilderBinding", "deprecation"})
public final class OneOnOneChatCommonRiskHolderBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final TextView tv;

  // Private, so instances exist only after bind has found the TextView.
  private OneOnOneChatCommonRiskHolderBinding(@NonNull FrameLayout rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneOnOneChatCommonRiskHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneOnOneChatCommonRiskHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply LayoutParams while leaving
    // the add to the next step.
    View root = inflater.inflate(R.layout.one_on_one_chat_common_risk_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneOnOneChatCommonRiskHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new OneOnOneChatCommonRiskHolderBinding((FrameLayout) rootView, tv);
    }
    // Converts the failed ID to its resource name, so the thrown message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
