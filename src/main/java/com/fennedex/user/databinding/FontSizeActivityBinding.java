/*
 * Holds the views of the activity_font_size layout, with no variables: a font size view, an
 * included title's binding, an icon, a row container and three text views. A concrete subclass
 * hands these to the protected constructor. The static inflate and bind overloads create or attach
 * the binding through ViewDataBinding for that layout id.
 */
package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.android.common.views.FontSizeView;
import com.fennedex.user.R;

public abstract class FontSizeActivityBinding extends ViewDataBinding {
  @NonNull
  public final FontSizeView fsvFontSize;

  /**
   * Holds the nested binding of an included layout, not a view; the title's views are reached
   * through its own fields.
   */
  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final ImageView ivFontSize;

  @NonNull
  public final RelativeLayout llFontSize1;

  @NonNull
  public final TextView tvFontSize1;

  @NonNull
  public final TextView tvFontSize2;

  @NonNull
  public final TextView tvFontSize3;

  /**
   * Parameters must stay in the order the subclass passes them, or views are stored in the wrong
   * fields.
   */
  protected FontSizeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontSizeView fsvFontSize, CommonTitleBinding includeTitle, ImageView ivFontSize,
      RelativeLayout llFontSize1, TextView tvFontSize1, TextView tvFontSize2, TextView tvFontSize3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fsvFontSize = fsvFontSize;
    this.includeTitle = includeTitle;
    this.ivFontSize = ivFontSize;
    this.llFontSize1 = llFontSize1;
    this.tvFontSize1 = tvFontSize1;
    this.tvFontSize2 = tvFontSize2;
    this.tvFontSize3 = tvFontSize3;
  }

  /**
   * Uses the global default component from DataBindingUtil; attachToRoot decides whether the
   * inflated tree is added to root or root only supplies layout params.
   */
  @NonNull
  public static FontSizeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FontSizeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FontSizeActivityBinding>inflateInternal(inflater, R.layout.activity_font_size, root, attachToRoot, component);
  }

  @NonNull
  public static FontSizeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FontSizeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FontSizeActivityBinding>inflateInternal(inflater, R.layout.activity_font_size, null, false, component);
  }

  /**
   * Attaches to an already inflated view tree, which must come from activity_font_size.
   */
  @NonNull
  public static FontSizeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FontSizeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FontSizeActivityBinding)bind(component, view, R.layout.activity_font_size);
  }
}
