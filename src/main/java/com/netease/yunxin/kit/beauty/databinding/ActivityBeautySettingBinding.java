/*
 * Builds a typed holder for the beauty-setting screen's layout: inflate loads
 * R.layout.activity_beauty_setting and passes its root to bind, which looks up eleven child views
 * by id in a fixed order and stops at the first one it cannot find. Each found view is kept in a
 * public final field, so callers reach the views through the holder. Instances come only from
 * bind, through the private constructor, and getRoot returns the root that was inflated or passed
 * in.
 */
package com.netease.yunxin.kit.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.netease.lava.nertc.sdk.video.NERtcVideoView;
import com.netease.yunxin.kit.beauty.R;

public final class ActivityBeautySettingBinding implements ViewBinding {
  /**
   * bind casts the passed view to RelativeLayout, so a root of any other class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView beautyOk;

  @NonNull
  public final RelativeLayout beautySettingPanel;

  @NonNull
  public final LinearLayout beautyToolsPanel;

  @NonNull
  public final ImageView imgBeautyCompared;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView openBeauty;

  @NonNull
  public final View statusBarHolder;

  @NonNull
  public final ImageView switchCamera;

  @NonNull
  public final TabLayout tabBottom;

  @NonNull
  public final ViewPager vpPager;

  @NonNull
  public final NERtcVideoView vvLocalUser;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, which is what backs the
   * NonNull marks on the fields.
   */
  private ActivityBeautySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView beautyOk, @NonNull RelativeLayout beautySettingPanel,
      @NonNull LinearLayout beautyToolsPanel, @NonNull ImageView imgBeautyCompared,
      @NonNull View line, @NonNull ImageView openBeauty, @NonNull View statusBarHolder,
      @NonNull ImageView switchCamera, @NonNull TabLayout tabBottom, @NonNull ViewPager vpPager,
      @NonNull NERtcVideoView vvLocalUser) {
    this.rootView = rootView;
    this.beautyOk = beautyOk;
    this.beautySettingPanel = beautySettingPanel;
    this.beautyToolsPanel = beautyToolsPanel;
    this.imgBeautyCompared = imgBeautyCompared;
    this.line = line;
    this.openBeauty = openBeauty;
    this.statusBarHolder = statusBarHolder;
    this.switchCamera = switchCamera;
    this.tabBottom = tabBottom;
    this.vpPager = vpPager;
    this.vvLocalUser = vvLocalUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeautySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeautySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens below; a non-null parent
    // still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_beauty_setting, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeautySettingBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.beauty_ok;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when rootView is not a ViewGroup, so such a root is reported with beauty_ok missing. A
      // view of the wrong class under a known id fails on this assignment with a
      // ClassCastException.
      ImageView beautyOk = ViewBindings.findChildViewById(rootView, id);
      if (beautyOk == null) {
        break missingId;
      }

      id = R.id.beauty_setting_panel;
      RelativeLayout beautySettingPanel = ViewBindings.findChildViewById(rootView, id);
      if (beautySettingPanel == null) {
        break missingId;
      }

      id = R.id.beauty_tools_panel;
      LinearLayout beautyToolsPanel = ViewBindings.findChildViewById(rootView, id);
      if (beautyToolsPanel == null) {
        break missingId;
      }

      id = R.id.img_beauty_compared;
      ImageView imgBeautyCompared = ViewBindings.findChildViewById(rootView, id);
      if (imgBeautyCompared == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.open_beauty;
      ImageView openBeauty = ViewBindings.findChildViewById(rootView, id);
      if (openBeauty == null) {
        break missingId;
      }

      id = R.id.statusBar_holder;
      View statusBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHolder == null) {
        break missingId;
      }

      id = R.id.switch_camera;
      ImageView switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.tab_bottom;
      TabLayout tabBottom = ViewBindings.findChildViewById(rootView, id);
      if (tabBottom == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      ViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      id = R.id.vv_local_user;
      NERtcVideoView vvLocalUser = ViewBindings.findChildViewById(rootView, id);
      if (vvLocalUser == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the lookup order above decides which id is
      // reported when several are absent.
      return new ActivityBeautySettingBinding((RelativeLayout) rootView, beautyOk,
          beautySettingPanel, beautyToolsPanel, imgBeautyCompared, line, openBeauty,
          statusBarHolder, switchCamera, tabBottom, vpPager, vvLocalUser);
    }
    // For example, if every view through switch_camera is present but tab_bottom is not, id still
    // holds R.id.tab_bottom here and the message names that resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
