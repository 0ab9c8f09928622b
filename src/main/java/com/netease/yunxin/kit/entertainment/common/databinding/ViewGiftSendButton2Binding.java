/*
 * Holds the image and the two text views of the view_gift_send_button2 layout under its
 * ConstraintLayout root. Callers get a binding either from inflate, which creates the tree and
 * passes it to bind, or from bind directly on an existing tree. bind resolves the three ids in
 * order and throws on the first one it cannot find.
 */
package com.netease.yunxin.kit.entertainment.common.databinding;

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

import com.netease.yunxin.kit.entertainment.common.R;

public final class ViewGiftSendButton2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to the view with id iv.
   */
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSend;

  private ViewGiftSendButton2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvNumber, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvNumber = tvNumber;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftSendButton2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses attachToRoot false, so parent contributes only layout parameters. The later
   * addView makes a non-null parent a precondition whenever attachToParent is true.
   */
  @NonNull
  public static ViewGiftSendButton2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_gift_send_button2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftSendButton2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so only a complete set of
    // three views produces a binding.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewGiftSendButton2Binding((ConstraintLayout) rootView, iv, tvNumber, tvSend);
    }
    // id names the lookup that failed; if iv and tv_number are found but tv_send is not, the
    // message names tv_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
