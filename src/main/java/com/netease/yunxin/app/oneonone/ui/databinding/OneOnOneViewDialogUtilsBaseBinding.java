/*
 * Binds the base dialog layout held in a ConstraintLayout root: a divider View between two
 * FrameLayout containers, one at the top and one at the bottom. Both inflate overloads build the
 * view tree and then call bind, which requires all three children and throws, naming the first one
 * that is absent.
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

public final class OneOnOneViewDialogUtilsBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divide;

  @NonNull
  public final FrameLayout flDialogBottom;

  @NonNull
  public final FrameLayout flDialogTop;

  private OneOnOneViewDialogUtilsBaseBinding(@NonNull ConstraintLayout rootView,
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
  public static OneOnOneViewDialogUtilsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // A one-argument shortcut with no container and no attachment, so the root's layout_
    // attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneOnOneViewDialogUtilsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_on_one_view_dialog_utils_base, parent, false);
    // attachToParent true with a null parent fails on addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneOnOneViewDialogUtilsBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: a layout with divide and fl_dialog_top but no fl_dialog_bottom breaks out at the
    // second check, leaving id as R.id.fl_dialog_bottom for the message.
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

      // The cast to ConstraintLayout runs only after all three lookups have succeeded.
      return new OneOnOneViewDialogUtilsBaseBinding((ConstraintLayout) rootView, divide,
          flDialogBottom, flDialogTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
