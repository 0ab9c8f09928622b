/*
 * Abstract binding for the activity_mine_photos layout. It exposes an upload button, the shared
 * title include and a photo list as final fields. The static factories inflate that layout or bind
 * an existing view, and they return whichever concrete binding the data binding runtime creates.
 * Overloads without a component fall through to DataBindingUtil.getDefaultComponent().
 */
package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.user.R;

public abstract class MinePhotosBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUploadPhotos;

  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final RecyclerView rlMinePhotos;

  /**
   * Subclasses pass in the views they resolved from the layout. _localFieldCount is the number of
   * observable slots the subclass tracks.
   */
  protected MinePhotosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUploadPhotos, CommonTitleBinding includeTitle, RecyclerView rlMinePhotos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUploadPhotos = btnUploadPhotos;
    this.includeTitle = includeTitle;
    this.rlMinePhotos = rlMinePhotos;
  }

  @NonNull
  public static MinePhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so binding adapters registered there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MinePhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_mine_photos under root. The view is attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<MinePhotosBinding>inflateInternal(inflater, R.layout.activity_mine_photos, root, attachToRoot, component);
  }

  @NonNull
  public static MinePhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MinePhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the layout params of the root view are not
    // resolved against a container.
    return ViewDataBinding.<MinePhotosBinding>inflateInternal(inflater, R.layout.activity_mine_photos, null, false, component);
  }

  public static MinePhotosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MinePhotosBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view as activity_mine_photos and casts the result to this type.
    return (MinePhotosBinding)bind(component, view, R.layout.activity_mine_photos);
  }
}
