/*
 * Base for video detail activities built on the MVVM activity. It registers as a seek bar listener
 * and as a listener for the GSY video player's callbacks, progress and state UI. It offers hooks
 * through which a subclass supplies the play and thumbnail URLs, the player, its container, the
 * scroll view, time labels, seek bar and overlay images. Each hook returns null and initView does
 * nothing unless a subclass overrides it, so a subclass must override every hook it relies on.
 */
package com.fennedex.discover.trends;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.viewmodel.IMvvmBaseViewModel;
import com.fennedex.discover.ui.LockableNestedScrollView;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public abstract class BaseVideoActivity<V extends ViewDataBinding, VM extends IMvvmBaseViewModel> extends MvvmBaseActivity<V, VM>
        implements SeekBar.OnSeekBarChangeListener, VideoAllCallBack, GSYVideoProgressListener, GSYStateUiListener {

    protected String getThumbUrl() {
        return null;
    }

    protected String getPlayUrl() {
        return null;
    }

    protected View getParentContainer() {
        return null;
    }

    protected GSYBaseVideoPlayer getPlayer() {
        return null;
    }

    protected ImageView getThumbImageView() {
        return null;
    }

    protected ImageView getPlayButton() {
        return null;
    }

    protected ProgressBar getVideoLoadingProgress() {
        return null;
    }

    protected LockableNestedScrollView getScrollView() {
        return null;
    }

    protected TextView getLeftTime() {
        return null;
    }

    protected TextView getRightTime() {
        return null;
    }

    protected SeekBar getTimeSeekbar() {
        return null;
    }

    protected ImageView getForegroundImageView() {
        return null;
    }


    protected void initView() {
    }
}
