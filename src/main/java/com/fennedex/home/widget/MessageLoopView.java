/*
 * Cycles a list of message items, each with a name, content text and round icon, through the two
 * child views of a ViewSwitcher with fade animations. setAnimTime must run first, because it
 * installs this view as the factory that creates both children, and showData fills the hidden one
 * before switching to it. setTextStillTime creates a main-thread handler whose start message shows
 * the next item and sends itself again after the given delay. startAutoScroll and stopAutoScroll
 * turn that chain on and off, and attaching to or detaching from the window pauses and resumes it.
 * A click reports the item currently on screen.
 */
package com.fennedex.home.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.adapter.CommonBindingAdapters;
import com.fennedex.android.common.event.AbsHomeMessageLoopEvent;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.home.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：首页消息循环播放
 */
public class MessageLoopView extends ViewSwitcher implements ViewSwitcher.ViewFactory {
    private static final String TAG = MessageLoopView.class.getSimpleName();

    private Context mContext;
    private LayoutInflater mInflater;
    private Handler mHandler;
    private OnItemClickListener mItemClickListener;

    /**
     * The view owns this list and copies into it, so later changes to the caller's list do not
     * show up here.
     */
    private List<AbsHomeMessageLoopEvent.Data> mSwitchData = new ArrayList<>();
    /**
     * Holds -1 until the first item is shown, then counts up without wrapping, and every read
     * reduces it modulo the list size.
     */
    private int mCurrentPosition = -1;

    private int mViewWidth;
    private int mViewHeight;
    private int mMaxWidth;
    /**
     * Records that auto scroll is wanted, so that reattaching to the window knows whether to
     * restart the chain.
     */
    private boolean isLoop;

    private final static int FLAG_START_AUTO_SCROLL = 0;
    private final static int FLAG_STOP_AUTO_SCROLL = 1;

    public interface OnItemClickListener {
        void onItemClick(AbsHomeMessageLoopEvent.Data data);
    }

    public MessageLoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MessageLoopView(Context context) {
        this(context, null);
    }

    private void init(Context context) {
        mContext = context;
        mViewWidth = AppUtils.getDimens(getContext(), R.dimen.home_message_loop_view_item_width);
        mViewHeight = AppUtils.getDimens(getContext(), R.dimen.home_message_loop_view_item_height);
        // The width cap is 40% of the screen, so a 1080-pixel-wide screen caps the view at 432
        // pixels.
        mMaxWidth = (int) (AppUtils.getScreenWidth(getContext()) * 0.4);
        mInflater = LayoutInflater.from(context);
    }

    public void setSwitchData(List<AbsHomeMessageLoopEvent.Data> list) {
        mSwitchData.clear();
        mSwitchData.addAll(list);
        // Resetting to -1 makes the next step show the first item of the new list.
        mCurrentPosition = -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (width > mMaxWidth) {
            width = mMaxWidth;
        }
        // Only the size is capped and the mode is kept, so an EXACTLY 600 spec under a 432 cap
        // becomes EXACTLY 432.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, mode), heightMeasureSpec);
    }

    @Override
    public View makeView() {
        // ViewSwitcher calls this once for each of its two children when the factory is set, so
        // each child gets its own click listener.
        View view = mInflater.inflate(R.layout.home_view_message_loop, null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp);
        view.setClickable(true);
        view.setFocusable(true);
        view.setOnClickListener((v) -> {
            if (mItemClickListener == null) return;
            // When nothing has been shown yet or the list is empty, a click does nothing.
            // Otherwise the running counter maps to the item on screen.
            if (mSwitchData.size() > 0 && mCurrentPosition != -1) {
                int position = mCurrentPosition % mSwitchData.size();
                mItemClickListener.onItemClick(mSwitchData.get(position));
            }
        });
        return view;
    }

    public void setTextStillTime(long time) {
        // A new handler replaces the old one each time this runs, and the delay is captured in the
        // closure, so changing it means calling this again.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case FLAG_START_AUTO_SCROLL:
                        next();
                        // Each tick schedules the next, so the loop runs until
                        // stopAutoScroll or detaching removes the pending message.
                        mHandler.sendEmptyMessageDelayed(FLAG_START_AUTO_SCROLL, time);
                        break;
                    case FLAG_STOP_AUTO_SCROLL:
                        mHandler.removeMessages(FLAG_START_AUTO_SCROLL);
                        break;
                }
            }
        };
    }

    public void next() {
        // The step is skipped while the hosting activity is finishing or destroyed, so no views or
        // images are loaded into a dead screen.
        if (mContext instanceof Activity && isDestroy((Activity) mContext)) {
            Log.e(TAG, String.format("next: activity %s is destroy!", mContext));
            return;
        }
        Log.d(TAG, String.format("next: context is %s", mContext));
        if (mSwitchData.size() > 0) {
            // Incrementing before the read makes the first step show index 0. With 3 items and the
            // counter at 4, the step shows index 1.
            int position = ++mCurrentPosition;
            showData(mSwitchData.get(position % mSwitchData.size()));
        }
    }

    private void showData(AbsHomeMessageLoopEvent.Data data) {
        // The hidden child is filled first and then switched in, so the new content fades in while
        // the old one fades out.
        View view = getNextView();
        TextView nameView = view.findViewById(R.id.name);
        nameView.setText(data.name);
        // Selection is what starts marquee scrolling for a TextView whose layout sets ellipsize to
        // marquee.
        nameView.setSelected(true);
        TextView contentView = view.findViewById(R.id.content);
        contentView.setText(data.content);
        contentView.setSelected(true);
        ImageView iconView = view.findViewById(R.id.icon);
        CommonBindingAdapters.loadCircleImage(iconView, AppBizUtils.formatImgURL(data.iconUrl));
        showNext();
    }

    public void setAnimTime(long time) {
        setFactory(this);
        Animation in = new AlphaAnimation(0.0f, 1.0f);
        in.setDuration(time);
        in.setInterpolator(new AccelerateInterpolator());
        Animation out = new AlphaAnimation(1.0f, 0.0f);
        out.setDuration(time);
        out.setInterpolator(new AccelerateInterpolator());
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void startAutoScroll() {
        Log.d(TAG, "startAutoScroll isLoop = " + isLoop);
        // Without a handler, or when a loop is already running, the call only advances by a single
        // item and starts no second chain.
        if (mHandler != null && !isLoop) {
            isLoop = true;
            mHandler.sendEmptyMessage(FLAG_START_AUTO_SCROLL);
        } else {
            next();
        }
    }

    public void stopAutoScroll() {
        Log.d(TAG, "stopAutoScroll: ");
        if (mHandler != null) {
            // Clearing isLoop stops a later reattach from restarting the chain.
            isLoop = false;
            mHandler.removeMessages(FLAG_START_AUTO_SCROLL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mHandler != null && isLoop) {
            // Removing before sending keeps a single pending message, so only one chain runs after
            // attaching.
            mHandler.removeMessages(FLAG_START_AUTO_SCROLL);
            mHandler.sendEmptyMessage(FLAG_START_AUTO_SCROLL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mHandler != null) {
            // isLoop stays as it is here, so if it was on, the chain restarts in
            // onAttachedToWindow.
            mHandler.removeMessages(FLAG_START_AUTO_SCROLL);
        }
        super.onDetachedFromWindow();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    private boolean isDestroy(Activity activity) {
        // A null activity also counts as destroyed.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
