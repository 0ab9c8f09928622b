/*
 * Base fragment for a post detail screen. It binds the header, the like and comment counters, the
 * comment list and the comment input panel from the layout, then fills them from a PostBean passed
 * in the arguments under "data". Every click goes through one onClick, which either updates like
 * state on the spot or opens the comment input, the more, report or delete dialogs, a user profile
 * or the break-ice flow. A PostDetailViewModel does the loading, paging, likes and deletion, and
 * its results come back as EventBus events on the main thread. onViewCreated must bind the views
 * before onActivityCreated fills them and creates the like handler.
 */
package com.fennedex.android.moments.trends;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootRelativeLayout;

import com.blankj.utilcode.util.StringUtils;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.bean.PageInfo;
import com.fennedex.android.common.api.bean.im.BreakTheIceResultBean;
import com.fennedex.android.common.api.bean.post.PostBean;
import com.fennedex.android.common.api.bean.post.PostCommentBean;
import com.fennedex.android.common.api.enums.EBreakTheIceSource;
import com.fennedex.android.common.api.enums.EReportScene;
import com.fennedex.android.common.api.enums.EReportType;
import com.fennedex.android.common.breakice.BreakIceManager;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.constants.EventConstants;
import com.fennedex.android.common.enums.EUserGender;
import com.fennedex.android.common.event.ObjectEvent;
import com.fennedex.android.common.event.SendBreakIceEvent;
import com.fennedex.android.common.event.post.PostLikeEvent;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.ui.textview.ExpandTextView;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.android.common.views.BottomListDialog;
import com.fennedex.android.moments.DiscoverConstants;
import com.fennedex.android.moments.R;
import com.fennedex.android.moments.mvvm.view.IPostDetailView;
import com.fennedex.android.moments.trends.adapter.CommentAdapter;
import com.fennedex.android.moments.ui.LockableNestedScrollView;
import com.fennedex.base.app.ActivityLifecycleManager;
import com.fennedex.base.base.BaseEvent;
import com.fennedex.base.fragment.MvvmLazyFragment;
import com.fennedex.base.utils.ToastUtil;
import com.fennedex.base.viewmodel.IMvvmBaseViewModel;
import com.fennedex.base.views.AdapterView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses supply the binding and the view model, which must be a PostDetailViewModel because
 * every call into it casts getViewModel to that type. The layout must hold each id looked up in
 * onViewCreated. Only the title name, title avatar and title user info views are null-checked
 * before use.
 */
@Deprecated
public abstract class BasePostFragment<V extends ViewDataBinding, VM extends IMvvmBaseViewModel>
        extends MvvmLazyFragment<V, VM> implements IPostDetailView, View.OnClickListener {

    protected View mTitleView;
    protected TextView mTitleTextView, mTitleNameView;
    protected ImageView mTitleAvatarView;
    protected KPSwitchRootRelativeLayout mRootView;
    protected KPSwitchFSPanelLinearLayout mPanelView;

    /**
     * 详情&举报模块公用变量
     **/
    protected PostBean mDetail;
    protected RecyclerView mCommentListView;
    protected ImageView mAvatarView, mBackView;
    protected ExpandTextView mContentView;
    protected TextView mNameView, mLocationView, mTimeView, mVipView, mStateView, mSendView;
    protected AdapterView mLikeNumberView, mCommentNumberView, mSexView;
    protected SmartRefreshLayout mRefreshLayout;
    protected View mTitleUserInfoView, mCommentBottomView, mSendBreak;
    protected EditText mEditCommentView;
    private CommentAdapter mAdapter;
    private BottomListDialog mMoreDialog;

    /**
     * Holds the reply target. Null with mParentPosition -1 means a top-level comment. A tap on the
     * comment counter resets it, EVENT_COMMENT_REPLY sets it, and EVENT_COMMENT_ADD reads it.
     */
    private PostCommentBean mCommentModel;
    /**
     * Kept from KeyboardUtil.attach so that onDestroyView can detach the same listener.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;
    protected LockableNestedScrollView mScrollView;
    /**
     * Created in onActivityCreated only when a post was found. It delays and merges like updates.
     */
    private TrendsHandler mHandler;
    private int mParentPosition;

    protected View mMoreView;
    private BottomListDialog mReportDialog;
    /**
     * Scroll steps larger than this scaled distance close the keyboard while the input panel is
     * showing.
     */
    private int mTouchSlop;

    /**
     * Holds the fragment through a weak reference, so pending delayed messages do not keep a
     * destroyed fragment reachable. If the fragment is gone when a message arrives, the message is
     * dropped.
     */
    protected static class TrendsHandler extends Handler {
        private final WeakReference<BasePostFragment> reference;

        public TrendsHandler(BasePostFragment fragment) {
            this.reference = new WeakReference<BasePostFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (reference == null || reference.get() == null) {
                return;
            }
            BasePostFragment fragment = reference.get();
            // EVENT_COMMENT_LIKE carries the PostCommentBean in obj and forwards its id and like
            // flag. EVENT_TRENDS_DETAIL_LIKE carries nothing, and updateDetailLike reads the
            // current state from the like view.
            switch (msg.what) {
                case DiscoverConstants.EVENT_COMMENT_LIKE:
                    PostCommentBean commentBean = (PostCommentBean) msg.obj;
                    if (commentBean == null || fragment == null) {
                        return;
                    }
                    fragment.updateCommentLike(commentBean.getId(), commentBean.getLike());
                    break;
                case DiscoverConstants.EVENT_TRENDS_DETAIL_LIKE:
                    fragment.updateDetailLike();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * These 200 ms serve as the merge window for like messages and as the delay before the
     * keyboard is shown or hidden.
     */
    private static final long DELAY_MESSAGE_LIKE = 200;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        mRootView = view.findViewById(R.id.trends_detail_root);
        mTitleAvatarView = view.findViewById(R.id.trends_detail_title_user_avatar);
        mAvatarView = view.findViewById(R.id.iv_avatar);
        mTitleTextView = view.findViewById(R.id.trends_detail_title_text);
        mTitleNameView = view.findViewById(R.id.trends_detail_title_user_name);
        mNameView = view.findViewById(R.id.tv_nick_name);
        mSexView = view.findViewById(R.id.tv_sex_age);
        mVipView = view.findViewById(R.id.tv_vip);
        mSendBreak = view.findViewById(R.id.btn_send_break_ice);
        mContentView = view.findViewById(R.id.tv_trends_detail);
        mLocationView = view.findViewById(R.id.tv_location);
        mTimeView = view.findViewById(R.id.tv_time);
        mStateView = view.findViewById(R.id.tv_state);
        mLikeNumberView = view.findViewById(R.id.ckb_like);
        mCommentNumberView = view.findViewById(R.id.btn_comments);

        mMoreView = view.findViewById(R.id.img_more);
        mCommentListView = view.findViewById(R.id.ex_comment_view);
        mEditCommentView = view.findViewById(R.id.edt_comment);
        mSendView = view.findViewById(R.id.tv_send);
        mPanelView = view.findViewById(R.id.trends_detail_panel);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mScrollView = view.findViewById(R.id.scrollView);
        mTitleView = view.findViewById(R.id.lyt_title);
        mTitleUserInfoView = view.findViewById(R.id.trends_detail_title_user_info);
        mBackView = view.findViewById(R.id.iv_back);
        mCommentBottomView = view.findViewById(R.id.lyt_comments);

        // The fragment handles every click itself in onClick, which tells the views apart by id.
        mLikeNumberView.setOnClickListener(this);

        mEditCommentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send turns selected only when the text has a non-whitespace character. For
                // example, "  " leaves it unselected and " a" selects it. onClick repeats the same
                // test before sending.
                mSendView.setSelected(s != null && !TextUtils.isEmpty(s) && !TextUtils.isEmpty(s.toString().trim()));
            }
        });
        mCommentNumberView.setOnClickListener(this);
        mSendView.setOnClickListener(this);
        // Starts unselected because the watcher fires only when the text changes.
        mSendView.setSelected(false);
        mSendBreak.setOnClickListener(this);
        mSendBreak.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        mAvatarView.setOnClickListener(this);
        mNameView.setOnClickListener(this);
        mSexView.setOnClickListener(this);
        mVipView.setOnClickListener(this);
        mMoreView.setOnClickListener(this);

        // Pull-to-refresh is off and only paging is on. The page event handler later finishes the
        // spinner and turns paging off after the last page.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        mRefreshLayout.setEnableNestedScroll(true);
        mRefreshLayout.requestDisallowInterceptTouchEvent(true);
        mRefreshLayout.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // 滚动超过阈值时收起键盘
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Example: with a slop of 16 px, a scroll from 100 to 120 (a change of 20) hides
                // the open panel, and a change of 10 does not. The subclass hook runs in both
                // cases.
                if (Math.abs(oldScrollY - scrollY) > mTouchSlop && mPanelView.getVisibility() == View.VISIBLE) {
                    showKeyboard(false, null);
                }
                BasePostFragment.this.onScrollChange(v, scrollY, oldScrollY);
            }
        });

        mCommentListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CommentAdapter(getContext());
        mCommentListView.setAdapter(mAdapter);


        mBackView.setOnClickListener(this);

        // The panel's visibility follows the keyboard state that KeyboardUtil reports, so the
        // panel appears and disappears with the soft keyboard.
        keyboardListener = KeyboardUtil.attach(getActivity(), mPanelView, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                mPanelView.setVisibility(isShowing ? View.VISIBLE : View.GONE);
            }
        });
        KPSwitchConflictUtil.attach(mPanelView, null, mSendView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The argument "data" must hold a serialized PostBean. Without one, the activity is
        // finished if it is still running, no views are filled, the view model is never set up and
        // mHandler stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mDetail = (PostBean) bundle.getSerializable("data");
        }
        if (mDetail == null) {
            if (isRunning()) {
                getActivity().finish();
            }
            return;
        }

        // Order matters: the views are filled first, then the view model gets the post id before
        // it loads comments, and the handler comes last.
        setDetail();
        initModel();
        mHandler = new TrendsHandler(this);
    }

    /**
     * 设置动态详情内容
     */
    protected void setDetail() {
        mNameView.setText(mDetail.getNickname());
        if (mTitleNameView != null) {
            mTitleNameView.setText(mDetail.getNickname());
        }
        if (mTitleUserInfoView != null) {
            mTitleUserInfoView.setVisibility(View.GONE);
        }
        ImageLoaderKit.loadAvatar(mAvatarView, mDetail.getAvatar());

        if (mTitleAvatarView != null) {
            ImageLoaderKit.loadAvatar(mTitleAvatarView, mDetail.getAvatar());
        }

        String sexValue = mDetail.getGender();
        // Gender is shown only when it matches one of the two EUserGender codes, with the age as
        // the label and the view selected when the code is "1". Any other value, including an
        // empty one, hides the view.
        if (!TextUtils.isEmpty(sexValue)
                && (TextUtils.equals(sexValue, EUserGender.FEMALE.getCode())
                || TextUtils.equals(sexValue, EUserGender.MALE.getCode()))) {
            mSexView.setIconDescription(Integer.toString(mDetail.getAge()));
            mSexView.setSelected("1".equals(sexValue));
        } else {
            mSexView.setVisibility(View.GONE);
        }

        // VIP shows only when non-empty and not "0". For example, "3" shows "3", while "0" or ""
        // hides it.
        mVipView.setVisibility(!TextUtils.isEmpty(mDetail.getVip()) && !"0".equals(mDetail.getVip()) ? View.VISIBLE : View.GONE);
        mVipView.setText(mDetail.getVip());
        mLocationView.setText(mDetail.getLocationWithDistance());
        // The text comes from getLocationWithDistance, but the view's visibility depends on
        // getLocation being non-empty.
        mLocationView.setVisibility(TextUtils.isEmpty(mDetail.getLocation()) ? View.GONE : View.VISIBLE);
        mTimeView.setText(mDetail.getCreatedTime());
        mTimeView.setVisibility(View.VISIBLE);
        mLikeNumberView.setSelected(mDetail.isLike());
        mLikeNumberView.setIconDescription(String.valueOf(mDetail.getLikes()));
        mCommentNumberView.setIconDescription(String.valueOf(mDetail.getComments()));
        // The first argument joins the concrete subclass's simple name with the post text, so
        // different subclasses pass different values for the same text.
        mContentView.setText(this.getClass().getSimpleName() + mDetail.getText(), mDetail.getText(), null);
        // The break-ice button is hidden when the post belongs to the signed-in user.
        // StringUtils.equals treats two nulls as equal.
        if (StringUtils.equals(AppKit.getUid(), mDetail.getUid())) {
            mSendBreak.setVisibility(View.GONE);
        } else {
            mSendBreak.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The work is posted on mSendView to run after 200 ms, and it does nothing if the activity has
     * stopped running by then. Showing makes the panel visible, focuses the input, sets the hint
     * and asks for the soft keyboard. Hiding clears the typed text, drops focus, hides the panel
     * and closes the keyboard, so any draft is lost.
     */
    protected void showKeyboard(final boolean isShow, final String hint) {
        mSendView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isRunning()) {
                    return;
                }
                InputMethodManager inputMethod = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (isShow) {
                    mPanelView.setVisibility(View.VISIBLE);
                    mEditCommentView.requestFocus();
                    mEditCommentView.setHint(hint);
                    inputMethod.showSoftInput(mEditCommentView, 0);
                } else {
                    mEditCommentView.setText("");
                    mEditCommentView.clearFocus();
                    mPanelView.setVisibility(View.GONE);
                    inputMethod.hideSoftInputFromWindow(mEditCommentView.getWindowToken(), 0);//隐藏键盘
                }
            }
        }, DELAY_MESSAGE_LIKE);
    }

    /**
     * A hook for subclasses, called on every scroll after the keyboard check.
     */
    protected void onScrollChange(NestedScrollView v, int scrollY, int oldScrollY) {

    }

    @Override
    public boolean isRegisterEventBus() {
        // Turns on EventBus registration so the onReceiveEvent subscribers get events.
        return true;
    }

    /** 拦截返回键 **/
    public boolean onBackPressed() {
        // Returns true when the back press was used to close the input panel. Otherwise the caller
        // handles the back press as usual.
        if (mPanelView.getVisibility() == View.VISIBLE) {
            showKeyboard(false, null);
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Also clears any text typed in the comment box, since hiding resets the input.
        showKeyboard(false, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the layout listener attached in onViewCreated so it does not outlive the view.
        if (keyboardListener != null) {
            KeyboardUtil.detach(getActivity(), keyboardListener);
        }
    }

    /*
        点击事件
         */
    @Override
    public void onClick(View v) {
        if (v.getId() == mLikeNumberView.getId()) {
            // The count is read back from the view's label, which setDetail and the POST_LIKE
            // event fill from an int.
            int like = Integer.parseInt(mLikeNumberView.getIconDescription().toString());
            if (!mLikeNumberView.isSelected()) {
                like++;
                mLikeNumberView.setSelected(true);
                mDetail.setLike(true);
            } else {
                like--;
                mLikeNumberView.setSelected(false);
                mDetail.setLike(false);
            }
            // Keeps the count from going negative. For example, unliking with a label of 0 gives
            // -1, which is stored as 0.
            like = (like < 0) ? 0 : like;
            mLikeNumberView.setIconDescription(String.valueOf(like));
            mDetail.setLikes(like);
            // Merges quick taps: any pending message is dropped and a new one is queued. Three
            // taps within 200 ms send a single update carrying the state after the third tap.
            mHandler.removeMessages(DiscoverConstants.EVENT_TRENDS_DETAIL_LIKE);
            mHandler.sendEmptyMessageDelayed(DiscoverConstants.EVENT_TRENDS_DETAIL_LIKE, DELAY_MESSAGE_LIKE);
        } else if (v.getId() == mSendView.getId()) {
            CharSequence text = mEditCommentView.getText();
            String comment;
            // The condition also assigns the comment. Empty or whitespace-only text returns
            // without sending.
            if (text == null || TextUtils.isEmpty(comment = text.toString()) || TextUtils.isEmpty(comment.trim())) {
                return;
            }
            addComment(comment);
        } else if (v.getId() == mCommentNumberView.getId()) {
            // Clears the reply target so that the next comment counts as a top-level comment.
            mCommentModel = null;
            mParentPosition = -1;
            showKeyboard(true, getString(R.string.discover_trends_edit_hint_default));
        } else if (v.getId() == mSendBreak.getId()) {
            sendBreakIce();
        } else if (v.getId() == mAvatarView.getId()
                || v.getId() == mNameView.getId()
                || v.getId() == mSexView.getId()
                || v.getId() == mVipView.getId()) {
            // Opens the poster's profile, passing 1 when the post belongs to the signed-in user
            // and 2 otherwise.
            if (StringUtils.equals(AppKit.getUid(), mDetail.getUid())) {
                RouterUtils.startPageUserInfo(getContext(), mDetail.getUid(), 1);
            } else {
                RouterUtils.startPageUserInfo(getContext(), mDetail.getUid(), 2);
            }
        } else if (v.getId() == mMoreView.getId()) {
            showMoreDialog();
        } else if (v.getId() == mBackView.getId()) {
            if (isRunning()) {
                getActivity().onBackPressed();
            }
        }
    }

    private void showMoreDialog() {
        // The dialog is built once and cached, and isMine is captured at that point. Any item,
        // whatever its position, opens the delete confirmation for one's own post and the report
        // menu otherwise.
        if (mMoreDialog == null) {
            boolean isMine = StringUtils.equals(AppKit.getUid(), mDetail.getUid());
            mMoreDialog = new BottomListDialog(getContext()).setData(isMine ? R.array.discovery_user_trends_items : R.array.discovery_report_items).setOnItemClickListener(new BottomListDialog.OnItemClickListener() {
                @Override
                public void onItemClick(int position, String item) {
                    if (!isRunning()) {
                        return;
                    }
                    if (isMine) {
                        showDeleteDialog();
                    } else {
                        showReportDialog();
                    }
                    mMoreDialog.dismiss();
                }
            });
        }
        mMoreDialog.show();
    }

    /**
     * 当前页面是否运行
     *
     * @return true; 正在运行
     */
    protected boolean isRunning() {
        // Every delayed or callback path checks this before touching the activity.
        return (getActivity() != null) && !getActivity().isFinishing() && !getActivity().isDestroyed();
    }

    private void showDeleteDialog() {
        final Dialog dialog = new Dialog(getContext());
        View contentView = dialog.getLayoutInflater().inflate(R.layout.discover_user_trends_dialog_delete_confirm, null);
        // The dialog has a fixed size of 268 × 153 dp, converted to pixels for the current screen
        // density.
        dialog.setContentView(contentView
                , new ViewGroup.LayoutParams(
                        AppUtils.dip2px(getContext(), 268)
                        , AppUtils.dip2px(getContext(), 153))
        );
        contentView.findViewById(R.id.btn_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete result comes back later as EVENT_TRENDS_DETAIL_DEL_SUCCESS or
                // EVENT_TRENDS_DETAIL_DEL_FAILED.
                deleteTrendsDetail();
                dialog.dismiss();
            }
        });
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    protected void showReportDialog() {
        if (mReportDialog == null) {
            // The item position is passed to EReportType.parseCode, so the order of the menu array
            // decides which report type each item sends.
            mReportDialog = new BottomListDialog(getContext()).setData(R.array.discovery_report_menus).setOnItemClickListener((position, item) -> {
                RouterUtils.startPageReport(getContext(), mDetail.getUid(), EReportType.parseCode(position), EReportScene.POST);
                mReportDialog.dismiss();
            });
        }
        mReportDialog.show();
    }

    protected void initModel() {
        // The post id must be set before initModel and getComments. The first comment page arrives
        // later as a PageInfo event.
        PostDetailViewModel viewModel = (PostDetailViewModel) getViewModel();
        viewModel.setPostId(mDetail.getId());
        viewModel.initModel();
        viewModel.getComments();
    }

    /**
     * The IPostDetailView callbacks are left empty here for subclasses to override.
     */
    @Override
    public void onDataLoadFinished(PostBean data, boolean isFirstPage) {

    }

    private void loadMore() {
        ((PostDetailViewModel) getViewModel()).loadMore();
    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onLoadMoreFailure(String message) {

    }

    /**
     * 评论点赞
     */
    private void updateCommentLike(String commentId, Boolean like) {
        // Reached only through the handler, after the 200 ms merge window.
        PostDetailViewModel viewModel = (PostDetailViewModel) getViewModel();
        viewModel.updateCommentLike(commentId, like);
    }

    /**
     * 动态点赞
     */
    private void updateDetailLike() {
        PostDetailViewModel viewModel = (PostDetailViewModel) getViewModel();
        // The selected state and the count are read when the message fires, so the server gets the
        // final state after rapid taps.
        viewModel.updateLike(mDetail.getId(), mLikeNumberView.isSelected(), Integer.parseInt(mLikeNumberView.getIconDescription().toString()));
    }

    private void addComment(String comment) {
        PostDetailViewModel viewModel = (PostDetailViewModel) getViewModel();
        // Hiding the keyboard also empties the input field.
        showKeyboard(false, null);
    }

    /**
     * 发送破冰
     */
    private void sendBreakIce() {
        // Uses the foreground activity from ActivityLifecycleManager rather than getActivity, and
        // returns silently when there is none.
        Activity activity = ActivityLifecycleManager.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        BreakIceManager.getInstance().sendBreakIce(activity,
                Arrays.asList(mDetail.getUid()),
                EBreakTheIceSource.POST_DETAIL_PAGE, new BreakIceManager.BreakIceListener() {

                    @Override
                    public void onSuccess(BreakTheIceResultBean breakTheIceResult) {
                        // Posted sticky, so subscribers that register later still get the latest
                        // event for this source and user.
                        new SendBreakIceEvent(EBreakTheIceSource.POST_DETAIL_PAGE, mDetail.getUid()).postSticky();
                    }

                    @Override
                    public void onFailed(String msg) {
                        AppUtils.showToast(getContext(), msg);
                    }

                    @Override
                    public void onStart() {

                    }
                });
    }

    /**
     * 删除动态详情
     */
    protected void deleteTrendsDetail() {
        ((PostDetailViewModel) getViewModel()).postDel(mDetail.getId());
    }

    /*
    EventBus订阅
    */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(Object eventObj) {
        // Because it subscribes to Object, EventBus's default event inheritance delivers every
        // posted event here. Only the two delete-result types are acted on.
        if (eventObj instanceof BaseEvent) {
            BaseEvent baseEvent = (BaseEvent) eventObj;
            switch (baseEvent.getType()) {
                case DiscoverConstants.EVENT_TRENDS_DETAIL_DEL_SUCCESS:
                    if (isRunning()) {
                        getActivity().finish();
                    }
                    break;
                case DiscoverConstants.EVENT_TRENDS_DETAIL_DEL_FAILED:
                    ToastUtil.show(getContext(), "删除失败");
                    break;
            }
        }
    }

    /*
    EventBus订阅
    */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(PageInfo<PostCommentBean> pageInfo) {
        // Both spinners are finished first for any page, even a null one. A null list hides the
        // comment list if the adapter is empty. A first page replaces the data and later pages are
        // appended.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (pageInfo != null) {
            if (pageInfo.getList() != null) {
                if (pageInfo.isFirstPage()) {
                    mAdapter.setNewData(pageInfo.getList());
                } else {
                    mAdapter.addData(pageInfo.getList());
                }
            } else {
                mCommentListView.setVisibility(mAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            }

            // Paging stays on until a page reports that it is the last.
            mRefreshLayout.setEnableLoadMore(!pageInfo.isLastPage());
        }
    }

    /*
    EventBus订阅
    */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(BaseEvent baseEvent) {
        switch (baseEvent.getType()) {
            case EventConstants.POST_LIKE:
                // Only the like view is updated. onClick and updateDetailLike read from that view,
                // so the next toggle starts from the received count.
                PostLikeEvent event = (PostLikeEvent) baseEvent;
                mLikeNumberView.setSelected(event.isLike());
                mLikeNumberView.setIconDescription(String.valueOf(event.getLikes()));
                break;
        }
    }

    @Deprecated
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(ObjectEvent event) {
        switch (event.getType()) {
            // Stores the replied comment and its adapter position. The hint becomes "回复：" plus the
            // nickname, or the default hint when the nickname is empty.
            case DiscoverConstants.EVENT_COMMENT_REPLY: {
                mCommentModel = (PostCommentBean) event.getObj();
                mParentPosition = event.getPosition();
                String hint = getString(R.string.discover_trends_edit_hint_default);
                if (mCommentModel != null && !TextUtils.isEmpty(mCommentModel.getNick())) {
                    hint = "回复：" + mCommentModel.getNick();
                }
                showKeyboard(true, hint);
                break;
            }
            case DiscoverConstants.EVENT_COMMENT_LIKE:
                PostCommentBean commentBean = (PostCommentBean) event.getObj();
                if (commentBean == null) {
                    break;
                }
                // Pending messages are removed by type alone. Within 200 ms only the last
                // comment-like message is delivered, whichever comment it concerns.
                Message message = Message.obtain(mHandler, event.getType(), commentBean);
                message.arg1 = event.getPosition();
                mHandler.removeMessages(event.getType());
                mHandler.sendMessageDelayed(message, DELAY_MESSAGE_LIKE);
                break;
            case DiscoverConstants.EVENT_COMMENT_ADD: {
                PostCommentBean data = (PostCommentBean) event.getObj();
                // With a reply target set, the item at mParentPosition is replaced by the stored
                // target and the count stays the same. Otherwise the new comment goes to the top
                // and the count rises, for example from 5 to 6.
                if (mCommentModel != null
                        && mParentPosition > -1) {
                    mAdapter.setData(mParentPosition, mCommentModel);
                } else {
                    mAdapter.addData(0, data);
                    String comments = String.valueOf(mDetail.getComments());
                    if (!TextUtils.isEmpty(comments)) {
                        try {
                            int number = Integer.parseInt(comments);
                            number++;
                            mDetail.setComments(number);
                            mCommentNumberView.setIconDescription(String.valueOf(mDetail.getComments()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * An empty hook that subclasses can override to see touch events.
     */
    public void dispatchTouchEvent(MotionEvent ev) {

    }

}
