/*
 * Holds typed references to six views of the discover_activity_report_other layout; the root
 * LinearLayout has no field here. Static factories inflate that layout or attach to an existing
 * view of it. Every inflate or bind overload resolves to ViewDataBinding's inflateInternal or bind
 * with this layout's id, using DataBindingUtil's default component unless one is given. No
 * bindable variables are declared, so screens work through the fields.
 */
package com.fennedex.android.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.fennedex.android.moments.R;

public abstract class DiscoverActivityReportOtherBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final BGASortableNinePhotoLayout photoGridView;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Views are assigned by position, so the subclass must pass them in exactly this order.
   */
  protected DiscoverActivityReportOtherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView back, EditText editContent,
      BGASortableNinePhotoLayout photoGridView, TextView textNum, TextView title, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.editContent = editContent;
    this.photoGridView = photoGridView;
    this.textNum = textNum;
    this.title = title;
    this.tvSubmit = tvSubmit;
  }

  /**
   * attachToRoot chooses whether the inflated root is also added to the given parent.
   */
  @NonNull
  public static DiscoverActivityReportOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverActivityReportOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiscoverActivityReportOtherBinding>inflateInternal(inflater, R.layout.discover_activity_report_other, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, through the component overload below.
   */
  @NonNull
  public static DiscoverActivityReportOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverActivityReportOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiscoverActivityReportOtherBinding>inflateInternal(inflater, R.layout.discover_activity_report_other, null, false, component);
  }

  /**
   * Looks up the binding for a view already inflated from this layout, using the default
   * component.
   */
  public static DiscoverActivityReportOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves the binding by this layout's resource id and casts it to this type.
   */
  @Deprecated
  public static DiscoverActivityReportOtherBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DiscoverActivityReportOtherBinding)bind(component, view, R.layout.discover_activity_report_other);
  }
}
