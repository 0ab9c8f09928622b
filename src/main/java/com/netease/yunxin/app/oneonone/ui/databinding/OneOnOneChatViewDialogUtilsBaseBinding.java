/*
 * Binds the base dialog layout: a ConstraintLayout root holding a divider view and two FrameLayout
 * slots, one at the top and one at the bottom. The inflate overloads inflate the layout and pass
 * its root to bind, which looks up each child by id. A layout missing any one of them yields an
 * exception instead of a half-filled binding.
 */
package com.netease.yunxin.app.oneonone.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.app.oneonone.ui.R;

public final class OneOnOneChatViewDialogUtilsBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divide;

  @NonNull
  public final FrameLayout flDialogBottom;

  @NonNull
  public final FrameLayout flDialogTop;

  private OneOnOneChatViewDialogUtilsBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divide, @NonNull FrameLayout flDialogBottom,
      @NonNull FrameLayout flDialogTop) {
    this.rootView = rootView;
    this.divide = divide;
    this.flDialogBottom = flDialogBottom;
    this.flDialogTop = flDialogTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneOnOneChatViewDialogUtilsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneOnOneChatViewDialogUtilsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens separately, so bind receives
    // the layout root and not the parent.
    View root = inflater.inflate(R.layout.one_on_one_chat_view_dialog_utils_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneOnOneChatViewDialogUtilsBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null the break leaves id naming
    // exactly the view that was not found; lookups stop at the first miss.
    missingId: {
      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.fl_dialog_bottom;
      FrameLayout flDialogBottom = ViewBindings.findChildViewById(rootView, id);
      if (flDialogBottom == null) {
        break missingId;
      }

      id = R.id.fl_dialog_top;
      FrameLayout flDialogTop = ViewBindings.findChildViewById(rootView, id);
      if (flDialogTop == null) {
        break missingId;
      }

      return new OneOnOneChatViewDialogUtilsBaseBinding((ConstraintLayout) rootView, divide,
          flDialogBottom, flDialogTop);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, if fl_dialog_bottom is missing it is reported by that name, and fl_dialog_top is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
