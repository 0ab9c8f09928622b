package com.fennedex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fennedex.android.common.databinding.CommonLayoutChatUpBottomTipsBinding;
import com.fennedex.android.common.databinding.CommonLayoutSendBreakIceBinding;
import com.fennedex.android.common.views.PersonAuthenticationTitle;
import com.fennedex.home.R;
import com.fennedex.home.widget.MessageLoopView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for the home fragment layout: title bar, search, authentication title, content pager,
 * message loop and two included common layouts.
 */
public abstract class HomeFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContentView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Included layout exposed as its own binding, not as a plain view.
   */
  @NonNull
  public final CommonLayoutChatUpBottomTipsBinding layoutChatUpTips;

  @NonNull
  public final CommonLayoutSendBreakIceBinding layoutSendBreakIce;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final MessageLoopView messageLoopView;

  @NonNull
  public final PersonAuthenticationTitle personAuthentication;

  @NonNull
  public final MagicIndicator titleBar;

  @NonNull
  public final ViewPager vpHomeContent;

  /**
   * Field order here must match the bindings array order cast in the implementation constructor.
   */
  protected HomeFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContentView, ConstraintLayout constraintLayout, ImageView ivSearch,
      CommonLayoutChatUpBottomTipsBinding layoutChatUpTips,
      CommonLayoutSendBreakIceBinding layoutSendBreakIce, LinearLayout llRight,
      MessageLoopView messageLoopView, PersonAuthenticationTitle personAuthentication,
      MagicIndicator titleBar, ViewPager vpHomeContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContentView = clContentView;
    this.constraintLayout = constraintLayout;
    this.ivSearch = ivSearch;
    this.layoutChatUpTips = layoutChatUpTips;
    this.layoutSendBreakIce = layoutSendBreakIce;
    this.llRight = llRight;
    this.messageLoopView = messageLoopView;
    this.personAuthentication = personAuthentication;
    this.titleBar = titleBar;
    this.vpHomeContent = vpHomeContent;
  }

  @NonNull
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the global default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object is used to avoid
   * (When not using DataBinding) if missing in compile time when opening the project in Android
   * Studio. Use the DataBindingComponent or ViewDataBinding version instead.
   *
   */
  @Deprecated
  @NonNull
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the home layout with an explicit component, optionally attaching it to root.
    return ViewDataBinding.<HomeFragmentHomeBinding>inflateInternal(inflater, R.layout.home_fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with the default component; caller adds the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object is used to avoid
   * (When not using DataBinding) if missing in compile time when opening the project in Android
   * Studio. Use the DataBindingComponent or ViewDataBinding version instead.
   *
   */
  @Deprecated
  @NonNull
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so layout params are not taken from any parent.
    return ViewDataBinding.<HomeFragmentHomeBinding>inflateInternal(inflater, R.layout.home_fragment_home, null, false, component);
  }

  public static HomeFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object is used to avoid
   * (When not using DataBinding) if missing in compile time when opening the project in Android
   * Studio. Use the DataBindingComponent or ViewDataBinding version instead.
   *
   */
  @Deprecated
  public static HomeFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the layout id checks the view matches.
    return (HomeFragmentHomeBinding)bind(component, view, R.layout.home_fragment_home);
  }
}
