/*
 * Runs a screen where the user records a short voice clip, plays it back and uploads it. onCreate
 * creates an AudioManager, attaches click and audio callbacks, and asks the view model for the
 * config; onLoadConfig stores that config and sets up the progress bar and either the rules text
 * or a random sample. Taps on touchView move between record, stop, play and stop, chosen by the
 * isRecorded, isRecording and isPlaying flags. A finished recording is kept only if its whole
 * seconds fall between the config's min and max; otherwise the screen resets. Save uploads the
 * file path and duration, and success deletes the local file and closes the screen.
 */
package com.fennedex.user.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.bean.user.audio.AudioSignBean;
import com.fennedex.android.common.api.bean.user.audio.AudioSignSampleItemBean;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.thirdparty.audio.AudioManager;
import com.fennedex.android.common.utils.FileUtil;
import com.fennedex.android.common.utils.PermissionHelper;
import com.fennedex.android.common.utils.StringUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.android.common.views.CustomDialog;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.listener.OnLimitClickListener;
import com.fennedex.base.utils.OnLimitClickHelper;
import com.fennedex.user.R;
import com.fennedex.user.databinding.UserActivityAudioSignatureBinding;
import com.fennedex.user.mvvm.view.IAudioSignatureView;
import com.fennedex.user.mvvm.viewmodel.AudioSignatureViewModel;
import com.maning.mndialoglibrary.config.MToastConfig;

import java.io.File;
import java.util.Random;

/**
 * 语音签名Activity
 */
public class AudioSignatureActivity extends MvvmBaseActivity<UserActivityAudioSignatureBinding, AudioSignatureViewModel> implements IAudioSignatureView {

    /**
     * Absolute path of the recording under the external cache dir; null before a recording and
     * after a reset, and whether this file exists decides if leaving the screen asks for
     * confirmation.
     */
    private String mAudioFile;
    /**
     * Milliseconds reported by onRecordFinished; it drives the playback countdown and is sent with
     * the file on save.
     */
    private long totalRecordTimes;//这个主要是本地录制的时长,在播放时使用
    private boolean isPlaying;
    private boolean isRecording;
    private boolean isRecorded;
    /**
     * Recording config; null until onLoadConfig, so onTouch will not start a recording before it
     * arrives, which keeps the later mData reads in progress and result checks non-null.
     */
    private AudioSignBean mData;
    /**
     * Replaced with a fresh instance on reset, so callbacks must be attached again to each new
     * instance.
     */
    private AudioManager mAudioManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_color_white)
                .navigationBarColor(R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        // Must exist before initAudioListener, which attaches callbacks to this instance.
        mAudioManager = new AudioManager();
        initView();
        initListener();
        initAudioListener();
        viewModel.loadConfig();
    }

    private void initView() {
        viewDataBinding.llTitle.tvCommonTitle.setText("语音签名");
    }

    private void initListener() {
        //设置触摸监听
        viewDataBinding.llTitle.imageBack.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.llTitle.imageBack.setOnClickListener(view -> {
            // Same rule as onBackPressed: an existing recorded file asks before leaving, anything
            // else exits at once.
            if (!StringUtils.isNullOrEmpty(mAudioFile) && FileUtil.exists(mAudioFile)) {
                showBackDialog();
            } else {
                finish();
            }
        });
        viewDataBinding.tvSampleNext.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.tvSampleNext.setOnClickListener(view -> refreshSample());
        viewDataBinding.touchView.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.touchView.setOnClickListener(view -> onTouch());
        viewDataBinding.llReset.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.llReset.setOnClickListener(view -> reset());
        viewDataBinding.llSave.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        // The save button is only shown after a recording passes the duration check, so the path
        // and the millisecond duration are set here.
        viewDataBinding.llSave.setOnClickListener(new OnLimitClickHelper(new OnLimitClickListener() {
            @Override
            public void onClick(View v) {
                //上传录制
                viewModel.upload(mAudioFile, totalRecordTimes);
            }
        }));
    }

    private void updateView() {
        //设置录制的最大进度
        viewDataBinding.progressBar.setMax(mData.getMaxTime());
        // Non-empty rules text takes precedence: the sample block and its refresh button are
        // hidden.
        if (!StringUtils.isNullOrEmpty(mData.getRules())) {
            viewDataBinding.rlSample.setVisibility(View.GONE);
            viewDataBinding.tvRules.setVisibility(View.VISIBLE);
            viewDataBinding.tvRules.setText(mData.getRules());
        } else {
            viewDataBinding.rlSample.setVisibility(View.VISIBLE);
            viewDataBinding.tvRules.setVisibility(View.GONE);
            refreshSample();
            viewDataBinding.tvSampleNext.setVisibility(mData.isShowRefresh() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Each callback forwards to a handler of this screen; reset calls this again for the new
     * AudioManager.
     */
    private void initAudioListener() {
        mAudioManager.setRecorderCallback(new AudioManager.AudioRecorderCallback() {

            @Override
            public void onRecordStarted() {
                // Repeats the view update already made before startRecording; it only sets views
                // and the isRecording flag.
                onStartRecord();
            }

            @Override
            public void onRecordFinished(long totalTime) {
                checkRecordResult(totalTime);
            }

            @Override
            public void onRecordError(String errorMessage) {
                onRecordFailed(errorMessage);
            }

            @Override
            public void onRecordProgress(long current) {
                updateRecordProgress(current);
            }
        });
        mAudioManager.setPlayerCallback(new AudioManager.AudioPlayerCallback() {


            @Override
            public void onAudioStarted() {
                onStartAudio();
            }

            @Override
            public void onAudioFinished() {
                onFinishAudio();
            }

            @Override
            public void onAudioError(String errorMessage) {
                onAudioFailed(errorMessage);
            }

            @Override
            public void onAudioProgress(long current) {
                updateAudioProgress(current);
            }
        });
    }

    private void onTouch() {
        // Four cases: recording stops it, idle with a config asks permission and records, playing
        // stops playback, recorded but not playing starts playback.
        if (!isRecorded) {
            if (isRecording) {
                //正在录制
                mAudioManager.stopRecording();
            } else if (mData != null) {
                //未开始录制，请求录制权限
                checkPermissionsAndRecording();
            }
        } else {
            if (isPlaying) {
                //正在播放
                onInitAudio();
            } else {
                //未开始播放
                onStartAudio();
                mAudioManager.playAudio(mAudioFile);
            }
        }
    }

    /**
     * 请求音频权限并开始录制
     */
    private void checkPermissionsAndRecording() {
        PermissionHelper.requestMicrophonePermission(activity, granted -> {
            if (granted) {
                // Without a usable cache dir no path is set and recording does not start.
                if (!generateAudioFilePath()) {
                    return;
                }
                onStartRecord();
                mAudioManager.startRecording(mAudioFile);
            }
        });
    }

    /**
     * Releases the old manager and builds a new one with callbacks reattached, then returns the
     * views and flags to the initial state.
     */
    private void reset() {
        // 释放剩下的内存
        mAudioManager.release();

        mAudioManager = new AudioManager();
        initAudioListener();

        //重置
        onInitRecord();
    }

    /**
     * 生成录音文件路径
     *
     * @return 缓存目录不可用时返回false
     */
    private boolean generateAudioFilePath() {
        File audioDir = getExternalCacheDir();
        if (audioDir == null) {
            AppUtils.showToast(this, "存储不可用！", MToastConfig.MToastGravity.CENTRE);
            return false;
        }
        if (!audioDir.exists()) {
            boolean flag = audioDir.mkdirs();
            // A failed mkdirs only shows a toast; the method still builds the path and returns
            // true.
            if (!flag) {
                AppUtils.showToast(this, "存储不可用！", MToastConfig.MToastGravity.CENTRE);
            }
        }
        // The file name depends only on the user id, so every recording by the same user reuses
        // one path.
        mAudioFile = new File(audioDir, AppKit.getUid() + "_audio_sign.mp4").getAbsolutePath();
        return true;
    }


    /**
     * 重置为初始录制状态
     */
    private void onInitRecord() {
        //重置需要删除本地音频
        if (isRecorded) {
            clearAudioFile();
        }
        // With the path cleared, the back button and back press exit without the confirmation
        // dialog.
        mAudioFile = null;
        isRecording = false;
        isRecorded = false;
        isPlaying = false;
        totalRecordTimes = 0L;
        viewDataBinding.ivRecordingSelector.setSelected(false);
        viewDataBinding.progressBar.setProgress(0);
        viewDataBinding.llReset.setVisibility(View.GONE);
        viewDataBinding.llSave.setVisibility(View.GONE);
        viewDataBinding.ivPlay.setVisibility(View.VISIBLE);
        viewDataBinding.ivPlay.setImageResource(R.drawable.icon_record_audio);
        viewDataBinding.tvSampleNext.setEnabled(true);
        viewDataBinding.tvSampleNext.setAlpha(1f);
        viewDataBinding.tvTimer.setText(getString(R.string.user_audio_recording_init));
    }

    private void onStartRecord() {
        viewDataBinding.progressBar.setProgress(0);
        viewDataBinding.ivRecordingSelector.setSelected(true);
        viewDataBinding.llReset.setVisibility(View.GONE);
        viewDataBinding.llSave.setVisibility(View.GONE);
        isRecording = true;
        viewDataBinding.ivPlay.setVisibility(View.GONE);
        viewDataBinding.tvSampleNext.setEnabled(false);
        viewDataBinding.tvSampleNext.setAlpha(0.5f);
        viewDataBinding.tvTimer.setText("00:00");
    }

    private void updateRecordProgress(long current) {
        // The cast applies before the division, and progress is in whole seconds, e.g. 12,345 ms
        // gives 12.
        int totalSeconds = (int) current / 1000;
        viewDataBinding.progressBar.setProgress(totalSeconds);
        updateTimer(current);
        //若超过最大范围，自动终止
        if (totalSeconds >= mData.getMaxTime()) {
            mAudioManager.stopRecording();
        }
    }


    private void onRecordFailed(String errorMessage) {
        // Any recording error returns the screen to its initial state before the message is shown.
        onInitRecord();
        AppUtils.showToast(activity, errorMessage, MToastConfig.MToastGravity.CENTRE);
    }

    private void onFinishRecord() {
        viewDataBinding.ivRecordingSelector.setSelected(true);
        viewDataBinding.llReset.setVisibility(View.VISIBLE);
        viewDataBinding.llSave.setVisibility(View.VISIBLE);
        viewDataBinding.progressBar.setProgress(0);
        viewDataBinding.ivPlay.setVisibility(View.VISIBLE);
        viewDataBinding.ivPlay.setImageResource(R.drawable.icon_play);
        isRecording = false;
        // From here taps on touchView play the clip instead of recording.
        isRecorded = true;
        viewDataBinding.tvSampleNext.setEnabled(true);
        viewDataBinding.tvSampleNext.setAlpha(1f);
    }

    /**
     * 完整的初始化状态
     */
    private void onInitAudio() {
        // When playback is running this only stops the audio; the view reset below runs only when
        // nothing is playing.
        if (isPlaying) {
            mAudioManager.stopAudio();
            return;
        }
        viewDataBinding.ivRecordingSelector.setSelected(true);
        viewDataBinding.llReset.setVisibility(View.VISIBLE);
        viewDataBinding.llSave.setVisibility(View.VISIBLE);
        viewDataBinding.progressBar.setProgress(0);
        updateTimer(totalRecordTimes);
        viewDataBinding.ivPlay.setVisibility(View.VISIBLE);
        viewDataBinding.ivPlay.setImageResource(R.drawable.icon_play);
        isPlaying = false;
        viewDataBinding.tvSampleNext.setEnabled(true);
        viewDataBinding.tvSampleNext.setAlpha(1f);
    }


    private void onStartAudio() {
        viewDataBinding.ivRecordingSelector.setSelected(true);
        viewDataBinding.llReset.setVisibility(View.VISIBLE);
        viewDataBinding.llSave.setVisibility(View.VISIBLE);
        viewDataBinding.progressBar.setProgress(0);
        updateTimer(totalRecordTimes);
        viewDataBinding.ivPlay.setVisibility(View.VISIBLE);
        viewDataBinding.ivPlay.setImageResource(R.drawable.icon_pause);
        isPlaying = true;
        viewDataBinding.tvSampleNext.setEnabled(true);
        viewDataBinding.tvSampleNext.setAlpha(1f);
    }

    private void updateAudioProgress(long current) {
        // Counts down from the recorded length and clamps at zero, e.g. 15,000 ms total with 4,200
        // ms played shows 10,800 ms as "00:10".
        long totalTime = totalRecordTimes - current >= 0 ? totalRecordTimes - current : 0;
        updateTimer(totalTime);
    }

    private void onAudioFailed(String errorMessage) {
        // If isPlaying is still true, onInitAudio only calls stopAudio, so the views are not reset
        // by this call.
        onInitAudio();
        AppUtils.showToast(activity, errorMessage, MToastConfig.MToastGravity.CENTRE);
    }

    private void onFinishAudio() {
        viewDataBinding.ivRecordingSelector.setSelected(true);
        viewDataBinding.llReset.setVisibility(View.VISIBLE);
        viewDataBinding.llSave.setVisibility(View.VISIBLE);
        viewDataBinding.progressBar.setProgress(0);
        // After playback the timer shows the full recorded length again, ready for the next play.
        updateTimer(totalRecordTimes);
        viewDataBinding.ivPlay.setVisibility(View.VISIBLE);
        viewDataBinding.ivPlay.setImageResource(R.drawable.icon_play);
        isPlaying = false;
        viewDataBinding.tvSampleNext.setEnabled(true);
        viewDataBinding.tvSampleNext.setAlpha(1f);
    }

    /**
     * 更新当前音频时间
     *
     * @param duration 当前时间ms
     */
    private void updateTimer(long duration) {
        //  获取分钟
        int minutes = (int) (duration / 1000 / 60);
        // 获取秒
        int seconds = (int) (duration / 1000 % 60);
        // For example, 75,500 ms gives 1 minute and 15 seconds, shown as "01:15"; at 100 minutes
        // or more the minutes show three digits.
        viewDataBinding.tvTimer.setText(String.format("%02d:%02d", minutes, seconds));
    }

    private void refreshSample() {
        // Without a config or with an empty sample list the current sample text stays unchanged.
        if (mData == null || mData.getSamples() == null || mData.getSamples().isEmpty())
            return;
        Random random = new Random();
        // Picks an index in [0, size), so the same sample can come up twice in a row.
        AudioSignSampleItemBean item = mData.getSamples().get(random.nextInt(mData.getSamples().size()));
        viewDataBinding.tvSampleTitle.setText(item.getTitle());
        viewDataBinding.tvSampleContent.setText(item.getContent());
    }

    /**
     * 检查当前录音长度
     *
     * @param duration ms
     */
    private void checkRecordResult(long duration) {
        //检测是否符合要求
        this.totalRecordTimes = duration;
        // Truncates to whole seconds: with a min of 5 and a max of 60, 4,900 ms gives 4 and is
        // rejected, while 60,900 ms gives 60 and is accepted.
        int totalSeconds = (int) (this.totalRecordTimes / 1000);
        //判断条件 时间在最小值与最大值之间
        if (totalSeconds >= mData.getMinTime() && totalSeconds <= mData.getMaxTime()) {
            //显示重置和保存按钮
            onFinishRecord();
            return;
        }
        //不符合时提示并重置
        AppUtils.showToast(activity, String.format("为了更好的展现自己，请录制%s~%s秒的语音介绍", mData.getMinTime(), mData.getMaxTime()), MToastConfig.MToastGravity.CENTRE);
        // A rejected clip puts the screen back to its initial state, so it can be neither played
        // nor saved.
        onInitRecord();
    }

    /**
     * 弹出界面退出提醒
     */
    private void showBackDialog() {
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setTitle("提示");
        customDialog.setContent("已有录制好的语音哦，退出将会清除当前语音，是否确认退出");
        customDialog.setCancelable(true);
        customDialog.setOnCloseListener(new CustomDialog.OnCloseListener() {
            @Override
            public void onClick(boolean confirm) {
                // Cancel leaves the screen and the recording as they are.
                if (confirm) {
                    clearAudioFile();
                    finish();
                }
            }
        });
        customDialog.show();
    }

    private void clearAudioFile() {
        // Skips deletion when no path is set or the file is already gone.
        if (!StringUtils.isNullOrEmpty(mAudioFile) && FileUtil.exists(mAudioFile)) {
            FileUtil.deleteFile(mAudioFile);
        }
    }

    @Override
    protected AudioSignatureViewModel getViewModel() {
        return new ViewModelProvider(this).get(AudioSignatureViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_audio_signature;
    }

    @Override
    protected int getBindingVariable() {
        // Returns 0 as the binding variable id.
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The local file is deleted whenever the screen is destroyed, whether or not it was
        // uploaded.
        clearAudioFile();
        isRecording = false;
        isPlaying = false;
        isRecorded = false;
        mAudioFile = null;
        totalRecordTimes = 0L;
        // Releases the player and recorder held by the current manager.
        if (mAudioManager != null) {
            mAudioManager.release();
        }
    }

    @Override
    public void onBackPressed() {
        // Same check as the title back button, so both exits behave alike.
        if (!StringUtils.isNullOrEmpty(mAudioFile) && FileUtil.exists(mAudioFile)) {
            showBackDialog();
        } else {
            finish();
        }
    }

    @Override
    public void onLoadConfig(AudioSignBean data) {
        // Storing the config is what lets onTouch start recording; updateView reads it right away.
        mData = data;
        updateView();
    }

    @Override
    public void onUploadSuccess() {
        // After a successful upload the local copy is not needed, so it is deleted before the
        // screen closes.
        clearAudioFile();
        finish();
    }
}
