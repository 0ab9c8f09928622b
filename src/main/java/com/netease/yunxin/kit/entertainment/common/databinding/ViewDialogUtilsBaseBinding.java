/*
 * Gives typed access to the view_dialog_utils_base layout: a divider view and two FrameLayout
 * containers under a ConstraintLayout root. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up each child by id and stops at the first one that is missing, throwing an
 * error that names it. After that the binding holds final references only, and nothing is looked
 * up again.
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

/**
 * Each instance is created by bind, because the constructor is private, so every field is known to
 * be non-null.
 */
public final class ViewDialogUtilsBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divide;

  @NonNull
  public final FrameLayout flDialogBottom;

  @NonNull
  public final FrameLayout flDialogTop;

  private ViewDialogUtilsBaseBinding(@NonNull ConstraintLayout rootView, @NonNull View divide,
      @NonNull FrameLayout flDialogBottom, @NonNull FrameLayout flDialogTop) {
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
  public static ViewDialogUtilsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so the parent only supplies layout
   * parameters. Attaching happens afterwards through addView, so a true attachToParent requires a
   * non-null parent.
   */
  @NonNull
  public static ViewDialogUtilsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dialog_utils_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order divide, fl_dialog_bottom, fl_dialog_top, and the first null one skips
   * the rest.
   */
  @NonNull
  public static ViewDialogUtilsBaseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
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

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ViewDialogUtilsBaseBinding((ConstraintLayout) rootView, divide, flDialogBottom,
          flDialogTop);
    }
    // This is reached only through a break, with id still holding the lookup that failed; if only
    // the top frame is absent, the message names fl_dialog_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
