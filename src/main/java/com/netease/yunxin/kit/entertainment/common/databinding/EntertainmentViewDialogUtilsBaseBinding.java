/*
 * Wraps the entertainment_view_dialog_utils_base layout: a ConstraintLayout root with a divider
 * view and two FrameLayout containers, one for the top of the dialog and one for the bottom.
 * Callers get the binding from inflate or from bind on an existing root. In both cases bind finds
 * the three children by ID and builds the binding only if none is missing.
 */
package com.netease.yunxin.kit.entertainment.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.entertainment.common.R;

public final class EntertainmentViewDialogUtilsBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divide;

  @NonNull
  public final FrameLayout flDialogBottom;

  @NonNull
  public final FrameLayout flDialogTop;

  private EntertainmentViewDialogUtilsBaseBinding(@NonNull ConstraintLayout rootView,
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
  public static EntertainmentViewDialogUtilsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntertainmentViewDialogUtilsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false and adding afterwards keeps the root's layout params resolved against
    // parent while making the attach step explicit; attachToParent true with a null parent fails
    // on addView.
    View root = inflater.inflate(R.layout.entertainment_view_dialog_utils_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntertainmentViewDialogUtilsBaseBinding bind(@NonNull View rootView) {
    int id;
    // The divider is searched first, then the bottom and top containers; the first lookup that
    // returns null leaves its ID in id and skips the rest.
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

      return new EntertainmentViewDialogUtilsBaseBinding((ConstraintLayout) rootView, divide,
          flDialogBottom, flDialogTop);
    }
    // Converts the failing ID to its resource name, e.g. naming fl_dialog_top when only that
    // container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
