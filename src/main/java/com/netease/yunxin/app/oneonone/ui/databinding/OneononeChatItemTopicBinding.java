/*
 * Binds a topic item layout whose root view is the topic TextView itself. inflate creates that
 * view unattached, adds it to the parent when asked, and binds it. bind checks for null, casts the
 * root, and uses the same view for both rootView and tvTopic.
 */
package com.netease.yunxin.app.oneonone.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yunxin.app.oneonone.ui.R;

public final class OneononeChatItemTopicBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTopic;

  private OneononeChatItemTopicBinding(@NonNull TextView rootView, @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneononeChatItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneononeChatItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, and the explicit addView below attaches the view, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.oneonone_chat_item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneononeChatItemTopicBinding bind(@NonNull View rootView) {
    // Rejects a null root by name, because the annotation gives no run-time check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the topic view. A root of any other type throws ClassCastException.
    TextView tvTopic = (TextView) rootView;

    // rootView and tvTopic end up as the same object.
    return new OneononeChatItemTopicBinding((TextView) rootView, tvTopic);
  }
}
