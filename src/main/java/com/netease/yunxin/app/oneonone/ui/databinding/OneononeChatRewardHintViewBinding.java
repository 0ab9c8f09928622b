/*
 * Binds a layout whose root is itself the hint text view, so tvHint and the root are the same
 * object. Both inflate overloads inflate that layout and hand it to bind, which does no child
 * lookup, only a null check and a cast.
 */
package com.netease.yunxin.app.oneonone.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennedex.android.common.ui.textview.DrawableTextView;
import com.netease.yunxin.app.oneonone.ui.R;

public final class OneononeChatRewardHintViewBinding implements ViewBinding {
  @NonNull
  private final DrawableTextView rootView;

  @NonNull
  public final DrawableTextView tvHint;

  private OneononeChatRewardHintViewBinding(@NonNull DrawableTextView rootView,
      @NonNull DrawableTextView tvHint) {
    this.rootView = rootView;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public DrawableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneononeChatRewardHintViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneononeChatRewardHintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating with attach false, so the returned view is the hint itself;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.oneonone_chat_reward_hint_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneononeChatRewardHintViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search by id: the root view is the hint, so a root that is not a DrawableTextView fails
    // here with ClassCastException.
    DrawableTextView tvHint = (DrawableTextView) rootView;

    return new OneononeChatRewardHintViewBinding((DrawableTextView) rootView, tvHint);
  }
}
