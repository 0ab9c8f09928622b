/*
 * Gives typed access to the views of the user_activity_my_coin layout: the included common title
 * binding, the rlCoinNum row with tvCoinNum, a SmartRefreshLayout and the rlMineIntegral
 * RecyclerView. It also provides static inflate and bind methods for that layout. No data variable
 * is declared. All factory methods reach ViewDataBinding with R.layout.user_activity_my_coin, and
 * the overloads without a component use DataBindingUtil's default component.
 */
package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class UserActivityMyCoinBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final RelativeLayout rlCoinNum;

  @NonNull
  public final RecyclerView rlMineIntegral;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvCoinNum;

  /**
   * UserActivityMyCoinBindingImpl passes _localFieldCount 1, for includeTitle. The final fields
   * keep the views of the layout this binding was built from.
   */
  protected UserActivityMyCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding includeTitle, RelativeLayout rlCoinNum, RecyclerView rlMineIntegral,
      SmartRefreshLayout smartRefreshLayout, TextView tvCoinNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.rlCoinNum = rlCoinNum;
    this.rlMineIntegral = rlMineIntegral;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCoinNum = tvCoinNum;
  }

  @NonNull
  public static UserActivityMyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityMyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityMyCoinBinding>inflateInternal(inflater, R.layout.user_activity_my_coin, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityMyCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityMyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the layout is returned detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<UserActivityMyCoinBinding>inflateInternal(inflater, R.layout.user_activity_my_coin, null, false, component);
  }

  public static UserActivityMyCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityMyCoinBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated user_activity_my_coin layout for the cast to this type
    // to hold.
    return (UserActivityMyCoinBinding)bind(component, view, R.layout.user_activity_my_coin);
  }
}
