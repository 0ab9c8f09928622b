/*
 * Holds the views of the tab_body_effect layout: a horizontal scroll view, a NEBeautyRadioGroup,
 * nineteen MyRadioButton options and a Material Slider, all reached through public final fields.
 * inflate loads the layout and hands its root to bind, which looks up each of the twenty-two views
 * by id one after another and stops at the first that is absent, throwing a NullPointerException
 * that names that id. Only bind builds instances, through the private constructor, and getRoot
 * returns the LinearLayout root.
 */
package com.netease.yunxin.kit.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.netease.yunxin.kit.beauty.MyRadioButton;
import com.netease.yunxin.kit.beauty.NEBeautyRadioGroup;
import com.netease.yunxin.kit.beauty.R;

public final class TabBodyEffectBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so binding a root of another class ends in
   * ClassCastException once all lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalBodyScrollvBeauty;

  /**
   * Looked up before any of the radio buttons; the binding stores the group and the buttons
   * separately and does not itself check that the buttons sit inside this group.
   */
  @NonNull
  public final NEBeautyRadioGroup radioGroupBodyEffect;

  @NonNull
  public final MyRadioButton rbEffectBigeye;

  @NonNull
  public final MyRadioButton rbEffectCheekbone;

  @NonNull
  public final MyRadioButton rbEffectEyeAngle;

  @NonNull
  public final MyRadioButton rbEffectEyecorner;

  @NonNull
  public final MyRadioButton rbEffectEyedis;

  @NonNull
  public final MyRadioButton rbEffectJaw;

  @NonNull
  public final MyRadioButton rbEffectLongnose;

  @NonNull
  public final MyRadioButton rbEffectMouth;

  @NonNull
  public final MyRadioButton rbEffectMouthangle;

  @NonNull
  public final MyRadioButton rbEffectNarrowface;

  @NonNull
  public final MyRadioButton rbEffectPhiltrum;

  @NonNull
  public final MyRadioButton rbEffectRecover;

  @NonNull
  public final MyRadioButton rbEffectRoundeye;

  @NonNull
  public final MyRadioButton rbEffectShortFace;

  @NonNull
  public final MyRadioButton rbEffectSmallface;

  @NonNull
  public final MyRadioButton rbEffectSmallnose;

  @NonNull
  public final MyRadioButton rbEffectThinface;

  @NonNull
  public final MyRadioButton rbEffectUnderjaw;

  @NonNull
  public final MyRadioButton rbEffectVface;

  /**
   * Looked up last, so it is named in the error only when every other view was found.
   */
  @NonNull
  public final Slider sliderBodyEffectLevel;

  /**
   * Parameters arrive in the same order bind looks the views up; each one is non-null because bind
   * throws before reaching this call if any lookup fails.
   */
  private TabBodyEffectBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizontalBodyScrollvBeauty,
      @NonNull NEBeautyRadioGroup radioGroupBodyEffect, @NonNull MyRadioButton rbEffectBigeye,
      @NonNull MyRadioButton rbEffectCheekbone, @NonNull MyRadioButton rbEffectEyeAngle,
      @NonNull MyRadioButton rbEffectEyecorner, @NonNull MyRadioButton rbEffectEyedis,
      @NonNull MyRadioButton rbEffectJaw, @NonNull MyRadioButton rbEffectLongnose,
      @NonNull MyRadioButton rbEffectMouth, @NonNull MyRadioButton rbEffectMouthangle,
      @NonNull MyRadioButton rbEffectNarrowface, @NonNull MyRadioButton rbEffectPhiltrum,
      @NonNull MyRadioButton rbEffectRecover, @NonNull MyRadioButton rbEffectRoundeye,
      @NonNull MyRadioButton rbEffectShortFace, @NonNull MyRadioButton rbEffectSmallface,
      @NonNull MyRadioButton rbEffectSmallnose, @NonNull MyRadioButton rbEffectThinface,
      @NonNull MyRadioButton rbEffectUnderjaw, @NonNull MyRadioButton rbEffectVface,
      @NonNull Slider sliderBodyEffectLevel) {
    this.rootView = rootView;
    this.horizontalBodyScrollvBeauty = horizontalBodyScrollvBeauty;
    this.radioGroupBodyEffect = radioGroupBodyEffect;
    this.rbEffectBigeye = rbEffectBigeye;
    this.rbEffectCheekbone = rbEffectCheekbone;
    this.rbEffectEyeAngle = rbEffectEyeAngle;
    this.rbEffectEyecorner = rbEffectEyecorner;
    this.rbEffectEyedis = rbEffectEyedis;
    this.rbEffectJaw = rbEffectJaw;
    this.rbEffectLongnose = rbEffectLongnose;
    this.rbEffectMouth = rbEffectMouth;
    this.rbEffectMouthangle = rbEffectMouthangle;
    this.rbEffectNarrowface = rbEffectNarrowface;
    this.rbEffectPhiltrum = rbEffectPhiltrum;
    this.rbEffectRecover = rbEffectRecover;
    this.rbEffectRoundeye = rbEffectRoundeye;
    this.rbEffectShortFace = rbEffectShortFace;
    this.rbEffectSmallface = rbEffectSmallface;
    this.rbEffectSmallnose = rbEffectSmallnose;
    this.rbEffectThinface = rbEffectThinface;
    this.rbEffectUnderjaw = rbEffectUnderjaw;
    this.rbEffectVface = rbEffectVface;
    this.sliderBodyEffectLevel = sliderBodyEffectLevel;
  }

  /**
   * Returns the same LinearLayout reference that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBodyEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no container layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBodyEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching happens below, so bind sees the same
    // root either way, and a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.tab_body_effect, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBodyEffectBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById walks the direct children of rootView and searches each subtree, so the
      // root's own id never matches, and a non-ViewGroup root yields null here, making
      // horizontal_body_scrollv_beauty the id reported.
      id = R.id.horizontal_body_scrollv_beauty;
      HorizontalScrollView horizontalBodyScrollvBeauty = ViewBindings.findChildViewById(rootView, id);
      if (horizontalBodyScrollvBeauty == null) {
        break missingId;
      }

      id = R.id.radio_group_body_effect;
      NEBeautyRadioGroup radioGroupBodyEffect = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupBodyEffect == null) {
        break missingId;
      }

      // A view found under this id but of a class other than MyRadioButton fails on this
      // assignment with ClassCastException rather than with the missing-view message; the same
      // holds for every lookup in this block.
      id = R.id.rb_effect_bigeye;
      MyRadioButton rbEffectBigeye = ViewBindings.findChildViewById(rootView, id);
      if (rbEffectBigeye == null) {
        break missingId;
      }

      id = R.id.rb_effect_cheekbone;
      MyRadioButton rbEffectCheekbone = ViewBindings.findChildViewById(rootView, id);
      if (rbEffectCheekbone == null) {
        break missingId;
      }

      id = R.id.rb_effect_eye_angle;
      MyRadioButton rbEffectEyeAngle = ViewBindings.findChildViewById(rootView, id);
      if (rbEffectEyeAngle == null) {
        break missingId;
      }

      id = R.id.rb_effect_eyecorner;
      MyRadioButton rbEffectEyecorner = ViewBindings.findChildViewById(rootView, id);
      if (rbEffectEyecorner == null) {
        break missingId;
      }

      id = R.id.rb_effect_eyedis;
      MyRadioButton rbEffectEyedis = ViewBindings.findChildViewById(rootView, id);
      if (rbEffectEyedis == null) {
        break missingId;
      }

      id = R.id.rb_effect_jaw;
      MyRadioButton rbEffectJaw = ViewBindings.findChildViewById(rootView, id);
      if (rbEffectJaw == null) {
        break missingId;
      }

      id = R.id.rb_effect_longnose;
      MyRadioButton rbEffectLongnose = ViewBindings.findChildViewById(rootView, id);
      if (rbEffectLongnose == null) {
        break missingId;
      }

      id = R.id.rb_effect_mouth;
      MyRadioButton rbEffectMouth = ViewBindings.findChildViewById(rootView, id);
      if (rbEffectMouth == null) {
        break missingId;
      }

      id = R.id.rb_effect_mouthangle;
      MyRadioButton rbEffectMouthangle = ViewBindings.findChildViewById(rootView, id);
      if (rbEffectMouthangle == null) {
        break missingId;
      }

      id = R.id.rb_effect_narrowface;
      MyRadioButton rbEffectNarrowface = ViewBindings.findChildViewById(rootView, id);
      if (rbEffectNarrowface == null) {
        break missingId;
      }

      id = R.id.rb_effect_philtrum;
      MyRadioButton rbEffectPhiltrum = ViewBindings.findChildViewById(rootView, id);
      if (rbEffectPhiltrum == null) {
        break missingId;
      }

      // Where two children share an id, the first match in child order is the one kept, so a
      // duplicate id does not by itself fail a check.
      id = R.id.rb_effect_recover;
      MyRadioButton rbEffectRecover = ViewBindings.findChildViewById(rootView, id);
      if (rbEffectRecover == null) {
        break missingId;
      }

      id = R.id.rb_effect_roundeye;
      MyRadioButton rbEffectRoundeye = ViewBindings.findChildViewById(rootView, id);
      if (rbEffectRoundeye == null) {
        break missingId;
      }

      id = R.id.rb_effect_short_face;
      MyRadioButton rbEffectShortFace = ViewBindings.findChildViewById(rootView, id);
      if (rbEffectShortFace == null) {
        break missingId;
      }

      id = R.id.rb_effect_smallface;
      MyRadioButton rbEffectSmallface = ViewBindings.findChildViewById(rootView, id);
      if (rbEffectSmallface == null) {
        break missingId;
      }

      id = R.id.rb_effect_smallnose;
      MyRadioButton rbEffectSmallnose = ViewBindings.findChildViewById(rootView, id);
      if (rbEffectSmallnose == null) {
        break missingId;
      }

      id = R.id.rb_effect_thinface;
      MyRadioButton rbEffectThinface = ViewBindings.findChildViewById(rootView, id);
      if (rbEffectThinface == null) {
        break missingId;
      }

      id = R.id.rb_effect_underjaw;
      MyRadioButton rbEffectUnderjaw = ViewBindings.findChildViewById(rootView, id);
      if (rbEffectUnderjaw == null) {
        break missingId;
      }

      id = R.id.rb_effect_vface;
      MyRadioButton rbEffectVface = ViewBindings.findChildViewById(rootView, id);
      if (rbEffectVface == null) {
        break missingId;
      }

      id = R.id.slider_body_effect_level;
      Slider sliderBodyEffectLevel = ViewBindings.findChildViewById(rootView, id);
      if (sliderBodyEffectLevel == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned non-null; the cast of the root to
      // LinearLayout happens only at this point.
      return new TabBodyEffectBinding((LinearLayout) rootView, horizontalBodyScrollvBeauty,
          radioGroupBodyEffect, rbEffectBigeye, rbEffectCheekbone, rbEffectEyeAngle,
          rbEffectEyecorner, rbEffectEyedis, rbEffectJaw, rbEffectLongnose, rbEffectMouth,
          rbEffectMouthangle, rbEffectNarrowface, rbEffectPhiltrum, rbEffectRecover,
          rbEffectRoundeye, rbEffectShortFace, rbEffectSmallface, rbEffectSmallnose,
          rbEffectThinface, rbEffectUnderjaw, rbEffectVface, sliderBodyEffectLevel);
    }
    // Example: if the layout lacks rb_effect_philtrum but has every view before it, the block
    // breaks with id set to R.id.rb_effect_philtrum and the message reads "Missing required view
    // with ID: " followed by that resource's package:type/entry name. Views listed after it are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
