/*
 * Ties beauty processing to the call lifecycle. It starts only when a video call connects, and it
 * is stopped on every call end, audio calls included.
 */
package com.fennedex.android.rtc.yunxincallkit.utils.callkit;

import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.yunxin.kit.beauty.BeautyManager;
import com.netease.yunxin.nertc.ui.CallRtcExtension;

/**
 * RTC 扩展：视频通话接通后启用已保存的美颜设置，通话结束后关闭
 */
public class PartyNERtcCallExtension extends CallRtcExtension {

    @Override
    public void onCallConnected(int callType) {
        if (callType == ChannelType.VIDEO.getValue()) {
            BeautyManager.getInstance().startBeauty();
        }
    }

    @Override
    public void onCallEnd() {
        BeautyManager.getInstance().stopBeauty();
    }
}
