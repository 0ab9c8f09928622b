/*
 * Callbacks that deliver the loaded AudioSignBean configuration and signal a completed upload,
 * which passes no data.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.android.common.api.bean.user.audio.AudioSignBean;
import com.fennedex.base.activity.IBaseView;

public interface IAudioSignatureView extends IBaseView {

    void onLoadConfig(AudioSignBean signBean);

    void onUploadSuccess();
}
