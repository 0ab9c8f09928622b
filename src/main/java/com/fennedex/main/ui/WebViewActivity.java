/*
 * Shows one web page in a titled screen with a progress bar, and lets that page's scripts call
 * native code through a bridge named "android". onCreate styles the system bars, then initView
 * sets up the header and captures the WebView, then initWebView picks a cache mode, installs the
 * bridge and both clients, and loads mUrl. The WebView client keeps navigation on mUrl's host and
 * hands top-level links to other hosts to the system. Back presses and the header back icon step
 * through web history before closing. An OpenNativePageEvent closes the screen when mClose is set.
 */
package com.fennedex.main.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.common.event.OpenNativePageEvent;
import com.fennedex.android.common.utils.DateUtils;
import com.fennedex.android.common.utils.StorageUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.viewmodel.IMvvmBaseViewModel;
import com.fennedex.main.R;
import com.fennedex.main.databinding.MainActivityWebviewBinding;
import com.fennedex.main.h5.JavascriptInterfaces;
import com.zhouyou.http.utils.Utils;

import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 页面:web 视图，支持 js交互
 **/
public class WebViewActivity extends MvvmBaseActivity<MainActivityWebviewBinding, IMvvmBaseViewModel> {
    /**
     * Page to load, and the only host that in-page navigation may stay on. Both initWebView and
     * its client read it, so it must be non-null before onCreate runs them.
     */
    public String mUrl;
    public String mTitle;
    /**
     * When true, any OpenNativePageEvent received on the main thread finishes this screen.
     */
    public boolean mClose;

    /**
     * Same view as viewDataBinding.webView. onDestroy sets it to null, and initWebView and the
     * teardown code skip their work while it is null.
     */
    private WebView webView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // 更改状态栏颜色
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_color_white)
                .navigationBarColor(R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        // initView must run first because it assigns webView, and initWebView returns early while
        // webView is still null.
        initView();
        initWebView();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            // Passing true also drops cached disk files, so later visits fetch again whatever the
            // cache held.
            webView.clearCache(true);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    private void initView() {
        viewDataBinding.includeTitle.tvCommonTitle.setText(mTitle);
        webView = viewDataBinding.webView;
        viewDataBinding.includeTitle.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewDataBinding.webView.canGoBack()) {
                    viewDataBinding.webView.goBack();
                } else {
                    WebViewActivity.this.finish();
                }
            }
        });
        viewDataBinding.includeTitle.imageBack.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
    }

    /**
     * 判断缓存是否过期,每天第一次进来请求h5页面都是请求到服务器的
     */
    private boolean isWebCacheExpired() {
        // A missing time counts as expired, so the first visit always loads from the network.
        Date cacheTime = StorageUtils.accountMMKV().getObject("V1:WEB:CACHE_TIME", Date.class);
        if (cacheTime == null) {
            return true;
        }
        String cacheDate = DateUtils.toString(cacheTime, "yyyy-MM-dd");
        String currentDate = DateUtils.toString(new Date(), "yyyy-MM-dd");
        // Compares calendar days, not elapsed hours. A time stored late yesterday and read early
        // today gives different day strings, so the cache counts as expired.
        return !TextUtils.equals(cacheDate, currentDate);
    }

    private void initWebView() {
        if (webView == null) {
            return;
        }
        WebSettings webSettings = webView.getSettings();

        // 有网络时按缓存是否过期选择缓存模式，无网络时优先使用缓存
        boolean isNetAvailable = Utils.isNetworkAvailable(this);
        // Online on a new day uses LOAD_NO_CACHE, online on the same day uses LOAD_DEFAULT, and
        // offline uses cached copies first with the network only as a fallback.
        if (isNetAvailable) {
            if (isWebCacheExpired()) {
                // 缓存已过期，使用新网络
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            } else {
                webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            }
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // 启用javascript
        webSettings.setJavaScriptEnabled(true);
        // Turns on DOM storage so that pages using localStorage work.
        webSettings.setDomStorageEnabled(true);
        // 实现javascript交互
        webView.addJavascriptInterface(new JavascriptInterfaces(this), "android");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String host = request.getUrl().getHost();
                String allowedHost = Uri.parse(mUrl).getHost();
                // The match ignores letter case but is otherwise exact, so a subdomain of the
                // allowed host counts as another site. A URL with no host also counts as another
                // site.
                if (host == null || !host.equalsIgnoreCase(allowedHost)) {
                    // Other sites open outside the app, so their scripts never reach the bridge.
                    if (request.isForMainFrame()) {
                        // Loads in a subframe to other hosts are dropped without opening anything.
                        // Only top-level navigation is handed to an outside app.
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                        } catch (ActivityNotFoundException e) {
                            // nothing on the device opens this link
                        }
                    }
                    // Returning true cancels the load in this WebView, whether or not an outside
                    // app was started.
                    return true;
                }
                // Links on the same host fall through to the default handling, so the WebView
                // loads them itself.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // For example, a progress of 40 shows the bar at 40 percent. Only 100 hides it, so
                // the bar stays visible until loading completes.
                if (newProgress == 100) {
                    viewDataBinding.progressBar.setVisibility(View.GONE);
                } else {
                    viewDataBinding.progressBar.setVisibility(View.VISIBLE);
                    viewDataBinding.progressBar.setProgress(newProgress);
                }
            }
        });

        viewDataBinding.webView.loadUrl(mUrl);

    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_webview;
    }

    @Override
    protected int getBindingVariable() {
        // Returns 0, and getViewModel returns null, so this screen binds no view model.
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(OpenNativePageEvent event) {
        if (mClose) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Works like the header back icon: it goes back through web history first, then falls back
        // to normal back handling.
        if (viewDataBinding.webView.canGoBack()) {
            viewDataBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
