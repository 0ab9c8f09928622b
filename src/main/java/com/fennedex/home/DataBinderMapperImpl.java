/*
 * Maps this module's data-binding layouts to their generated binding classes. It also converts
 * between tag strings and layout ids, and between variable ids and names. A layout resource id is
 * first turned into a small internal number by INTERNAL_LAYOUT_ID_LOOKUP. The switch then checks
 * that the view's root tag matches the expected "layout/<name>_0" string before building that
 * layout's binding. Lookups this mapper cannot answer return null or 0, and collectDependencies
 * lists the other modules' mappers that cover the rest.
 */
package com.fennedex.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennedex.home.databinding.HomeCommonItemBannerBindingImpl;
import com.fennedex.home.databinding.HomeCommonItemCardViewBindingImpl;
import com.fennedex.home.databinding.HomeFragmentHomeBindingImpl;
import com.fennedex.home.databinding.HomeFragmentLocalBindingImpl;
import com.fennedex.home.databinding.HomeFragmentRecommendBindingImpl;
import com.fennedex.home.databinding.HomeUserItemViewBindingImpl;
import com.fennedex.home.databinding.HomeViewMessageLoopBindingImpl;
import com.fennedex.home.databinding.SearchActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers for the eight layouts start at 1 because getDataBinder treats 0 as "not one
   * of ours".
   */
  private static final int LAYOUT_HOMEACTIVITYSEARCH = 1;

  private static final int LAYOUT_HOMECOMMONITEMBANNER = 2;

  private static final int LAYOUT_HOMEFRAGMENTHOME = 3;

  private static final int LAYOUT_HOMEFRAGMENTLOCAL = 4;

  private static final int LAYOUT_HOMEFRAGMENTRECOMMEND = 5;

  private static final int LAYOUT_HOMEUSERITEMVIEW = 6;

  private static final int LAYOUT_HOMEVIEWMESSAGELOOP = 7;

  private static final int LAYOUT_HOMECOMMONITEMCARDVIEW = 8;

  /**
   * Translates R.layout ids, which are large and module-specific, into the 1 to 8 internal numbers
   * that the switch statements use.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_search, LAYOUT_HOMEACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_common_item_banner, LAYOUT_HOMECOMMONITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_home, LAYOUT_HOMEFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_local, LAYOUT_HOMEFRAGMENTLOCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_recommend, LAYOUT_HOMEFRAGMENTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_user_item_view, LAYOUT_HOMEUSERITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_view_message_loop, LAYOUT_HOMEVIEWMESSAGELOOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_common_item_card_view, LAYOUT_HOMECOMMONITEMCARDVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so a layout from another module
    // fails the > 0 test and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The generated layout inflater stamps each root view with a tag. A missing tag means the
      // view was not inflated as a data-binding layout, so it is rejected outright rather than
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the "_0" tag of its own layout. For example,
      // R.layout.home_fragment_home maps to 3 and needs the tag "layout/home_fragment_home_0" to
      // yield a HomeFragmentHomeBindingImpl. Any other tag throws with the received value in the
      // message.
      switch(localizedLayoutId) {
        case  LAYOUT_HOMEACTIVITYSEARCH: {
          if ("layout/home_activity_search_0".equals(tag)) {
            return new SearchActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECOMMONITEMBANNER: {
          if ("layout/home_common_item_banner_0".equals(tag)) {
            return new HomeCommonItemBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_common_item_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTHOME: {
          if ("layout/home_fragment_home_0".equals(tag)) {
            return new HomeFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTLOCAL: {
          if ("layout/home_fragment_local_0".equals(tag)) {
            return new HomeFragmentLocalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_local is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTRECOMMEND: {
          if ("layout/home_fragment_recommend_0".equals(tag)) {
            return new HomeFragmentRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEUSERITEMVIEW: {
          if ("layout/home_user_item_view_0".equals(tag)) {
            return new HomeUserItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_user_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEVIEWMESSAGELOOP: {
          if ("layout/home_view_message_loop_0".equals(tag)) {
            return new HomeViewMessageLoopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_view_message_loop is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECOMMONITEMCARDVIEW: {
          if ("layout/home_common_item_card_view_0".equals(tag)) {
            return new HomeCommonItemCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_common_item_card_view is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper does not own the layout, so it can move on to the next
    // mapper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array form serves layouts whose root is a merge of several views. An empty or null array
    // has no root to read a tag from.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. It must be non-null, but the switch below has no
      // cases, so every layout here still ends at return null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0, meaning "unknown", for a null tag instead of letting HashMap look it up.
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check in getDataBinder: "layout/home_fragment_local_0" gives
    // R.layout.home_fragment_local, and any tag not in the map gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 8, because SparseArray.get has no default here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each listed mapper handles layouts and variable ids from its own library or module. The
    // returned list lets the binding system look beyond this module's eight layouts.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fennedex.android.base.DataBinderMapperImpl());
    result.add(new com.fennedex.android.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable id to name table used by convertBrIdToString. Its numbering is separate from the BR
   * constants above, for example 2 here is "disagreeButtonText".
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
   * Tag to layout-id table used by getLayoutId, with one entry per layout in the switch above.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/home_activity_search_0", R.layout.home_activity_search);
      sKeys.put("layout/home_common_item_banner_0", R.layout.home_common_item_banner);
      sKeys.put("layout/home_fragment_home_0", R.layout.home_fragment_home);
      sKeys.put("layout/home_fragment_local_0", R.layout.home_fragment_local);
      sKeys.put("layout/home_fragment_recommend_0", R.layout.home_fragment_recommend);
      sKeys.put("layout/home_user_item_view_0", R.layout.home_user_item_view);
      sKeys.put("layout/home_view_message_loop_0", R.layout.home_view_message_loop);
      sKeys.put("layout/home_common_item_card_view_0", R.layout.home_common_item_card_view);
    }
  }
}
