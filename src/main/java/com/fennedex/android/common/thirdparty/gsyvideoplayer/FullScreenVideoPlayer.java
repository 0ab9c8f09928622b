/*
 * Shows full-screen looping video with a back button, a like toggle with a count, a caption and a
 * greet button, each forwarding taps to an OnPlayerListener. Every constructor calls init after
 * the parent has built the view from getLayoutId, so the findViewById lookups can find their
 * widgets. setListener is required before any tap, because every handler calls mListener directly.
 */
package com.fennedex.android.common.thirdparty.gsyvideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennedex.android.common.R;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.base.utils.OnLimitClickHelper;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import lombok.NonNull;
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class FullScreenVideoPlayer extends StandardGSYVideoPlayer {

    public interface OnPlayerListener {
        /**
         * 点击返回上个界面
         */
        void onBack();

        /**
         * 点击点赞
         *
         * @param isLike 是否点赞
         */
        void onLike(boolean isLike, int likes);

        /**
         * 点击打招呼
         */
        void onBreakIce();

    }

    /**
     * The current like state, which initLikes keeps in step with the icon.
     */
    private boolean mLike;

    private ImageView mIvBack;
    private ImageView mIvLike;
    private TextView mTvLikes;
    private TextView mTvContent;
    private TextView mTvChat;

    private String mContent;
    private OnPlayerListener mListener;

    public FullScreenVideoPlayer(@NonNull Context context) {
        super(context);
        init();
    }

    public FullScreenVideoPlayer(@NonNull Context context, Boolean fullFlag) {
        super(context, fullFlag);
        init();
    }

    public FullScreenVideoPlayer(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_layout_full_screen_video;
    }

    private void init() {
        mIvBack = findViewById(R.id.back);
        mIvBack.setOnClickListener(v -> mListener.onBack());
        mIvLike = findViewById(R.id.iv_like);
        mTvLikes = findViewById(R.id.tv_likes);
        mIvLike.setOnClickListener(new OnLimitClickHelper(v -> {
            // The count is parsed back from the displayed text, so initLikes must have set a
            // number first. For example, "12" becomes 13 on like and 11 on unlike, while "0" stays
            // 0 on unlike.
            int likes = Integer.parseInt(mTvLikes.getText().toString());
            if (mLike) {
                likes--;
                likes = Math.max(0, likes);
            } else {
                likes++;
            }
            // The assignment flips mLike before initLikes reads it, so the icon, the count and the
            // listener all receive the new state.
            initLikes(mLike = !mLike, likes);
            mListener.onLike(mLike, likes);
        }));
        mTvContent = findViewById(R.id.tv_content);
        mTvChat = findViewById(R.id.tv_chat);
        mTvChat.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        mTvChat.setOnClickListener(v -> mListener.onBreakIce());
        // This call is static, so it sets the player manager through PlayerFactory rather than on
        // this view alone.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        setLooping(true);
    }

    public FullScreenVideoPlayer setListener(@NonNull OnPlayerListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Sets the state and both widgets together. It seeds the count text that the like handler
     * parses.
     */
    public void initLikes(boolean isLike, int likes) {
        mLike = isLike;
        mIvLike.setImageResource(mLike ? R.mipmap.common_icon_like : R.mipmap.common_icon_dislike);
        mTvLikes.setText(String.valueOf(likes));
    }

    public void setContent(String content) {
        mContent = content;
        // A null content leaves the caption's visibility as the layout defines it, and it does not
        // clear text set earlier.
        if (mContent != null) {
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(mContent);
        }
    }

}
