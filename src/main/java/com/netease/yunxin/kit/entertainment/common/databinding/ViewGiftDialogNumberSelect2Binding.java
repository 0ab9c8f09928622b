/*
 * Wraps the view_gift_dialog_number_select2 layout, a FrameLayout root holding one
 * GiftNumSelectView2, and exposes that child as a final field. The inflate overloads create the
 * tree and defer to bind, which does the single lookup and throws with the id's resource name if
 * it finds nothing.
 */
package com.netease.yunxin.kit.entertainment.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.entertainment.common.R;
import com.netease.yunxin.kit.entertainment.common.gift.GiftNumSelectView2;

public final class ViewGiftDialogNumberSelect2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GiftNumSelectView2 giftNumberSelect;

  private ViewGiftDialogNumberSelect2Binding(@NonNull FrameLayout rootView,
      @NonNull GiftNumSelectView2 giftNumberSelect) {
    this.rootView = rootView;
    this.giftNumberSelect = giftNumberSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftDialogNumberSelect2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches on its own; parent only lets the root's layout parameters be
   * resolved. addView attaches it when attachToParent is true, so that case needs a non-null
   * parent.
   */
  @NonNull
  public static ViewGiftDialogNumberSelect2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_gift_dialog_number_select2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftDialogNumberSelect2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.gift_number_select;
      // The generic result is assigned straight to GiftNumSelectView2, so a view with this id but
      // another class fails with ClassCastException before the null check.
      GiftNumSelectView2 giftNumberSelect = ViewBindings.findChildViewById(rootView, id);
      if (giftNumberSelect == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new ViewGiftDialogNumberSelect2Binding((FrameLayout) rootView, giftNumberSelect);
    }
    // Only one id is ever assigned, so this path always names gift_number_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
