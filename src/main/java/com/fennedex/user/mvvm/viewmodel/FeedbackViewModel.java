/*
 * Submits user feedback with optional images. Each local image is uploaded first, one at a time,
 * inside submit; the resulting URLs are joined with ";" and sent with the text and contact details
 * to AuditService. Because each upload returns its result directly, submit does not return until
 * every upload has been attempted. If any image fails, the request is not sent. A loading dialog
 * wraps the uploads, and the feedback callbacks dismiss it again before reporting.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.audit.AuditService;
import com.fennedex.android.common.api.bean.media.UploadFileBean;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.enums.EOSSPrefix;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.view.IBindFeedbackView;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class FeedbackViewModel extends MvmBaseViewModel<IBindFeedbackView, SuperBaseModel> {

    public void submit(String feedbackContent, String feedbackContact, List<String> imagePaths) {
        // The returned list holds only the successful uploads, so a shorter list means at least
        // one image failed.
        List<String> imageUrls = upload(imagePaths);
        // Any failed image aborts the whole submission. getPageView is null-checked here,
        // as in the callbacks.
        if (imageUrls.size() != imagePaths.size()) {
            if (getPageView() != null) {
                getPageView().onFailed("上传图片失败，请重试~");
            }
            return;
        }
        // For example, two uploads returning URLs a and b give the attachment string "a;b", in the
        // same order as imagePaths.
        String feedbackAttachedUrl = String.join(";", imageUrls);
        AppClient.getService(AuditService.class)
                .feedback(feedbackContent, feedbackContact, feedbackAttachedUrl)
                .execute(new ApiCallBack<Boolean>() {
                    @Override
                    protected void onCompleted(Boolean aBoolean) {
                        
                    }

                    @Override
                    public void onSuccess(Boolean aBoolean, int count) {
                        if (getPageView() != null) {
                            getPageView().dismissLoadingDialog();
                            // A completed request can still report false from the server. That
                            // case shows a fixed retry message instead of onSuccess.
                            if (aBoolean) {
                                getPageView().onSuccess();
                            } else {
                                getPageView().onFailed("反馈失败，请重试~");
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (getPageView() != null) {
                            getPageView().dismissLoadingDialog();
                            getPageView().onFailed(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Uploads each path through AppKit's media provider and collects the resource URLs. The
     * loading dialog is shown before the loop and dismissed after it, whether or not any upload
     * failed.
     */
    private List<String> upload(List<String> imagePaths) {
        if (getPageView() != null) {
            getPageView().showLoadingDialog("准备上传图片...");
        }
        List<String> imageUrls = new ArrayList<>();
        for (String path : imagePaths) {
            // Each call returns its bean directly, so paths are uploaded one after another in list
            // order.
            UploadFileBean fileBean = AppKit.getMediaProvider().upload(path, EOSSPrefix.FEEDBACK_IMG_B);
            // failed uploads are skipped so the caller sees a size mismatch
            if (fileBean != null) {
                imageUrls.add(fileBean.getResourceUrl());
            }
        }
        if (getPageView() != null) {
            getPageView().dismissLoadingDialog();
        }
        return imageUrls;
    }

    @Override
    protected void initModel() {

    }
}
