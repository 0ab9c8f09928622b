/*
 * Builds shared request headers and holds app-level helpers used across screens. getCommonHeaders
 * merges four header groups (login token, app build info, device identifiers, location) and drops
 * empty values. getHeaderGlideUrl and formatImgURL reuse the login token for image loading, but
 * only for URLs whose host matches the EasyHttp base URL, as checked by isApiHost. The remaining
 * helpers stand alone: agreement flags kept in device MMKV with a build-config fallback, logout
 * and restart navigation, preset date and option pickers, DES encryption with a SHA1-hashed key,
 * and recharge and default-avatar UI.
 */
package com.fennedex.android.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.base.utils.DeviceUtils;
import com.fennedex.android.common.R;
import com.fennedex.android.common.bean.LocationBean;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.enums.EUserGender;
import com.fennedex.android.common.enums.IRechargeEntry;
import com.fennedex.android.common.install.Installation;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.thirdparty.pictureselector.PictureSelectorHelper;
import com.fennedex.android.common.ui.dialog.QuickRechargeDialog;
import com.fennedex.base.app.ActivityLifecycleManager;
import com.fennedex.base.base.BaseApplication;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.utils.EncryptUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zhouyou.http.EasyHttp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.stream.Collectors;

import okhttp3.Headers;

/**
 * Static helpers only; the class keeps no mutable state of its own and reads everything from
 * providers, storage and the HTTP client at call time.
 */
public class AppBizUtils {

    /**
     * Charset for URL-encoding location names; getFileName spells the same charset as a literal
     * instead.
     */
    private static final String CHARSET_UTF8 = "UTF-8";

    public static Headers getCommonHeaders() {

        Map<String, String> headerMap = new HashMap<>();

        // The four groups use disjoint keys, so the putAll order never overwrites a value; because
        // a HashMap is used, header order in the result is unspecified.
        headerMap.putAll(getAuthHeaders());
        headerMap.putAll(getAppInfoHeaders());
        headerMap.putAll(getDeviceInfoHeaders());
        headerMap.putAll(getLocationHeaders());

        Headers.Builder builder = new Headers.Builder();
        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
            // This second empty check catches values such as an empty channel string, which
            // getAppInfoHeaders filters only for null.
            if (TextUtils.isEmpty(entry.getValue())) {
                continue;
            }
            builder.add(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    private static Map<String, String> getAuthHeaders() {
        Map<String, String> headerMap = new HashMap<>();
        UserAccount userAccount = AppKit.getUserAccountProvider().getAccount();
        // Adds X-TOKEN only when an account with a non-null token exists; a logged-out user yields
        // an empty map.
        if (userAccount != null && userAccount.getToken() != null) {
            String token = userAccount.getToken();
            headerMap.put("X-TOKEN", token);
        }
        // An empty token string is dropped here, so X-TOKEN is never sent blank.
        return headerMap.entrySet()
                .stream()
                .filter(bean -> !TextUtils.isEmpty(bean.getValue()))
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
    }

    private static Map<String, String> getAppInfoHeaders() {
        // The map holds Object so that non-String results can be stored; each is turned into text
        // with String.valueOf after nulls are removed.
        Map<String, Object> headerMap = new HashMap<>();
        headerMap.put("CLIENT", AppUtils.getClientId(BaseApplication.getInstance()));
        headerMap.put("CHANNEL", AppUtils.getChannel(BaseApplication.getInstance()));
        headerMap.put("VERSION", AppUtils.getVersionName(BaseApplication.getInstance()));
        headerMap.put("VCODE", AppUtils.getVersionCode(BaseApplication.getInstance()));
        return headerMap.entrySet()
                .stream()
                .filter(bean -> bean.getValue() != null)
                .collect(Collectors.toMap(Map.Entry::getKey, entry -> String.valueOf(entry.getValue())));
    }

    private static Map<String, String> getDeviceInfoHeaders() {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("IID", Installation.getId());
        headerMap.put("SSAID", DeviceUtils.getAndroidId(BaseApplication.getInstance()));
        headerMap.put("IMEI", DeviceUtils.getImei());
        headerMap.put("OAID", DeviceUtils.getOaid());
        headerMap.put("BRAND", DeviceUtils.getBrand());
        headerMap.put("MANUFACTURER", DeviceUtils.getManufacturer());
        headerMap.put("MODEL", DeviceUtils.getModel());
        headerMap.put("SYSTEM", DeviceUtils.getRelease());
        // The SDK level is converted to text so it fits the String map.
        headerMap.put("SDK", String.valueOf(DeviceUtils.getSDK()));

        return headerMap.entrySet()
                .stream()
                .filter(bean -> !TextUtils.isEmpty(bean.getValue()))
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
    }

    private static Map<String, String> getLocationHeaders() {
        Map<String, String> headerMap = new HashMap<>();
        LocationBean locationBean = LocationHelper.getInstance().getLocation();
        try {
            if (!TextUtils.isEmpty(locationBean.getProvince())) {
                // Province and city names are URL-encoded because OkHttp's Headers.Builder rejects
                // non-ASCII header values; a Chinese name becomes three %XX groups per character.
                headerMap.put("PROVINCE", URLEncoder.encode(locationBean.getProvince(), CHARSET_UTF8));
            }
            if (!TextUtils.isEmpty(locationBean.getCity())) {
                headerMap.put("CITY", URLEncoder.encode(locationBean.getCity(), CHARSET_UTF8));
            }
            // A zero coordinate is treated as no location, so a fix exactly at 0 is not sent; a
            // longitude of 116.4 is sent as "116.4".
            if (locationBean.getLongitude() != null && locationBean.getLongitude() != 0) {
                headerMap.put("LNG", String.valueOf(locationBean.getLongitude()));
            }
            if (locationBean.getLatitude() != null && locationBean.getLatitude() != 0) {
                headerMap.put("LAT", String.valueOf(locationBean.getLatitude()));
            }
        } catch (UnsupportedEncodingException ignored) { }
        return headerMap;
    }

    // ==========================================================================
    // Glide
    // ==========================================================================
    public static GlideUrl getHeaderGlideUrl(String url) {
        // Reuses the same merged set as API calls, so image requests also carry app, device and
        // location headers.
        Headers headers = getCommonHeaders();
        LazyHeaders.Builder builder = new LazyHeaders.Builder();
        for (String name : headers.names()) {
            String value = headers.get(name);
            // 登录 token 只发给接口域名
            if (TextUtils.isEmpty(value) || "X-TOKEN".equals(name) && !isApiHost(url)) {
                continue;
            }
            builder.addHeader(name, value);
        }
        return new GlideUrl(url, builder.build());
    }

    public static String formatImgURL(String url) {
        // Returns url unchanged when it is empty, when no account exists, when the token is null,
        // or when the host is not the API host.
        UserAccount userAccount = AppKit.getUserAccountProvider().getAccount();

        if (!TextUtils.isEmpty(url) && userAccount != null) {
            // 已登录时仅在接口域名下的图片地址上追加 token 查询参数
            if (userAccount.getToken() != null && isApiHost(url)) {
                // appendQueryParameter keeps any existing query and encodes the value; with token
                // abc, img/a.png?w=100 becomes img/a.png?w=100&token=abc.
                url = Uri.parse(url)
                        .buildUpon()
                        .appendQueryParameter("token", userAccount.getToken())
                        .build()
                        .toString();
            }
        }
        return url;
    }

    private static boolean isApiHost(String url) {
        // Compares hosts only, ignoring case, so scheme, port and path are not checked; a relative
        // URL or one without a host gives false.
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(EasyHttp.getInstance().getBaseUrl()).getHost());
    }

    /**
     * An account counts as initialized only when its gender is exactly the male or the female
     * code; a null userInfo, a null gender or any other code gives false.
     */
    public static boolean isAccountInitialized(UserInfo userInfo) {
        if (userInfo == null) {
            return false;
        }
        return TextUtils.equals(userInfo.getGender(), EUserGender.MALE.getCode())
                || TextUtils.equals(userInfo.getGender(), EUserGender.FEMALE.getCode());
    }

    public static boolean isAccountInitialized() {
        // Uses whatever user the AppKit provider holds at call time.
        UserInfo userInfo = AppKit.getUserInfoProvider().getUserInfo();
        return isAccountInitialized(userInfo);
    }

    // ==========================================================================
    // App
    // ==========================================================================
    public static void logout() {
        // Order: account state is cleared first, then the login entry is opened from the
        // application context, and then every activity tracked by ActivityLifecycleManager is
        // finished.
        AppKit.logout();
        RouterUtils.startPageLoginEntry(BaseApplication.getInstance());
        ActivityLifecycleManager.getInstance().finishAllActivity();
    }

    public static void restart(Context context) {
        // CLEAR_TOP with SINGLE_TOP reuses an existing splash instance and clears the activities
        // above it; all tracked activities are finished afterwards.
        ARouter.getInstance()
                .build("/login/page/splash")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(context);
        ActivityLifecycleManager.getInstance().finishAllActivity();
    }

    // ==========================================================================
    // Agreement
    // ==========================================================================
    public static boolean isAppAgreementTipsAgreed() {
        /*
         * <p>1.这是"用户隐私协议告知提示框"是否同意的标识</p>
         * <p>2.我们约定是同意协议时 key 对应的值存为 true</p>
         * <p>3.注意与"isAppAgreementAgreed()"方法标识语义上的区别，切不可搞混</p>
         */
        Boolean agreementTipsAgreed = StorageUtils.deviceMMKV().getObject("V1:APP:AGREEMENT:TIPS:AGREED", Boolean.class);
        // A stored true wins; a missing value (null) or a stored false falls through to the
        // build-config check.
        if (agreementTipsAgreed != null && agreementTipsAgreed) {
            return true;
        }

        // 配置项为 true 时视为已同意，并持久化
        if (AppUtils.getConfig(BaseApplication.getInstance(), "agreement_agree_click")) {
            // Persisting the flag lets later calls take the stored path; it also means a stored
            // false is replaced on the next read while the config stays true.
            setAppAgreementTipsAgreed(true);
            return true;
        }

        return false;
    }

    public static void setAppAgreementTipsAgreed(boolean value) {
        // Must use the same key string as isAppAgreementTipsAgreed, or the getter will never see
        // this value.
        StorageUtils.deviceMMKV().putObject("V1:APP:AGREEMENT:TIPS:AGREED", value);
    }


    public static boolean isAppAgreementAgreed() {
        /*
         * <p>1.这是是否同意用户协议/隐私政策的标识</p>
         * <p>2.我们约定是同意协议时 key 对应的值存为 true</p>
         * <p>3.注意与"isAppAgreementTipsAgreed()"方法标识语义上的区别，切不可搞混</p>
         */
        Boolean agreementAgreed = StorageUtils.deviceMMKV().getObject("V1:APP:AGREEMENT:AGREED", Boolean.class);
        if (agreementAgreed != null && agreementAgreed) {
            return true;
        }

        // 配置项为 true 时视为已同意，并持久化
        if (AppUtils.getConfig(BaseApplication.getInstance(), "config_agree")) {
            // Same fallback as the tips flag but keyed on config_agree, so the two flags can
            // differ.
            setAppAgreementAgreed(true);
            return true;
        }
        return false;
    }

    public static void setAppAgreementAgreed(boolean agreed) {
        // Must use the same key string as isAppAgreementAgreed.
        StorageUtils.deviceMMKV().putObject("V1:APP:AGREEMENT:AGREED", agreed);
    }


    // ==========================================================================
    // 中文编码
    // ==========================================================================
    public static String getFileName(String fileName) {
        String encodeFileName;
        try {
            // URLEncoder performs form encoding, so spaces become '+', not %20; "a b.txt" becomes
            // "a+b.txt", and each Chinese character becomes three %XX groups.
            encodeFileName = URLEncoder.encode(fileName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Falls back to the raw name; with UTF-8 this branch is not reached.
            encodeFileName = fileName;
        }
        return encodeFileName;
    }


    // ==========================================================================
    // 时间选择器
    // ==========================================================================
    public static TimePickerView createTimePicker(Context context, OnTimeSelectListener timeSelectListener) {
        // Passes a null timeInfo, so the picker opens on the fixed default date.
        return createTimePicker(context, null, timeSelectListener);
    }

    public static TimePickerView createTimePickerTransparent(Context context, OnTimeSelectListener timeSelectListener) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // The current year, month and day are read in GMT+8, whatever the device's own zone is.
        selectedDate.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Calendar defaultDate = Calendar.getInstance();
        // Months are zero-based in Calendar, so 0 is January.
        defaultDate.set(1990, 0, 1);

        int sysYear = selectedDate.get(Calendar.YEAR);
        int sysMonth = selectedDate.get(Calendar.MONTH);
        int sysDate = selectedDate.get(Calendar.DATE);

        Calendar rightNow = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The selectable range runs from January 1 of 100 years ago to today's month and day 18
        // years ago; with current year Y, month index 5 and day 10, the last date allowed is month
        // index 5, day 10 of Y-18.
        rightNow.set(sysYear - 100, 0, 1);
        endDate.set(sysYear - 18, sysMonth, sysDate);

        // Differs from createTimePicker only in its transparent title and background, its colors
        // resolved through context.getColor, and its lack of a starting-date argument.
        return new TimePickerBuilder(context, timeSelectListener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setItemVisibleCount(7)
                .setSubmitText("确定")
                .setSubmitColor(context.getColor(R.color.common_red))
                .setCancelText("取消")
                .setCancelColor(context.getColor(R.color.common_font_black))
                .setContentTextSize(20)
                .setDividerColor(context.getColor(R.color.common_red))
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleBgColor(Color.TRANSPARENT)
                .setBgColor(Color.TRANSPARENT)
                .setDate(defaultDate)
                .setRangDate(rightNow, endDate)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .isDialog(true)
                .build();
    }

    public static TimePickerView createTimePicker(Context context, String timeInfo, OnTimeSelectListener timeSelectListener) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        selectedDate.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        //时间选择器
        Calendar defaultDate = Calendar.getInstance();
        defaultDate.set(1990, 0, 1);
        // timeInfo is read as yyyy-MM-dd; null or unparseable input leaves the default date,
        // because any exception is swallowed.
        if (timeInfo != null) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
                Date date = format.parse(timeInfo);
                if (date != null) {
                    defaultDate.setTime(date);
                }
            } catch (Exception e) {
                //ignore
            }
        }

        int sysYear = selectedDate.get(Calendar.YEAR);
        int sysMonth = selectedDate.get(Calendar.MONTH);
        int sysDate = selectedDate.get(Calendar.DATE);

        Calendar rightNow = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        rightNow.set(sysYear - 100, 0, 1);
        // Same range rule as createTimePickerTransparent.
        endDate.set(sysYear - 18, sysMonth, sysDate);

        return new TimePickerBuilder(context, timeSelectListener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setItemVisibleCount(7)
                .setSubmitText("确定")
                .setSubmitColor(ContextCompat.getColor(context, R.color.common_red))
                .setCancelText("取消")
                .setCancelColor(ContextCompat.getColor(context, R.color.common_font_black))
                .setContentTextSize(20)
                .setDividerColor(ContextCompat.getColor(context, R.color.common_red))
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(defaultDate)
                .setRangDate(rightNow, endDate)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .isDialog(true)
                .build();
    }

    // ==========================================================================
    // 自定义选择器
    // ==========================================================================
    public static <T> OptionsPickerView<T> createOptionPicker(Context context, OnOptionsSelectListener optionsSelectListener, float minHeight, int itemVisibleCount, float lineSpacingMultiplier) {
        OptionsPickerBuilder builder = getDefaultOptionsPickerBuilder(context, optionsSelectListener);
        // Starts from the shared defaults, then overrides the visible row count and the line
        // spacing.
        builder.setItemVisibleCount(itemVisibleCount);
        builder.setLineSpacingMultiplier(lineSpacingMultiplier);

        OptionsPickerView<T> pickerView = builder.build();
        // The minimum height is set on the built view's options container; minHeight is in dp and
        // is converted to pixels by dip2px.
        pickerView.findViewById(R.id.optionspicker).setMinimumHeight(AppUtils.dip2px(context, minHeight));

        return pickerView;
    }

    public static <T> OptionsPickerView<T> createOptionPicker(Context context, OnOptionsSelectListener optionsSelectListener) {
        OptionsPickerBuilder builder = getDefaultOptionsPickerBuilder(context, optionsSelectListener);
        // Plain defaults: the first option is preselected, the picker is not shown as a dialog,
        // and the outside area is transparent.
        return builder.build();
    }

    private static OptionsPickerBuilder getDefaultOptionsPickerBuilder(Context context, OnOptionsSelectListener optionsSelectListener) {
        return new OptionsPickerBuilder(context, optionsSelectListener)
                .setSubmitText("确定")
                .setSubmitColor(ContextCompat.getColor(context, R.color.common_red))
                .setCancelText("取消")
                .setCancelColor(ContextCompat.getColor(context, R.color.common_font_black))
                .setContentTextSize(20)
                .setDividerColor(ContextCompat.getColor(context, R.color.common_red))
                .setOutSideCancelable(true)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setSelectOptions(0)
                .isCenterLabel(false)
                .isDialog(false)
                .setOutSideColor(Color.TRANSPARENT)
                .setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    // ==========================================================================
    // 头像选择
    // ==========================================================================
    @Deprecated
    public static void takeAvatar(Activity activity, OnResultCallbackListener<LocalMedia> onResultCallbackListener) {
        // Delegates to PictureSelectorHelper; the chosen media arrives through the callback.
        PictureSelectorHelper.showAvatarSelector(activity, onResultCallbackListener);
    }


    // ==========================================================================
    // 加解密
    // ==========================================================================
    private static final String CRYPTO_KEY = "YOUR_CRYPTO_KEY";

    public static String appDecrypt(String content, String key) {
        // The key string is hashed with SHA1 before it reaches DES, so encrypt and decrypt must
        // receive the same string; note that EncryptUtils takes the key first and the content
        // second.
        return EncryptUtils.desDecrypt(EncryptUtils.SHA1(key), content);
    }

    public static String appDecrypt(String content) {
        return appDecrypt(content, CRYPTO_KEY);
    }

    public static String appEncrypt(String content, String key) {
        // Same key derivation as appDecrypt, so its output round-trips through appDecrypt with an
        // identical key.
        return EncryptUtils.desEncrypt(EncryptUtils.SHA1(key), content);
    }

    public static String appEncrypt(String content) {
        return appEncrypt(content, CRYPTO_KEY);
    }


    // ==========================================================================
    // 充值
    // ==========================================================================
    public static void showRechargeDialog(FragmentActivity activity, IRechargeEntry.SOURCE source) {
        // Only the source's code is handed to the dialog.
        QuickRechargeDialog dialog = new QuickRechargeDialog(activity, source.getCode());
        // Shown with a null tag, so the dialog cannot be looked up by tag later.
        dialog.show(activity.getSupportFragmentManager(), null);
    }


    // ==========================================================================
    // Avatar
    // ==========================================================================
    public static void initDefaultAvatar(ImageView imageView, String gender) {
        // Exact match on the female code; any difference in case or spacing falls to the male
        // default.
        if (TextUtils.equals(EUserGender.FEMALE.getCode(), gender)) {
            ImageLoaderKit.loadImage(imageView, R.drawable.common_avatar_female);
        } else {
            // 如果账户信息为空或没有性别，默认取男性头像
            ImageLoaderKit.loadImage(imageView, R.drawable.common_avatar_male);
        }
    }
}
