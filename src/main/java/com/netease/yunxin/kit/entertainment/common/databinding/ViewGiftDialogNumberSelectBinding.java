/*
 * Binds the view_gift_dialog_number_select layout: a FrameLayout root containing one
 * GiftNumSelectView, which is kept in a final field. inflate builds the tree and hands it to bind.
 * bind finds the child by id and either returns the binding or throws naming the id it could not
 * find.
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
import com.netease.yunxin.kit.entertainment.common.gift.GiftNumSelectView;

public final class ViewGiftDialogNumberSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GiftNumSelectView giftNumberSelect;

  private ViewGiftDialogNumberSelectBinding(@NonNull FrameLayout rootView,
      @NonNull GiftNumSelectView giftNumberSelect) {
    this.rootView = rootView;
    this.giftNumberSelect = giftNumberSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftDialogNumberSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent but not attached; when attachToParent is true, addView
   * attaches it, and parent must then be non-null.
   */
  @NonNull
  public static ViewGiftDialogNumberSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_gift_dialog_number_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftDialogNumberSelectBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.gift_number_select;
      // The assignment casts to GiftNumSelectView, so a view of another class under this id throws
      // ClassCastException rather than the missing-view error.
      GiftNumSelectView giftNumberSelect = ViewBindings.findChildViewById(rootView, id);
      if (giftNumberSelect == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ViewGiftDialogNumberSelectBinding((FrameLayout) rootView, giftNumberSelect);
    }
    // With a single lookup, the message is always about gift_number_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
