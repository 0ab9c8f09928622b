/*
 * Binds the rv_item_album layout, whose root is itself a single ImageView. No child lookups
 * happen, and the only view exposed is that root.
 */
package com.netease.yunxin.app.oneonone.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yunxin.app.oneonone.ui.R;

public final class RvItemAlbumBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * This is the same ImageView as the one returned by getRoot, since bind passes the cast root for
   * both arguments.
   */
  @NonNull
  public final ImageView iv;

  private RvItemAlbumBinding(@NonNull ImageView rootView, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemAlbumBinding bind(@NonNull View rootView) {
    // Annotations are not checked at runtime, and casting null succeeds without error. Without
    // this check, a null argument would be stored silently instead of failing here with a
    // NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView iv = (ImageView) rootView;

    return new RvItemAlbumBinding((ImageView) rootView, iv);
  }
}
