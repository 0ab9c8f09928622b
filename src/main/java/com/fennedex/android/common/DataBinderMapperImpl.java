/*
 * Resolves data-binding objects for this module's 31 layouts, turning a layout resource id plus
 * the root view's tag into the matching binding class, and a tag string back into a layout id.
 * getDataBinder first narrows the resource id to a dense internal id through
 * INTERNAL_LAYOUT_ID_LOOKUP, then switches on that id and checks the view's tag before it
 * constructs the binding. getLayoutId and convertBrIdToString answer reverse lookups from two
 * nested tables. Those tables are filled once in static initializers and only read afterwards.
 * collectDependencies returns five further mappers for layouts outside these tables.
 */
package com.fennedex.android.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.databinding.CommonAdHeaderBindingImpl;
import com.fennedex.android.common.databinding.CommonAgreementDialogBindingImpl;
import com.fennedex.android.common.databinding.CommonAuthResultDialogBindingImpl;
import com.fennedex.android.common.databinding.CommonAvatarFormatHintBindingImpl;
import com.fennedex.android.common.databinding.CommonDialogGiftPanelBindingImpl;
import com.fennedex.android.common.databinding.CommonDialogOrderResultBindingImpl;
import com.fennedex.android.common.databinding.CommonDialogQuickRechargeBindingImpl;
import com.fennedex.android.common.databinding.CommonDialogVipPurchaseBindingImpl;
import com.fennedex.android.common.databinding.CommonLayoutChatUpAndLikeBindingImpl;
import com.fennedex.android.common.databinding.CommonLayoutChatUpBindingImpl;
import com.fennedex.android.common.databinding.CommonLayoutChatUpBottomTipsBindingImpl;
import com.fennedex.android.common.databinding.CommonLayoutCustomToolbarBindingImpl;
import com.fennedex.android.common.databinding.CommonLayoutDialogDestinyBindingImpl;
import com.fennedex.android.common.databinding.CommonLayoutDialogEditAvatarBindingImpl;
import com.fennedex.android.common.databinding.CommonLayoutDialogGiftListGridBindingImpl;
import com.fennedex.android.common.databinding.CommonLayoutDialogNotificationGuideBindingImpl;
import com.fennedex.android.common.databinding.CommonLayoutDialogSignIn30BindingImpl;
import com.fennedex.android.common.databinding.CommonLayoutDialogSignIn7BindingImpl;
import com.fennedex.android.common.databinding.CommonLayoutGeneralPostViewBindingImpl;
import com.fennedex.android.common.databinding.CommonLayoutRechargeChannelBindingImpl;
import com.fennedex.android.common.databinding.CommonLayoutSendBreakIceBindingImpl;
import com.fennedex.android.common.databinding.CommonLineOnboardingLayoutBindingImpl;
import com.fennedex.android.common.databinding.CommonMessagePopupDialogBindingImpl;
import com.fennedex.android.common.databinding.CommonPersonAuthenticationTitleBindingImpl;
import com.fennedex.android.common.databinding.CommonPopupGiftAmountBindingImpl;
import com.fennedex.android.common.databinding.CommonPublishProgressViewBindingImpl;
import com.fennedex.android.common.databinding.CommonTitleBindingImpl;
import com.fennedex.android.common.databinding.CommonUiChatRecentMsgTopViewBindingImpl;
import com.fennedex.android.common.databinding.CommonUiDialogBottomOptionBindingImpl;
import com.fennedex.android.common.databinding.CommonUiOrderResultBindingImpl;
import com.fennedex.android.common.databinding.CommonUiPlayAudioSignViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout ids run densely from 1 to 31, and none is 0. SparseIntArray.get returns 0 for
   * a missing key, and getDataBinder treats only values above 0 as known layouts. A new layout
   * needs the next number here, a put in the static block below, a switch case in getDataBinder
   * and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_COMMONADHEADER = 1;

  private static final int LAYOUT_COMMONAGREEMENTDIALOG = 2;

  private static final int LAYOUT_COMMONAUTHRESULTDIALOG = 3;

  private static final int LAYOUT_COMMONAVATARFORMATHINT = 4;

  private static final int LAYOUT_COMMONDIALOGGIFTPANEL = 5;

  private static final int LAYOUT_COMMONDIALOGORDERRESULT = 6;

  private static final int LAYOUT_COMMONDIALOGQUICKRECHARGE = 7;

  private static final int LAYOUT_COMMONDIALOGVIPPURCHASE = 8;

  private static final int LAYOUT_COMMONLAYOUTCHATUP = 9;

  private static final int LAYOUT_COMMONLAYOUTCHATUPANDLIKE = 10;

  private static final int LAYOUT_COMMONLAYOUTCHATUPBOTTOMTIPS = 11;

  private static final int LAYOUT_COMMONLAYOUTCUSTOMTOOLBAR = 12;

  private static final int LAYOUT_COMMONLAYOUTDIALOGDESTINY = 13;

  private static final int LAYOUT_COMMONLAYOUTDIALOGEDITAVATAR = 14;

  private static final int LAYOUT_COMMONLAYOUTDIALOGGIFTLISTGRID = 15;

  private static final int LAYOUT_COMMONLAYOUTDIALOGNOTIFICATIONGUIDE = 16;

  private static final int LAYOUT_COMMONLAYOUTDIALOGSIGNIN30 = 17;

  private static final int LAYOUT_COMMONLAYOUTDIALOGSIGNIN7 = 18;

  private static final int LAYOUT_COMMONLAYOUTGENERALPOSTVIEW = 19;

  private static final int LAYOUT_COMMONLAYOUTRECHARGECHANNEL = 20;

  private static final int LAYOUT_COMMONLAYOUTSENDBREAKICE = 21;

  private static final int LAYOUT_COMMONLINEONBOARDINGLAYOUT = 22;

  private static final int LAYOUT_COMMONMESSAGEPOPUPDIALOG = 23;

  private static final int LAYOUT_COMMONPERSONAUTHENTICATIONTITLE = 24;

  private static final int LAYOUT_COMMONPOPUPGIFTAMOUNT = 25;

  private static final int LAYOUT_COMMONPUBLISHPROGRESSVIEW = 26;

  private static final int LAYOUT_COMMONTITLE = 27;

  private static final int LAYOUT_COMMONUICHATRECENTMSGTOPVIEW = 28;

  private static final int LAYOUT_COMMONUIDIALOGBOTTOMOPTION = 29;

  private static final int LAYOUT_COMMONUIORDERRESULT = 30;

  private static final int LAYOUT_COMMONUIPLAYAUDIOSIGNVIEW = 31;

  /**
   * Keyed by R.layout resource id, with the internal constant as the value, and sized for exactly
   * the 31 puts below. A lookup of a resource id that was never put yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Each put pairs one R.layout id with its own internal constant. If two layouts shared a
    // constant, both keys would still be stored, but the switch would build the same binding class
    // for both.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_ad_header, LAYOUT_COMMONADHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_agreement_dialog, LAYOUT_COMMONAGREEMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_auth_result_dialog, LAYOUT_COMMONAUTHRESULTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_avatar_format_hint, LAYOUT_COMMONAVATARFORMATHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_gift_panel, LAYOUT_COMMONDIALOGGIFTPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_order_result, LAYOUT_COMMONDIALOGORDERRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_quick_recharge, LAYOUT_COMMONDIALOGQUICKRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_vip_purchase, LAYOUT_COMMONDIALOGVIPPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_layout_chat_up, LAYOUT_COMMONLAYOUTCHATUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_layout_chat_up_and_like, LAYOUT_COMMONLAYOUTCHATUPANDLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_layout_chat_up_bottom_tips, LAYOUT_COMMONLAYOUTCHATUPBOTTOMTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_layout_custom_toolbar, LAYOUT_COMMONLAYOUTCUSTOMTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_layout_dialog_destiny, LAYOUT_COMMONLAYOUTDIALOGDESTINY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_layout_dialog_edit_avatar, LAYOUT_COMMONLAYOUTDIALOGEDITAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_layout_dialog_gift_list_grid, LAYOUT_COMMONLAYOUTDIALOGGIFTLISTGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_layout_dialog_notification_guide, LAYOUT_COMMONLAYOUTDIALOGNOTIFICATIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_layout_dialog_sign_in_30, LAYOUT_COMMONLAYOUTDIALOGSIGNIN30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_layout_dialog_sign_in_7, LAYOUT_COMMONLAYOUTDIALOGSIGNIN7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_layout_general_post_view, LAYOUT_COMMONLAYOUTGENERALPOSTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_layout_recharge_channel, LAYOUT_COMMONLAYOUTRECHARGECHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_layout_send_break_ice, LAYOUT_COMMONLAYOUTSENDBREAKICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_line_onboarding_layout, LAYOUT_COMMONLINEONBOARDINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_message_popup_dialog, LAYOUT_COMMONMESSAGEPOPUPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_person_authentication_title, LAYOUT_COMMONPERSONAUTHENTICATIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_popup_gift_amount, LAYOUT_COMMONPOPUPGIFTAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_publish_progress_view, LAYOUT_COMMONPUBLISHPROGRESSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_title, LAYOUT_COMMONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_ui_chat_recent_msg_top_view, LAYOUT_COMMONUICHATRECENTMSGTOPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_ui_dialog_bottom_option, LAYOUT_COMMONUIDIALOGBOTTOMOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_ui_order_result, LAYOUT_COMMONUIORDERRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_ui_play_audio_sign_view, LAYOUT_COMMONUIPLAYAUDIOSIGNVIEW);
  }

  /**
   * Builds the binding for a single inflated root view. It returns null when layoutId is not one
   * of this module's layouts, and in that case the view's tag is never read. A known layout that
   * arrives with a missing or mismatched tag throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Narrows the sparse resource id to the range 1..31, so the switch below can use the private
    // static final constants, which are compile-time constants, as its case labels.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the id was not registered here, so the method skips the tag check and falls
    // through to return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. Each case then compares it
      // with the fixed tag string for that layout's root.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot match any case. It fails here with a
        // RuntimeException rather than the per-layout IllegalArgumentException below.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so control never falls from one case
      // into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONADHEADER: {
          // Calling equals on the string literal means a tag of another type, such as an Integer,
          // just fails the match. It does not throw ClassCastException; it ends at the
          // IllegalArgumentException below.
          if ("layout/common_ad_header_0".equals(tag)) {
            return new CommonAdHeaderBindingImpl(component, view);
          }
          // The message includes the received tag, so a mismatch between the inflated view and the
          // layout id passed in shows up directly in the exception.
          throw new IllegalArgumentException("The tag for common_ad_header is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONAGREEMENTDIALOG: {
          if ("layout/common_agreement_dialog_0".equals(tag)) {
            return new CommonAgreementDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_agreement_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONAUTHRESULTDIALOG: {
          if ("layout/common_auth_result_dialog_0".equals(tag)) {
            return new CommonAuthResultDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_auth_result_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONAVATARFORMATHINT: {
          if ("layout/common_avatar_format_hint_0".equals(tag)) {
            return new CommonAvatarFormatHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_avatar_format_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGGIFTPANEL: {
          if ("layout/common_dialog_gift_panel_0".equals(tag)) {
            return new CommonDialogGiftPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_gift_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGORDERRESULT: {
          if ("layout/common_dialog_order_result_0".equals(tag)) {
            return new CommonDialogOrderResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_order_result is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGQUICKRECHARGE: {
          if ("layout/common_dialog_quick_recharge_0".equals(tag)) {
            return new CommonDialogQuickRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_quick_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGVIPPURCHASE: {
          if ("layout/common_dialog_vip_purchase_0".equals(tag)) {
            return new CommonDialogVipPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_vip_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLAYOUTCHATUP: {
          if ("layout/common_layout_chat_up_0".equals(tag)) {
            return new CommonLayoutChatUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_layout_chat_up is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLAYOUTCHATUPANDLIKE: {
          if ("layout/common_layout_chat_up_and_like_0".equals(tag)) {
            return new CommonLayoutChatUpAndLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_layout_chat_up_and_like is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLAYOUTCHATUPBOTTOMTIPS: {
          if ("layout/common_layout_chat_up_bottom_tips_0".equals(tag)) {
            return new CommonLayoutChatUpBottomTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_layout_chat_up_bottom_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLAYOUTCUSTOMTOOLBAR: {
          if ("layout/common_layout_custom_toolbar_0".equals(tag)) {
            return new CommonLayoutCustomToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_layout_custom_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLAYOUTDIALOGDESTINY: {
          if ("layout/common_layout_dialog_destiny_0".equals(tag)) {
            return new CommonLayoutDialogDestinyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_layout_dialog_destiny is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLAYOUTDIALOGEDITAVATAR: {
          if ("layout/common_layout_dialog_edit_avatar_0".equals(tag)) {
            return new CommonLayoutDialogEditAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_layout_dialog_edit_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLAYOUTDIALOGGIFTLISTGRID: {
          if ("layout/common_layout_dialog_gift_list_grid_0".equals(tag)) {
            return new CommonLayoutDialogGiftListGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_layout_dialog_gift_list_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLAYOUTDIALOGNOTIFICATIONGUIDE: {
          if ("layout/common_layout_dialog_notification_guide_0".equals(tag)) {
            return new CommonLayoutDialogNotificationGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_layout_dialog_notification_guide is invalid. Received: " + tag);
        }
        // The 30 and 7 variants are separate layouts with internal ids 17 and 18. Each has its own
        // exact tag and binding class, and the tag of one never matches the other.
        case  LAYOUT_COMMONLAYOUTDIALOGSIGNIN30: {
          if ("layout/common_layout_dialog_sign_in_30_0".equals(tag)) {
            return new CommonLayoutDialogSignIn30BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_layout_dialog_sign_in_30 is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLAYOUTDIALOGSIGNIN7: {
          if ("layout/common_layout_dialog_sign_in_7_0".equals(tag)) {
            return new CommonLayoutDialogSignIn7BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_layout_dialog_sign_in_7 is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLAYOUTGENERALPOSTVIEW: {
          if ("layout/common_layout_general_post_view_0".equals(tag)) {
            return new CommonLayoutGeneralPostViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_layout_general_post_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLAYOUTRECHARGECHANNEL: {
          if ("layout/common_layout_recharge_channel_0".equals(tag)) {
            return new CommonLayoutRechargeChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_layout_recharge_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLAYOUTSENDBREAKICE: {
          if ("layout/common_layout_send_break_ice_0".equals(tag)) {
            return new CommonLayoutSendBreakIceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_layout_send_break_ice is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLINEONBOARDINGLAYOUT: {
          if ("layout/common_line_onboarding_layout_0".equals(tag)) {
            return new CommonLineOnboardingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_line_onboarding_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONMESSAGEPOPUPDIALOG: {
          if ("layout/common_message_popup_dialog_0".equals(tag)) {
            return new CommonMessagePopupDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_message_popup_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONPERSONAUTHENTICATIONTITLE: {
          if ("layout/common_person_authentication_title_0".equals(tag)) {
            return new CommonPersonAuthenticationTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_person_authentication_title is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONPOPUPGIFTAMOUNT: {
          if ("layout/common_popup_gift_amount_0".equals(tag)) {
            return new CommonPopupGiftAmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_popup_gift_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONPUBLISHPROGRESSVIEW: {
          if ("layout/common_publish_progress_view_0".equals(tag)) {
            return new CommonPublishProgressViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_publish_progress_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONTITLE: {
          // For example, getDataBinder(component, view, R.layout.common_title) looks up 27 and
          // lands here. With tag "layout/common_title_0" it returns a new CommonTitleBindingImpl,
          // while a tag such as "layout/common_title_1" reaches the throw instead.
          if ("layout/common_title_0".equals(tag)) {
            return new CommonTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_title is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONUICHATRECENTMSGTOPVIEW: {
          if ("layout/common_ui_chat_recent_msg_top_view_0".equals(tag)) {
            return new CommonUiChatRecentMsgTopViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_ui_chat_recent_msg_top_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONUIDIALOGBOTTOMOPTION: {
          if ("layout/common_ui_dialog_bottom_option_0".equals(tag)) {
            return new CommonUiDialogBottomOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_ui_dialog_bottom_option is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONUIORDERRESULT: {
          if ("layout/common_ui_order_result_0".equals(tag)) {
            return new CommonUiOrderResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_ui_order_result is invalid. Received: " + tag);
        }
        // Last of the 31 cases, matching LAYOUT_COMMONUIPLAYAUDIOSIGNVIEW, the highest internal
        // id.
        case  LAYOUT_COMMONUIPLAYAUDIOSIGNVIEW: {
          if ("layout/common_ui_play_audio_sign_view_0".equals(tag)) {
            return new CommonUiPlayAudioSignViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_ui_play_audio_sign_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because a known id
    // always returns or throws inside the switch.
    return null;
  }

  /**
   * Variant for a binding spread over several root views; only views[0] supplies the tag that is
   * checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so the views[0] access below cannot go
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same zero-means-unknown rule as the single-view method, with the same table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on the remaining views are never read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels. For a known layout with a tagged first view, control leaves
      // it and the method returns null, so the missing-tag check is the only way this method
      // throws.
      switch(localizedLayoutId) {
      }
    }
    // Null is returned for an unknown layout and for a known layout whose first view carries a
    // tag.
    return null;
  }

  /**
   * Reverse of the getDataBinder cases: it maps a root tag string to its R.layout id. It returns 0
   * for a null or unregistered tag, so callers test for 0 rather than catch an exception.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here for a null tag also means InnerLayoutIdLookup is not initialized by a
    // null-tag call.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/common_title_0" gives R.layout.common_title, while
    // "layout/common_title" without the _0 suffix is absent and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, because unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding-variable id to its name by reading InnerBrLookup. Ids outside 0..8 get
   * null from SparseArray.get. For example, 3 gives "model" and 9 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding five mappers in fixed order: the androidx
   * base-adapters mapper, three mappers from other libraries, and the base module's mapper last.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 5 matches the five adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    // Every mapper in the list is a new instance per call, so nothing is shared between lists
    // returned by separate calls.
    result.add(new com.fennedex.android.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table behind convertBrIdToString. As a nested class, its static block runs on first
   * use, which is the first convertBrIdToString call, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 9 matches the nine puts, for ids 0 through 8.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0 is "_all"; the other eight names are in alphabetical order as ids 1 to 8. The keys
      // are contiguous, so any id from 0 to 8 resolves and every other id gives null.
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
   * Holds the table behind getLayoutId. It is likewise initialized lazily, on the first
   * getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys are the exact tag strings that the getDataBinder cases compare against. Changing a
     * tag in only one of the two places makes getLayoutId and getDataBinder disagree about that
     * layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each entry inverts one getDataBinder case, mapping the tag string back to the R.layout id
      // that INTERNAL_LAYOUT_ID_LOOKUP maps forward. That gives 31 entries, one for each of the 31
      // cases.
      sKeys.put("layout/common_ad_header_0", R.layout.common_ad_header);
      sKeys.put("layout/common_agreement_dialog_0", R.layout.common_agreement_dialog);
      sKeys.put("layout/common_auth_result_dialog_0", R.layout.common_auth_result_dialog);
      sKeys.put("layout/common_avatar_format_hint_0", R.layout.common_avatar_format_hint);
      sKeys.put("layout/common_dialog_gift_panel_0", R.layout.common_dialog_gift_panel);
      sKeys.put("layout/common_dialog_order_result_0", R.layout.common_dialog_order_result);
      sKeys.put("layout/common_dialog_quick_recharge_0", R.layout.common_dialog_quick_recharge);
      sKeys.put("layout/common_dialog_vip_purchase_0", R.layout.common_dialog_vip_purchase);
      sKeys.put("layout/common_layout_chat_up_0", R.layout.common_layout_chat_up);
      sKeys.put("layout/common_layout_chat_up_and_like_0", R.layout.common_layout_chat_up_and_like);
      sKeys.put("layout/common_layout_chat_up_bottom_tips_0", R.layout.common_layout_chat_up_bottom_tips);
      sKeys.put("layout/common_layout_custom_toolbar_0", R.layout.common_layout_custom_toolbar);
      sKeys.put("layout/common_layout_dialog_destiny_0", R.layout.common_layout_dialog_destiny);
      sKeys.put("layout/common_layout_dialog_edit_avatar_0", R.layout.common_layout_dialog_edit_avatar);
      sKeys.put("layout/common_layout_dialog_gift_list_grid_0", R.layout.common_layout_dialog_gift_list_grid);
      sKeys.put("layout/common_layout_dialog_notification_guide_0", R.layout.common_layout_dialog_notification_guide);
      sKeys.put("layout/common_layout_dialog_sign_in_30_0", R.layout.common_layout_dialog_sign_in_30);
      sKeys.put("layout/common_layout_dialog_sign_in_7_0", R.layout.common_layout_dialog_sign_in_7);
      sKeys.put("layout/common_layout_general_post_view_0", R.layout.common_layout_general_post_view);
      sKeys.put("layout/common_layout_recharge_channel_0", R.layout.common_layout_recharge_channel);
      sKeys.put("layout/common_layout_send_break_ice_0", R.layout.common_layout_send_break_ice);
      sKeys.put("layout/common_line_onboarding_layout_0", R.layout.common_line_onboarding_layout);
      sKeys.put("layout/common_message_popup_dialog_0", R.layout.common_message_popup_dialog);
      sKeys.put("layout/common_person_authentication_title_0", R.layout.common_person_authentication_title);
      sKeys.put("layout/common_popup_gift_amount_0", R.layout.common_popup_gift_amount);
      sKeys.put("layout/common_publish_progress_view_0", R.layout.common_publish_progress_view);
      sKeys.put("layout/common_title_0", R.layout.common_title);
      sKeys.put("layout/common_ui_chat_recent_msg_top_view_0", R.layout.common_ui_chat_recent_msg_top_view);
      sKeys.put("layout/common_ui_dialog_bottom_option_0", R.layout.common_ui_dialog_bottom_option);
      sKeys.put("layout/common_ui_order_result_0", R.layout.common_ui_order_result);
      sKeys.put("layout/common_ui_play_audio_sign_view_0", R.layout.common_ui_play_audio_sign_view);
    }
  }
}
