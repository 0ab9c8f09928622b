/*
 * Gives typed access to a settings layout: a LinearLayout root with a ConstraintLayout row, an
 * arrow image, a switch and a text view. inflate turns the layout into views, and bind finds the
 * four children in order. bind returns the binding only when all four exist; otherwise it throws
 * NullPointerException naming the first ID not found.
 */
package com.netease.yunxin.app.oneonone.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.app.oneonone.ui.R;

public final class ActivityPstnSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final Switch switchButton;

  @NonNull
  public final TextView tvFloatPermission;

  private ActivityPstnSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSetting, @NonNull ImageView ivRightArrow,
      @NonNull Switch switchButton, @NonNull TextView tvFloatPermission) {
    this.rootView = rootView;
    this.clSetting = clSetting;
    this.ivRightArrow = ivRightArrow;
    this.switchButton = switchButton;
    this.tvFloatPermission = tvFloatPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPstnSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPstnSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pstn_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPstnSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before looking, so the error path after the block reports
    // the exact ID whose lookup failed.
    missingId: {
      id = R.id.cl_setting;
      ConstraintLayout clSetting = ViewBindings.findChildViewById(rootView, id);
      if (clSetting == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.switch_button;
      // The result of the generic lookup is cast to Switch at assignment, so a view of another
      // class under switch_button throws ClassCastException rather than breaking out.
      Switch switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_float_permission;
      TextView tvFloatPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatPermission == null) {
        break missingId;
      }

      // Reached only when all four views are found. The cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityPstnSettingBinding((LinearLayout) rootView, clSetting, ivRightArrow,
          switchButton, tvFloatPermission);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
