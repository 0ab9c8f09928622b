/*
 * Holds the settings for one music playback request, including range, looping and publish options.
 */
package com.netease.yunxin.kit.roomkit.impl.audio

internal class NEAudioMusicParam(var id: Int, var path: String) {
  /// 从开始位置播放时间，单位ms
  var startTimeMS: Long = 0

  /// 播放结束位置，-1代表到文件结尾
  var endTimeMS: Long = -1

  var loopCount = 0

  /// 是否上行到rtc
  var publish = false

  /// 文件是否是不规则格式文件
  var isShortFile = false
}
