package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.user.R;

/**
 * Holds the views of activity_mine_album: the included title, the album list and the tips text.
 * Subclasses supply them from the mapped layout.
 */
public abstract class MineAlbumBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final TextView tvTips;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The view references are final and set only
   * here.
   */
  protected MineAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding includeTitle, RecyclerView rvAlbum, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.rvAlbum = rvAlbum;
    this.tvTips = tvTips;
  }

  @NonNull
  public static MineAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_mine_album, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static MineAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineAlbumBinding>inflateInternal(inflater, R.layout.activity_mine_album, root, attachToRoot, component);
  }

  @NonNull
  public static MineAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_mine_album, null, false, component)
   */
  @NonNull
  @Deprecated
  public static MineAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineAlbumBinding>inflateInternal(inflater, R.layout.activity_mine_album, null, false, component);
  }

  /**
   * The view must be the root of an activity_mine_album hierarchy. The shared bind result is cast
   * to this type.
   */
  public static MineAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static MineAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed here, so this overload only binds views of activity_mine_album.
    return (MineAlbumBinding)bind(component, view, R.layout.activity_mine_album);
  }
}
