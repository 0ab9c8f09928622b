/*
 * Exposes methods that page script in a WebView can call, backed by the activity passed to the
 * constructor. They return the common request headers and the user info as JSON, open native pages
 * through the router, show the sign-in dialog, load an ad for the H5 activity-page entry, and
 * share a link or a QR image. Each method that needs a context or UI host uses that one stored
 * activity.
 */
package com.fennedex.main.h5;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.reflect.TypeToken;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.ad.enums.EAdEntry;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.event.OpenNativePageEvent;
import com.fennedex.android.common.thirdparty.umeng.ExternalShare;
import com.fennedex.android.common.thirdparty.umeng.bean.ShareLinkBean;
import com.fennedex.android.common.thirdparty.umeng.bean.ShareQRCodeBean;
import com.fennedex.android.common.ui.dialog.SignIn30Dialog;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.base.utils.GsonUtils;
import com.fennedex.base.utils.thread.LtTask;
import com.fennedex.base.utils.thread.MultipleThreadExecutor;
import com.fennedex.main.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;

public class JavascriptInterfaces {
    /**
     * The context for routing, the dialog, toasts, ad loading and sharing.
     */
    private final Activity mWebViewActivity;

    public JavascriptInterfaces(Activity activity) {
        mWebViewActivity = activity;
    }

    /**
     * Builds a flat JSON object from the shared headers. Each name is upper-cased and mapped to
     * its first value only, so a header with values a and b yields just a. Names with no values
     * are dropped.
     */
    @JavascriptInterface
    public String getHeaders() {
        Headers headers = AppBizUtils.getCommonHeaders();
        Map<String, String> result = new HashMap<>();
        for (String key : headers.names()) {
            List<String> values = headers.values(key);
            if (values.size() > 0) {
                key = key.toUpperCase();
                result.put(key, values.get(0));
            }
        }
        return GsonUtils.toJson(result);
    }

    /**
     * Parses data as a JSON object of string pairs and hands it with path to RouterUtils. It then
     * posts an OpenNativePageEvent so subscribers learn that a native page was opened.
     */
    @JavascriptInterface
    public void startActivity(String path, String data) {
        Map<String, String> bundle = GsonUtils.fromLocalJson(data, new TypeToken<Map<String, String>>() {
        }.getType());
        RouterUtils.startActivity(mWebViewActivity, path, bundle);
        EventBus.getDefault().post(new OpenNativePageEvent());
    }

    @JavascriptInterface
    public String getUserInfo() {
        return GsonUtils.toJson(AppKit.getUserInfoProvider().getUserInfo());
    }

    /**
     * The background step returns null at once, and the dialog is built and shown in onCompleted.
     */
    @JavascriptInterface
    public void popupSignInDialog() {
        MultipleThreadExecutor.getInstance().execute(new LtTask<Void>() {
            @Override
            public Void runInBackground() {
                return null;
            }

            @Override
            public void onCompleted(Void v) {
                SignIn30Dialog dialog = new SignIn30Dialog(mWebViewActivity, R.style.common_custom_dialog);
                dialog.show();
            }
        });
    }

    @JavascriptInterface
    public void watchRewardAd() {
        AppKit.getAdManager().load(mWebViewActivity, EAdEntry.H5_ACTIVITY_PAGE);
    }

    @JavascriptInterface
    public void shareLink(String shareData) {
        // An empty argument or the literal text undefined is rejected before parsing. JSON that
        // parses to null shows the same toast.
        if (TextUtils.isEmpty(shareData) || shareData.equals("undefined")) {
            AppUtils.showToast(mWebViewActivity, "无效参数");
            return;
        }
        ShareLinkBean shareLinkBean = GsonUtils.fromLocalJson(shareData, ShareLinkBean.class);
        if (shareLinkBean != null) {
            new ExternalShare(mWebViewActivity).shareLink(shareLinkBean);
        } else {
            AppUtils.showToast(mWebViewActivity, "无效参数");
        }
    }

    @JavascriptInterface
    public void shareQRImage(String shareData) {
        // Uses the same checks as shareLink, but parses into ShareQRCodeBean instead.
        if (TextUtils.isEmpty(shareData) || shareData.equals("undefined")) {
            AppUtils.showToast(mWebViewActivity, "无效参数");
            return;
        }
        ShareQRCodeBean shareQRCodeBean = GsonUtils.fromLocalJson(shareData, ShareQRCodeBean.class);
        if (shareQRCodeBean != null) {
            new ExternalShare(mWebViewActivity).shareQRImage(shareQRCodeBean);
        } else {
            AppUtils.showToast(mWebViewActivity, "无效参数");
        }
    }
}
