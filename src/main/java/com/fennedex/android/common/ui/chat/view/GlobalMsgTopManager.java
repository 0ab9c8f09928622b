/*
 * Shows one incoming chat message as a banner at the top of the foreground activity, and keeps
 * that banner following the user across activity switches. A static block registers pause and
 * resume callbacks with ActivityLifecycleManager when the class loads. showMessage records the
 * message and its start time. Pause turns off animation on the paused page's banner, and resume
 * rebuilds the banner on the resumed page with the elapsed time, so the remaining display time
 * carries over. Pages that got a banner are remembered by their toString key so that, once the
 * message is cleared, resuming them hides any leftover banner.
 */
package com.fennedex.android.common.ui.chat.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fennedex.android.common.R;
import com.fennedex.android.common.utils.DensityUtils;
import com.fennedex.base.app.ActivityLifecycleManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GlobalMsgTopManager {

    static {
        ActivityLifecycleManager.getInstance().registerLifecycleListener(new ActivityLifecycleManager.AppLifecycleListener() {
            @Override
            public void onForeground(boolean isForeground) {
            }

            @Override
            public void onPause(Activity activity) {
                GlobalMsgTopManager.getInstance().updatePauseActivity(activity);
            }

            @Override
            public void onResume(Activity activity) {
                GlobalMsgTopManager.getInstance().updateResumeActivity(activity);
            }
        }, true);
    }

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile GlobalMsgTopManager instance;

    /**
     * The message currently on screen; cleared through messageClear when a global banner hides,
     * which switches resume handling from re-showing the banner to cleanup.
     */
    private RecentMsgTopView.IChatMessage showingMessage;

    /**
     * Wall-clock millis when the message was first shown; resume uses it to work out how long it
     * has already been on screen.
     */
    private long currentTime;

    /**
     * Keys are Activity.toString() values of pages holding a banner; an entry is removed the first
     * time that page resumes with no message showing.
     */
    private final HashSet<String> needReleaseOnResume = new HashSet<>();

    private final List<IChecker> mCheckers = new ArrayList<>();

    private final Set<Class<? extends Activity>> disabledActivityClasses = new HashSet<>();

    private GlobalMsgTopManager() {
    }

    public static GlobalMsgTopManager getInstance() {
        if (instance == null) {
            synchronized (GlobalMsgTopManager.class) {
                if (instance == null) {
                    instance = new GlobalMsgTopManager();
                }
            }
        }

        return instance;
    }

    public void showMessage(RecentMsgTopView.IChatMessage message) {
        try {
            if (message == null || ActivityLifecycleManager.getInstance().getCurrentActivity() == null) {
                return;
            }

            Activity currentActivity = ActivityLifecycleManager.getInstance().getCurrentActivity();
            // The page must pass the disabled-class and checker vetoes before a banner is added.
            if (currentActivity != null && getInstance().check(currentActivity, message)) {
                showMessageInActivity(currentActivity, message);
            }
        } catch (Exception e) {
        }
    }

    private void showMessageInActivity(Activity currentActivity, RecentMsgTopView.IChatMessage message) {
        // Adding views to a finishing or destroyed page is skipped.
        if (currentActivity.isDestroyed() || currentActivity.isFinishing() || currentActivity.getWindow() == null) {
            return;
        }

        // Relies on the content container being a FrameLayout so the banner can use FrameLayout
        // layout params.
        FrameLayout rootView = (FrameLayout) currentActivity.getWindow().getDecorView()
                .findViewById(android.R.id.content);

        // The fixed id keeps at most one banner per page; if it is already visible, the new
        // message is dropped and the current one stays.
        RecentMsgTopView recentMsgTopView = rootView.findViewById(R.id.common_recent_msg_top_view_id);

        if (recentMsgTopView != null) {
            if (recentMsgTopView.getVisibility() == View.VISIBLE) {
                return;
            }
        } else {
            recentMsgTopView = new RecentMsgTopView(currentActivity);
            recentMsgTopView.setId(R.id.common_recent_msg_top_view_id);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The banner spans the width and sits 33 dp below the top of the content area.
            lp.topMargin = DensityUtils.dp2px(currentActivity, 33);
            rootView.addView(recentMsgTopView, lp);
        }
        recentMsgTopView.setVisibility(View.VISIBLE);
        // A freshly shown message both slides in and slides out.
        recentMsgTopView.setDoAnim(true, true);
        recentMsgTopView.setGlobal(true);
        recentMsgTopView.setChatMessage(message);

        showingMessage = message;
        currentTime = System.currentTimeMillis();

        // 记录页面，恢复时需要释放消息视图
        needReleaseOnResume.add(currentActivity.toString());
    }

    /**
     * 页面恢复 要把消息展示出来
     */
    public void updateResumeActivity(Activity resumedActivity) {
        if (resumedActivity == null) {
            return;
        }

        // No message is showing, so this only hides a banner left on a page recorded earlier.
        if (showingMessage == null) {
            // 检查页面对应的消息视图是否需要释放
            if (needReleaseOnResume.remove(resumedActivity.toString())) {
                if (resumedActivity.getWindow() == null) {
                    return;
                }
                FrameLayout rootView = (FrameLayout) resumedActivity.getWindow().getDecorView()
                        .findViewById(android.R.id.content);
                RecentMsgTopView recentMsgTopView = rootView.findViewById(R.id.common_recent_msg_top_view_id);
                if (recentMsgTopView != null) {
                    recentMsgTopView.hide();
                }
            }
        } else {
            // A message is still showing, so it is carried onto the resumed page if that page
            // passes the vetoes.
            if (getInstance().check(resumedActivity, showingMessage)) {
                if (resumedActivity.getWindow() == null) {
                    return;
                }

                FrameLayout rootView = (FrameLayout) resumedActivity.getWindow().getDecorView()
                        .findViewById(android.R.id.content);

                RecentMsgTopView recentMsgTopView = rootView.findViewById(R.id.common_recent_msg_top_view_id);

                if (recentMsgTopView != null) {
                    if (recentMsgTopView.getVisibility() == View.VISIBLE) {
                        // A banner still visible here keeps its own timer; only its hide animation
                        // is turned back on.
                        recentMsgTopView.setDoAnim(false, true);
                        return;
                    }
                } else {
                    recentMsgTopView = new RecentMsgTopView(resumedActivity);
                    recentMsgTopView.setId(R.id.common_recent_msg_top_view_id);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.topMargin = DensityUtils.dp2px(resumedActivity, 33);
                    rootView.addView(recentMsgTopView, lp);
                }

                // No slide-in, because the message is already on screen and only the page changed.
                recentMsgTopView.setDoAnim(false, true);
                // Shortens the remaining time: a message shown 1200 ms ago appears here for 3000 -
                // 1200 = 1800 ms.
                recentMsgTopView.setCurrentShowTime(System.currentTimeMillis() - currentTime);
                recentMsgTopView.setGlobal(true);
                recentMsgTopView.setChatMessage(showingMessage);

                // Recorded so a later resume with no message hides this banner.
                needReleaseOnResume.add(resumedActivity.toString());


            }
        }
    }

    /**
     * 页面暂停 原页面保持状态，不消失，（等待现在的消息展示结束后再释放）
     */
    public void updatePauseActivity(Activity pausedActivity) {
        // Nothing to do unless a message is showing.
        if (pausedActivity == null || showingMessage == null) {
            return;
        }

        if (pausedActivity.getWindow() == null) {
            return;
        }

        FrameLayout rootView = (FrameLayout) pausedActivity.getWindow().getDecorView()
                .findViewById(android.R.id.content);
        RecentMsgTopView recentMsgTopView = rootView.findViewById(R.id.common_recent_msg_top_view_id);
        if (recentMsgTopView != null) {
            // 无动画效果
            recentMsgTopView.setDoAnim(false, false);
        }
    }

    /**
     * 清除当前展示的消息信息
     */
    public void messageClear() {
        showingMessage = null;
    }

    /**
     * 不展示顶部通知提示
     */
    public void disableOnActivity(Class<? extends Activity> activity) {
        // Matched with isInstance, so subclasses of a disabled class are blocked too.
        disabledActivityClasses.add(activity);
    }

    public void addChecker(IChecker checker) {
        mCheckers.add(checker);
    }

    public void removeChecker(IChecker checker) {
        mCheckers.remove(checker);
    }

    public interface IChecker {
        boolean check(Activity activity, RecentMsgTopView.IChatMessage imMessage);
    }

    /**
     * Refuses a null message, a page that is an instance of any disabled class, or a page where a
     * non-null checker returns false; checkers run in the order they were added and stop at the
     * first refusal.
     */
    private boolean check(Activity activity, RecentMsgTopView.IChatMessage message) {
        if (message == null) {
            return false;
        }

        for (Class<? extends Activity> a : disabledActivityClasses) {
            if (a.isInstance(activity)) {
                return false;
            }
        }

        for (IChecker checker : mCheckers) {
            if (checker != null && !checker.check(activity, message)) {
                return false;
            }
        }

        return true;
    }

    private boolean checkMessageNotShow(Activity activity) {
        return false;
    }
}
