package com.netease.yunxin.kit.roomkit.api

import android.opengl.EGLContext

import com.netease.lava.api.IVideoRender
import com.netease.yunxin.kit.roomkit.api.model.NERoomVirtualBackgroundSource
import com.netease.yunxin.kit.roomkit.api.view.NERoomVideoView

/** Meeting RTC basic control, refer to [NERoom.getRtcController]. */
interface NERoomRtcBaseController : NEBaseController {

  /**
   * Start preview by the SDK inside view of the view. The size of the preview screen can be
   * controlled through the incoming parameters VideoCanvas setting version clipping.
   *
   * @param videoView Preview view, must be an INSTANCE of [NERoomVideoView].
   * @return 0 success, fail code see {@linkplain [NERoomErrorCode]}
   */
  fun startPreview(videoView: NERoomVideoView): Int

  /**
   * Start preview
   *
   * Render the local frames by the custom renderer. For the method of rendering frame data is `onFrame`, the frame data type of is I420 which called in the onFrame or asynchronous.
   *
   * @param videoRender Custom renderer
   * @return 0 success, fail code see {@linkplain [NERoomErrorCode]}
   */
  fun setupLocalVideoRender(videoRender: IVideoRender): Int

  /**
   * Start preview.
   *
   * @return 0 success, fail code see {@linkplain [NERoomErrorCode]}
   * @see [startPreview]
   */
  fun startPreview(): Int

  /**
   * Stop preview.
   * @return 0 success, fail code see {@linkplain [NERoomErrorCode]}
   */
  fun stopPreview(): Int

  /**
   * Stop preview
   *
   * @param releaseRtc Stop preview and turn off RTC.
   * @return 0 success, fail code see {@linkplain [NERoomErrorCode]}
   */
  fun stopPreview(releaseRtc: Boolean): Int

  /**
   * Set up the local video canvas
   *
   * @param videoView Preview view, must be an INSTANCE of [NERoomVideoView].
   * @see startPreview
   */
  fun setupLocalVideoCanvas(videoView: NERoomVideoView): Int

  /**
   * Enable skin effects. Skin beautification must be enabled before the startBeauty method too.
   *
   * @param isOpenBeauty true-on，false-off.
   */
  fun enableBeauty(isOpenBeauty: Boolean): Int

  /**
   * Enable skin effects. Skin beautification must be enabled before the startBeauty method too.
   *
   * @return Method call result.
   */
  fun startBeauty(): Int

  /**
   * Turn off skin beautification.
   *
   * @return Method call result.
   */
  fun stopBeauty(): Int

  /**
   * Selects the beauty effect and the intensity value. The method sets 0.0-1.0 effect intensity, and there is one beauty effect that can only be set with one beauty level at the same time.
   *
   * @param beautyType Beauty effect type
   * @param level Beauty level. Range: [0.0, 1.0]. The larger the value, the more obvious the beauty degree.
   * @return Method call result.
   */
  fun setBeautyEffect(beautyType: NERoomBeautyEffectType, level: Float): Int

  /**
   * Add beauty sticker.
   *
   * @param path SDK looks for the directory where the beauty sticker is located. This directory contains the json resource file of the prop, png, etc., and the name of the beauty sticker resource file.
   * @return Method call result.
   */
  fun addBeautySticker(path: String): Int

  /**
   * Remove beauty sticker
   * @return Method call result.
   */
  fun removeBeautySticker(): Int

  /**
   * Set up beauty filters, such as milk white, romantic purple, ink blue, pure, nostalgic, blueberry, sunset, etc.
   *
   * @param path SDK looks for the directory where the beauty filter is located. This directory contains the json resource file of the prop, png, etc., and the name of the beauty filter resource file.
   * @return Method call result.
   */
  fun addBeautyFilter(path: String): Int

  /**
   * Remove beauty filter
   * @return Method call result.
   */
  fun removeBeautyFilter(): Int

  /**
   * Set the strength of the beauty filter. The value range is 0.0-1.0.
   *
   * @param level The strength of the filter.
   * @return Method call result.
   */
  fun setBeautyFilterLevel(level: Float): Int

  /**
   * Switch front/rear camera
   * @return 0 success, fail code see {@linkplain [NERoomErrorCode]}
   */
  fun switchCamera(): Int

  /**
   * Start virtual background synthesis
   *
   * @param enabled true start and false stop
   * @param backgroundSource The source of the background image used for the start and the image of the stop can be empty
   * @return 0 success, fail code see {@linkplain [NERoomErrorCode]}
   */
  fun enableVirtualBackground(
    enabled: Boolean,
    backgroundSource: NERoomVirtualBackgroundSource?
  ): Int

  /**
   * Get eglBase
   */
  fun getEglContext(): EGLContext

  /**
   * Custom video data capture must be called before joining the room to take effect. If the texture2D
   * is enabled, pass in the [texture] parameter NERoomVideoFrame, otherwise pass in the i420Data and
   *  i420Buffer parameters in the [frame] parameter NERoomVideoFrame.
   * @param textureWithI420 Is texture2D enabled?
   * @param callback Video frame callback
   */
  fun setVideoFrameCallback(
    textureWithI420: Boolean = false,
    callback: (NERoomVideoFrame) -> NERoomVideoFrame
  )
}
