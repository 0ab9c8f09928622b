/*
 * Supports a market-rating submission in three steps driven by the view. loadConfig fetches the
 * rating config from AuditService. upload stores one local image through the media provider and
 * returns its URL. submit sends that URL and the rating text. The config and submit results reach
 * the view on the main thread, and both failure paths send the exception's display message to
 * onFailed. upload makes no network callback; it returns its result directly, so it blocks its
 * caller until the upload finishes.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.audit.AuditService;
import com.fennedex.android.common.api.bean.audit.MarketRatingConfigBean;
import com.fennedex.android.common.api.bean.media.UploadFileBean;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.enums.EOSSPrefix;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.view.IBindMarketRatingView;
import com.zhouyou.http.exception.ApiException;

public class MarketRatingViewModel extends MvmBaseViewModel<IBindMarketRatingView, SuperBaseModel> {

    public void loadConfig() {
        AppClient.getService(AuditService.class)
                .getMarketRatingConfig()
                .observeOnMain(true)
                .execute(new ApiCallBack<MarketRatingConfigBean>() {
                    // The config is handed over in onSuccess, and onCompleted is left empty.
                    @Override
                    protected void onSuccess(MarketRatingConfigBean result, int count) {
                        if (getPageView() != null) {
                            getPageView().onLoaded(result);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (getPageView() != null) {
                            getPageView().onFailed(e.getDisplayMessage());
                        }
                    }

                    @Override
                    protected void onCompleted(MarketRatingConfigBean marketRatingConfigBean) {

                    }
                });
    }

    /**
     * Returns null when the provider returns no bean, so the caller must check for null before
     * passing the result to submit.
     */
    public String upload(String localPath) {
        UploadFileBean fileBean = AppKit.getMediaProvider().upload(localPath, EOSSPrefix.MARKET_RATING_B);
        if (fileBean == null) {
            return null;
        }
        return fileBean.getResourceUrl();
    }

    /**
     * attachedUrl is sent exactly as given, which may be the value returned by upload.
     */
    public void submit(String attachedUrl, String ratingContent) {
        AppClient.getService(AuditService.class)
                .marketRatingResult(attachedUrl, ratingContent)
                .observeOnMain(true)
                .execute(new ApiCallBack<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean result, int count) {
                        if (getPageView() != null) {
                            // The server's Boolean is passed through unchanged, so the view
                            // decides what false means.
                            getPageView().onSubmit(result);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (getPageView() != null) {
                            getPageView().onFailed(e.getDisplayMessage());
                        }
                    }

                    @Override
                    protected void onCompleted(Boolean aBoolean) {

                    }
                });
    }

    /**
     * Left empty because every request calls AppClient or AppKit directly.
     */
    @Override
    protected void initModel() {

    }
}
