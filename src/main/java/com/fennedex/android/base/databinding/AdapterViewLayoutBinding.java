/*
 * Gives typed access to the two id-bearing views of adapter_view_layout; the implementation class
 * finds them and runs the binding passes.
 */
package com.fennedex.android.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View holder for adapter_view_layout.
 */
public abstract class AdapterViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView icon;

  /**
   * The implementation calls this with the views it found by id and 0 for _localFieldCount.
   */
  protected AdapterViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.icon = icon;
  }
}
