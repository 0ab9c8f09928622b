/*
 * Declares the data-binding type for the contacts screen layout, exposing its empty-state
 * container, go-to-chat button, list and pull-to-refresh layout as final fields. It extends
 * ViewDataBinding, so inflating and binding go through that library's inflateInternal and bind,
 * which create the concrete subclass for this layout. Each overload without a component argument
 * fills in DataBindingUtil.getDefaultComponent() and forwards to the matching deprecated overload
 * that takes the component as Object. The fields are set once in the constructor from views the
 * subclass finds.
 */
package com.netease.yunxin.app.oneonone.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yunxin.app.oneonone.ui.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class OneononeFragmentContactsBinding extends ViewDataBinding {
  /**
   * Container for the empty state; this class does not change its visibility.
   */
  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final Button goToChat;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0.
   */
  protected OneononeFragmentContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyContainer, Button goToChat, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyContainer = emptyContainer;
    this.goToChat = goToChat;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static OneononeFragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OneononeFragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout with root and attachToRoot as LayoutInflater would,
    // then binds it and returns the concrete binding.
    return ViewDataBinding.<OneononeFragmentContactsBinding>inflateInternal(inflater, R.layout.oneonone_fragment_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static OneononeFragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OneononeFragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OneononeFragmentContactsBinding>inflateInternal(inflater, R.layout.oneonone_fragment_contacts, null, false, component);
  }

  @NonNull
  public static OneononeFragmentContactsBinding bind(@NonNull View view) {
    // Binds an already inflated view, which must come from the oneonone_fragment_contacts layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OneononeFragmentContactsBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns its result as ViewDataBinding, so it is cast to this type.
    return (OneononeFragmentContactsBinding)bind(component, view, R.layout.oneonone_fragment_contacts);
  }
}
