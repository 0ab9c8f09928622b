/*
 * Records microphone audio to an AAC file in the app cache for hold-to-talk. Callers must call
 * initAudioRecord before startAudioRecord, then end with endAudioRecord. Only a stopped,
 * non-cancelled recording reaches the listener, along with its elapsed time in milliseconds. pause
 * ends any recording as cancelled, and destroy drops the recorder and the listener.
 */
package com.netease.yunxin.app.oneonone.ui.utils;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

/**
 * 按住说话录音
 */
public class AudioInputManager {

    public interface OnRecordListener {
        /**
         * 录音结束（未取消）
         *
         * @param audioFile 录音文件
         * @param duration  时长（毫秒）
         */
        void onRecordSuccess(File audioFile, long duration);
    }

    private Context context;
    private MediaRecorder recorder;
    private File audioFile;
    private long startTime;
    private OnRecordListener listener;

    public void setOnRecordListener(OnRecordListener listener) {
        this.listener = listener;
    }

    public void initAudioRecord(Context context) {
        // Keeps only the application context, so no activity is held. It must be set before
        // startAudioRecord, which reads its cache directory.
        this.context = context.getApplicationContext();
    }

    public void startAudioRecord() {
        // Drops any recorder left over from an earlier start, so a second start without an end
        // discards the first recording.
        release();
        try {
            audioFile = File.createTempFile("audio", ".aac", context.getCacheDir());
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            // elapsedRealtime is not affected by wall-clock changes; endAudioRecord subtracts this
            // value to get the duration.
            startTime = SystemClock.elapsedRealtime();
        } catch (IOException | RuntimeException e) {
            // Any setup failure leaves recorder null, so a later endAudioRecord returns at once
            // and nothing is delivered.
            release();
        }
    }

    /**
     * 结束录音
     *
     * @param cancel 取消发送
     */
    public void endAudioRecord(boolean cancel) {
        if (recorder == null) {
            return;
        }
        // For example, a start at 5000 ms and an end at 6200 ms give 1200 ms.
        long duration = SystemClock.elapsedRealtime() - startTime;
        File file = audioFile;
        try {
            // MediaRecorder.stop throws when no valid audio was captured, as with a very short
            // press, so the recording is then treated as cancelled.
            recorder.stop();
        } catch (RuntimeException e) {
            cancel = true;
        }
        recorder.release();
        recorder = null;
        if (!cancel && listener != null && file != null) {
            listener.onRecordSuccess(file, duration);
        }
    }

    public void pause() {
        endAudioRecord(true);
    }

    public void destroy() {
        release();
        listener = null;
    }

    private void release() {
        if (recorder != null) {
            try {
                recorder.release();
            } catch (RuntimeException ignored) {
                // already released
            }
            recorder = null;
        }
    }
}
