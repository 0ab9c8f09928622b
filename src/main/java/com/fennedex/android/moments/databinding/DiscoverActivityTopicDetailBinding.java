/*
 * Holds typed references to seventeen views of the discover_activity_topic_detail layout, plus one
 * bindable variable, td, a TopicDetailBean whose values the subclass writes into several of those
 * views. setTd is abstract here; the subclass stores the bean in mTd, marks it dirty and schedules
 * a rebind, and getTd reads mTd back. Static inflate and bind factories resolve to
 * ViewDataBinding's inflateInternal or bind with this layout's id, using DataBindingUtil's default
 * component unless one is given. The subclass passes the views to the protected constructor by
 * position.
 */
package com.fennedex.android.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.common.api.bean.post.TopicDetailBean;
import com.fennedex.android.common.ui.textview.ExpandTextView;
import com.fennedex.android.moments.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DiscoverActivityTopicDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTakeIn;

  @NonNull
  public final ConstraintLayout clTopicDetailView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RelativeLayout lytAvatars;

  @NonNull
  public final ConstraintLayout lytContent;

  @NonNull
  public final RelativeLayout lytTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvParticipationView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvParticipation;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopic;

  /**
   * ExpandTextView from the common UI module. executeBindings never writes to it, so its text
   * comes from elsewhere.
   */
  @NonNull
  public final ExpandTextView tvTopicDetail;

  @NonNull
  public final View viewDivided;

  @Bindable
  protected TopicDetailBean mTd;

  /**
   * Views are assigned by position. The subclass passes 0 observable fields, so changes to td
   * reach the views only through setTd.
   */
  protected DiscoverActivityTopicDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnTakeIn, ConstraintLayout clTopicDetailView, ImageView ivBack,
      ImageView ivCover, RelativeLayout lytAvatars, ConstraintLayout lytContent,
      RelativeLayout lytTitle, SmartRefreshLayout refreshLayout,
      RecyclerView rvParticipationView, NestedScrollView scrollView, TextView tvDate,
      TextView tvParticipation, TextView tvRead, TextView tvTitle, TextView tvTopic,
      ExpandTextView tvTopicDetail, View viewDivided) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTakeIn = btnTakeIn;
    this.clTopicDetailView = clTopicDetailView;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.lytAvatars = lytAvatars;
    this.lytContent = lytContent;
    this.lytTitle = lytTitle;
    this.refreshLayout = refreshLayout;
    this.rvParticipationView = rvParticipationView;
    this.scrollView = scrollView;
    this.tvDate = tvDate;
    this.tvParticipation = tvParticipation;
    this.tvRead = tvRead;
    this.tvTitle = tvTitle;
    this.tvTopic = tvTopic;
    this.tvTopicDetail = tvTopicDetail;
    this.viewDivided = viewDivided;
  }

  /**
   * Implementations store the bean, mark it dirty and request a rebind so the bound text and cover
   * refresh. A null bean is accepted and blanks those values.
   */
  public abstract void setTd(@Nullable TopicDetailBean td);

  /**
   * Returns the last bean passed to setTd, or null before any call.
   */
  @Nullable
  public TopicDetailBean getTd() {
    return mTd;
  }

  /**
   * attachToRoot chooses whether the inflated root is also added to the given parent.
   */
  @NonNull
  public static DiscoverActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiscoverActivityTopicDetailBinding>inflateInternal(inflater, R.layout.discover_activity_topic_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, through the component overload below.
   */
  @NonNull
  public static DiscoverActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiscoverActivityTopicDetailBinding>inflateInternal(inflater, R.layout.discover_activity_topic_detail, null, false, component);
  }

  /**
   * Looks up the binding for an existing view of this layout by its resource id, using the default
   * component.
   */
  public static DiscoverActivityTopicDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverActivityTopicDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DiscoverActivityTopicDetailBinding)bind(component, view, R.layout.discover_activity_topic_detail);
  }
}
