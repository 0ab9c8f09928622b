/*
 * Submits a report about a user. Local images are uploaded one at a time first, then the reason,
 * scene, type and joined image URLs are sent through the audit service. A loading dialog is shown
 * and dismissed around each stage, and the result reaches the screen through onReportSuccess or
 * onReportFailed. Each call on the page view first checks that getPageView is not null.
 */
package com.fennedex.android.moments.report;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.audit.AuditService;
import com.fennedex.android.common.api.enums.EReportScene;
import com.fennedex.android.common.api.enums.EReportType;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.enums.EOSSPrefix;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class ReportOtherViewModel extends MvmBaseViewModel<IReportOtherView, SuperBaseModel> {

    @Override
    protected void initModel() {

    }

    /**
     * Uploads run synchronously inside this call. If any upload throws, the report request is
     * never sent and the exception message goes to the screen. With no images, resourceImages
     * stays null and doReport passes null images.
     */
    public void report(String targetUid, EReportType reportType, EReportScene reportScene, String reportReason, List<String> images) {
        List<String> resourceImages = null;
        if (images != null && !images.isEmpty()) {
            try {
                resourceImages = doUploadImages(images);
            } catch (Exception e) {
                if (getPageView() != null) {
                    getPageView().dismissLoadingDialog();
                    getPageView().onReportFailed(e.getMessage());
                }
                return;
            }
        }
        doReport(targetUid, reportType, reportScene, reportReason, resourceImages);
    }

    /**
     * Returns resource URLs in the same order as the local paths it was given, one per path.
     */
    private List<String> doUploadImages(List<String> images) {
        if (images.isEmpty()) {
            return new ArrayList<>();
        }
        if (getPageView() != null) {
            getPageView().showLoadingDialog("准备上传图片...");
        }
        List<String> resourceImages = new ArrayList<>();
        for (String localImage : images) {
            // Any failure here throws to the caller, which dismisses the dialog and reports the failure.
            resourceImages.add(AppKit.getMediaProvider().upload(localImage, EOSSPrefix.REPORT_IMG_B).getResourceUrl());
        }
        if (getPageView() != null) {
            getPageView().dismissLoadingDialog();
        }
        return resourceImages;
    }

    private void doReport(String targetUid, EReportType reportType, EReportScene reportScene, String reportReason, List<String> resourceImages) {
        if (getPageView() != null) {
            getPageView().showLoadingDialog("举报中，请稍候");
        }
        // Example: the URLs a and b become "a;b", while a null or empty list sends null.
        String images = null;
        if (resourceImages != null && !resourceImages.isEmpty()) {
            images = String.join(";", resourceImages);
        }
        // Results are handled in onError and onSuccess, and each closes the dialog before
        // notifying the screen; onCompleted does nothing.
        AppClient.getService(AuditService.class).report(targetUid, reportType, reportScene, reportReason, images).execute(new ApiCallBack<Object>() {
            @Override
            protected void onCompleted(Object o) {

            }

            @Override
            public void onError(ApiException error) {
                if (getPageView() != null) {
                    getPageView().dismissLoadingDialog();
                    getPageView().onReportFailed(error.getMessage());
                }
            }

            @Override
            public void onSuccess(Object data, int count) {
                if (getPageView() != null) {
                    getPageView().dismissLoadingDialog();
                    getPageView().onReportSuccess(data);
                }
            }
        });
    }
}
