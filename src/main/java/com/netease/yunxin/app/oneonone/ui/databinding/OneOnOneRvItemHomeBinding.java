/*
 * Binds a home list item: a ConstraintLayout root with an image, a name text, an online-state text
 * and a plain View. Inflation supplies the root, and bind looks up the four children by id, so
 * every field is filled as soon as an instance exists.
 */
package com.netease.yunxin.app.oneonone.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.app.oneonone.ui.R;

public final class OneOnOneRvItemHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView onlineState;

  @NonNull
  public final TextView tv;

  /**
   * Typed as a plain View, so a view of any class with the id view_online_state satisfies the
   * lookup.
   */
  @NonNull
  public final View viewOnlineState;

  private OneOnOneRvItemHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull TextView onlineState, @NonNull TextView tv, @NonNull View viewOnlineState) {
    this.rootView = rootView;
    this.iv = iv;
    this.onlineState = onlineState;
    this.tv = tv;
    this.viewOnlineState = viewOnlineState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneOnOneRvItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneOnOneRvItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root LayoutParams that match the container, while attachToParent
    // stays false so the root is not added during inflation.
    View root = inflater.inflate(R.layout.one_on_one_rv_item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneOnOneRvItemHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first, and a null result breaks to the throw with that id. The
    // exception therefore names the first missing child in the order iv, online_state, tv,
    // view_online_state.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.online_state;
      TextView onlineState = ViewBindings.findChildViewById(rootView, id);
      if (onlineState == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.view_online_state;
      View viewOnlineState = ViewBindings.findChildViewById(rootView, id);
      if (viewOnlineState == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; the children were already
      // type-checked when their lookup results were assigned.
      return new OneOnOneRvItemHomeBinding((ConstraintLayout) rootView, iv, onlineState, tv,
          viewOnlineState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
