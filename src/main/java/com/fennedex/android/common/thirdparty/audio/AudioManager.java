/*
 * Records microphone audio to a file and plays audio files, reporting each stage to
 * caller-supplied callbacks. Every recorder and player operation is submitted to one single-thread
 * executor, so setup, stop and release run one at a time in call order. All callbacks and the
 * one-second progress ticks are posted to a main-looper Handler. The recorder, player, start time
 * and record path are written on the executor thread and read by the progress runnables on the
 * main thread. Both callbacks are invoked without a null check, so set them before starting, and
 * call release last, since a shut-down executor rejects further submissions.
 */
package com.fennedex.android.common.thirdparty.audio;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AudioManager {

    private static final String TAG = "AudioManager";

    private AudioRecorderCallback mRecorderCallback;
    private AudioPlayerCallback mPlayerCallback;

    private MediaRecorder mMediaRecorder;
    private MediaPlayer mMediaPlayer;
    /**
     * Path of the current recording, read back by stopRecording to measure the finished file's
     * length.
     */
    private String mRecordFile;
    private ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper and carries both the progress ticks and every callback post, so
     * release can drop them all with one removeCallbacksAndMessages call.
     */
    private Handler mProgressHandler = new Handler(Looper.getMainLooper());

    /**
     * Wall-clock milliseconds when the recorder started; the base for record progress and for the
     * fallback duration when the file's metadata gives none.
     */
    private long startTime;

    /**
     * 录音
     *
     */
    public interface AudioRecorderCallback {

        void onRecordStarted();

        /**
         * Elapsed wall-clock milliseconds since recording started, sent about once a second.
         */
        void onRecordProgress(long duration);

        /**
         * Length in milliseconds, taken from the file's metadata or else from wall-clock elapsed
         * time.
         */
        void onRecordFinished(long duration);

        void onRecordError(String message);
    }

    /**
     * 播放
     *
     */
    public interface AudioPlayerCallback {

        void onAudioStarted();

        /**
         * Current playback position in milliseconds.
         */
        void onAudioProgress(long duration);

        void onAudioFinished();

        void onAudioError(String message);
    }

    public void setRecorderCallback(AudioRecorderCallback callback) {
        this.mRecorderCallback = callback;
    }

    public void setPlayerCallback(AudioPlayerCallback callback) {
        this.mPlayerCallback = callback;
    }

    public void startRecording(String savePath) {
        this.mRecordFile = savePath;

        mExecutorService.submit(() -> {
            try {
                mMediaRecorder = new MediaRecorder();
                // MediaRecorder needs the source, then the output format, then encoder settings
                // and file, then prepare before start; calling them out of this order throws
                // IllegalStateException.
                mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                // Records 44.1 kHz AAC at 96 kbps in an MPEG-4 container.
                mMediaRecorder.setAudioSamplingRate(44100);
                mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                mMediaRecorder.setAudioEncodingBitRate(96000);
                mMediaRecorder.setOutputFile(savePath);
                mMediaRecorder.prepare();
                mMediaRecorder.start();
                startTime = System.currentTimeMillis();

                runOnUiThread(() -> mRecorderCallback.onRecordStarted());
                // Ticks begin one second from now and continue while mMediaRecorder is non-null.
                updateRecordingProgress();
            } catch (Exception e) {
                // Setting the field to null leaves stopRecording with nothing to stop after a
                // failed start.
                if (mMediaRecorder != null) {
                    mMediaRecorder.release();
                    mMediaRecorder = null;
                }
                runOnUiThread(() -> mRecorderCallback.onRecordError("录制失败，请重试！"));
            }
        });
    }

    private void updateRecordingProgress() {
        mProgressHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Once stopRecording or release sets the recorder to null, the runnable stops
                // rescheduling itself and the ticks end.
                if (mMediaRecorder != null) {
                    runOnUiThread(() -> mRecorderCallback.onRecordProgress(System.currentTimeMillis() - startTime));
                    mProgressHandler.postDelayed(this, 1000L);
                }
            }
        }, 1000L);
    }

    public void stopRecording() {
        mExecutorService.submit(() -> {
            if (mMediaRecorder != null) {
                try {
                    // stop throws a RuntimeException when no valid audio was captured, for example
                    // right after start; the recorder is then released and an error is reported
                    // instead of a duration.
                    mMediaRecorder.stop();
                } catch (RuntimeException e) {
                    mMediaRecorder.release();
                    mMediaRecorder = null;
                    runOnUiThread(() -> mRecorderCallback.onRecordError("录制失败，请重试！"));
                    return;
                }
                mMediaRecorder.release();
                mMediaRecorder = null;
                // Metadata duration is preferred, and getActualDuration returns 0 when it cannot
                // read it; the wall-clock time since start is then used, e.g. started at 10000 and
                // stopped at 13200 gives 3200 ms.
                long actualDuration = getActualDuration(mRecordFile);
                if (actualDuration == 0) {
                    actualDuration = (System.currentTimeMillis() - startTime);
                }
                // Copied to a final local because the lambda cannot capture the reassigned
                // actualDuration.
                long duration = actualDuration;
                runOnUiThread(() -> mRecorderCallback.onRecordFinished(duration));
            }
        });
    }

    /**
     * 获取音频文件实际的长度
     */
    private long getActualDuration(String recordFile) {
        long duration = 0L;
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(recordFile);
            String durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Long.parseLong throws on a null or non-numeric value, and the catch below then
            // leaves duration at 0.
            duration = Long.parseLong(durationText);
        } catch (Exception e) {
            Log.e(TAG, "get audio file actual duration failed!" + e.getLocalizedMessage());
        } finally {
            // Runs whether or not reading succeeded, so the retriever is released on every path.
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (IOException e) {
                    Log.e(TAG, "release resource failed!" + e.getLocalizedMessage());
                }
            }
        }

        return duration;
    }

    /**
     * The volume applies to both left and right channels; the one-argument overload uses 1.0, full
     * volume.
     */
    public void playAudio(String filePath, float volume) {
        play(filePath, volume);
    }

    public void playAudio(String filePath) {
        play(filePath, 1.0F);
    }

    private void play(String filePath, float volume) {
        mExecutorService.submit(() -> {
            try {
                // A new call drops any earlier player, so starting another file cuts the current
                // one off without sending onAudioFinished.
                if (mMediaPlayer != null) {
                    mMediaPlayer.release();
                }
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setDataSource(filePath);
                mMediaPlayer.setVolume(volume, volume);
                mMediaPlayer.setLooping(false);
                // prepare is synchronous and blocks this executor thread until the source is
                // ready.
                mMediaPlayer.prepare();
                mMediaPlayer.start();
                runOnUiThread(() -> mPlayerCallback.onAudioStarted());
                updatePlayerProgress();
                mMediaPlayer.setOnCompletionListener(mp -> runOnUiThread(() -> mPlayerCallback.onAudioFinished()));
                // Returning false lets MediaPlayer also call the completion listener, so
                // onAudioFinished follows onAudioError.
                mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
                    runOnUiThread(() -> mPlayerCallback.onAudioError("播放失败，请重试！"));
                    return false;
                });
            } catch (Exception e) {
                runOnUiThread(() -> mPlayerCallback.onAudioError("播放失败，请重试！"));
            }
        });
    }

    private void updatePlayerProgress() {
        mProgressHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Ticks stop once the player is released or finishes, since isPlaying then reports
                // false.
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    long position = mMediaPlayer.getCurrentPosition();
                    runOnUiThread(() -> mPlayerCallback.onAudioProgress(position));
                    mProgressHandler.postDelayed(this, 1000L);
                }
            }
        }, 1000L);
    }

    public void stopAudio() {
        mExecutorService.submit(() -> {
            // A player that has finished or never started is not playing, so it is only released
            // here and onAudioFinished is not sent a second time.
            if (mMediaPlayer != null) {
                boolean wasPlaying = mMediaPlayer.isPlaying();
                if (wasPlaying) {
                    mMediaPlayer.stop();
                }
                mMediaPlayer.release();
                mMediaPlayer = null;
                if (wasPlaying) {
                    runOnUiThread(() -> mPlayerCallback.onAudioFinished());
                }
            }
        });
    }

    /**
     * Runs on the executor after any pending task, then stops the executor and drops all
     * pending progress and callback posts.
     */
    public void release() {
        if (!mExecutorService.isShutdown()) {
            mExecutorService.submit(() -> {
                if (mMediaRecorder != null) {
                    try {
                        mMediaRecorder.stop();
                    } catch (RuntimeException e) {
                        Log.e(TAG, "stop recorder failed!" + e.getLocalizedMessage());
                    }
                    mMediaRecorder.release();
                    mMediaRecorder = null;
                }
                if (mMediaPlayer != null) {
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                }
                // Clears posts left by earlier tasks, which may have been queued after the
                // immediate clear below ran.
                mProgressHandler.removeCallbacksAndMessages(null);
            });
        }
        // shutdown does not cancel queued tasks, so the cleanup task above and any earlier ones
        // still run; it only blocks new submissions.
        mExecutorService.shutdown();
        // Drops pending ticks and callback posts right away on the calling thread, before the
        // queued cleanup runs.
        mProgressHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Posts to the main looper, so even a call from the main thread runs the runnable on a later
     * loop pass, not inline.
     */
    private void runOnUiThread(Runnable r) {
        mProgressHandler.post(r);
    }

}
