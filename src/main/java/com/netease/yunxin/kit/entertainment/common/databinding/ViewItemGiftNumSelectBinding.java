/*
 * Binds the view_item_gift_num_select layout, whose root is itself a TextView. Because there are
 * no children to look up, bind only checks and casts the root, and the binding's tv field and
 * getRoot both return that same view.
 */
package com.netease.yunxin.kit.entertainment.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yunxin.kit.entertainment.common.R;

public final class ViewItemGiftNumSelectBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tv;

  private ViewItemGiftNumSelectBinding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemGiftNumSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemGiftNumSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_gift_num_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other binds, this one has no missing-view error; the only failures are a null root
   * or a root that is not a TextView.
   */
  @NonNull
  public static ViewItemGiftNumSelectBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check the binding would hold null in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tv and rootView end up as the same object, and a root that is not a TextView throws
    // ClassCastException here.
    TextView tv = (TextView) rootView;

    return new ViewItemGiftNumSelectBinding((TextView) rootView, tv);
  }
}
