/*
 * Gives typed access to the views of the activity_store_detail layout (imgPicture, tvName,
 * tvIntegralNum, tvRecord, tvOK and the included common title binding) and offers static inflate
 * and bind methods for that layout. No data variable is declared, so nothing is bound to these
 * views automatically. Each factory method ends in ViewDataBinding with
 * R.layout.activity_store_detail, and those without a component use DataBindingUtil's default
 * component.
 */
package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.user.R;

public abstract class StoreDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPicture;

  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final TextView tvIntegralNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOK;

  @NonNull
  public final TextView tvRecord;

  /**
   * StoreDetailBindingImpl passes _localFieldCount 1, the slot includeTitle uses. The final fields
   * keep the views of the layout this binding was built from.
   */
  protected StoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPicture, CommonTitleBinding includeTitle, TextView tvIntegralNum, TextView tvName,
      TextView tvOK, TextView tvRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPicture = imgPicture;
    this.includeTitle = includeTitle;
    this.tvIntegralNum = tvIntegralNum;
    this.tvName = tvName;
    this.tvOK = tvOK;
    this.tvRecord = tvRecord;
  }

  @NonNull
  public static StoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoreDetailBinding>inflateInternal(inflater, R.layout.activity_store_detail, root, attachToRoot, component);
  }

  @NonNull
  public static StoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the layout is returned detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<StoreDetailBinding>inflateInternal(inflater, R.layout.activity_store_detail, null, false, component);
  }

  public static StoreDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_store_detail layout for the cast to this type
    // to hold.
    return (StoreDetailBinding)bind(component, view, R.layout.activity_store_detail);
  }
}
