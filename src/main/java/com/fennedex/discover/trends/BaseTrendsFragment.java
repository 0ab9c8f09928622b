/*
 * Shows a post's detail page. onViewCreated binds the author, content, like, follow and comment
 * views. onActivityCreated reads the PostBean from the "data" argument, fills the views and asks
 * the TrendsDetailViewModel for comments. Clicks update the views and mDetail at once, while like
 * and follow requests go through TrendsHandler, which waits DELAY_MESSAGE_LIKE and drops earlier
 * pending messages of the same kind, so rapid taps send one request. Results come back through the
 * @Subscribe handlers as comment pages, added comments, replies, comment likes and delete
 * outcomes, and mCommentModel and mParentPosition hold the reply target until the
 * EVENT_COMMENT_ADD event is handled.
 */
package com.fennedex.discover.trends;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.bean.post.PostBean;
import com.fennedex.android.common.api.bean.post.model.TopicModel;
import com.fennedex.android.common.api.enums.EReportScene;
import com.fennedex.android.common.api.enums.EReportType;
import com.fennedex.android.common.event.ObjectEvent;
import com.fennedex.android.common.ui.textview.ExpandTextView;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.views.BottomListDialog;
import com.fennedex.android.moments.ui.LockableNestedScrollView;
import com.fennedex.base.base.BaseEvent;
import com.fennedex.base.fragment.MvvmLazyFragment;
import com.fennedex.base.utils.ToastUtil;
import com.fennedex.base.utils.UserInfoHelper;
import com.fennedex.base.viewmodel.IMvvmBaseViewModel;
import com.fennedex.discover.DiscoverConstants;
import com.fennedex.discover.R;
import com.fennedex.discover.trends.adapter.CommentAdapter;
import com.fennedex.discover.trends.bean.CommentListResponse;
import com.fennedex.discover.trends.bean.CommentModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Package: com.fennedex.discover.trends
 * @Description: 动态详情基类
 */
public abstract class BaseTrendsFragment<V extends ViewDataBinding, VM extends IMvvmBaseViewModel> extends MvvmLazyFragment<V, VM> implements View.OnClickListener, ITrendsDetailView {

    /**
     * Delay in milliseconds that debounces like, follow and comment-like requests, and also
     * postpones showing or hiding the input panel in showKeyboard.
     */
    private static final long DELAY_MESSAGE_LIKE = 200l;
    /**
     * Layout listener returned by KeyboardUtil.attach, kept so onDestroyView can detach it from
     * the activity.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;
    /**
     * Post being shown; read from the arguments in onActivityCreated and changed in place by the
     * like, follow and comment-count updates, so later requests read the latest local state.
     */
    protected PostBean mDetail;
    protected KPSwitchFSPanelLinearLayout mPanelView;
    protected EditText mEditCommentView;
    protected KPSwitchRootRelativeLayout mRootView;
    protected TextView mSendView;

    protected ImageView mAvatarView;
    protected TextView mNameView;
    protected TextView mSexView;
    protected TextView mVipView;
    protected TextView mFollowView;

    protected ExpandTextView mContentView;

    protected TextView mLocationView;
    protected TextView mStateView;
    protected TextView mDateDistanceView;

    protected TextView mLikeNumberView;
    protected TextView mCommentNumberView;

    protected View mMoreView;

    protected RecyclerView mCommentListView;
    protected SmartRefreshLayout mRefreshLayout;
    protected LockableNestedScrollView mScrollView;
    protected View mCommentBottomView;
    protected View mTitleView;
    protected View mTitleUserInfoView;

    protected ImageView mTitleAvatarView;
    protected TextView mTitleTextView;
    protected TextView mTitleNameView;
    protected ImageView mBackView;
    /**
     * Comment list adapter; the event handlers below replace, append, insert or rebind its rows.
     */
    private CommentAdapter mAdapter;
    /**
     * Created at the end of onActivityCreated; holds the fragment weakly and runs the debounced
     * like and follow requests.
     */
    private TrendsHandler mHandler;

    /**
     * Comment being replied to, set by an EVENT_COMMENT_REPLY event and cleared when the
     * comment-count button starts a top-level comment; null means the next comment is top-level.
     */
    private CommentModel mCommentModel;
    private int mParentPosition;   // 所属回复位置(父位置)

    // 超过该滑动距离时关闭输入面板
    private int mTouchSlop;

    private BottomListDialog mMoreDialog;  // 更多弹框
    private BottomListDialog mReportDialog;  // 举报弹框

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Platform touch slop in pixels; the scroll listener compares each single scroll step
        // against it.
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        mRootView = (KPSwitchRootRelativeLayout) view.findViewById(R.id.trends_detail_root);
        mTitleAvatarView = (ImageView) view.findViewById(R.id.trends_detail_title_user_avatar);
        mAvatarView = (ImageView) view.findViewById(R.id.iv_avatar);
        mTitleTextView = (TextView) view.findViewById(R.id.trends_detail_title_text);
        mTitleNameView = (TextView) view.findViewById(R.id.trends_detail_title_user_name);
        mNameView = (TextView) view.findViewById(R.id.tv_nick_name);
        mSexView = (TextView) view.findViewById(R.id.tv_sex_age);
        mVipView = (TextView) view.findViewById(R.id.tv_vip);
        mFollowView = (TextView) view.findViewById(R.id.ckb_follow);
        mContentView = (ExpandTextView) view.findViewById(R.id.tv_trends_detail);
        mLocationView = (TextView) view.findViewById(R.id.tv_location);
        mDateDistanceView = (TextView) view.findViewById(R.id.tv_date_distance);
        mStateView = (TextView) view.findViewById(R.id.tv_state);
        mLikeNumberView = (TextView) view.findViewById(R.id.ckb_like);
        mCommentNumberView = (TextView) view.findViewById(R.id.btn_comments);
        mMoreView = view.findViewById(R.id.img_more);
        mCommentListView = (RecyclerView) view.findViewById(R.id.ex_comment_view);
        mEditCommentView = (EditText) view.findViewById(R.id.edt_comment);
        mSendView = (TextView) view.findViewById(R.id.tv_send);
        mPanelView = (KPSwitchFSPanelLinearLayout) view.findViewById(R.id.trends_detail_panel);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        mScrollView = (LockableNestedScrollView) view.findViewById(R.id.scrollView);
        mTitleView = view.findViewById(R.id.lyt_title);
        mTitleUserInfoView = view.findViewById(R.id.trends_detail_title_user_info);
        mBackView = (ImageView) view.findViewById(R.id.iv_back);
        mCommentBottomView = view.findViewById(R.id.lyt_comments);

        mLikeNumberView.setOnClickListener(this);
        // Keeps the send button's selected state in step with the text: selected only when
        // something other than whitespace is typed, e.g. "  " leaves it unselected while " hi"
        // selects it.
        mEditCommentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mSendView.setSelected(s != null && !TextUtils.isEmpty(s) && !TextUtils.isEmpty(s.toString().trim()));
            }
        });
        mCommentNumberView.setOnClickListener(this);
        mSendView.setOnClickListener(this);
        mSendView.setSelected(false);
        mFollowView.setOnClickListener(this);
        mAvatarView.setOnClickListener(this);
        mNameView.setOnClickListener(this);
        mSexView.setOnClickListener(this);
        mVipView.setOnClickListener(this);
        mMoreView.setOnClickListener(this);
        // Pull-to-refresh is off and only load-more is used; each load-more asks the view model
        // for the next page, whose result arrives as a CommentListResponse event that ends the
        // loading state.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        mRefreshLayout.setEnableNestedScroll(true);
        mRefreshLayout.requestDisallowInterceptTouchEvent(true);
        mRefreshLayout.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 当滑动超过一定距离时， 直接关闭表情面板(执行快速关闭)
                if (Math.abs(oldScrollY - scrollY) > mTouchSlop) {
                    // For example, with a slop of 16 px a single step from scrollY 100 to 120
                    // closes a visible panel, while many steps of 5 px never do.
                    if (mPanelView.getVisibility() == View.VISIBLE) {
                        showKeyboard(false, null);
                    }
                }
                // Forwarded to the overridable hook after the panel check, on every scroll change.
                BaseTrendsFragment.this.onScrollChange(v, scrollY, oldScrollY);
            }
         });

        mCommentListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mCommentListView.setAdapter(mAdapter = new CommentAdapter(getContext(), false, -1));
        mBackView.setOnClickListener(this);

        // Shows the panel while the soft keyboard is up and hides it otherwise; the returned
        // listener is stored for onDestroyView.
        keyboardListener = KeyboardUtil.attach(getActivity(), mPanelView, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                mPanelView.setVisibility(isShowing ? View.VISIBLE : View.GONE);
            }
        });
        KPSwitchConflictUtil.attach(mPanelView, null, mSendView);
    }

    /**
     * Empty hook called on every scroll change; subclasses override it.
     */
    protected void onScrollChange(NestedScrollView v, int scrollY, int oldScrollY) {

    }

    // 分发点击事件
    protected void dispatchTouchEvent(MotionEvent ev) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The post must arrive as a serializable PostBean under "data"; without it the activity is
        // finished when still running.
        Bundle args = getArguments();
        if (args != null) {
            mDetail = (PostBean) args.getSerializable("data");
        }
        if (mDetail == null && isRunning()) {
            getActivity().finish();
            return;
        }
        // setDetail runs before initModel because initModel reads mDetail's id; the handler is
        // created last, so the like and follow clicks depend on this method having finished.
        setDetail();
        initModel();
        mHandler = new TrendsHandler(this);
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Copies mDetail into the views; the title-bar views are null-checked so layouts without them
     * still work, and the title user info starts hidden.
     */
    protected void setDetail() {
        mNameView.setText(mDetail.getNickname());
        if (mTitleNameView != null) {
            mTitleNameView.setText(mDetail.getNickname());
        }
        if (mTitleUserInfoView != null) {
            mTitleUserInfoView.setVisibility(View.GONE);
        }
        // The body avatar gets 32 px rounded corners and the title avatar a circle crop.
        Glide.with(getContext())
                .load(mDetail.getAvatar())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(32)))
                .into(mAvatarView);
        if (mTitleAvatarView != null) {
            Glide.with(getContext())
                    .load(mDetail.getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(mTitleAvatarView);
        }
        String sex = mDetail.getGender();
        // Age is shown only for gender "1" or "2"; any other value, e.g. empty or "0", hides the
        // view.
        if (TextUtils.isEmpty(sex) || !(TextUtils.equals(sex, "1") || TextUtils.equals(sex, "2"))) {
            mSexView.setVisibility(View.GONE);
        } else {
            mSexView.setText(Integer.toString(mDetail.getAge()));
            // 1 男 2 女
            mSexView.setSelected("1".equals(sex));
        }
        // The VIP badge shows unless the value is empty or "0"; its text is set either way.
        mVipView.setVisibility(!TextUtils.isEmpty(mDetail.getVip()) && !"0".equals(mDetail.getVip()) ? View.VISIBLE : View.GONE);
        mVipView.setText(mDetail.getVip());
        // 显示发布地址
        mLocationView.setText(mDetail.getLocation());
        mLocationView.setVisibility(TextUtils.isEmpty(mDetail.getLocation()) ? View.GONE : View.VISIBLE);

        // 时间间隔
        mDateDistanceView.setText(mDetail.getCreatedTime());
        // Hidden when the creation time is empty.
        mDateDistanceView.setVisibility(TextUtils.isEmpty(mDetail.getCreatedTime()) ? View.GONE : View.VISIBLE);

        mLikeNumberView.setSelected(mDetail.isLike());
        mLikeNumberView.setText(String.valueOf(mDetail.getLikes()));
        // 设置评论数
        mCommentNumberView.setText(String.valueOf(mDetail.getComments()));

        // The first argument joins the concrete class's simple name with the post text; a topic
        // title, when present, is wrapped with its id, e.g. "travel" becomes "#travel#".
        mContentView.setText(getClass().getSimpleName() +mDetail.getText(), mDetail.getText(), TextUtils.isEmpty(mDetail.getTopicTitle()) ? null
                : new TopicModel("#" + mDetail.getTopicTitle() + "#", mDetail.getTopicId()));

        // The follow button only appears on other users' posts; its text and selected state mirror
        // mDetail.isFollow.
        mFollowView.setVisibility(!UserInfoHelper.getInstance().isMine(mDetail.getUid()) ? View.VISIBLE : View.GONE);

        mFollowView.setText(mDetail.isFollow() ? R.string.common_item_card_btn_follow_followed : R.string.common_item_card_btn_follow_unfollow);
        mFollowView.setSelected(mDetail.isFollow());
    }

    /**
     * Runs after DELAY_MESSAGE_LIKE and only while the activity is running. Showing makes the
     * panel visible, focuses the input, sets the hint and raises the soft keyboard; hiding clears
     * the typed text and focus and hides panel and keyboard, so an unsent draft is discarded,
     * including on pause.
     */
    protected void showKeyboard(boolean show, String hint) {
        mSendView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isRunning()) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (show) {
                        mPanelView.setVisibility(View.VISIBLE);
                        mEditCommentView.requestFocus();
                        mEditCommentView.setHint(hint);
                        imm.showSoftInput(mEditCommentView, 0);
                    } else {
                        mEditCommentView.setText("");
                        mEditCommentView.clearFocus();
                        mPanelView.setVisibility(View.GONE);
                        imm.hideSoftInputFromWindow(mEditCommentView.getWindowToken(), 0);
                    }
                }
            }
        }, DELAY_MESSAGE_LIKE);
    }


    /**
     * Returns true when a visible panel was closed, consuming the back press; otherwise the caller
     * handles back itself.
     */
    protected boolean onBackPressed() {
        // 输入法或者表情
        if (mPanelView.getVisibility() == View.VISIBLE) {
            showKeyboard(false, null);
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the input panel, which also empties the comment box.
        showKeyboard(false, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches only if onViewCreated stored a listener.
        if (keyboardListener != null) {
            KeyboardUtil.detach(getActivity(), keyboardListener);
        }
    }

    @Override
    public void onClick(View v) {
        // Like toggles locally: the count is parsed from the view, moved by one and floored at 0,
        // e.g. unselected "5" becomes selected "6" and selected "0" becomes unselected "0";
        // mDetail gets the same values.
        if (v.getId() == mLikeNumberView.getId()) {
            int likeNumber = Integer.parseInt(mLikeNumberView.getText().toString());
            boolean isLike = mLikeNumberView.isSelected();
            if (!isLike) {
                likeNumber = likeNumber + 1;
                mLikeNumberView.setSelected(true);
                mDetail.setLike(true);
            } else {
                likeNumber = likeNumber - 1;
                mLikeNumberView.setSelected(false);
                mDetail.setLike(false);
            }
            likeNumber = likeNumber >= 0 ? likeNumber : 0;
            mLikeNumberView.setText(String.valueOf(likeNumber));
            mDetail.setLikes(likeNumber);
            // Removing any pending like message first means several taps within 200 ms send a
            // single updateLike carrying the final state.
            mHandler.removeMessages(TrendsHandler.MSG_CODE_LIKE_POST);
            mHandler.sendEmptyMessageDelayed(TrendsHandler.MSG_CODE_LIKE_POST, DELAY_MESSAGE_LIKE);
        } else if (v.getId() == mSendView.getId()) {
            // Blank or whitespace-only text is ignored, matching the send button's selected state.
            String content = mEditCommentView.getText().toString();
            if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(content.trim())) {
                addComment(content);
            }
        } else if (v.getId() == mCommentNumberView.getId()) {
            // Clearing the reply target makes the next sent comment top-level.
            mCommentModel = null;
            mParentPosition = -1;
            showKeyboard(true, getString(R.string.discover_trends_edit_hint_default));
        } else if (v.getId() == mFollowView.getId()) {
            // 关注
            mFollowView.setSelected(!v.isSelected());
            // The request is debounced like the like button, and updateFollow picks follow or
            // unfollow from mDetail when the message runs.
            mDetail.setFollow(mFollowView.isSelected());
            mFollowView.setText(mDetail.isFollow() ? R.string.common_item_card_btn_follow_followed : R.string.common_item_card_btn_follow_unfollow);
            mHandler.removeMessages(TrendsHandler.MSG_CODE_FOLLOW);
            mHandler.sendEmptyMessageDelayed(TrendsHandler.MSG_CODE_FOLLOW, DELAY_MESSAGE_LIKE);
        } else if (v.getId() == mAvatarView.getId() || v.getId() == mNameView.getId() || v.getId() == mSexView.getId() || v.getId() == mVipView.getId()) {
            // The last argument is 2 for another user's post and 1 for one's own.
            RouterUtils.startPageUserInfo(getContext(), mDetail.getUid(), !UserInfoHelper.getInstance().isMine(mDetail.getUid()) ? 2 : 1);
        } else if (v.getId() == mMoreView.getId()) {
            showMoreDialog();
        } else if (v.getId() == mBackView.getId()) {
            if (isRunning()) {
                getActivity().onBackPressed();
            }
        }
    }

    /**
     * Built once and reused, so isMime is fixed when the dialog is first built. Any item, whatever
     * its position, opens the delete confirmation for one's own post and the report menu
     * otherwise.
     */
    private void showMoreDialog() {
        if (mMoreDialog == null) {
            boolean isMime = UserInfoHelper.getInstance().isMine(mDetail.getUid());
            mMoreDialog = new BottomListDialog(getContext()).setData(isMime ? R.array.discovery_user_trends_items : R.array.discovery_report_items).setOnItemClickListener(new BottomListDialog.OnItemClickListener() {
                @Override
                public void onItemClick(int position, String text) {
                    if (isRunning()) {
                        if (isMime) {
                            showDeleteDialog();
                        } else {
                            showReportDialog();
                        }
                        mMoreDialog.dismiss();
                    }
                }
            });
        }
        mMoreDialog.show();
    }

    /**
     * True only while the fragment has an activity that is neither finishing nor destroyed; guards
     * delayed work and dialog callbacks.
     */
    protected boolean isRunning() {
        return getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed();
    }

    /**
     * Builds a new 268 by 153 dp confirmation dialog on each call; deleting calls
     * deleteTrendsDetail, whose outcome arrives as a delete success or failure event.
     */
    private void showDeleteDialog() {
        final Dialog dialog = new Dialog(getContext());
        View contentView = dialog.getLayoutInflater().inflate(R.layout.discover_user_trends_dialog_delete_confirm, null);
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(AppUtils.dip2px(getContext(), 268f), AppUtils.dip2px(getContext(), 153f)));
        contentView.findViewById(R.id.btn_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    /**
     * Position 4 opens the separate report page with OTHER; every other position is passed on plus
     * one, e.g. 0 becomes 1. The dialog is built once and reused.
     */
    protected void showReportDialog() {
        if (mReportDialog == null) {
            mReportDialog = new BottomListDialog(getContext()).setData(R.array.discovery_report_menus).setOnItemClickListener((int position, String text) -> {
                if (position == 4) {
                    // 其他
                    RouterUtils.startPageReport(getContext(), mDetail.getUid(), EReportType.OTHER, EReportScene.POST);
                } else {
                    reportTrendsDetail(position + 1);
                }
                mReportDialog.dismiss();
            });
        }
        mReportDialog.show();
    }


    /**
     * Requires mDetail; the post id is set on the view model before initModel and the first
     * comment request.
     */
    protected void initModel() {
        TrendsDetailViewModel viewModel = (TrendsDetailViewModel) getViewModel();
        viewModel.setPostId(mDetail.getId());
        viewModel.initModel();
        viewModel.getComments();
    }

    private void loadMore() {
        ((TrendsDetailViewModel) getViewModel()).loadMore();
    }

    private void updateCommentLike(String commentId, Boolean isLike) {
        ((TrendsDetailViewModel) getViewModel()).updateCommentLike(commentId, isLike);
    }

    /**
     * Sends 1 when the like view is selected and 0 otherwise, reading the state when the debounced
     * message runs rather than when tapped.
     */
    private void updateDetailLike() {
        ((TrendsDetailViewModel) getViewModel()).updateLike(mDetail.getId(), mLikeNumberView.isSelected() ? 1 : 0);
    }

    /**
     * A reply passes the target comment's id and a top-level comment passes null; closing the
     * panel clears the input, while the reply target stays set for the EVENT_COMMENT_ADD handler.
     */
    private void addComment(String content) {
        TrendsDetailViewModel viewModel = (TrendsDetailViewModel) getViewModel();
        viewModel.addComment(mCommentModel != null ? mCommentModel.getId() : null, content);
        showKeyboard(false, null);
    }

    /**
     * Called from TrendsHandler after the debounce, so it uses mDetail's follow state at that
     * moment.
     */
    protected void updateFollow() {
        TrendsDetailViewModel viewModel = (TrendsDetailViewModel) getViewModel();
        if (mDetail.isFollow()) {
            viewModel.follow(mDetail.getUid());
        } else {
            viewModel.unFollow(mDetail.getUid());
        }
    }

    protected void deleteTrendsDetail() {
        ((TrendsDetailViewModel) getViewModel()).postDel(mDetail.getId());
    }


    /**
     * Receives the value from showReportDialog, already shifted by one.
     */
    protected void reportTrendsDetail(int position) {
        ((TrendsDetailViewModel) getViewModel()).report(mDetail.getUid(), position);
    }


    /**
     * Empty default implementations of the view callbacks; subclasses override the ones they need.
     */
    @Override
    public void onDataLoadFinished(PostBean viewModel, boolean loadMore) {

    }

    @Override
    public void onLoadMoreFailure(String msg) {

    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(final Object event) {
        // Delete success finishes the activity when running; delete failure shows a toast.
        if (event instanceof BaseEvent) {
            int type = ((BaseEvent) event).getType();
            if (type == DiscoverConstants.EVENT_TRENDS_DETAIL_DEL_SUCCESS) {
                if (isRunning()) {
                    getActivity().finish();
                }
            }else if (type == DiscoverConstants.EVENT_TRENDS_DETAIL_DEL_FAILED) {
                ToastUtil.show(getContext(), "删除失败");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(final CommentListResponse event) {
        // Both loading states are ended first, so the indicator stops on every response.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (event != null) {
            // A non-null list replaces the data on the first page and is appended on later pages;
            // a null list instead shows or hides the list by whether the adapter already has
            // items.
            if (event.getList() != null) {
                if (event.isFirstPage()) {
                    mAdapter.setNewData(event.getList());
                } else {
                    mAdapter.addData(event.getList());
                }
            } else {
                mCommentListView.setVisibility(mAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            }
            // Load-more stays enabled until a response reports the last page.
            mRefreshLayout.setEnableLoadMore(!event.getLastPage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(final ObjectEvent event) {
        switch (event.getType()) {
            case DiscoverConstants.EVENT_COMMENT_REPLY: {
                // 回复评论
                mCommentModel = (CommentModel) event.getObj();
                // Stores the target comment and its adapter position for the reply; the hint names
                // the comment's author when a nickname exists, otherwise the default hint is used.
                mParentPosition = event.getPosition();
                String hint = getString(R.string.discover_trends_edit_hint_default);
                if (mCommentModel != null && !TextUtils.isEmpty(mCommentModel.getNickname())) {
                    hint = "回复：" + mCommentModel.getNickname();
                }
                showKeyboard(true, hint);
                break;
            }
            case DiscoverConstants.EVENT_COMMENT_LIKE: {
                // 评论点赞
                CommentModel comment = (CommentModel) event.getObj();
                if (comment == null) {
                    return;
                }
                // The message's what is the event type and arg1 the position; pending messages of
                // that type, for any comment, are removed first, so only the last tap within
                // DELAY_MESSAGE_LIKE is sent.
                Message message = Message.obtain(mHandler, event.getType(), comment);
                message.arg1 = event.getPosition();
                mHandler.removeMessages(event.getType());
                mHandler.sendMessageDelayed(message, DELAY_MESSAGE_LIKE);
                break;
            }
            case DiscoverConstants.EVENT_COMMENT_ADD: {
                // 发送评论
                CommentModel comment = (CommentModel) event.getObj();
                // 有除了顶级评论外的对话楼层
                if (mCommentModel != null && mParentPosition > -1) {
                    // A reply is appended to the stored parent comment and that row is rebound at
                    // mParentPosition; the post's comment count is not changed.
                    mCommentModel.addComment(comment);
                    mAdapter.setData(mParentPosition, mCommentModel);
                } else {
                    // A top-level comment goes to the top of the list and raises the count by one,
                    // e.g. 7 becomes 8; a parse failure is printed and leaves the count as it was.
                    mAdapter.addData(0, comment);
                    // 评论数加一
                    String commentNum = String.valueOf(mDetail.getComments());
                    if (!TextUtils.isEmpty(commentNum)) {
                        try {
                            int number = Integer.parseInt(commentNum);
                            mDetail.setComments(number + 1);
                            mCommentNumberView.setText(String.valueOf(mDetail.getComments()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Runs the debounced requests on the looper of the thread that created it; the weak reference
     * lets the fragment be collected while messages are pending, and messages handled after that
     * are dropped.
     */
    protected static class TrendsHandler extends Handler {

        /**
         * Message codes; the MSG_CODE_LIKE_COMMENT message carries the CommentModel in obj.
         */
        private static final int MSG_CODE_LIKE_POST = 12004;
        private static final int MSG_CODE_FOLLOW = 12005;
        private static final int MSG_CODE_LIKE_COMMENT = 12002;

        private final WeakReference<BaseTrendsFragment> reference;

        public TrendsHandler(BaseTrendsFragment fragment) {
            this.reference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (reference == null || reference.get() == null) {
                return;
            }
            BaseTrendsFragment fragment = reference.get();
            switch (msg.what) {
                case MSG_CODE_LIKE_POST:
                    // 详情点赞
                    fragment.updateDetailLike();
                    break;
                case MSG_CODE_FOLLOW:
                    // 关注
                    fragment.updateFollow();
                    break;
                case MSG_CODE_LIKE_COMMENT:
                    // 评论点赞
                    CommentModel comment = (CommentModel) msg.obj;
                    if (comment == null || fragment == null) {
                        return;
                    }
                    // Sends the comment's id with its current like value.
                    fragment.updateCommentLike(comment.getId(), comment.getLike());
                    break;
            }
        }
    }


}
