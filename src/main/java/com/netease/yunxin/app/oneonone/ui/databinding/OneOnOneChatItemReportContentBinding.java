/*
 * Binds the report content item layout, a ConstraintLayout root with one required TextView.
 * inflate loads the layout and passes it to bind, which finds the TextView by ID. bind throws,
 * naming the ID, if the TextView is absent, and otherwise builds the instance via the private
 * constructor.
 */
package com.netease.yunxin.app.oneonone.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.app.oneonone.ui.R;

/** A view binding class for a layout file. */
@SuppressWarnings({"UnusedBuilderBinding", "deprecation"})
public final class OneOnOneChatItemReportContentBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  // Located under the root by R.id.tv; never null once bind has returned.
  @NonNull public final TextView tv;

  private OneOnOneChatItemReportContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneOnOneChatItemReportContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneOnOneChatItemReportContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so parent-based LayoutParams apply while the add
    // stays under the control of attachToParent.
    View root = inflater.inflate(R.layout.one_on_one_chat_item_report_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneOnOneChatItemReportContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Unlike the FrameLayout holders, this root is cast to ConstraintLayout, so any other root
      // type throws ClassCastException here.
      return new OneOnOneChatItemReportContentBinding((ConstraintLayout) rootView, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
