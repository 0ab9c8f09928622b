/*
 * Binds the view_item_function layout: a RelativeLayout root with a Lottie animation view and two
 * text views. The inflate overloads build the tree and then call bind. bind resolves each id in
 * declaration order and throws an error naming the first id it cannot find, so a binding that is
 * returned always has all three children.
 */
package com.netease.yunxin.kit.entertainment.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.netease.yunxin.kit.entertainment.common.R;

public final class ViewItemFunctionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the id lav_lottie_view; its type comes from the Lottie library.
   */
  @NonNull
  public final LottieAnimationView lavLottieView;

  @NonNull
  public final TextView tvFunctionDesc;

  @NonNull
  public final TextView tvFunctionName;

  private ViewItemFunctionBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lavLottieView, @NonNull TextView tvFunctionDesc,
      @NonNull TextView tvFunctionName) {
    this.rootView = rootView;
    this.lavLottieView = lavLottieView;
    this.tvFunctionDesc = tvFunctionDesc;
    this.tvFunctionName = tvFunctionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false and adding the view manually means parent is used for layout
   * parameters in both cases. attachToParent true therefore requires a non-null parent.
   */
  @NonNull
  public static ViewItemFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemFunctionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.lav_lottie_view;
      // The result is assigned to LottieAnimationView, so a view of another class under this id
      // throws ClassCastException instead of reaching the null check.
      LottieAnimationView lavLottieView = ViewBindings.findChildViewById(rootView, id);
      if (lavLottieView == null) {
        break missingId;
      }

      id = R.id.tv_function_desc;
      TextView tvFunctionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionDesc == null) {
        break missingId;
      }

      id = R.id.tv_function_name;
      TextView tvFunctionName = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new ViewItemFunctionBinding((RelativeLayout) rootView, lavLottieView, tvFunctionDesc,
          tvFunctionName);
    }
    // This runs only after a break. id identifies the lookup that failed, for example
    // tv_function_name if the first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
