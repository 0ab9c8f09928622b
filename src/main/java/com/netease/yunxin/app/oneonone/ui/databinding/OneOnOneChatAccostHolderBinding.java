/*
 * Binds the accost message holder layout, a FrameLayout root with a single required TextView
 * child. inflate loads the layout and passes it to bind, which looks up the child by ID. bind
 * throws if the child is absent and otherwise builds the instance through the private constructor.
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
public final class OneOnOneChatAccostHolderBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  // Found by R.id.tv under this root; other holder bindings here use the same ID name, but each
  // lookup is scoped to its own root.
  @NonNull public final TextView tv;

  private OneOnOneChatAccostHolderBinding(@NonNull FrameLayout rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneOnOneChatAccostHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneOnOneChatAccostHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes LayoutParams here; the view is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.one_on_one_chat_accost_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneOnOneChatAccostHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A miss breaks to the throw below, which names this ID.
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; another root type gives a ClassCastException.
      return new OneOnOneChatAccostHolderBinding((FrameLayout) rootView, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
