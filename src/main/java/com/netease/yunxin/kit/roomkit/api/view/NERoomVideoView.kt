/*
 * Wraps an RTC video render view in a FrameLayout so callers set up rendering through this view's
 * own API. Each constructor creates the inner view with the frame's context and then adds it as a
 * child that fills the frame. Mirror, z-order and scaling calls are passed straight to the inner
 * view, with scaling first mapped from this class's enum to the render library's enum.
 */
package com.netease.yunxin.kit.roomkit.api.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import com.netease.lava.api.IVideoRender
import com.netease.lava.nertc.sdk.video.NERtcVideoView

open class NERoomVideoView : FrameLayout {

    /**
     * Assigned in both constructors before initView runs, because initView adds this view as the
     * frame's child.
     */
    var rtcVideoView: NERtcVideoView

    constructor(context: Context) : super(context) {
        rtcVideoView = NERtcVideoView(getContext())
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        rtcVideoView = NERtcVideoView(getContext())
        initView()
    }

    private fun initView() {
        addView(rtcVideoView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setMirror(mirror: Boolean) {
        rtcVideoView.setMirror(mirror)
    }

    fun setZOrderMediaOverlay(isMediaOverlay: Boolean) {
        rtcVideoView.setZOrderMediaOverlay(isMediaOverlay)
    }

    /**
     * Each value maps to the render enum value of the same name. The when is exhaustive, so any
     * new VideoScalingType constant needs its own branch here.
     */
    fun setScalingType(type: VideoScalingType) {
        val apiType = when (type) {
            VideoScalingType.SCALE_ASPECT_FIT -> IVideoRender.ScalingType.SCALE_ASPECT_FIT
            VideoScalingType.SCALE_ASPECT_BALANCED -> IVideoRender.ScalingType.SCALE_ASPECT_BALANCED
            VideoScalingType.SCALE_ASPECT_FILL -> IVideoRender.ScalingType.SCALE_ASPECT_FILL
        }
        rtcVideoView.setScalingType(apiType)
    }

    enum class VideoScalingType {
        SCALE_ASPECT_FIT,
        SCALE_ASPECT_FILL,
        SCALE_ASPECT_BALANCED
    }
}
