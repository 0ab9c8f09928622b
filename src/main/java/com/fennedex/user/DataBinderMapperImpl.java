/*
 * Turns an inflated Android layout into its generated binding object for each of the 80 layouts
 * listed here. A caller passes a layout resource id; the static INTERNAL_LAYOUT_ID_LOOKUP table
 * converts it to a local id from 1 to 80. getDataBinder switches on ids 1 to 50 and hands the rest
 * to internalGetViewDataBinding0, and each case checks the root view's tag before building one
 * binding class. getLayoutId runs the other way, from tag string to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString maps bindable property ids to names through
 * InnerBrLookup. collectDependencies returns the mappers of six other packages.
 */
package com.fennedex.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennedex.user.databinding.ActivityChangePasswordBindingImpl;
import com.fennedex.user.databinding.ActivitySetInviteCodeBindingImpl;
import com.fennedex.user.databinding.ActivityUpdateNicknameBindingImpl;
import com.fennedex.user.databinding.BindAlipayBindingImpl;
import com.fennedex.user.databinding.BindMobileBindingImpl;
import com.fennedex.user.databinding.BindingSettingBindingImpl;
import com.fennedex.user.databinding.BlackListBindingImpl;
import com.fennedex.user.databinding.BrowsePictureBindingImpl;
import com.fennedex.user.databinding.CommonListBindingImpl;
import com.fennedex.user.databinding.EditInfoBindingImpl;
import com.fennedex.user.databinding.FontSizeActivityBindingImpl;
import com.fennedex.user.databinding.ItemBlockListBindingImpl;
import com.fennedex.user.databinding.ItemBrowsePictureBindingImpl;
import com.fennedex.user.databinding.ItemCurrencyStatementBindingImpl;
import com.fennedex.user.databinding.ItemOccupationBindingImpl;
import com.fennedex.user.databinding.ItemSingleChoiceBindingImpl;
import com.fennedex.user.databinding.MarketRatingBindingImpl;
import com.fennedex.user.databinding.MineAlbumBindingImpl;
import com.fennedex.user.databinding.MineFragmentBindingImpl;
import com.fennedex.user.databinding.MinePointBindingImpl;
import com.fennedex.user.databinding.PointProductDetailBindingImpl;
import com.fennedex.user.databinding.PointStatementBindingImpl;
import com.fennedex.user.databinding.PointWithdrawBindingImpl;
import com.fennedex.user.databinding.PrivacySettingBindingImpl;
import com.fennedex.user.databinding.RealNameAuthBindingImpl;
import com.fennedex.user.databinding.RealNameCardActivityBindingImpl;
import com.fennedex.user.databinding.RichCharmLevelBindingImpl;
import com.fennedex.user.databinding.SelectAgeBindingImpl;
import com.fennedex.user.databinding.SelectSexBindingImpl;
import com.fennedex.user.databinding.SettingBindingImpl;
import com.fennedex.user.databinding.SettingChargeBindingImpl;
import com.fennedex.user.databinding.UpdateSignatureBindingImpl;
import com.fennedex.user.databinding.UploadProfileBindingImpl;
import com.fennedex.user.databinding.UserActivityAudioSignatureBindingImpl;
import com.fennedex.user.databinding.UserActivityAuthBindingImpl;
import com.fennedex.user.databinding.UserActivityCancelApplyBindingImpl;
import com.fennedex.user.databinding.UserActivityCancelAssetBindingImpl;
import com.fennedex.user.databinding.UserActivityCancelProgressBindingImpl;
import com.fennedex.user.databinding.UserActivityCancelRecordBindingImpl;
import com.fennedex.user.databinding.UserActivityMinePageBindingImpl;
import com.fennedex.user.databinding.UserActivityNotificationSettingsBindingImpl;
import com.fennedex.user.databinding.UserActivityOrderResultBindingImpl;
import com.fennedex.user.databinding.UserActivityRealPersonAuthBindingImpl;
import com.fennedex.user.databinding.UserActivityRealPersonAuthResultBindingImpl;
import com.fennedex.user.databinding.UserActivityRechargeBindingImpl;
import com.fennedex.user.databinding.UserActivityTeenagerBindingImpl;
import com.fennedex.user.databinding.UserActivityTeenagerConfirmPasswordBindingImpl;
import com.fennedex.user.databinding.UserActivityTeenagerPasswordBindingImpl;
import com.fennedex.user.databinding.UserActivityVipBindingImpl;
import com.fennedex.user.databinding.UserActivityVisitorsBindingImpl;
import com.fennedex.user.databinding.UserDailyQuestBindingImpl;
import com.fennedex.user.databinding.UserDialogInviteGuideBindingImpl;
import com.fennedex.user.databinding.UserDialogRichCharmBindingImpl;
import com.fennedex.user.databinding.UserDialogVipBenefitSampleUiBindingImpl;
import com.fennedex.user.databinding.UserDialogWithdrawResultBindingImpl;
import com.fennedex.user.databinding.UserFeedbackBindingImpl;
import com.fennedex.user.databinding.UserFragmentInviteIncomeBindingImpl;
import com.fennedex.user.databinding.UserFragmentInviteUserinfoBindingImpl;
import com.fennedex.user.databinding.UserFragmentLayoutBindingImpl;
import com.fennedex.user.databinding.UserFragmentPointStatementBindingImpl;
import com.fennedex.user.databinding.UserFragmentVisitorsBindingImpl;
import com.fennedex.user.databinding.UserInviteBindingImpl;
import com.fennedex.user.databinding.UserItemDailyQuestBindingImpl;
import com.fennedex.user.databinding.UserItemImageVideoBindingImpl;
import com.fennedex.user.databinding.UserItemInviteStatTableBindingImpl;
import com.fennedex.user.databinding.UserItemPointExchangeRecordBindingImpl;
import com.fennedex.user.databinding.UserItemProfilesGroupBindingImpl;
import com.fennedex.user.databinding.UserLayoutUserinfoBannerBindingImpl;
import com.fennedex.user.databinding.UserLayoutUserinfoBottomBindingImpl;
import com.fennedex.user.databinding.UserLayoutUserinfoContentBindingImpl;
import com.fennedex.user.databinding.UserVipBenefitInfoItemBindingImpl;
import com.fennedex.user.databinding.UserVisitorsItemBindingImpl;
import com.fennedex.user.databinding.WithdrawProductBindingImpl;
import com.fennedex.user.databinding.GoodsExchangeBindingImpl;
import com.fennedex.user.databinding.IntegralStoreBindingImpl;
import com.fennedex.user.databinding.MyPointsBindingImpl;
import com.fennedex.user.databinding.SettingPwdBindingImpl;
import com.fennedex.user.databinding.StoreDetailBindingImpl;
import com.fennedex.user.databinding.ItemMyCoinBindingImpl;
import com.fennedex.user.databinding.MinePageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides five methods of DataBinderMapper. Every table is static and filled once in a static
 * initializer, and the class declares no instance fields, so all instances behave alike and share
 * the same lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as "not one of these layouts". No constant may be 0, and the run from 1
   * to 80 has no gaps or repeats, so each value picks exactly one case.
   */
  private static final int LAYOUT_ACTIVITYBINDALIPAY = 1;

  private static final int LAYOUT_ACTIVITYBINDMOBILE = 2;

  private static final int LAYOUT_ACTIVITYBINDINGSETTING = 3;

  private static final int LAYOUT_ACTIVITYBLACKLIST = 4;

  private static final int LAYOUT_ACTIVITYBROWSEPICTURE = 5;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 6;

  /**
   * The layout for id 7 is bound by CommonListBindingImpl, whose name does not follow the layout
   * name, so searching by layout name will not lead to its binding class.
   */
  private static final int LAYOUT_ACTIVITYCURRENCYSTATEMENT = 7;

  private static final int LAYOUT_ACTIVITYEDITINFO = 8;

  private static final int LAYOUT_ACTIVITYFONTSIZE = 9;

  private static final int LAYOUT_ACTIVITYMINEALBUM = 10;

  private static final int LAYOUT_ACTIVITYREALNAMEAUTH = 11;

  private static final int LAYOUT_ACTIVITYSELECTAGE = 12;

  private static final int LAYOUT_ACTIVITYSETINVITECODE = 13;

  /**
   * Id 14 (activity_setting) and id 77 (activity_setting_pwd) are separate layouts with separate
   * cases, since every match below is exact and never a prefix match.
   */
  private static final int LAYOUT_ACTIVITYSETTING = 14;

  private static final int LAYOUT_ACTIVITYSEXSELECTION = 15;

  private static final int LAYOUT_ACTIVITYUPDATENICKNAME = 16;

  private static final int LAYOUT_ACTIVITYUPDATESIGNATURE = 17;

  private static final int LAYOUT_ACTIVITYUPLOADPROFILE = 18;

  private static final int LAYOUT_ITEMBLOCKLIST = 19;

  private static final int LAYOUT_ITEMBROWSEPICTURE = 20;

  private static final int LAYOUT_ITEMCURRENCYSTATEMENT = 21;

  private static final int LAYOUT_ITEMOCCUPATION = 22;

  private static final int LAYOUT_ITEMSINGLECHOICE = 23;

  private static final int LAYOUT_USERACTIVITYAUDIOSIGNATURE = 24;

  private static final int LAYOUT_USERACTIVITYAUTH = 25;

  private static final int LAYOUT_USERACTIVITYCANCELAPPLY = 26;

  private static final int LAYOUT_USERACTIVITYCANCELASSET = 27;

  private static final int LAYOUT_USERACTIVITYCANCELPROGRESS = 28;

  private static final int LAYOUT_USERACTIVITYCANCELRECORD = 29;

  /**
   * Id 30 is bound by SettingChargeBindingImpl, whose word order differs from the layout name
   * user_activity_charge_settings.
   */
  private static final int LAYOUT_USERACTIVITYCHARGESETTINGS = 30;

  /**
   * Id 31 is the screen-level daily quest layout, and id 64 is a separate layout with its own
   * binding class, so the two must not share a case.
   */
  private static final int LAYOUT_USERACTIVITYDAILYQUEST = 31;

  private static final int LAYOUT_USERACTIVITYFEEDBACK = 32;

  private static final int LAYOUT_USERACTIVITYINVITE = 33;

  private static final int LAYOUT_USERACTIVITYMARKETRATINGRESULT = 34;

  /**
   * Id 35 (user_activity_mine_page) and id 79 (activity_mine_page) are different layouts bound by
   * different classes, so a change meant for one must not be applied to the other.
   */
  private static final int LAYOUT_USERACTIVITYMINEPAGE = 35;

  private static final int LAYOUT_USERACTIVITYMINEPOINT = 36;

  private static final int LAYOUT_USERACTIVITYNOTIFICATIONSETTINGS = 37;

  private static final int LAYOUT_USERACTIVITYORDERRESULT = 38;

  private static final int LAYOUT_USERACTIVITYPOINTPRODUCTDETAIL = 39;

  /**
   * Id 40 is bound by PointStatementBindingImpl, while the fragment layout with a similar name, id
   * 61, uses UserFragmentPointStatementBindingImpl.
   */
  private static final int LAYOUT_USERACTIVITYPOINTSTATEMENT = 40;

  private static final int LAYOUT_USERACTIVITYPRIVACYSETTINGS = 41;

  private static final int LAYOUT_USERACTIVITYREALNAMECARD = 42;

  private static final int LAYOUT_USERACTIVITYREALPERSONAUTH = 43;

  private static final int LAYOUT_USERACTIVITYREALPERSONAUTHRESULT = 44;

  private static final int LAYOUT_USERACTIVITYRECHARGE = 45;

  private static final int LAYOUT_USERACTIVITYRICHCHARMLEVEL = 46;

  private static final int LAYOUT_USERACTIVITYTEENAGER = 47;

  private static final int LAYOUT_USERACTIVITYTEENAGERCONFIRMPASSWORD = 48;

  private static final int LAYOUT_USERACTIVITYTEENAGERPASSWORD = 49;

  /**
   * Id 50 is the last id handled by the switch inside getDataBinder, and every higher id is
   * dispatched from internalGetViewDataBinding0.
   */
  private static final int LAYOUT_USERACTIVITYVIP = 50;

  /**
   * Id 51 is the first id handled by internalGetViewDataBinding0. The split between the two
   * switches falls between this constant and the one above.
   */
  private static final int LAYOUT_USERACTIVITYVISITORS = 51;

  /**
   * Id 52 is bound by PointWithdrawBindingImpl, not by a class named after user_activity_withdraw.
   */
  private static final int LAYOUT_USERACTIVITYWITHDRAW = 52;

  private static final int LAYOUT_USERDIALOGINVITEGUIDE = 53;

  private static final int LAYOUT_USERDIALOGRICHCHARM = 54;

  private static final int LAYOUT_USERDIALOGVIPBENEFITSAMPLEUI = 55;

  private static final int LAYOUT_USERDIALOGWITHDRAWRESULT = 56;

  private static final int LAYOUT_USERFRAGMENTINVITEINCOME = 57;

  private static final int LAYOUT_USERFRAGMENTINVITEUSERINFO = 58;

  private static final int LAYOUT_USERFRAGMENTLAYOUT = 59;

  /**
   * Id 60 is bound by MineFragmentBindingImpl, which is a different class from MinePageBindingImpl
   * (id 79) and UserActivityMinePageBindingImpl (id 35).
   */
  private static final int LAYOUT_USERFRAGMENTMINE = 60;

  private static final int LAYOUT_USERFRAGMENTPOINTSTATEMENT = 61;

  private static final int LAYOUT_USERFRAGMENTVISITORS = 62;

  /**
   * Id 63 is bound by WithdrawProductBindingImpl, which drops the user_fragment prefix of its
   * layout name.
   */
  private static final int LAYOUT_USERFRAGMENTWITHDRAWPRODUCT = 63;

  private static final int LAYOUT_USERITEMDAILYQUEST = 64;

  private static final int LAYOUT_USERITEMIMAGEVIDEO = 65;

  private static final int LAYOUT_USERITEMINVITESTATTABLE = 66;

  private static final int LAYOUT_USERITEMPOINTEXCHANGERECORD = 67;

  private static final int LAYOUT_USERITEMPROFILESGROUP = 68;

  private static final int LAYOUT_USERLAYOUTUSERINFOBANNER = 69;

  private static final int LAYOUT_USERLAYOUTUSERINFOBOTTOM = 70;

  private static final int LAYOUT_USERLAYOUTUSERINFOCONTENT = 71;

  private static final int LAYOUT_USERVIPBENEFITINFOITEM = 72;

  private static final int LAYOUT_USERVISITORSITEM = 73;

  /**
   * Ids 74 to 80 break the name order kept by ids 1 to 73 but still continue the run without gaps,
   * and each of them is dispatched from internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYGOODSEXCHANGE = 74;

  private static final int LAYOUT_ACTIVITYINTEGRALSTORE = 75;

  private static final int LAYOUT_ACTIVITYMYPOINTS = 76;

  private static final int LAYOUT_ACTIVITYSETTINGPWD = 77;

  private static final int LAYOUT_ACTIVITYSTOREDETAIL = 78;

  private static final int LAYOUT_ACTIVITYMINEPAGE = 79;

  /**
   * Id 80 is the highest local id. A new layout takes id 81 here, a put in the static block, a
   * case in internalGetViewDataBinding0 and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_USERITEMMYCOIN = 80;

  /**
   * Maps an R.layout resource id to one of the local ids above. It is filled once in the static
   * block below and afterwards only read, by both getDataBinder overloads. The constructor
   * argument is only a starting capacity, and SparseIntArray grows as entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(73);

  static {
    // There is one put per layout, 80 in all. A second put for the same resource id would
    // overwrite the earlier local id. A layout left out here makes getDataBinder return null for
    // it even though a case for its local id exists below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_alipay, LAYOUT_ACTIVITYBINDALIPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_mobile, LAYOUT_ACTIVITYBINDMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_binding_setting, LAYOUT_ACTIVITYBINDINGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_black_list, LAYOUT_ACTIVITYBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_browse_picture, LAYOUT_ACTIVITYBROWSEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_currency_statement, LAYOUT_ACTIVITYCURRENCYSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_info, LAYOUT_ACTIVITYEDITINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_font_size, LAYOUT_ACTIVITYFONTSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_album, LAYOUT_ACTIVITYMINEALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name_auth, LAYOUT_ACTIVITYREALNAMEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_age, LAYOUT_ACTIVITYSELECTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_invite_code, LAYOUT_ACTIVITYSETINVITECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sex_selection, LAYOUT_ACTIVITYSEXSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_nickname, LAYOUT_ACTIVITYUPDATENICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_signature, LAYOUT_ACTIVITYUPDATESIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_profile, LAYOUT_ACTIVITYUPLOADPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_list, LAYOUT_ITEMBLOCKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_browse_picture, LAYOUT_ITEMBROWSEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_currency_statement, LAYOUT_ITEMCURRENCYSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_occupation, LAYOUT_ITEMOCCUPATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_choice, LAYOUT_ITEMSINGLECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_audio_signature, LAYOUT_USERACTIVITYAUDIOSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_auth, LAYOUT_USERACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_cancel_apply, LAYOUT_USERACTIVITYCANCELAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_cancel_asset, LAYOUT_USERACTIVITYCANCELASSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_cancel_progress, LAYOUT_USERACTIVITYCANCELPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_cancel_record, LAYOUT_USERACTIVITYCANCELRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_charge_settings, LAYOUT_USERACTIVITYCHARGESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_daily_quest, LAYOUT_USERACTIVITYDAILYQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_feedback, LAYOUT_USERACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_invite, LAYOUT_USERACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_market_rating_result, LAYOUT_USERACTIVITYMARKETRATINGRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_mine_page, LAYOUT_USERACTIVITYMINEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_mine_point, LAYOUT_USERACTIVITYMINEPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_notification_settings, LAYOUT_USERACTIVITYNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_order_result, LAYOUT_USERACTIVITYORDERRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_point_product_detail, LAYOUT_USERACTIVITYPOINTPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_point_statement, LAYOUT_USERACTIVITYPOINTSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_privacy_settings, LAYOUT_USERACTIVITYPRIVACYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_real_name_card, LAYOUT_USERACTIVITYREALNAMECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_real_person_auth, LAYOUT_USERACTIVITYREALPERSONAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_real_person_auth_result, LAYOUT_USERACTIVITYREALPERSONAUTHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_recharge, LAYOUT_USERACTIVITYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_rich_charm_level, LAYOUT_USERACTIVITYRICHCHARMLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_teenager, LAYOUT_USERACTIVITYTEENAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_teenager_confirm_password, LAYOUT_USERACTIVITYTEENAGERCONFIRMPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_teenager_password, LAYOUT_USERACTIVITYTEENAGERPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_vip, LAYOUT_USERACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_visitors, LAYOUT_USERACTIVITYVISITORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_withdraw, LAYOUT_USERACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_dialog_invite_guide, LAYOUT_USERDIALOGINVITEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_dialog_rich_charm, LAYOUT_USERDIALOGRICHCHARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_dialog_vip_benefit_sample_ui, LAYOUT_USERDIALOGVIPBENEFITSAMPLEUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_dialog_withdraw_result, LAYOUT_USERDIALOGWITHDRAWRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_invite_income, LAYOUT_USERFRAGMENTINVITEINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_invite_userinfo, LAYOUT_USERFRAGMENTINVITEUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_layout, LAYOUT_USERFRAGMENTLAYOUT);
    // user_fragment_mine maps to id 60, which has no case in getDataBinder's own switch, so its
    // binding comes from internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_mine, LAYOUT_USERFRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_point_statement, LAYOUT_USERFRAGMENTPOINTSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_visitors, LAYOUT_USERFRAGMENTVISITORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_withdraw_product, LAYOUT_USERFRAGMENTWITHDRAWPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_daily_quest, LAYOUT_USERITEMDAILYQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_image_video, LAYOUT_USERITEMIMAGEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_invite_stat_table, LAYOUT_USERITEMINVITESTATTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_point_exchange_record, LAYOUT_USERITEMPOINTEXCHANGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_profiles_group, LAYOUT_USERITEMPROFILESGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_layout_userinfo_banner, LAYOUT_USERLAYOUTUSERINFOBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_layout_userinfo_bottom, LAYOUT_USERLAYOUTUSERINFOBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_layout_userinfo_content, LAYOUT_USERLAYOUTUSERINFOCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_vip_benefit_info_item, LAYOUT_USERVIPBENEFITINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_visitors_item, LAYOUT_USERVISITORSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_exchange, LAYOUT_ACTIVITYGOODSEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral_store, LAYOUT_ACTIVITYINTEGRALSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_points, LAYOUT_ACTIVITYMYPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_pwd, LAYOUT_ACTIVITYSETTINGPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_detail, LAYOUT_ACTIVITYSTOREDETAIL);
    // activity_mine_page maps to id 79, not to id 35 of user_activity_mine_page. Swapping these
    // two values would build the other screen's binding class and fail its tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_page, LAYOUT_ACTIVITYMINEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_my_coin, LAYOUT_USERITEMMYCOIN);
  }

  /**
   * Creates the binding for a single root view inflated from layoutId. An unknown resource id
   * returns null before the view is read. A known id needs a non-null tag, and that tag must equal
   * the layout's expected string or an IllegalArgumentException is thrown. For example,
   * R.layout.activity_setting gives local id 14, and a view tagged "layout/activity_setting_0"
   * yields a new SettingBindingImpl, while the tag "layout/activity_setting_pwd_0" with the same
   * id throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId was never put, so any layout outside the static
    // table gives 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local ids are handled. For 0 the method skips straight to the final null
    // without touching the view at all.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views of layouts outside the table are
      // never inspected.
      final Object tag = view.getTag();
      // A missing tag fails the same way for every one of the 80 layouts, before any case is
      // chosen, so no binding is ever built for an untagged root view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Ids 1 to 50 return or throw inside this switch. Any other positive id matches no case,
      // falls through, and is passed on to internalGetViewDataBinding0 with the tag already read.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBINDALIPAY: {
          // Every case calls equals on the string literal, never on the tag. A tag that is not a
          // String therefore just fails the match instead of throwing ClassCastException, and the
          // tag cannot be null at this point.
          if ("layout/activity_bind_alipay_0".equals(tag)) {
            return new BindAlipayBindingImpl(component, view);
          }
          // A wrong tag is an error, not a null result. The message names the layout expected for
          // this id and appends the tag's string form, which shows what the view was actually
          // inflated from.
          throw new IllegalArgumentException("The tag for activity_bind_alipay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDMOBILE: {
          if ("layout/activity_bind_mobile_0".equals(tag)) {
            return new BindMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDINGSETTING: {
          if ("layout/activity_binding_setting_0".equals(tag)) {
            // activity_binding_setting is bound by BindingSettingBindingImpl, whose name drops the
            // activity prefix like most classes in this switch.
            return new BindingSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_binding_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLACKLIST: {
          if ("layout/activity_black_list_0".equals(tag)) {
            return new BlackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_black_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBROWSEPICTURE: {
          if ("layout/activity_browse_picture_0".equals(tag)) {
            return new BrowsePictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_browse_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCURRENCYSTATEMENT: {
          if ("layout/activity_currency_statement_0".equals(tag)) {
            // activity_currency_statement is bound by CommonListBindingImpl, so renaming either
            // the layout or the class means keeping this case, its constant and the
            // InnerLayoutIdLookup entry in step.
            return new CommonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_currency_statement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITINFO: {
          if ("layout/activity_edit_info_0".equals(tag)) {
            return new EditInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFONTSIZE: {
          if ("layout/activity_font_size_0".equals(tag)) {
            return new FontSizeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_font_size is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEALBUM: {
          if ("layout/activity_mine_album_0".equals(tag)) {
            return new MineAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALNAMEAUTH: {
          if ("layout/activity_real_name_auth_0".equals(tag)) {
            return new RealNameAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_name_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTAGE: {
          if ("layout/activity_select_age_0".equals(tag)) {
            return new SelectAgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_age is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETINVITECODE: {
          if ("layout/activity_set_invite_code_0".equals(tag)) {
            return new ActivitySetInviteCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_invite_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            // The tag must be exactly "layout/activity_setting_0". A view from
            // activity_setting_pwd carries a different tag and is handled only under id 77, in
            // internalGetViewDataBinding0.
            return new SettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEXSELECTION: {
          if ("layout/activity_sex_selection_0".equals(tag)) {
            // activity_sex_selection is bound by SelectSexBindingImpl, whose word order is the
            // reverse of the layout name.
            return new SelectSexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sex_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATENICKNAME: {
          if ("layout/activity_update_nickname_0".equals(tag)) {
            return new ActivityUpdateNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATESIGNATURE: {
          if ("layout/activity_update_signature_0".equals(tag)) {
            return new UpdateSignatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_signature is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADPROFILE: {
          if ("layout/activity_upload_profile_0".equals(tag)) {
            return new UploadProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOCKLIST: {
          if ("layout/item_block_list_0".equals(tag)) {
            return new ItemBlockListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_block_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBROWSEPICTURE: {
          if ("layout/item_browse_picture_0".equals(tag)) {
            return new ItemBrowsePictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_browse_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCURRENCYSTATEMENT: {
          if ("layout/item_currency_statement_0".equals(tag)) {
            return new ItemCurrencyStatementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_currency_statement is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOCCUPATION: {
          if ("layout/item_occupation_0".equals(tag)) {
            return new ItemOccupationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_occupation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLECHOICE: {
          if ("layout/item_single_choice_0".equals(tag)) {
            return new ItemSingleChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_single_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYAUDIOSIGNATURE: {
          if ("layout/user_activity_audio_signature_0".equals(tag)) {
            return new UserActivityAudioSignatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_audio_signature is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYAUTH: {
          if ("layout/user_activity_auth_0".equals(tag)) {
            return new UserActivityAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYCANCELAPPLY: {
          if ("layout/user_activity_cancel_apply_0".equals(tag)) {
            return new UserActivityCancelApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_cancel_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYCANCELASSET: {
          if ("layout/user_activity_cancel_asset_0".equals(tag)) {
            return new UserActivityCancelAssetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_cancel_asset is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYCANCELPROGRESS: {
          if ("layout/user_activity_cancel_progress_0".equals(tag)) {
            return new UserActivityCancelProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_cancel_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYCANCELRECORD: {
          if ("layout/user_activity_cancel_record_0".equals(tag)) {
            return new UserActivityCancelRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_cancel_record is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYCHARGESETTINGS: {
          if ("layout/user_activity_charge_settings_0".equals(tag)) {
            // user_activity_charge_settings is bound by SettingChargeBindingImpl, a name unlike
            // its layout.
            return new SettingChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_charge_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYDAILYQUEST: {
          if ("layout/user_activity_daily_quest_0".equals(tag)) {
            // user_activity_daily_quest is bound by UserDailyQuestBindingImpl. The item layout
            // user_item_daily_quest, id 64, uses UserItemDailyQuestBindingImpl instead.
            return new UserDailyQuestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_daily_quest is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYFEEDBACK: {
          if ("layout/user_activity_feedback_0".equals(tag)) {
            return new UserFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYINVITE: {
          if ("layout/user_activity_invite_0".equals(tag)) {
            return new UserInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYMARKETRATINGRESULT: {
          if ("layout/user_activity_market_rating_result_0".equals(tag)) {
            // user_activity_market_rating_result is bound by MarketRatingBindingImpl, whose name
            // leaves out the result part of the layout name.
            return new MarketRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_market_rating_result is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYMINEPAGE: {
          if ("layout/user_activity_mine_page_0".equals(tag)) {
            // Here user_activity_mine_page builds UserActivityMinePageBindingImpl, while
            // activity_mine_page at id 79 builds MinePageBindingImpl.
            return new UserActivityMinePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_mine_page is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYMINEPOINT: {
          if ("layout/user_activity_mine_point_0".equals(tag)) {
            // user_activity_mine_point is bound by MinePointBindingImpl, one of several point
            // screens whose class names drop the user_activity prefix.
            return new MinePointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_mine_point is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYNOTIFICATIONSETTINGS: {
          if ("layout/user_activity_notification_settings_0".equals(tag)) {
            return new UserActivityNotificationSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_notification_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYORDERRESULT: {
          if ("layout/user_activity_order_result_0".equals(tag)) {
            return new UserActivityOrderResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_order_result is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYPOINTPRODUCTDETAIL: {
          if ("layout/user_activity_point_product_detail_0".equals(tag)) {
            return new PointProductDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_point_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYPOINTSTATEMENT: {
          if ("layout/user_activity_point_statement_0".equals(tag)) {
            // user_activity_point_statement builds PointStatementBindingImpl, while the fragment
            // version at id 61 builds a different class.
            return new PointStatementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_point_statement is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYPRIVACYSETTINGS: {
          if ("layout/user_activity_privacy_settings_0".equals(tag)) {
            return new PrivacySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_privacy_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYREALNAMECARD: {
          if ("layout/user_activity_real_name_card_0".equals(tag)) {
            // user_activity_real_name_card is bound by RealNameCardActivityBindingImpl, which puts
            // Activity at the end rather than the start of the name.
            return new RealNameCardActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_real_name_card is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYREALPERSONAUTH: {
          if ("layout/user_activity_real_person_auth_0".equals(tag)) {
            return new UserActivityRealPersonAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_real_person_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYREALPERSONAUTHRESULT: {
          if ("layout/user_activity_real_person_auth_result_0".equals(tag)) {
            return new UserActivityRealPersonAuthResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_real_person_auth_result is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYRECHARGE: {
          if ("layout/user_activity_recharge_0".equals(tag)) {
            return new UserActivityRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYRICHCHARMLEVEL: {
          if ("layout/user_activity_rich_charm_level_0".equals(tag)) {
            return new RichCharmLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_rich_charm_level is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYTEENAGER: {
          if ("layout/user_activity_teenager_0".equals(tag)) {
            return new UserActivityTeenagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_teenager is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYTEENAGERCONFIRMPASSWORD: {
          if ("layout/user_activity_teenager_confirm_password_0".equals(tag)) {
            return new UserActivityTeenagerConfirmPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_teenager_confirm_password is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYTEENAGERPASSWORD: {
          if ("layout/user_activity_teenager_password_0".equals(tag)) {
            return new UserActivityTeenagerPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_teenager_password is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYVIP: {
          // Id 50 is the last case of this switch. Id 51 and every higher id reach
          // internalGetViewDataBinding0 through the call below.
          if ("layout/user_activity_vip_0".equals(tag)) {
            return new UserActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_vip is invalid. Received: " + tag);
        }
      }
      // Layouts 51 and above are resolved by the second lookup table.
      return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
    }
    // Reached only when the lookup gave 0. Every positive id either returns a binding or throws,
    // in this switch or in the helper.
    return null;
  }

  /**
   * Overload for a layout whose root is several views. On every path it returns null. A null or
   * empty array returns at once; for a resource id in the table, only the first view's tag is
   * checked and a missing tag throws a RuntimeException. No binding is constructed, because this
   * method holds no switch.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes before the table lookup, so the views[0] read below never goes out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and the other views in the array are never looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // This return is reached for unknown ids and for known ids with a tagged first view alike, so
    // callers get null from both.
    return null;
  }

  /**
   * Second half of the dispatch, for local ids 51 to 80. getDataBinder has already rejected a null
   * tag before calling it. Each case follows the same rule as the first switch: an exact tag match
   * builds the binding, and any other tag throws IllegalArgumentException naming the layout. For
   * example, R.layout.user_fragment_mine gives id 60, so a view tagged
   * "layout/user_fragment_mine_0" arrives here and yields MineFragmentBindingImpl.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_USERACTIVITYVISITORS: {
        if ("layout/user_activity_visitors_0".equals(tag)) {
          // user_activity_visitors builds UserActivityVisitorsBindingImpl. user_fragment_visitors
          // (62) and user_visitors_item (73) each have their own class and tag.
          return new UserActivityVisitorsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_visitors is invalid. Received: " + tag);
      }
      case  LAYOUT_USERACTIVITYWITHDRAW: {
        if ("layout/user_activity_withdraw_0".equals(tag)) {
          // user_activity_withdraw is bound by PointWithdrawBindingImpl, a class named unlike its
          // layout.
          return new PointWithdrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_withdraw is invalid. Received: " + tag);
      }
      case  LAYOUT_USERDIALOGINVITEGUIDE: {
        if ("layout/user_dialog_invite_guide_0".equals(tag)) {
          return new UserDialogInviteGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_dialog_invite_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_USERDIALOGRICHCHARM: {
        if ("layout/user_dialog_rich_charm_0".equals(tag)) {
          return new UserDialogRichCharmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_dialog_rich_charm is invalid. Received: " + tag);
      }
      case  LAYOUT_USERDIALOGVIPBENEFITSAMPLEUI: {
        if ("layout/user_dialog_vip_benefit_sample_ui_0".equals(tag)) {
          return new UserDialogVipBenefitSampleUiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_dialog_vip_benefit_sample_ui is invalid. Received: " + tag);
      }
      case  LAYOUT_USERDIALOGWITHDRAWRESULT: {
        if ("layout/user_dialog_withdraw_result_0".equals(tag)) {
          return new UserDialogWithdrawResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_dialog_withdraw_result is invalid. Received: " + tag);
      }
      case  LAYOUT_USERFRAGMENTINVITEINCOME: {
        if ("layout/user_fragment_invite_income_0".equals(tag)) {
          return new UserFragmentInviteIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_fragment_invite_income is invalid. Received: " + tag);
      }
      case  LAYOUT_USERFRAGMENTINVITEUSERINFO: {
        if ("layout/user_fragment_invite_userinfo_0".equals(tag)) {
          return new UserFragmentInviteUserinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_fragment_invite_userinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_USERFRAGMENTLAYOUT: {
        if ("layout/user_fragment_layout_0".equals(tag)) {
          return new UserFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_USERFRAGMENTMINE: {
        if ("layout/user_fragment_mine_0".equals(tag)) {
          // user_fragment_mine is bound by MineFragmentBindingImpl, not by either of the two mine
          // page binding classes.
          return new MineFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_USERFRAGMENTPOINTSTATEMENT: {
        if ("layout/user_fragment_point_statement_0".equals(tag)) {
          // The fragment's point statement layout builds UserFragmentPointStatementBindingImpl,
          // separate from the activity's PointStatementBindingImpl at id 40.
          return new UserFragmentPointStatementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_fragment_point_statement is invalid. Received: " + tag);
      }
      case  LAYOUT_USERFRAGMENTVISITORS: {
        if ("layout/user_fragment_visitors_0".equals(tag)) {
          return new UserFragmentVisitorsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_fragment_visitors is invalid. Received: " + tag);
      }
      case  LAYOUT_USERFRAGMENTWITHDRAWPRODUCT: {
        if ("layout/user_fragment_withdraw_product_0".equals(tag)) {
          // user_fragment_withdraw_product is bound by WithdrawProductBindingImpl, which drops the
          // user_fragment prefix.
          return new WithdrawProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_fragment_withdraw_product is invalid. Received: " + tag);
      }
      case  LAYOUT_USERITEMDAILYQUEST: {
        if ("layout/user_item_daily_quest_0".equals(tag)) {
          return new UserItemDailyQuestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_item_daily_quest is invalid. Received: " + tag);
      }
      case  LAYOUT_USERITEMIMAGEVIDEO: {
        if ("layout/user_item_image_video_0".equals(tag)) {
          return new UserItemImageVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_item_image_video is invalid. Received: " + tag);
      }
      case  LAYOUT_USERITEMINVITESTATTABLE: {
        if ("layout/user_item_invite_stat_table_0".equals(tag)) {
          return new UserItemInviteStatTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_item_invite_stat_table is invalid. Received: " + tag);
      }
      case  LAYOUT_USERITEMPOINTEXCHANGERECORD: {
        if ("layout/user_item_point_exchange_record_0".equals(tag)) {
          return new UserItemPointExchangeRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_item_point_exchange_record is invalid. Received: " + tag);
      }
      case  LAYOUT_USERITEMPROFILESGROUP: {
        if ("layout/user_item_profiles_group_0".equals(tag)) {
          return new UserItemProfilesGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_item_profiles_group is invalid. Received: " + tag);
      }
      case  LAYOUT_USERLAYOUTUSERINFOBANNER: {
        if ("layout/user_layout_userinfo_banner_0".equals(tag)) {
          return new UserLayoutUserinfoBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_layout_userinfo_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_USERLAYOUTUSERINFOBOTTOM: {
        if ("layout/user_layout_userinfo_bottom_0".equals(tag)) {
          return new UserLayoutUserinfoBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_layout_userinfo_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_USERLAYOUTUSERINFOCONTENT: {
        if ("layout/user_layout_userinfo_content_0".equals(tag)) {
          return new UserLayoutUserinfoContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_layout_userinfo_content is invalid. Received: " + tag);
      }
      case  LAYOUT_USERVIPBENEFITINFOITEM: {
        if ("layout/user_vip_benefit_info_item_0".equals(tag)) {
          return new UserVipBenefitInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_vip_benefit_info_item is invalid. Received: " + tag);
      }
      case  LAYOUT_USERVISITORSITEM: {
        if ("layout/user_visitors_item_0".equals(tag)) {
          return new UserVisitorsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_visitors_item is invalid. Received: " + tag);
      }
      // Cases 74 to 80 follow id order, not name order, in the same way as the constants they
      // switch on.
      case  LAYOUT_ACTIVITYGOODSEXCHANGE: {
        if ("layout/activity_goods_exchange_0".equals(tag)) {
          return new GoodsExchangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_exchange is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTEGRALSTORE: {
        if ("layout/activity_integral_store_0".equals(tag)) {
          return new IntegralStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_integral_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYPOINTS: {
        if ("layout/activity_my_points_0".equals(tag)) {
          return new MyPointsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_points is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGPWD: {
        if ("layout/activity_setting_pwd_0".equals(tag)) {
          return new SettingPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTOREDETAIL: {
        if ("layout/activity_store_detail_0".equals(tag)) {
          return new StoreDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINEPAGE: {
        if ("layout/activity_mine_page_0".equals(tag)) {
          // activity_mine_page builds MinePageBindingImpl. A view tagged for
          // user_activity_mine_page never reaches this case, because that layout resolves to id
          // 35.
          return new MinePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_page is invalid. Received: " + tag);
      }
      case  LAYOUT_USERITEMMYCOIN: {
        if ("layout/user_item_my_coin_0".equals(tag)) {
          // user_item_my_coin, id 80, is bound by ItemMyCoinBindingImpl, which drops the user
          // prefix of its layout name.
          return new ItemMyCoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_item_my_coin is invalid. Received: " + tag);
      }
    }
    // Returned for an id with no case here. Through getDataBinder only ids 51 to 80 arrive and
    // each one has a case, so this line is reached only when the helper is called with some other
    // id.
    return null;
  }

  /**
   * Reverse lookup from a view's tag string to its R.layout id, through InnerLayoutIdLookup. A
   * null or unknown tag gives 0 rather than throwing. For example, "layout/user_item_my_coin_0"
   * gives R.layout.user_item_my_coin, but the same string without "_0" gives 0 because keys match
   * only exactly.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gets the same 0 as an unknown tag. The early return only skips the map lookup.
    if (tag == null) {
      return 0;
    }
    // tmpVal is a boxed Integer and is checked for null before the return unboxes it, since
    // unboxing null would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable property id into its name through InnerBrLookup. Ids 0 to 20 are known, and
   * SparseArray.get returns null for any other id, which is handed back unchanged. For example, 12
   * gives "nickname", 0 gives "_all" and 21 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding one mapper from each of six other packages. Nothing
   * is cached, so each call constructs six fresh mapper objects, and the list order is the order
   * of the add calls below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 equals the number of adds below, so the list does not resize while it is
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fennedex.android.base.DataBinderMapperImpl());
    result.add(new com.fennedex.android.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds bindable property names keyed by integer id and is read only by convertBrIdToString. As
   * a nested static class it is initialized the first time sKeys is touched, so the table is built
   * on the first name request rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      // The run starts at 0 with "_all", so the keys go from 0 to 20 with no gaps, 21 names in
      // all, which matches the capacity given above.
      sKeys.put(0, "_all");
      sKeys.put(1, "agreeButtonText");
      sKeys.put(2, "authImage");
      sKeys.put(3, "avatar");
      sKeys.put(4, "bean");
      sKeys.put(5, "birthday");
      sKeys.put(6, "disagreeButtonText");
      sKeys.put(7, "gender");
      sKeys.put(8, "height");
      sKeys.put(9, "hometown");
      sKeys.put(10, "income");
      sKeys.put(11, "model");
      sKeys.put(12, "nickname");
      sKeys.put(13, "occupation");
      sKeys.put(14, "post");
      sKeys.put(15, "signature");
      sKeys.put(16, "statusModel");
      sKeys.put(17, "title");
      sKeys.put(18, "uiHandler");
      sKeys.put(19, "viewHolder");
      sKeys.put(20, "vm");
    }
  }

  /**
   * Inverse of the tag checks in the two switches: each expected tag string maps to its R.layout
   * id, 80 entries in all, read only by getLayoutId. Like InnerBrLookup, it is built on first use.
   * A tag accepted by a case but missing here would still bind, yet getLayoutId would return 0 for
   * it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The constructor argument is only an initial capacity, and the HashMap resizes as more than
     * that many entries are put.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(73);

    static {
      // Each key must equal, character for character, the string its switch case compares against,
      // suffix included, so that a tag read from a view leads back to the same layout id that the
      // case accepts.
      sKeys.put("layout/activity_bind_alipay_0", R.layout.activity_bind_alipay);
      sKeys.put("layout/activity_bind_mobile_0", R.layout.activity_bind_mobile);
      sKeys.put("layout/activity_binding_setting_0", R.layout.activity_binding_setting);
      sKeys.put("layout/activity_black_list_0", R.layout.activity_black_list);
      sKeys.put("layout/activity_browse_picture_0", R.layout.activity_browse_picture);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_currency_statement_0", R.layout.activity_currency_statement);
      sKeys.put("layout/activity_edit_info_0", R.layout.activity_edit_info);
      sKeys.put("layout/activity_font_size_0", R.layout.activity_font_size);
      sKeys.put("layout/activity_mine_album_0", R.layout.activity_mine_album);
      sKeys.put("layout/activity_real_name_auth_0", R.layout.activity_real_name_auth);
      sKeys.put("layout/activity_select_age_0", R.layout.activity_select_age);
      sKeys.put("layout/activity_set_invite_code_0", R.layout.activity_set_invite_code);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_sex_selection_0", R.layout.activity_sex_selection);
      sKeys.put("layout/activity_update_nickname_0", R.layout.activity_update_nickname);
      sKeys.put("layout/activity_update_signature_0", R.layout.activity_update_signature);
      sKeys.put("layout/activity_upload_profile_0", R.layout.activity_upload_profile);
      sKeys.put("layout/item_block_list_0", R.layout.item_block_list);
      sKeys.put("layout/item_browse_picture_0", R.layout.item_browse_picture);
      sKeys.put("layout/item_currency_statement_0", R.layout.item_currency_statement);
      sKeys.put("layout/item_occupation_0", R.layout.item_occupation);
      sKeys.put("layout/item_single_choice_0", R.layout.item_single_choice);
      sKeys.put("layout/user_activity_audio_signature_0", R.layout.user_activity_audio_signature);
      sKeys.put("layout/user_activity_auth_0", R.layout.user_activity_auth);
      sKeys.put("layout/user_activity_cancel_apply_0", R.layout.user_activity_cancel_apply);
      sKeys.put("layout/user_activity_cancel_asset_0", R.layout.user_activity_cancel_asset);
      sKeys.put("layout/user_activity_cancel_progress_0", R.layout.user_activity_cancel_progress);
      sKeys.put("layout/user_activity_cancel_record_0", R.layout.user_activity_cancel_record);
      sKeys.put("layout/user_activity_charge_settings_0", R.layout.user_activity_charge_settings);
      sKeys.put("layout/user_activity_daily_quest_0", R.layout.user_activity_daily_quest);
      sKeys.put("layout/user_activity_feedback_0", R.layout.user_activity_feedback);
      sKeys.put("layout/user_activity_invite_0", R.layout.user_activity_invite);
      sKeys.put("layout/user_activity_market_rating_result_0", R.layout.user_activity_market_rating_result);
      sKeys.put("layout/user_activity_mine_page_0", R.layout.user_activity_mine_page);
      sKeys.put("layout/user_activity_mine_point_0", R.layout.user_activity_mine_point);
      sKeys.put("layout/user_activity_notification_settings_0", R.layout.user_activity_notification_settings);
      sKeys.put("layout/user_activity_order_result_0", R.layout.user_activity_order_result);
      sKeys.put("layout/user_activity_point_product_detail_0", R.layout.user_activity_point_product_detail);
      sKeys.put("layout/user_activity_point_statement_0", R.layout.user_activity_point_statement);
      sKeys.put("layout/user_activity_privacy_settings_0", R.layout.user_activity_privacy_settings);
      sKeys.put("layout/user_activity_real_name_card_0", R.layout.user_activity_real_name_card);
      sKeys.put("layout/user_activity_real_person_auth_0", R.layout.user_activity_real_person_auth);
      sKeys.put("layout/user_activity_real_person_auth_result_0", R.layout.user_activity_real_person_auth_result);
      sKeys.put("layout/user_activity_recharge_0", R.layout.user_activity_recharge);
      sKeys.put("layout/user_activity_rich_charm_level_0", R.layout.user_activity_rich_charm_level);
      sKeys.put("layout/user_activity_teenager_0", R.layout.user_activity_teenager);
      sKeys.put("layout/user_activity_teenager_confirm_password_0", R.layout.user_activity_teenager_confirm_password);
      sKeys.put("layout/user_activity_teenager_password_0", R.layout.user_activity_teenager_password);
      sKeys.put("layout/user_activity_vip_0", R.layout.user_activity_vip);
      // From here on the keys belong to the layouts that internalGetViewDataBinding0 handles, yet
      // they sit in this one map with the others, because getLayoutId has no split by id.
      sKeys.put("layout/user_activity_visitors_0", R.layout.user_activity_visitors);
      sKeys.put("layout/user_activity_withdraw_0", R.layout.user_activity_withdraw);
      sKeys.put("layout/user_dialog_invite_guide_0", R.layout.user_dialog_invite_guide);
      sKeys.put("layout/user_dialog_rich_charm_0", R.layout.user_dialog_rich_charm);
      sKeys.put("layout/user_dialog_vip_benefit_sample_ui_0", R.layout.user_dialog_vip_benefit_sample_ui);
      sKeys.put("layout/user_dialog_withdraw_result_0", R.layout.user_dialog_withdraw_result);
      sKeys.put("layout/user_fragment_invite_income_0", R.layout.user_fragment_invite_income);
      sKeys.put("layout/user_fragment_invite_userinfo_0", R.layout.user_fragment_invite_userinfo);
      sKeys.put("layout/user_fragment_layout_0", R.layout.user_fragment_layout);
      sKeys.put("layout/user_fragment_mine_0", R.layout.user_fragment_mine);
      sKeys.put("layout/user_fragment_point_statement_0", R.layout.user_fragment_point_statement);
      sKeys.put("layout/user_fragment_visitors_0", R.layout.user_fragment_visitors);
      sKeys.put("layout/user_fragment_withdraw_product_0", R.layout.user_fragment_withdraw_product);
      sKeys.put("layout/user_item_daily_quest_0", R.layout.user_item_daily_quest);
      sKeys.put("layout/user_item_image_video_0", R.layout.user_item_image_video);
      sKeys.put("layout/user_item_invite_stat_table_0", R.layout.user_item_invite_stat_table);
      sKeys.put("layout/user_item_point_exchange_record_0", R.layout.user_item_point_exchange_record);
      sKeys.put("layout/user_item_profiles_group_0", R.layout.user_item_profiles_group);
      sKeys.put("layout/user_layout_userinfo_banner_0", R.layout.user_layout_userinfo_banner);
      sKeys.put("layout/user_layout_userinfo_bottom_0", R.layout.user_layout_userinfo_bottom);
      sKeys.put("layout/user_layout_userinfo_content_0", R.layout.user_layout_userinfo_content);
      sKeys.put("layout/user_vip_benefit_info_item_0", R.layout.user_vip_benefit_info_item);
      sKeys.put("layout/user_visitors_item_0", R.layout.user_visitors_item);
      sKeys.put("layout/activity_goods_exchange_0", R.layout.activity_goods_exchange);
      sKeys.put("layout/activity_integral_store_0", R.layout.activity_integral_store);
      sKeys.put("layout/activity_my_points_0", R.layout.activity_my_points);
      sKeys.put("layout/activity_setting_pwd_0", R.layout.activity_setting_pwd);
      sKeys.put("layout/activity_store_detail_0", R.layout.activity_store_detail);
      // activity_mine_page and user_activity_mine_page have separate keys and separate ids, and
      // since lookups are exact, neither tag can resolve to the other layout.
      sKeys.put("layout/activity_mine_page_0", R.layout.activity_mine_page);
      // This is the last of the 80 entries, one for each put in INTERNAL_LAYOUT_ID_LOOKUP, and it
      // pairs with the case for id 80.
      sKeys.put("layout/user_item_my_coin_0", R.layout.user_item_my_coin);
    }
  }
}
