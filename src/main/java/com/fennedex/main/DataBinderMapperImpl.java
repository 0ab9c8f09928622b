/*
 * Maps this module's layouts to their binding classes for androidx data binding. getDataBinder
 * first maps a layout resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local constant from 1 to
 * 9. It then checks the root view's tag against the expected "layout/<name>_0" string before
 * building the matching BindingImpl. getLayoutId goes the other way, from tag string to resource
 * id. collectDependencies lists the mappers of other modules that are consulted alongside this
 * one.
 */
package com.fennedex.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennedex.main.databinding.ActivityInitAvatarBindingImpl;
import com.fennedex.main.databinding.ActivityNewerGuideBindingImpl;
import com.fennedex.main.databinding.FragmentCompleteHeightBindingImpl;
import com.fennedex.main.databinding.FragmentCompleteHometownBindingImpl;
import com.fennedex.main.databinding.FragmentCompleteIncomeBindingImpl;
import com.fennedex.main.databinding.FragmentCompleteOccupationBindingImpl;
import com.fennedex.main.databinding.FragmentCompleteSignatureBindingImpl;
import com.fennedex.main.databinding.MainActivityMainBindingImpl;
import com.fennedex.main.databinding.MainActivityWebviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYINITAVATAR = 1;

  private static final int LAYOUT_ACTIVITYNEWERGUIDE = 2;

  private static final int LAYOUT_FRAGMENTCOMPLETEHEIGHT = 3;

  private static final int LAYOUT_FRAGMENTCOMPLETEHOMETOWN = 4;

  private static final int LAYOUT_FRAGMENTCOMPLETEINCOME = 5;

  private static final int LAYOUT_FRAGMENTCOMPLETEOCCUPATION = 6;

  private static final int LAYOUT_FRAGMENTCOMPLETESIGNATURE = 7;

  private static final int LAYOUT_MAINACTIVITYMAIN = 8;

  private static final int LAYOUT_MAINACTIVITYWEBVIEW = 9;

  /**
   * Initial capacity 9 matches the nine layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_init_avatar, LAYOUT_ACTIVITYINITAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_newer_guide, LAYOUT_ACTIVITYNEWERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_complete_height, LAYOUT_FRAGMENTCOMPLETEHEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_complete_hometown, LAYOUT_FRAGMENTCOMPLETEHOMETOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_complete_income, LAYOUT_FRAGMENTCOMPLETEINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_complete_occupation, LAYOUT_FRAGMENTCOMPLETEOCCUPATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_complete_signature, LAYOUT_FRAGMENTCOMPLETESIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_main, LAYOUT_MAINACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_webview, LAYOUT_MAINACTIVITYWEBVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
                                       int layoutId) {
    // For example, R.layout.fragment_complete_income maps to 5, while a layout id from another
    // module maps to 0 and ends at the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Without a root tag the layout variant cannot be checked, so a null tag throws instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYINITAVATAR: {
          // Only the "_0" tag is accepted for each layout. Any other tag throws an exception whose
          // message includes the value received.
          if ("layout/activity_init_avatar_0".equals(tag)) {
            return new ActivityInitAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_init_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWERGUIDE: {
          if ("layout/activity_newer_guide_0".equals(tag)) {
            return new ActivityNewerGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_newer_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLETEHEIGHT: {
          if ("layout/fragment_complete_height_0".equals(tag)) {
            return new FragmentCompleteHeightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_complete_height is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLETEHOMETOWN: {
          if ("layout/fragment_complete_hometown_0".equals(tag)) {
            return new FragmentCompleteHometownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_complete_hometown is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLETEINCOME: {
          if ("layout/fragment_complete_income_0".equals(tag)) {
            return new FragmentCompleteIncomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_complete_income is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLETEOCCUPATION: {
          if ("layout/fragment_complete_occupation_0".equals(tag)) {
            return new FragmentCompleteOccupationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_complete_occupation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLETESIGNATURE: {
          if ("layout/fragment_complete_signature_0".equals(tag)) {
            return new FragmentCompleteSignatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_complete_signature is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYMAIN: {
          if ("layout/main_activity_main_0".equals(tag)) {
            return new MainActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYWEBVIEW: {
          if ("layout/main_activity_webview_0".equals(tag)) {
            return new MainActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_webview is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not own the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                       int layoutId) {
    // For the multi-root form, none of this module's layouts builds a binding. After checking the
    // first view's tag, every path either throws or returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag yields 0, which getDataBinder also uses to mean no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids not registered in InnerBrLookup, such as 9 or higher, return null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fennedex.android.base.DataBinderMapperImpl());
    result.add(new com.fennedex.android.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids back to their names for convertBrIdToString. The table is keyed by
   * its own literal ids 0 to 8 and does not read the BR constants.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "agreeButtonText");
      sKeys.put(2, "disagreeButtonText");
      sKeys.put(3, "model");
      sKeys.put(4, "post");
      sKeys.put(5, "statusModel");
      sKeys.put(6, "title");
      sKeys.put(7, "uiHandler");
      sKeys.put(8, "viewHolder");
    }
  }

  /**
   * The reverse of the tag check in getDataBinder: each accepted "_0" tag string maps to its
   * layout resource id, and getLayoutId reads this table.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_init_avatar_0", R.layout.activity_init_avatar);
      sKeys.put("layout/activity_newer_guide_0", R.layout.activity_newer_guide);
      sKeys.put("layout/fragment_complete_height_0", R.layout.fragment_complete_height);
      sKeys.put("layout/fragment_complete_hometown_0", R.layout.fragment_complete_hometown);
      sKeys.put("layout/fragment_complete_income_0", R.layout.fragment_complete_income);
      sKeys.put("layout/fragment_complete_occupation_0", R.layout.fragment_complete_occupation);
      sKeys.put("layout/fragment_complete_signature_0", R.layout.fragment_complete_signature);
      sKeys.put("layout/main_activity_main_0", R.layout.main_activity_main);
      sKeys.put("layout/main_activity_webview_0", R.layout.main_activity_webview);
    }
  }
}
