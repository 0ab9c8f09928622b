package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import com.fennedex.user.R;

/**
 * Exposes six views with ids from the user_activity_feedback layout, including a
 * BGASortableNinePhotoLayout photo grid. The fields are non-null and fixed after construction.
 */
public abstract class UserFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText editContent;

  @NonNull
  public final BGASortableNinePhotoLayout photoGridView;

  @NonNull
  public final RecyclerView rvFeedbackType;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTextNum;

  /**
   * The subclass fills these from bindings slots in exactly this parameter order. Reordering one
   * side without the other mis-wires views of the same type.
   */
  protected UserFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editContent, BGASortableNinePhotoLayout photoGridView, RecyclerView rvFeedbackType,
      TextView tvCancel, TextView tvSubmit, TextView tvTextNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editContent = editContent;
    this.photoGridView = photoGridView;
    this.rvFeedbackType = rvFeedbackType;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
    this.tvTextNum = tvTextNum;
  }

  @NonNull
  public static UserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_feedback, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is user_activity_feedback. attachToRoot true adds the view to root, and with
    // false root only supplies layout params.
    return ViewDataBinding.<UserFeedbackBinding>inflateInternal(inflater, R.layout.user_activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static UserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller adds the returned root to its
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_feedback, null, false, component)
   */
  @NonNull
  @Deprecated
  public static UserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserFeedbackBinding>inflateInternal(inflater, R.layout.user_activity_feedback, null, false, component);
  }

  public static UserFeedbackBinding bind(@NonNull View view) {
    // view must be the root of a user_activity_feedback layout.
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
  public static UserFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding by the user_activity_feedback layout id yields this binding type, so the cast
    // matches.
    return (UserFeedbackBinding)bind(component, view, R.layout.user_activity_feedback);
  }
}
