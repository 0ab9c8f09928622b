/*
 * Maps the discover screens' layout resources to their binding classes, so data binding can build
 * the right binding for an inflated view. A static table turns each R.layout id into a local id
 * from 1 to 19. getDataBinder switches on that local id, checks the root view's tag string and
 * constructs the matching BindingImpl. getLayoutId does the reverse, from tag string to R.layout
 * id, and convertBrIdToString turns local property ids into names. collectDependencies lists the
 * mappers of other libraries and modules. Every table is static and filled once during class
 * initialization.
 */
package com.fennedex.android.moments;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.moments.databinding.DiscoverActivityNotificationBindingImpl;
import com.fennedex.android.moments.databinding.DiscoverActivityPostDetailBindingImpl;
import com.fennedex.android.moments.databinding.DiscoverActivityPublishTopicItemBindingImpl;
import com.fennedex.android.moments.databinding.DiscoverActivityPublishTrendsBindingImpl;
import com.fennedex.android.moments.databinding.DiscoverActivityReportOtherBindingImpl;
import com.fennedex.android.moments.databinding.DiscoverActivityTopicDetailBindingImpl;
import com.fennedex.android.moments.databinding.DiscoverActivityUserPostListBindingImpl;
import com.fennedex.android.moments.databinding.DiscoverActivityVideoPlayBindingImpl;
import com.fennedex.android.moments.databinding.DiscoverBottomCommentBindingImpl;
import com.fennedex.android.moments.databinding.DiscoverExploreItemRecommendViewBindingImpl;
import com.fennedex.android.moments.databinding.DiscoverExploreItemTopicCardViewBindingImpl;
import com.fennedex.android.moments.databinding.DiscoverExploreItemTopicItemCardViewBindingImpl;
import com.fennedex.android.moments.databinding.DiscoverFragmentDiscoverBindingImpl;
import com.fennedex.android.moments.databinding.DiscoverFragmentExploreBindingImpl;
import com.fennedex.android.moments.databinding.DiscoverFragmentGeneralPostDetailBindingImpl;
import com.fennedex.android.moments.databinding.DiscoverFragmentGeneralPostDetailContainerBindingImpl;
import com.fennedex.android.moments.databinding.DiscoverFragmentGeneralPostListBindingImpl;
import com.fennedex.android.moments.databinding.DiscoverFragmentTrendsImageBindingImpl;
import com.fennedex.android.moments.databinding.DiscoverFragmentTrendsVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 19 without gaps and must stay above 0. SparseIntArray.get returns 0
   * for a key it lacks, and getDataBinder treats 0 as "not one of ours".
   */
  private static final int LAYOUT_DISCOVERACTIVITYNOTIFICATION = 1;

  private static final int LAYOUT_DISCOVERACTIVITYPOSTDETAIL = 2;

  private static final int LAYOUT_DISCOVERACTIVITYPUBLISHTOPICITEM = 3;

  private static final int LAYOUT_DISCOVERACTIVITYPUBLISHTRENDS = 4;

  private static final int LAYOUT_DISCOVERACTIVITYREPORTOTHER = 5;

  private static final int LAYOUT_DISCOVERACTIVITYTOPICDETAIL = 6;

  private static final int LAYOUT_DISCOVERACTIVITYUSERPOSTLIST = 7;

  private static final int LAYOUT_DISCOVERBOTTOMCOMMENT = 8;

  private static final int LAYOUT_DISCOVEREXPLOREITEMRECOMMENDVIEW = 9;

  private static final int LAYOUT_DISCOVEREXPLOREITEMTOPICCARDVIEW = 10;

  private static final int LAYOUT_DISCOVEREXPLOREITEMTOPICITEMCARDVIEW = 11;

  private static final int LAYOUT_DISCOVERFRAGMENTDISCOVER = 12;

  private static final int LAYOUT_DISCOVERFRAGMENTEXPLORE = 13;

  private static final int LAYOUT_DISCOVERFRAGMENTGENERALPOSTDETAIL = 14;

  private static final int LAYOUT_DISCOVERFRAGMENTGENERALPOSTDETAILCONTAINER = 15;

  private static final int LAYOUT_DISCOVERFRAGMENTGENERALPOSTLIST = 16;

  private static final int LAYOUT_DISCOVERFRAGMENTTRENDSIMAGE = 17;

  private static final int LAYOUT_DISCOVERFRAGMENTTRENDSVIDEO = 18;

  /**
   * The video-play layout takes 19, the last id, even though its name sorts among the activities.
   * Ids follow the order of the put calls below, not the names, so a new layout should take 20.
   */
  private static final int LAYOUT_DISCOVERACTIVITYVIDEOPLAY = 19;

  /**
   * Keys are R.layout resource ids and values are the local ids above; the initial capacity of 19
   * equals the number of put calls.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // For example, R.layout.discover_bottom_comment is stored with value 8.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_activity_notification, LAYOUT_DISCOVERACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_activity_post_detail, LAYOUT_DISCOVERACTIVITYPOSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_activity_publish_topic_item, LAYOUT_DISCOVERACTIVITYPUBLISHTOPICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_activity_publish_trends, LAYOUT_DISCOVERACTIVITYPUBLISHTRENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_activity_report_other, LAYOUT_DISCOVERACTIVITYREPORTOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_activity_topic_detail, LAYOUT_DISCOVERACTIVITYTOPICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_activity_user_post_list, LAYOUT_DISCOVERACTIVITYUSERPOSTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_bottom_comment, LAYOUT_DISCOVERBOTTOMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_explore_item_recommend_view, LAYOUT_DISCOVEREXPLOREITEMRECOMMENDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_explore_item_topic_card_view, LAYOUT_DISCOVEREXPLOREITEMTOPICCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_explore_item_topic_item_card_view, LAYOUT_DISCOVEREXPLOREITEMTOPICITEMCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_fragment_discover, LAYOUT_DISCOVERFRAGMENTDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_fragment_explore, LAYOUT_DISCOVERFRAGMENTEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_fragment_general_post_detail, LAYOUT_DISCOVERFRAGMENTGENERALPOSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_fragment_general_post_detail_container, LAYOUT_DISCOVERFRAGMENTGENERALPOSTDETAILCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_fragment_general_post_list, LAYOUT_DISCOVERFRAGMENTGENERALPOSTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_fragment_trends_image, LAYOUT_DISCOVERFRAGMENTTRENDSIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_fragment_trends_video, LAYOUT_DISCOVERFRAGMENTTRENDSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_activity_video_play, LAYOUT_DISCOVERACTIVITYVIDEOPLAY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: for R.layout.discover_bottom_comment this yields 8. A layout id from another module
    // is absent, yields 0, and skips straight to the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only known layouts reach this read. A root view with no tag fails fast with a
      // RuntimeException, before any tag string is compared.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case checks the tag with equals on the string literal, so a tag that is not a String,
      // or is a String with different text, fails the match and reaches that case's throw instead
      // of a return.
      switch(localizedLayoutId) {
        case  LAYOUT_DISCOVERACTIVITYNOTIFICATION: {
          // The literal must match the key for the same layout in InnerLayoutIdLookup; changing
          // the text in only one place breaks either binding creation here or getLayoutId.
          if ("layout/discover_activity_notification_0".equals(tag)) {
            return new DiscoverActivityNotificationBindingImpl(bindingComponent, view);
          }
          // A known layout whose tag has unexpected text is an error, not a null result. The
          // message includes the received tag to show what was actually attached.
          throw new IllegalArgumentException("The tag for discover_activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERACTIVITYPOSTDETAIL: {
          if ("layout/discover_activity_post_detail_0".equals(tag)) {
            return new DiscoverActivityPostDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for discover_activity_post_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERACTIVITYPUBLISHTOPICITEM: {
          if ("layout/discover_activity_publish_topic_item_0".equals(tag)) {
            return new DiscoverActivityPublishTopicItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for discover_activity_publish_topic_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERACTIVITYPUBLISHTRENDS: {
          if ("layout/discover_activity_publish_trends_0".equals(tag)) {
            return new DiscoverActivityPublishTrendsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for discover_activity_publish_trends is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERACTIVITYREPORTOTHER: {
          if ("layout/discover_activity_report_other_0".equals(tag)) {
            return new DiscoverActivityReportOtherBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for discover_activity_report_other is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERACTIVITYTOPICDETAIL: {
          if ("layout/discover_activity_topic_detail_0".equals(tag)) {
            return new DiscoverActivityTopicDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for discover_activity_topic_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERACTIVITYUSERPOSTLIST: {
          if ("layout/discover_activity_user_post_list_0".equals(tag)) {
            return new DiscoverActivityUserPostListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for discover_activity_user_post_list is invalid. Received: " + tag);
        }
        // Trace: layoutId R.layout.discover_bottom_comment gives local id 8, and the tag
        // "layout/discover_bottom_comment_0" matches. A new DiscoverBottomCommentBindingImpl is
        // built from bindingComponent and the view.
        case  LAYOUT_DISCOVERBOTTOMCOMMENT: {
          if ("layout/discover_bottom_comment_0".equals(tag)) {
            return new DiscoverBottomCommentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for discover_bottom_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVEREXPLOREITEMRECOMMENDVIEW: {
          if ("layout/discover_explore_item_recommend_view_0".equals(tag)) {
            return new DiscoverExploreItemRecommendViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for discover_explore_item_recommend_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVEREXPLOREITEMTOPICCARDVIEW: {
          if ("layout/discover_explore_item_topic_card_view_0".equals(tag)) {
            return new DiscoverExploreItemTopicCardViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for discover_explore_item_topic_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVEREXPLOREITEMTOPICITEMCARDVIEW: {
          if ("layout/discover_explore_item_topic_item_card_view_0".equals(tag)) {
            return new DiscoverExploreItemTopicItemCardViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for discover_explore_item_topic_item_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERFRAGMENTDISCOVER: {
          if ("layout/discover_fragment_discover_0".equals(tag)) {
            return new DiscoverFragmentDiscoverBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for discover_fragment_discover is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERFRAGMENTEXPLORE: {
          if ("layout/discover_fragment_explore_0".equals(tag)) {
            return new DiscoverFragmentExploreBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for discover_fragment_explore is invalid. Received: " + tag);
        }
        // The exact comparison keeps this case apart from the container layout below, even though
        // this tag's layout name is a prefix of the container's.
        case  LAYOUT_DISCOVERFRAGMENTGENERALPOSTDETAIL: {
          if ("layout/discover_fragment_general_post_detail_0".equals(tag)) {
            return new DiscoverFragmentGeneralPostDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for discover_fragment_general_post_detail is invalid. Received: " + tag);
        }
        // Separate local id 15, with a tag that differs from case 14 only by "_container". equals
        // rejects the shorter tag here, so a mix-up between the two layouts throws instead of
        // creating the wrong binding.
        case  LAYOUT_DISCOVERFRAGMENTGENERALPOSTDETAILCONTAINER: {
          if ("layout/discover_fragment_general_post_detail_container_0".equals(tag)) {
            return new DiscoverFragmentGeneralPostDetailContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for discover_fragment_general_post_detail_container is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERFRAGMENTGENERALPOSTLIST: {
          if ("layout/discover_fragment_general_post_list_0".equals(tag)) {
            return new DiscoverFragmentGeneralPostListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for discover_fragment_general_post_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERFRAGMENTTRENDSIMAGE: {
          if ("layout/discover_fragment_trends_image_0".equals(tag)) {
            return new DiscoverFragmentTrendsImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for discover_fragment_trends_image is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERFRAGMENTTRENDSVIDEO: {
          if ("layout/discover_fragment_trends_video_0".equals(tag)) {
            return new DiscoverFragmentTrendsVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for discover_fragment_trends_video is invalid. Received: " + tag);
        }
        // Local id 19, the last one assigned, handled last to match its put call in the static
        // block.
        case  LAYOUT_DISCOVERACTIVITYVIDEOPLAY: {
          if ("layout/discover_activity_video_play_0".equals(tag)) {
            return new DiscoverActivityVideoPlayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for discover_activity_video_play is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in this module's table, since every known id either
    // returns a binding or throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read; for a known layout, a missing tag throws here just
      // as in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so every call that does not throw returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Inverse of the tag checks in getDataBinder. "layout/discover_bottom_comment_0" returns
    // R.layout.discover_bottom_comment, and an unknown tag gets null from HashMap and becomes 0,
    // the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id outside 0 to 12, for example 13,
    // yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list with new mapper instances on each call; the capacity of 6 matches the six
    // entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fennedex.android.base.DataBinderMapperImpl());
    result.add(new com.fennedex.android.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Thirteen entries, 0 to 12, in alphabetical order after _all. These local ids are their own
     * numbering, separate from this package's BR constants: "model" is 4 here but BR.model is 13.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "agreeButtonText");
      sKeys.put(2, "detail");
      sKeys.put(3, "disagreeButtonText");
      sKeys.put(4, "model");
      sKeys.put(5, "post");
      sKeys.put(6, "rcmd");
      sKeys.put(7, "statusModel");
      sKeys.put(8, "td");
      sKeys.put(9, "title");
      sKeys.put(10, "topic");
      sKeys.put(11, "uiHandler");
      sKeys.put(12, "viewHolder");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Kept in a nested class, so the Java runtime fills this map only when the class is first
     * used, which happens on the first getLayoutId call with a non-null tag. The capacity of 19
     * matches the 19 layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Each key is the same literal that getDataBinder checks for that layout, and each value is
      // the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to a local id.
      sKeys.put("layout/discover_activity_notification_0", R.layout.discover_activity_notification);
      sKeys.put("layout/discover_activity_post_detail_0", R.layout.discover_activity_post_detail);
      sKeys.put("layout/discover_activity_publish_topic_item_0", R.layout.discover_activity_publish_topic_item);
      sKeys.put("layout/discover_activity_publish_trends_0", R.layout.discover_activity_publish_trends);
      sKeys.put("layout/discover_activity_report_other_0", R.layout.discover_activity_report_other);
      sKeys.put("layout/discover_activity_topic_detail_0", R.layout.discover_activity_topic_detail);
      sKeys.put("layout/discover_activity_user_post_list_0", R.layout.discover_activity_user_post_list);
      sKeys.put("layout/discover_bottom_comment_0", R.layout.discover_bottom_comment);
      sKeys.put("layout/discover_explore_item_recommend_view_0", R.layout.discover_explore_item_recommend_view);
      sKeys.put("layout/discover_explore_item_topic_card_view_0", R.layout.discover_explore_item_topic_card_view);
      sKeys.put("layout/discover_explore_item_topic_item_card_view_0", R.layout.discover_explore_item_topic_item_card_view);
      sKeys.put("layout/discover_fragment_discover_0", R.layout.discover_fragment_discover);
      sKeys.put("layout/discover_fragment_explore_0", R.layout.discover_fragment_explore);
      sKeys.put("layout/discover_fragment_general_post_detail_0", R.layout.discover_fragment_general_post_detail);
      sKeys.put("layout/discover_fragment_general_post_detail_container_0", R.layout.discover_fragment_general_post_detail_container);
      sKeys.put("layout/discover_fragment_general_post_list_0", R.layout.discover_fragment_general_post_list);
      sKeys.put("layout/discover_fragment_trends_image_0", R.layout.discover_fragment_trends_image);
      sKeys.put("layout/discover_fragment_trends_video_0", R.layout.discover_fragment_trends_video);
      sKeys.put("layout/discover_activity_video_play_0", R.layout.discover_activity_video_play);
    }
  }
}
