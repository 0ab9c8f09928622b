/*
 * Gives typed access to the views of the contacts screen layout through the data binding library.
 * The abstract holder keeps four final view fields: a title include, a tab indicator, a title bar
 * container and a view pager. Callers get an instance from the static inflate or bind methods.
 * Overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which call ViewDataBinding.inflateInternal or bind with the
 * oneonone_activity_contacts layout. The constructor sets each field once, so the fields can be
 * read as soon as inflation returns.
 */
package com.netease.yunxin.app.oneonone.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.netease.yunxin.app.oneonone.ui.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class OneononeActivityContactsBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final MagicIndicator miContactsTitle;

  @NonNull
  public final RelativeLayout titleBarContainer;

  @NonNull
  public final ViewPager vpImContacts;

  /**
   * The binding component, the root view and the count of observed local fields go to
   * ViewDataBinding. The four views must already be found, and they are passed in the same order
   * as the fields they fill.
   */
  protected OneononeActivityContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding includeTitle, MagicIndicator miContactsTitle, RelativeLayout titleBarContainer,
      ViewPager vpImContacts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.miContactsTitle = miContactsTitle;
    this.titleBarContainer = titleBarContainer;
    this.vpImContacts = vpImContacts;
  }

  @NonNull
  public static OneononeActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated layout is added to root; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OneononeActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OneononeActivityContactsBinding>inflateInternal(inflater, R.layout.oneonone_activity_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static OneononeActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OneononeActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so it gets no parent layout
    // params until the caller adds the root view somewhere.
    return ViewDataBinding.<OneononeActivityContactsBinding>inflateInternal(inflater, R.layout.oneonone_activity_contacts, null, false, component);
  }

  @NonNull
  public static OneononeActivityContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OneononeActivityContactsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of the oneonone_activity_contacts layout.
    return (OneononeActivityContactsBinding)bind(component, view, R.layout.oneonone_activity_contacts);
  }
}
