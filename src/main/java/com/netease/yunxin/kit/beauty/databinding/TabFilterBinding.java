/*
 * Gives typed access to the views of the tab_filter layout: a horizontal scroll view, an
 * NEBeautyRadioGroup, 39 MyRadioButton options, and a Slider, all under a LinearLayout root.
 * inflate builds the layout without attaching it, adds it to the parent if asked, and then hands
 * the root to bind. bind finds every child by id and, only when all are present, passes them to
 * the private constructor, which just stores them. The fields are final and set once, so a binding
 * stays tied to the one view tree it was built from, and callers read the views straight from its
 * public fields.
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

/**
 * Holds one final reference per view in the layout. The root stays private and is reached only
 * through getRoot. bind casts the root to LinearLayout, so if the layout's top element becomes
 * another type, bind throws ClassCastException even after every child is found.
 */
public final class TabFilterBinding implements ViewBinding {
  /**
   * Root of the bound tree, the exact View that was passed to bind, stored under its LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id horizontal_scrollv. It is checked first in bind, so if it is missing, no other
   * lookup runs.
   */
  @NonNull
  public final HorizontalScrollView horizontalScrollv;

  /**
   * The radio group is found from the root like every other view. bind does not check that the
   * MyRadioButton fields sit inside this group.
   */
  @NonNull
  public final NEBeautyRadioGroup radioGroupFilter;

  /**
   * Each MyRadioButton field from here to rbFilterWinter matches an rb_filter_* id in the layout.
   * They are listed and looked up in alphabetical order, not screen order, so their order here
   * says nothing about where they appear on screen.
   */
  @NonNull
  public final MyRadioButton rbFilterAutumn;

  @NonNull
  public final MyRadioButton rbFilterFair1;

  @NonNull
  public final MyRadioButton rbFilterFair2;

  @NonNull
  public final MyRadioButton rbFilterFair3;

  @NonNull
  public final MyRadioButton rbFilterFair4;

  @NonNull
  public final MyRadioButton rbFilterFair5;

  @NonNull
  public final MyRadioButton rbFilterFair6;

  @NonNull
  public final MyRadioButton rbFilterFeminine;

  @NonNull
  public final MyRadioButton rbFilterForest;

  @NonNull
  public final MyRadioButton rbFilterNature1;

  @NonNull
  public final MyRadioButton rbFilterNature2;

  @NonNull
  public final MyRadioButton rbFilterNature3;

  @NonNull
  public final MyRadioButton rbFilterNature4;

  @NonNull
  public final MyRadioButton rbFilterNature5;

  @NonNull
  public final MyRadioButton rbFilterNature6;

  @NonNull
  public final MyRadioButton rbFilterOrigin;

  @NonNull
  public final MyRadioButton rbFilterP1;

  @NonNull
  public final MyRadioButton rbFilterP2;

  @NonNull
  public final MyRadioButton rbFilterP3;

  @NonNull
  public final MyRadioButton rbFilterP4;

  @NonNull
  public final MyRadioButton rbFilterP5;

  @NonNull
  public final MyRadioButton rbFilterP6;

  @NonNull
  public final MyRadioButton rbFilterRefresh1;

  @NonNull
  public final MyRadioButton rbFilterRefresh2;

  @NonNull
  public final MyRadioButton rbFilterRefresh3;

  @NonNull
  public final MyRadioButton rbFilterRefresh4;

  @NonNull
  public final MyRadioButton rbFilterRefresh5;

  @NonNull
  public final MyRadioButton rbFilterRefresh6;

  @NonNull
  public final MyRadioButton rbFilterShimmer;

  @NonNull
  public final MyRadioButton rbFilterSoda;

  @NonNull
  public final MyRadioButton rbFilterSummer;

  @NonNull
  public final MyRadioButton rbFilterTexture1;

  @NonNull
  public final MyRadioButton rbFilterTexture2;

  @NonNull
  public final MyRadioButton rbFilterTexture3;

  @NonNull
  public final MyRadioButton rbFilterTexture4;

  @NonNull
  public final MyRadioButton rbFilterTexture5;

  @NonNull
  public final MyRadioButton rbFilterTexture6;

  @NonNull
  public final MyRadioButton rbFilterWaterl;

  @NonNull
  public final MyRadioButton rbFilterWinter;

  /**
   * Found by slider_filter_level, the last id bind checks. A missing slider is reported only after
   * all the radio buttons have been found.
   */
  @NonNull
  public final Slider sliderFilterLevel;

  /**
   * Called only from bind, after every lookup has returned a non-null view. Most parameters share
   * the type MyRadioButton, so swapping two of them here or in the call in bind would still
   * compile but put buttons in the wrong fields. The argument order in bind must match this list
   * exactly.
   */
  private TabFilterBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollv,
      @NonNull NEBeautyRadioGroup radioGroupFilter, @NonNull MyRadioButton rbFilterAutumn,
      @NonNull MyRadioButton rbFilterFair1, @NonNull MyRadioButton rbFilterFair2,
      @NonNull MyRadioButton rbFilterFair3, @NonNull MyRadioButton rbFilterFair4,
      @NonNull MyRadioButton rbFilterFair5, @NonNull MyRadioButton rbFilterFair6,
      @NonNull MyRadioButton rbFilterFeminine, @NonNull MyRadioButton rbFilterForest,
      @NonNull MyRadioButton rbFilterNature1, @NonNull MyRadioButton rbFilterNature2,
      @NonNull MyRadioButton rbFilterNature3, @NonNull MyRadioButton rbFilterNature4,
      @NonNull MyRadioButton rbFilterNature5, @NonNull MyRadioButton rbFilterNature6,
      @NonNull MyRadioButton rbFilterOrigin, @NonNull MyRadioButton rbFilterP1,
      @NonNull MyRadioButton rbFilterP2, @NonNull MyRadioButton rbFilterP3,
      @NonNull MyRadioButton rbFilterP4, @NonNull MyRadioButton rbFilterP5,
      @NonNull MyRadioButton rbFilterP6, @NonNull MyRadioButton rbFilterRefresh1,
      @NonNull MyRadioButton rbFilterRefresh2, @NonNull MyRadioButton rbFilterRefresh3,
      @NonNull MyRadioButton rbFilterRefresh4, @NonNull MyRadioButton rbFilterRefresh5,
      @NonNull MyRadioButton rbFilterRefresh6, @NonNull MyRadioButton rbFilterShimmer,
      @NonNull MyRadioButton rbFilterSoda, @NonNull MyRadioButton rbFilterSummer,
      @NonNull MyRadioButton rbFilterTexture1, @NonNull MyRadioButton rbFilterTexture2,
      @NonNull MyRadioButton rbFilterTexture3, @NonNull MyRadioButton rbFilterTexture4,
      @NonNull MyRadioButton rbFilterTexture5, @NonNull MyRadioButton rbFilterTexture6,
      @NonNull MyRadioButton rbFilterWaterl, @NonNull MyRadioButton rbFilterWinter,
      @NonNull Slider sliderFilterLevel) {
    // Plain field assignments, with no copying and no listeners attached. The binding has no
    // effect on the views themselves.
    this.rootView = rootView;
    this.horizontalScrollv = horizontalScrollv;
    this.radioGroupFilter = radioGroupFilter;
    this.rbFilterAutumn = rbFilterAutumn;
    this.rbFilterFair1 = rbFilterFair1;
    this.rbFilterFair2 = rbFilterFair2;
    this.rbFilterFair3 = rbFilterFair3;
    this.rbFilterFair4 = rbFilterFair4;
    this.rbFilterFair5 = rbFilterFair5;
    this.rbFilterFair6 = rbFilterFair6;
    this.rbFilterFeminine = rbFilterFeminine;
    this.rbFilterForest = rbFilterForest;
    this.rbFilterNature1 = rbFilterNature1;
    this.rbFilterNature2 = rbFilterNature2;
    this.rbFilterNature3 = rbFilterNature3;
    this.rbFilterNature4 = rbFilterNature4;
    this.rbFilterNature5 = rbFilterNature5;
    this.rbFilterNature6 = rbFilterNature6;
    this.rbFilterOrigin = rbFilterOrigin;
    this.rbFilterP1 = rbFilterP1;
    this.rbFilterP2 = rbFilterP2;
    this.rbFilterP3 = rbFilterP3;
    this.rbFilterP4 = rbFilterP4;
    this.rbFilterP5 = rbFilterP5;
    this.rbFilterP6 = rbFilterP6;
    this.rbFilterRefresh1 = rbFilterRefresh1;
    this.rbFilterRefresh2 = rbFilterRefresh2;
    this.rbFilterRefresh3 = rbFilterRefresh3;
    this.rbFilterRefresh4 = rbFilterRefresh4;
    this.rbFilterRefresh5 = rbFilterRefresh5;
    this.rbFilterRefresh6 = rbFilterRefresh6;
    this.rbFilterShimmer = rbFilterShimmer;
    this.rbFilterSoda = rbFilterSoda;
    this.rbFilterSummer = rbFilterSummer;
    this.rbFilterTexture1 = rbFilterTexture1;
    this.rbFilterTexture2 = rbFilterTexture2;
    this.rbFilterTexture3 = rbFilterTexture3;
    this.rbFilterTexture4 = rbFilterTexture4;
    this.rbFilterTexture5 = rbFilterTexture5;
    this.rbFilterTexture6 = rbFilterTexture6;
    this.rbFilterWaterl = rbFilterWaterl;
    this.rbFilterWinter = rbFilterWinter;
    this.sliderFilterLevel = sliderFilterLevel;
  }

  /**
   * Returns the same LinearLayout passed to bind, typed more narrowly than the View that the
   * ViewBinding interface requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the root's layout parameters from the XML are not
   * resolved against a container. Callers that need them should use the three-argument form.
   */
  @NonNull
  public static TabFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. With a null parent and true, the
   * call to addView throws NullPointerException.
   */
  @NonNull
  public static TabFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false. When attach is true, LayoutInflater returns the parent
    // rather than the layout's root, and bind needs the layout's own LinearLayout. The parent, if
    // given, still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.tab_filter, parent, false);
    // Attaching is done by hand after inflating, so the root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws only after the view is already in
    // the parent.
    return bind(root);
  }

  /**
   * Expects a view built from tab_filter, or any LinearLayout holding all the required ids among
   * its descendants. Lookups go through ViewBindings.findChildViewById, which searches beneath the
   * root, so no id here matches the root itself.
   */
  @NonNull
  public static TabFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The labeled block gives the method two exits. Success returns from inside the block. Any
    // failed check breaks out with id still holding the id that failed, and that value is what the
    // code after the block reports.
    missingId: {
      // The id is set before each lookup, not after, so when a check breaks out, id names the view
      // that was missing rather than the one before it.
      id = R.id.horizontal_scrollv;
      HorizontalScrollView horizontalScrollv = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollv == null) {
        break missingId;
      }

      // If the layout keeps a view but changes its class, the generic lookup returns a view that
      // does not match this variable's type. The mismatch fails with ClassCastException, not with
      // the missing-view message.
      id = R.id.radio_group_filter;
      NEBeautyRadioGroup radioGroupFilter = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupFilter == null) {
        break missingId;
      }

      id = R.id.rb_filter_autumn;
      MyRadioButton rbFilterAutumn = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterAutumn == null) {
        break missingId;
      }

      id = R.id.rb_filter_fair1;
      MyRadioButton rbFilterFair1 = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterFair1 == null) {
        break missingId;
      }

      id = R.id.rb_filter_fair2;
      MyRadioButton rbFilterFair2 = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterFair2 == null) {
        break missingId;
      }

      id = R.id.rb_filter_fair3;
      MyRadioButton rbFilterFair3 = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterFair3 == null) {
        break missingId;
      }

      id = R.id.rb_filter_fair4;
      MyRadioButton rbFilterFair4 = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterFair4 == null) {
        break missingId;
      }

      id = R.id.rb_filter_fair5;
      MyRadioButton rbFilterFair5 = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterFair5 == null) {
        break missingId;
      }

      id = R.id.rb_filter_fair6;
      MyRadioButton rbFilterFair6 = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterFair6 == null) {
        break missingId;
      }

      id = R.id.rb_filter_feminine;
      MyRadioButton rbFilterFeminine = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterFeminine == null) {
        break missingId;
      }

      id = R.id.rb_filter_forest;
      MyRadioButton rbFilterForest = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterForest == null) {
        break missingId;
      }

      id = R.id.rb_filter_nature1;
      MyRadioButton rbFilterNature1 = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterNature1 == null) {
        break missingId;
      }

      id = R.id.rb_filter_nature2;
      MyRadioButton rbFilterNature2 = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterNature2 == null) {
        break missingId;
      }

      id = R.id.rb_filter_nature3;
      MyRadioButton rbFilterNature3 = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterNature3 == null) {
        break missingId;
      }

      id = R.id.rb_filter_nature4;
      MyRadioButton rbFilterNature4 = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterNature4 == null) {
        break missingId;
      }

      id = R.id.rb_filter_nature5;
      MyRadioButton rbFilterNature5 = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterNature5 == null) {
        break missingId;
      }

      id = R.id.rb_filter_nature6;
      MyRadioButton rbFilterNature6 = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterNature6 == null) {
        break missingId;
      }

      // Each button is required. Removing any rb_filter_* view from the layout makes bind throw
      // for the whole tab, not just leave that field empty.
      id = R.id.rb_filter_origin;
      MyRadioButton rbFilterOrigin = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterOrigin == null) {
        break missingId;
      }

      id = R.id.rb_filter_p1;
      MyRadioButton rbFilterP1 = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterP1 == null) {
        break missingId;
      }

      id = R.id.rb_filter_p2;
      MyRadioButton rbFilterP2 = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterP2 == null) {
        break missingId;
      }

      id = R.id.rb_filter_p3;
      MyRadioButton rbFilterP3 = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterP3 == null) {
        break missingId;
      }

      id = R.id.rb_filter_p4;
      MyRadioButton rbFilterP4 = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterP4 == null) {
        break missingId;
      }

      id = R.id.rb_filter_p5;
      MyRadioButton rbFilterP5 = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterP5 == null) {
        break missingId;
      }

      id = R.id.rb_filter_p6;
      MyRadioButton rbFilterP6 = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterP6 == null) {
        break missingId;
      }

      id = R.id.rb_filter_refresh1;
      MyRadioButton rbFilterRefresh1 = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterRefresh1 == null) {
        break missingId;
      }

      id = R.id.rb_filter_refresh2;
      MyRadioButton rbFilterRefresh2 = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterRefresh2 == null) {
        break missingId;
      }

      id = R.id.rb_filter_refresh3;
      MyRadioButton rbFilterRefresh3 = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterRefresh3 == null) {
        break missingId;
      }

      id = R.id.rb_filter_refresh4;
      MyRadioButton rbFilterRefresh4 = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterRefresh4 == null) {
        break missingId;
      }

      id = R.id.rb_filter_refresh5;
      MyRadioButton rbFilterRefresh5 = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterRefresh5 == null) {
        break missingId;
      }

      id = R.id.rb_filter_refresh6;
      MyRadioButton rbFilterRefresh6 = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterRefresh6 == null) {
        break missingId;
      }

      id = R.id.rb_filter_shimmer;
      MyRadioButton rbFilterShimmer = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterShimmer == null) {
        break missingId;
      }

      id = R.id.rb_filter_soda;
      MyRadioButton rbFilterSoda = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterSoda == null) {
        break missingId;
      }

      id = R.id.rb_filter_summer;
      MyRadioButton rbFilterSummer = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterSummer == null) {
        break missingId;
      }

      id = R.id.rb_filter_texture1;
      MyRadioButton rbFilterTexture1 = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterTexture1 == null) {
        break missingId;
      }

      id = R.id.rb_filter_texture2;
      MyRadioButton rbFilterTexture2 = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterTexture2 == null) {
        break missingId;
      }

      id = R.id.rb_filter_texture3;
      MyRadioButton rbFilterTexture3 = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterTexture3 == null) {
        break missingId;
      }

      id = R.id.rb_filter_texture4;
      MyRadioButton rbFilterTexture4 = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterTexture4 == null) {
        break missingId;
      }

      id = R.id.rb_filter_texture5;
      MyRadioButton rbFilterTexture5 = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterTexture5 == null) {
        break missingId;
      }

      id = R.id.rb_filter_texture6;
      MyRadioButton rbFilterTexture6 = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterTexture6 == null) {
        break missingId;
      }

      // Looked up by the id rb_filter_waterl exactly as the layout spells it. Renaming one side
      // only makes this lookup fail.
      id = R.id.rb_filter_waterl;
      MyRadioButton rbFilterWaterl = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterWaterl == null) {
        break missingId;
      }

      id = R.id.rb_filter_winter;
      MyRadioButton rbFilterWinter = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterWinter == null) {
        break missingId;
      }

      // The last check. Reaching the constructor below means all required ids were found under
      // this root.
      id = R.id.slider_filter_level;
      Slider sliderFilterLevel = ViewBindings.findChildViewById(rootView, id);
      if (sliderFilterLevel == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every child check has passed, so a root of the
      // wrong type is reported here, not through the missing-id message.
      return new TabFilterBinding((LinearLayout) rootView, horizontalScrollv, radioGroupFilter,
          rbFilterAutumn, rbFilterFair1, rbFilterFair2, rbFilterFair3, rbFilterFair4, rbFilterFair5,
          rbFilterFair6, rbFilterFeminine, rbFilterForest, rbFilterNature1, rbFilterNature2,
          rbFilterNature3, rbFilterNature4, rbFilterNature5, rbFilterNature6, rbFilterOrigin,
          rbFilterP1, rbFilterP2, rbFilterP3, rbFilterP4, rbFilterP5, rbFilterP6, rbFilterRefresh1,
          rbFilterRefresh2, rbFilterRefresh3, rbFilterRefresh4, rbFilterRefresh5, rbFilterRefresh6,
          rbFilterShimmer, rbFilterSoda, rbFilterSummer, rbFilterTexture1, rbFilterTexture2,
          rbFilterTexture3, rbFilterTexture4, rbFilterTexture5, rbFilterTexture6, rbFilterWaterl,
          rbFilterWinter, sliderFilterLevel);
    }
    // Reached only through a break, so id holds the first id, in lookup order, that was not found.
    // Resources.getResourceName gives the package:type/entry form. For example, a missing slider
    // produces a message ending in id/slider_filter_level.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers either get a binding with every field set or no
    // binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
