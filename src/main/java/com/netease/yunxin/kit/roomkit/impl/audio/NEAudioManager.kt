package com.netease.yunxin.kit.roomkit.impl.audio

/**
 * Every call after startPlayMusic names the track by the id set in NEAudioMusicParam. Observer
 * callbacks report that same id, which is how a result is matched to its track. An errCode of 0
 * means success and any other value is an error. Volumes range from 0 to 100.
 */
internal interface NEAudioManager {
  /**
   * 音乐播放回调
   */
  interface NEMusicPlayObserver {
    /**
     * 播放结果回调
     *
     * @param id 返回给上层关注的音乐id
     * @param errCode 结果，0为成功，其他为错误
     */
    public fun onStart(id: Int, errCode: Int)

    /**
     * 播放结束回调
     *
     * @param id 返回给上层关注的音乐id
     * @param errCode 结果，0为成功，其他为错误
     */
    public fun onComplete(id: Int, errCode: Int)

    /**
     * 播放进度回调
     *
     * @param id 返回给上层关注的音乐id
     * @param curPtsMS 当前播放的位置，和{@link #seekMusicToPosInMS(int, int)} 中seek的值一致
     * @param durationMS 文件总长度
     */
    public fun onPlayProgress(id: Int, curPtsMS: Long, durationMS: Long)
  }

  /**
   * 播放音乐
   * （如果是在线的音乐，需要先自行将音乐下载到本地，再把本地文件路径传入播放，如果不想举办方存储音乐，
   * 可以采用用户选择音乐后，将音乐下载到临时文件目录下播放）
   * @param audioMusicParam 音乐文件相关参数信息
   **/
  fun startPlayMusic(audioMusicParam: NEAudioMusicParam): Boolean

  /**
   * 停止音乐播放
   *
   * @param id 音乐ID
   */
  fun stopPlayMusic(id: Int)

  /**
   * 暂停音乐播放
   *
   * @param id 音乐ID
   */
  fun pausePlayMusic(id: Int)

  /**
   * 恢复音乐播放
   *
   * @param id 音乐ID
   */
  fun resumePlayMusic(id: Int)

  /**
   * 设置音乐播放本地音量，该项操作不影响外部直播的音量
   *
   * @param id     音乐ID
   * @param volume 本地播放音量，[0~100] 默认100
   */
  fun setMusicPlayoutVolume(id: Int, volume: Int)

  /**
   * 设置音乐发送远端音量
   *
   * @param id     音乐ID
   * @param volume 发送音量，[0~100] 默认100
   */
  fun setMusicPublishVolume(id: Int, volume: Int)

  /**
   * 修改音乐的播放位置，仅在使用本地或在线文件时有效，该项接口不能频繁调用，不保证seek的精度
   *
   * @param pts 需要seek的位置，单位ms
   */
  fun seekMusicToPosInMS(id: Int, pts: Int)

  /**
   * 在启动伴音时设置本地和远端的回调监听，如果是在线播放时，必须要设置，如果是播放本文件，不设置无影响
   *
   * @param observer 监听回调对象
   */
  fun setMusicObserver(id: Int, observer: NEMusicPlayObserver?)
}
