/*
 * Drives an audio-signature screen. loadConfig fetches the signature settings and hands them to
 * the view. upload sends a local recording through the app media provider, then registers the
 * hosted resource URL and the duration with the user service. The server update is chained inside
 * the media provider's success callback, so it never starts before the file upload succeeds. Every
 * view call is guarded by a null check on getPageView, because callbacks can arrive after the page
 * has detached.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.api.bean.media.UploadFileBean;
import com.fennedex.android.common.api.bean.user.audio.AudioSignBean;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.business.model.media.callback.OnUploadListener;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.enums.EOSSPrefix;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.view.IAudioSignatureView;
import com.maning.mndialoglibrary.config.MToastConfig;
import com.zhouyou.http.exception.ApiException;

public class AudioSignatureViewModel extends MvmBaseViewModel<IAudioSignatureView, SuperBaseModel> {

    @Override
    protected void initModel() {

    }

    /**
     * Only a successful response reaches the view, through onLoadConfig. onCompleted and onError
     * do nothing, so on failure the page receives no callback at all.
     */
    public void loadConfig() {
        AppClient.getService(UserService.class)
                .getAudioSignConfig()
                .observeOnMain(true)
                .execute(new ApiCallBack<AudioSignBean>() {

                    @Override
                    protected void onSuccess(AudioSignBean data, int count) {
                        if (getPageView() != null) {
                            getPageView().onLoadConfig(data);
                        }
                    }

                    @Override
                    protected void onCompleted(AudioSignBean data) {

                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    /**
     * audioUrl is the local recording handed to the media provider under the AUDIO_SIGN prefix.
     * duration plays no part in the file upload; it is carried through unchanged to updateAudio.
     */
    public void upload(String audioUrl, long duration) {
        if (getPageView() != null) {
            // This toast is shown before the upload starts and is the only progress feedback,
            // since onProgress below is empty.
            getPageView().showToast("正在上传......", MToastConfig.MToastGravity.CENTRE);
        }
        // The upload and the server update share one failure message. A user sees the same retry
        // toast whether the file upload fails or the server update fails.
        AppKit.getMediaProvider().upload(audioUrl, EOSSPrefix.AUDIO_SIGN, new OnUploadListener() {
            @Override
            public void onSuccess(final UploadFileBean data) {
                //调用服务接口
                updateAudio(data.getResourceUrl(), duration);
            }

            @Override
            public void onError(String message) {
                if (getPageView() != null) {
                    getPageView().showToast("上传失败，请重试！", MToastConfig.MToastGravity.CENTRE);
                }
            }

            @Override
            public void onProgress(long current, long total) {

            }
        });
    }

    /**
     * Success is signalled from onCompleted while onSuccess is left empty. The view's
     * onUploadSuccess is therefore called from onCompleted, and a server error shows the retry
     * toast instead.
     */
    private void updateAudio(String audioUrl, long duration) {
        AppClient.getService(UserService.class)
                .updateAudioSign(audioUrl, duration)
                .observeOnMain(true)
                .execute(new ApiCallBack<UpdateBean>() {

                    @Override
                    protected void onSuccess(UpdateBean data, int count) {

                    }

                    @Override
                    protected void onCompleted(UpdateBean data) {
                        if (getPageView() != null) {
                            getPageView().onUploadSuccess();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (getPageView() != null) {
                            getPageView().showToast("上传失败，请重试！", MToastConfig.MToastGravity.CENTRE);
                        }
                    }
                });

    }
}
