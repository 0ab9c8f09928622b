/*
 * Maps this module's layout resource ids to their binding classes for the data binding runtime. A
 * layout id is first turned into a local code from 1 to 16 through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then checks the root view's tag against the expected "layout/<name>_0" string
 * before building the matching binding. getLayoutId goes the other way, from a tag string back to
 * the resource id, and convertBrIdToString names binding variable ids. collectDependencies hands
 * the data binding runtime the mappers of six other modules to consult as well, and all lookup
 * tables are static and filled once in static initializers.
 */
package com.fennedex.discover;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennedex.discover.databinding.DiscoverActivityPublishTopicItemBindingImpl;
import com.fennedex.discover.databinding.DiscoverActivityPublishTrendsBindingImpl;
import com.fennedex.discover.databinding.DiscoverActivityReportOtherBindingImpl;
import com.fennedex.discover.databinding.DiscoverActivityTopicDetailBindingImpl;
import com.fennedex.discover.databinding.DiscoverActivityTrendsDetailBindingImpl;
import com.fennedex.discover.databinding.DiscoverActivityUserTrendsBindingImpl;
import com.fennedex.discover.databinding.DiscoverCommonItemCardViewBindingImpl;
import com.fennedex.discover.databinding.DiscoverExploreItemRecommendViewBindingImpl;
import com.fennedex.discover.databinding.DiscoverExploreItemTopicCardViewBindingImpl;
import com.fennedex.discover.databinding.DiscoverExploreItemTopicItemCardViewBindingImpl;
import com.fennedex.discover.databinding.DiscoverFragmentAttentionBindingImpl;
import com.fennedex.discover.databinding.DiscoverFragmentDiscoverBindingImpl;
import com.fennedex.discover.databinding.DiscoverFragmentExploreBindingImpl;
import com.fennedex.discover.databinding.DiscoverFragmentLocalBindingImpl;
import com.fennedex.discover.databinding.DiscoverFragmentTrendsImageBindingImpl;
import com.fennedex.discover.databinding.DiscoverFragmentTrendsVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes 1 to 16 are the switch labels in getDataBinder. They must stay positive and
   * distinct, because 0 is what SparseIntArray.get returns for a layout id that was never
   * registered.
   */
  private static final int LAYOUT_DISCOVERACTIVITYPUBLISHTOPICITEM = 1;

  private static final int LAYOUT_DISCOVERACTIVITYPUBLISHTRENDS = 2;

  private static final int LAYOUT_DISCOVERACTIVITYREPORTOTHER = 3;

  private static final int LAYOUT_DISCOVERACTIVITYTOPICDETAIL = 4;

  private static final int LAYOUT_DISCOVERACTIVITYTRENDSDETAIL = 5;

  private static final int LAYOUT_DISCOVERACTIVITYUSERTRENDS = 6;

  private static final int LAYOUT_DISCOVERCOMMONITEMCARDVIEW = 7;

  private static final int LAYOUT_DISCOVEREXPLOREITEMRECOMMENDVIEW = 8;

  private static final int LAYOUT_DISCOVEREXPLOREITEMTOPICCARDVIEW = 9;

  private static final int LAYOUT_DISCOVEREXPLOREITEMTOPICITEMCARDVIEW = 10;

  private static final int LAYOUT_DISCOVERFRAGMENTATTENTION = 11;

  private static final int LAYOUT_DISCOVERFRAGMENTDISCOVER = 12;

  private static final int LAYOUT_DISCOVERFRAGMENTEXPLORE = 13;

  private static final int LAYOUT_DISCOVERFRAGMENTLOCAL = 14;

  private static final int LAYOUT_DISCOVERFRAGMENTTRENDSIMAGE = 15;

  private static final int LAYOUT_DISCOVERFRAGMENTTRENDSVIDEO = 16;

  /**
   * Holds one entry per layout, which is where the capacity of 16 comes from, and maps each
   * R.layout id to its local code.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // For example, the publish topic item layout id maps to 1, so getDataBinder later enters the
    // first case of its switch for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_activity_publish_topic_item, LAYOUT_DISCOVERACTIVITYPUBLISHTOPICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_activity_publish_trends, LAYOUT_DISCOVERACTIVITYPUBLISHTRENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_activity_report_other, LAYOUT_DISCOVERACTIVITYREPORTOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_activity_topic_detail, LAYOUT_DISCOVERACTIVITYTOPICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_activity_trends_detail, LAYOUT_DISCOVERACTIVITYTRENDSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_activity_user_trends, LAYOUT_DISCOVERACTIVITYUSERTRENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_common_item_card_view, LAYOUT_DISCOVERCOMMONITEMCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_explore_item_recommend_view, LAYOUT_DISCOVEREXPLOREITEMRECOMMENDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_explore_item_topic_card_view, LAYOUT_DISCOVEREXPLOREITEMTOPICCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_explore_item_topic_item_card_view, LAYOUT_DISCOVEREXPLOREITEMTOPICITEMCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_fragment_attention, LAYOUT_DISCOVERFRAGMENTATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_fragment_discover, LAYOUT_DISCOVERFRAGMENTDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_fragment_explore, LAYOUT_DISCOVERFRAGMENTEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_fragment_local, LAYOUT_DISCOVERFRAGMENTLOCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_fragment_trends_image, LAYOUT_DISCOVERFRAGMENTTRENDSIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_fragment_trends_video, LAYOUT_DISCOVERFRAGMENTTRENDSVIDEO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not registered here, such as a layout from another module, reads back as 0 and fails
    // the > 0 test. The method then returns null instead of throwing, leaving the lookup to other
    // mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag tells which layout the view was inflated from; without it no binding can be
      // chosen, so a missing tag on a known layout is an error rather than a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the "_0" tag of its own layout. Any other tag, such as
      // "layout/discover_fragment_local_1" under the local layout code, throws an
      // IllegalArgumentException that names the layout and the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_DISCOVERACTIVITYPUBLISHTOPICITEM: {
          if ("layout/discover_activity_publish_topic_item_0".equals(tag)) {
            return new DiscoverActivityPublishTopicItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_activity_publish_topic_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERACTIVITYPUBLISHTRENDS: {
          if ("layout/discover_activity_publish_trends_0".equals(tag)) {
            return new DiscoverActivityPublishTrendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_activity_publish_trends is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERACTIVITYREPORTOTHER: {
          if ("layout/discover_activity_report_other_0".equals(tag)) {
            return new DiscoverActivityReportOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_activity_report_other is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERACTIVITYTOPICDETAIL: {
          if ("layout/discover_activity_topic_detail_0".equals(tag)) {
            return new DiscoverActivityTopicDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_activity_topic_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERACTIVITYTRENDSDETAIL: {
          if ("layout/discover_activity_trends_detail_0".equals(tag)) {
            return new DiscoverActivityTrendsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_activity_trends_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERACTIVITYUSERTRENDS: {
          if ("layout/discover_activity_user_trends_0".equals(tag)) {
            return new DiscoverActivityUserTrendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_activity_user_trends is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERCOMMONITEMCARDVIEW: {
          if ("layout/discover_common_item_card_view_0".equals(tag)) {
            return new DiscoverCommonItemCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_common_item_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVEREXPLOREITEMRECOMMENDVIEW: {
          if ("layout/discover_explore_item_recommend_view_0".equals(tag)) {
            return new DiscoverExploreItemRecommendViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_explore_item_recommend_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVEREXPLOREITEMTOPICCARDVIEW: {
          if ("layout/discover_explore_item_topic_card_view_0".equals(tag)) {
            return new DiscoverExploreItemTopicCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_explore_item_topic_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVEREXPLOREITEMTOPICITEMCARDVIEW: {
          if ("layout/discover_explore_item_topic_item_card_view_0".equals(tag)) {
            return new DiscoverExploreItemTopicItemCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_explore_item_topic_item_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERFRAGMENTATTENTION: {
          if ("layout/discover_fragment_attention_0".equals(tag)) {
            return new DiscoverFragmentAttentionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_fragment_attention is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERFRAGMENTDISCOVER: {
          if ("layout/discover_fragment_discover_0".equals(tag)) {
            return new DiscoverFragmentDiscoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_fragment_discover is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERFRAGMENTEXPLORE: {
          if ("layout/discover_fragment_explore_0".equals(tag)) {
            return new DiscoverFragmentExploreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_fragment_explore is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERFRAGMENTLOCAL: {
          if ("layout/discover_fragment_local_0".equals(tag)) {
            return new DiscoverFragmentLocalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_fragment_local is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERFRAGMENTTRENDSIMAGE: {
          if ("layout/discover_fragment_trends_image_0".equals(tag)) {
            return new DiscoverFragmentTrendsImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_fragment_trends_image is invalid. Received: " + tag);
        }
        // Adding a layout takes four edits kept in step: a new LAYOUT_ constant, its entry in
        // INTERNAL_LAYOUT_ID_LOOKUP, a case here, and its tag in InnerLayoutIdLookup.
        case  LAYOUT_DISCOVERFRAGMENTTRENDSVIDEO: {
          if ("layout/discover_fragment_trends_video_0".equals(tag)) {
            return new DiscoverFragmentTrendsVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_fragment_trends_video is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only for unknown layout ids. Every local code from 1 to 16 has a case that
    // either returns or throws, so a known id never falls through the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early on a null or empty array ensures that views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of the remaining views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so none of this module's layouts is bound from a view array. A known
      // layout whose first view has a tag still ends at return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, so callers see both cases alike.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/discover_fragment_explore_0" yields R.layout.discover_fragment_explore.
    // A tag with no entry yields null, which is turned into 0 here rather than unboxed, which
    // would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 9, so an unknown id gives null rather
    // than a name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The six mappers are added in a fixed order, and that order is the order of the returned
    // list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fennedex.base.DataBinderMapperImpl());
    result.add(new com.fennedex.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable ids: index 0 is "_all", and ids 1 to 9 follow the variable names in
   * alphabetical order, from "card" to "viewHolder".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "card");
      sKeys.put(2, "detail");
      sKeys.put(3, "model");
      sKeys.put(4, "rcmd");
      sKeys.put(5, "statusModel");
      sKeys.put(6, "td");
      sKeys.put(7, "topic");
      sKeys.put(8, "uiHandler");
      sKeys.put(9, "viewHolder");
    }
  }

  /**
   * This table is the inverse of the tag checks in getDataBinder. Its keys are exactly the tag
   * strings accepted there and its values are the layout ids, so both places must change together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/discover_activity_publish_topic_item_0", R.layout.discover_activity_publish_topic_item);
      sKeys.put("layout/discover_activity_publish_trends_0", R.layout.discover_activity_publish_trends);
      sKeys.put("layout/discover_activity_report_other_0", R.layout.discover_activity_report_other);
      sKeys.put("layout/discover_activity_topic_detail_0", R.layout.discover_activity_topic_detail);
      sKeys.put("layout/discover_activity_trends_detail_0", R.layout.discover_activity_trends_detail);
      sKeys.put("layout/discover_activity_user_trends_0", R.layout.discover_activity_user_trends);
      sKeys.put("layout/discover_common_item_card_view_0", R.layout.discover_common_item_card_view);
      sKeys.put("layout/discover_explore_item_recommend_view_0", R.layout.discover_explore_item_recommend_view);
      sKeys.put("layout/discover_explore_item_topic_card_view_0", R.layout.discover_explore_item_topic_card_view);
      sKeys.put("layout/discover_explore_item_topic_item_card_view_0", R.layout.discover_explore_item_topic_item_card_view);
      sKeys.put("layout/discover_fragment_attention_0", R.layout.discover_fragment_attention);
      sKeys.put("layout/discover_fragment_discover_0", R.layout.discover_fragment_discover);
      sKeys.put("layout/discover_fragment_explore_0", R.layout.discover_fragment_explore);
      sKeys.put("layout/discover_fragment_local_0", R.layout.discover_fragment_local);
      sKeys.put("layout/discover_fragment_trends_image_0", R.layout.discover_fragment_trends_image);
      sKeys.put("layout/discover_fragment_trends_video_0", R.layout.discover_fragment_trends_video);
    }
  }
}
