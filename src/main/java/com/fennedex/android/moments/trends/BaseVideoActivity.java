/*
 * Abstract base for video screens that joins an MVVM activity with the player's seek bar,
 * playback, progress and state listener interfaces, leaving those callbacks to subclasses. Each
 * hook below returns null or does nothing unless overridden, so a subclass overrides only the
 * views and URLs its layout has. Any caller of these hooks must handle a null result.
 */
package com.fennedex.android.moments.trends;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fennedex.android.moments.ui.LockableNestedScrollView;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.viewmodel.IMvvmBaseViewModel;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * base class for video display
 */
@Deprecated
public abstract class BaseVideoActivity<V extends ViewDataBinding, VM extends IMvvmBaseViewModel>
        extends MvvmBaseActivity<V, VM>
        implements SeekBar.OnSeekBarChangeListener, VideoAllCallBack, GSYVideoProgressListener, GSYStateUiListener {

    /**
     * Empty by default; a subclass that needs view setup overrides it.
     */
    protected void initView() {

    }

    /**
     * Layout hooks: each returns null unless overridden, so callers must null-check before
     * touching the returned view.
     */
    protected View getParentContainer() {
        return null;
    }

    protected LockableNestedScrollView getScrollView() {
        return null;
    }

    protected ImageView getPlayButton() {
        return null;
    }

    protected ImageView getForegroundImageView() {
        return null;
    }

    protected ImageView getThumbImageView() {
        return null;
    }

    protected GSYBaseVideoPlayer getPlayer() {
        return null;
    }

    protected ProgressBar getVideoLoadingProgress() {
        return null;
    }

    protected SeekBar getTimeSeekbar() {
        return null;
    }

    protected TextView getLeftTime() {
        return null;
    }

    protected TextView getRightTime() {
        return null;
    }

    protected String getPlayUrl() {
        return null;
    }

    protected String getThumbUrl() {
        return null;
    }
}
