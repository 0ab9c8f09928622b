/*
 * Shows one post passed in through the fragment arguments: author header, text, image grid, video
 * cover, location and time, like and comment counts, a paged comment list and a bottom input for
 * comments and replies. onViewCreated reads the arguments and stops if there is no post. Otherwise
 * init builds every section, and loadComments asks the view model for the first page. Results come
 * back as EventBus events handled in onReceiveEvent, which fills the list, updates counts, opens
 * the reply input or closes the page on deletion. Like taps change the button and mPostDetail at
 * once, and a handler sends the final state after a short debounce. mCommentModel is shared
 * between the reply event, the comments button and the send button, and decides what addComment
 * receives.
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
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.bean.im.BreakTheIceResultBean;
import com.fennedex.android.common.api.bean.post.PostBean;
import com.fennedex.android.common.api.bean.post.PostCommentBean;
import com.fennedex.android.common.api.enums.EBreakTheIceSource;
import com.fennedex.android.common.api.enums.EReportScene;
import com.fennedex.android.common.api.enums.EReportType;
import com.fennedex.android.common.bean.intent.IntentImageVideoBean;
import com.fennedex.android.common.bean.intent.IntentVideoBean;
import com.fennedex.android.common.breakice.BreakIceManager;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.constants.EventConstants;
import com.fennedex.android.common.constants.IntentParamKeys;
import com.fennedex.android.common.enums.EUserGender;
import com.fennedex.android.common.event.SendBreakIceEvent;
import com.fennedex.android.common.event.post.PostCommentEvent;
import com.fennedex.android.common.event.post.PostCommentLikeEvent;
import com.fennedex.android.common.event.post.PostCommentReplyEvent;
import com.fennedex.android.common.event.post.PostCommentsEvent;
import com.fennedex.android.common.event.post.PostLikeEvent;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.android.common.views.BottomListDialog;
import com.fennedex.android.moments.R;
import com.fennedex.android.moments.databinding.DiscoverFragmentGeneralPostDetailBinding;
import com.fennedex.android.moments.trends.adapter.CommentAdapter;
import com.fennedex.base.app.ActivityLifecycleManager;
import com.fennedex.base.base.BaseEvent;
import com.fennedex.base.fragment.MvvmLazyFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通用动态详情页面
 */
public class GeneralPostDetailFragment extends MvvmLazyFragment<DiscoverFragmentGeneralPostDetailBinding, PostDetailViewModel> {

    /**
     * The message code for the debounced like update, and the only code PostHandler acts on.
     */
    private static final int HANDLE_MESSAGE_LIKE = 0x2F48;
    /**
     * Debounce window in milliseconds. Each tap restarts it, so taps at 0 ms and 150 ms lead to a
     * single update at about 350 ms.
     */
    private static final long DELAY_MESSAGE_LIKE = 200;

    /**
     * Read from the arguments in initParameter. When it is null, nothing else is built. The like
     * state, like count and comment count are written back into it while the page is open.
     */
    private PostBean mPostDetail;

    /**
     * Both dialogs are created on first use and reused after that.
     */
    private BottomListDialog mMoreDialog;
    private BottomListDialog mReportDialog;

    /**
     * Created in initParameter and used only by the like button, which clears and reposts its
     * message.
     */
    private PostHandler mHandler;
    /**
     * The listener returned by KeyboardUtil.attach, kept so onDestroyView can detach it. It stays
     * null when no post was given, because initKeyboard never runs then.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;


    /**
     * The minimum vertical scroll change, in pixels, that closes an open comment input.
     */
    private int mTouchSlop;

    /**
     * Holds the fragment through a WeakReference, so a queued delayed message does not keep it
     * reachable.
     */
    protected static class PostHandler extends Handler {

        private final WeakReference<GeneralPostDetailFragment> reference;

        public PostHandler(GeneralPostDetailFragment fragment) {
            reference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the fragment has already been collected, the message is dropped without doing
            // anything.
            if (reference == null || reference.get() == null) {
                return;
            }
            GeneralPostDetailFragment fragment = reference.get();
            if (msg.what == HANDLE_MESSAGE_LIKE) {
                fragment.updateDetailLike();
            }
        }
    }

    /**
     * Basic abstract function
     */
    @Override
    public int getLayoutId() {
        return R.layout.discover_fragment_general_post_detail;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected PostDetailViewModel getViewModel() {
        // The view model is scoped to this fragment through ViewModelProviders.of(this).
        return ViewModelProviders.of(this).get(PostDetailViewModel.class);
    }

    public void dispatchTouchEvent(MotionEvent ev) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches only when initKeyboard ran, which needs a post in the arguments.
        if (keyboardListener != null) {
            KeyboardUtil.detach(getActivity(), keyboardListener);
        }
        // Drops any pending reply target, so a rebuilt view starts with a plain comment on the
        // post.
        mCommentModel = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the input and clears any typed text. Because showKeyboard defers by 200 ms, this
        // runs after the pause and only while the activity is still alive.
        showKeyboard(false, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run first: it sets mPostDetail, mTouchSlop and mHandler, which init and the click
        // handlers use.
        initParameter();
        // Without a post the activity has already been told to finish, so no views are bound and
        // no comments are loaded.
        if (mPostDetail == null) {
            return;
        }
        init();
        loadComments();
    }


    public void initParameter() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mPostDetail = arguments.getParcelable(IntentParamKeys.POST_DETAIL);
            // The flag is only stored here. initKeyboard reads it to open the input once the
            // keyboard listener is attached.
            showKeyboard = arguments.getBoolean(IntentParamKeys.POST_SHOW_KEYBOARD);
        }
        // Finishes the host activity when there is no post, and returns before the handler and
        // touch slop are set up.
        if (mPostDetail == null && isRunning()) {
            getActivity().finish();
            return;
        }
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        mHandler = new PostHandler(this);
    }

    /**
     * initComments creates mAdapter before any comment event can use it. initKeyboard comes last,
     * so the panel listeners exist before it may open the input.
     */
    public void init() {
        initCommonTitle();
        initUserHeader();
        initBreakIce();
        initPostContent();
        initPostImages();
        initPostVideo();
        initPostExtension();
        initSubContentTitle();
        initComments();
        initComment();
        initKeyboard();
    }

    private void initCommonTitle() {
        viewDataBinding.lytPostTitle.tvCommonTitle.setText("动态详情");
        viewDataBinding.lytPostTitle.imageShare.setVisibility(View.VISIBLE);
        // The share icon is reused as the "more" button, which opens showMoreDialog.
        viewDataBinding.lytPostTitle.imageShare.setImageResource(R.mipmap.discover_common_tips);
        viewDataBinding.lytPostTitle.imageBack.setOnClickListener(view -> {
            if (isRunning()) {
                getActivity().onBackPressed();
            }
        });
        viewDataBinding.lytPostTitle.imageShare.setOnClickListener(view -> showMoreDialog());
    }

    private void initUserHeader() {
        // With an avatar URL the image is loaded. Otherwise a default avatar is chosen from the
        // post's gender.
        if (!TextUtils.isEmpty(mPostDetail.getAvatar())) {
            ImageLoaderKit.loadImage(viewDataBinding.lytPostDetailContainer.ivUserAvatar, mPostDetail.getAvatar());
        } else {
            AppBizUtils.initDefaultAvatar(viewDataBinding.lytPostDetailContainer.ivUserAvatar, mPostDetail.getGender());
        }
        ImageLoaderKit.loadAvatar(viewDataBinding.lytPostDetailContainer.ivUserAvatar, mPostDetail.getAvatar());
        viewDataBinding.lytPostDetailContainer.tvUserNickname.setText(mPostDetail.getNickname());
        //性别
        String gender = mPostDetail.getGender();
        // The gender/age badge shows only when the gender equals one of the two EUserGender codes.
        // Any other value, including null or empty, hides it.
        if (!TextUtils.isEmpty(gender) && (TextUtils.equals(gender, EUserGender.FEMALE.getCode()) || TextUtils.equals(gender, EUserGender.MALE.getCode()))) {
            viewDataBinding.lytPostDetailContainer.tvGenderAge.setIconDescription(Integer.toString(mPostDetail.getAge()));
            viewDataBinding.lytPostDetailContainer.tvGenderAge.setSelected("1".equals(gender));
        } else {
            viewDataBinding.lytPostDetailContainer.tvGenderAge.setVisibility(View.GONE);
        }

        //跳转会员信息页
        viewDataBinding.lytPostDetailContainer.tvUserNickname.setOnClickListener(view -> RouterUtils.startPageUserInfo(getContext(), mPostDetail.getUid()));
        // The avatar, nickname and badge all open the same page for the post author's uid.
        viewDataBinding.lytPostDetailContainer.ivUserAvatar.setOnClickListener(view -> RouterUtils.startPageUserInfo(getContext(), mPostDetail.getUid()));
        viewDataBinding.lytPostDetailContainer.tvGenderAge.setOnClickListener(view -> RouterUtils.startPageUserInfo(getContext(), mPostDetail.getUid()));
    }

    private void initBreakIce() {
        //自己的动态不显示打招呼
        if (StringUtils.equals(AppKit.getUid(), mPostDetail.getUid())) {
            // The greeting button is hidden on the user's own posts, compared by uid. The
            // listeners below are still attached.
            viewDataBinding.lytPostDetailContainer.btnSendBreakIce.commonRlChatUp.setVisibility(View.GONE);
        } else {
            viewDataBinding.lytPostDetailContainer.btnSendBreakIce.commonRlChatUp.setVisibility(View.VISIBLE);
        }
        viewDataBinding.lytPostDetailContainer.btnSendBreakIce.commonRlChatUp.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.lytPostDetailContainer.btnSendBreakIce.commonRlChatUp.setOnClickListener(view -> {
            sendBreakIce();
        });
    }

    /**
     * 内容区域
     */
    private void initPostContent() {
        //文案
        if (TextUtils.isEmpty(mPostDetail.getText())) {
            // An empty or null text hides the text view and leaves it without content.
            viewDataBinding.lytPostDetailContainer.tvPostContent.setVisibility(View.GONE);
        } else {
            viewDataBinding.lytPostDetailContainer.tvPostContent.setText(getClass().getSimpleName() + mPostDetail.getText(), mPostDetail.getText(), null);
        }
    }

    private void initPostImages() {
        // 图片
        if (mPostDetail.getImages() == null || mPostDetail.getImages().isEmpty()) {
            viewDataBinding.lytPostDetailContainer.nplPostImages.setVisibility(View.GONE);
        } else {
            // The grid shows the getS() value of each image, while the preview opened on tap uses
            // getB() of each image.
            viewDataBinding.lytPostDetailContainer.nplPostImages.setData(new ArrayList<>(mPostDetail.getImages().stream().map(vo -> vo.getS()).collect(Collectors.toList())));
            viewDataBinding.lytPostDetailContainer.nplPostImages.setDelegate(new BGANinePhotoLayout.Delegate() {
                @Override
                public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                    // Builds one preview entry per image, all carrying the post's id, author,
                    // created time as the title and text. The list is built at tap time, so the
                    // like state and count include any taps made on this page. The tapped position
                    // sets the start item.
                    ArrayList<IntentImageVideoBean> previewList = new ArrayList<>();
                    mPostDetail.getImages().forEach(vo -> {
                        IntentImageVideoBean bean = new IntentImageVideoBean();
                        bean.setId(mPostDetail.getId());
                        bean.setUid(mPostDetail.getUid());
                        bean.setLike(mPostDetail.isLike());
                        bean.setLikes(mPostDetail.getLikes());
                        bean.setUrl(vo.getB());
                        bean.setTitle(mPostDetail.getCreatedTime());
                        bean.setContent(mPostDetail.getText());
                        bean.setVideo(false);
                        previewList.add(bean);
                    });
                    RouterUtils.startPagePreviewImageVideo(getContext(), previewList, position, false, false);
                }

                @Override
                public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                }
            });
        }
    }

    private void initPostVideo() {
        //视频
        if (mPostDetail.getVideo() == null || TextUtils.isEmpty(mPostDetail.getVideo().getCover())) {
            viewDataBinding.lytPostDetailContainer.rlPostVideo.setVisibility(View.GONE);
        } else {
            ImageLoaderKit.loadImage(viewDataBinding.lytPostDetailContainer.ivVideoCover, mPostDetail.getVideo().getCover());
            viewDataBinding.lytPostDetailContainer.rlPostVideo.setVisibility(View.VISIBLE);
            // Sizes the block to fit within the screen width minus 150 px and a height of 480 px,
            // keeping the video's aspect ratio.
            setPostVideoLayout(ScreenUtils.getScreenWidth() - 150, 480);
            // The bean is built on each click, so it carries the current like state and count.
            viewDataBinding.lytPostDetailContainer.rlPostVideo.setOnClickListener(view -> {
                IntentVideoBean bean = new IntentVideoBean();
                bean.setId(mPostDetail.getId());
                bean.setUid(mPostDetail.getUid());
                bean.setLike(mPostDetail.isLike());
                bean.setLikes(mPostDetail.getLikes());
                bean.setUrl(mPostDetail.getVideo().getVideo());
                bean.setTitle(mPostDetail.getCreatedTime());
                bean.setContent(mPostDetail.getText());
                RouterUtils.startPageVideoPlay(getContext(), bean);
            });
        }
    }

    private void initPostExtension() {
        // 延申区域
        if (mPostDetail.getLocation() != null) {
            viewDataBinding.lytPostDetailContainer.tvPostLocationAndTime.setText(mPostDetail.getLocation() + "·" + mPostDetail.getCreatedTime());
        } else {
            viewDataBinding.lytPostDetailContainer.tvPostLocationAndTime.setText(mPostDetail.getCreatedTime());
        }
        // The starting like state and counts come from the post. After this the button itself
        // holds the live values.
        viewDataBinding.lytPostDetailContainer.btnPostLikes.setSelected(mPostDetail.isLike());
        viewDataBinding.lytPostDetailContainer.btnPostLikes.setIconDescription(String.valueOf(mPostDetail.getLikes()));
        viewDataBinding.lytPostDetailContainer.btnPostComments.setIconDescription(String.valueOf(mPostDetail.getComments()));

        viewDataBinding.lytPostDetailContainer.btnPostLikes.setOnClickListener(view -> {
            // Starts from the count shown on the button, which the tap then moves by one. The
            // result is also written back to mPostDetail.
            int likes = Integer.parseInt(viewDataBinding.lytPostDetailContainer.btnPostLikes.getIconDescription().toString());
            // A selected button means liked, so the tap toggles it. For example, a count of 5
            // while unselected becomes 6 and selected, and 6 while selected becomes 5.
            if (!viewDataBinding.lytPostDetailContainer.btnPostLikes.isSelected()) {
                likes += 1;
                viewDataBinding.lytPostDetailContainer.btnPostLikes.setSelected(true);
                mPostDetail.setLike(true);
            } else {
                likes -= 1;
                viewDataBinding.lytPostDetailContainer.btnPostLikes.setSelected(false);
                mPostDetail.setLike(false);
            }

            // Keeps the count from going below zero. For example, a selected button showing 0
            // would give -1, which is stored as 0.
            likes = (likes < 0) ? 0 : likes;

            viewDataBinding.lytPostDetailContainer.btnPostLikes.setIconDescription(String.valueOf(likes));

            mPostDetail.setLikes(likes);
            // Replaces any pending update, so only the state after the last tap in the window
            // reaches updateDetailLike, which reads the button at that time.
            mHandler.removeMessages(HANDLE_MESSAGE_LIKE);
            mHandler.sendEmptyMessageDelayed(HANDLE_MESSAGE_LIKE, DELAY_MESSAGE_LIKE);
        });
        viewDataBinding.lytPostDetailContainer.btnPostComments.setOnClickListener(view -> {
            // Clears the reply target, so the next send creates a new comment on the post rather
            // than a reply.
            mCommentModel = null;
            showKeyboard(true, getString(R.string.discover_trends_edit_hint_default));
        });
    }

    private void initSubContentTitle() {
        // The section header shows the post's comment count. The POST_COMMENT event handler raises
        // it by one.
        viewDataBinding.lytPostDetailContainer.tvTypePostComments.setText(String.valueOf(mPostDetail.getComments()));
    }

    /**
     * 底部区域
     */
    private PostCommentBean mCommentModel;
    /**
     * Set from the arguments and used once, in initKeyboard.
     */
    private boolean showKeyboard;
    /**
     * Created in initComments. It is filled and extended only from onReceiveEvent.
     */
    private CommentAdapter mAdapter;

    private void initComments() {
        // Pull-to-refresh is off and paging is driven by load-more. The POST_COMMENTS handler
        // turns load-more off once isHasNextPage is false.
        viewDataBinding.refreshLayout.setEnableRefresh(false);
        viewDataBinding.refreshLayout.setEnableLoadMore(true);
        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.loadMore());

        viewDataBinding.refreshLayout.setEnableNestedScroll(true);
        viewDataBinding.refreshLayout.requestDisallowInterceptTouchEvent(true);
        viewDataBinding.refreshLayout.setOverScrollMode(View.OVER_SCROLL_NEVER);

        viewDataBinding.lytPostDetailContainer.rlCommentView.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.lytPostDetailContainer.rlCommentView.setAdapter(mAdapter = new CommentAdapter(getContext()));
        //滚动时收起评论输入框
        viewDataBinding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Closes an open input when a single scroll step moves more than the touch slop.
                // For example, with a slop of 24 px a 30 px step closes it and a 10 px step does
                // not.
                if (Math.abs(oldScrollY - scrollY) > mTouchSlop
                        && viewDataBinding.lytPostBottomComment.trendsDetailPanel.getVisibility() == View.VISIBLE) {
                    showKeyboard(false, null);
                }
                // Passes every scroll change on to the overridable hook, whether or not the input
                // was closed.
                GeneralPostDetailFragment.this.onScrollChange(view, scrollY, oldScrollY);
            }
        });
    }

    private void initComment() {
        // The selected state here only marks the button as ready. Clicks are still handled when it
        // is unselected, and the blank check below decides what happens.
        viewDataBinding.lytPostBottomComment.tvSend.setSelected(false);
        viewDataBinding.lytPostBottomComment.tvSend.setOnClickListener(view -> {
            String comment = viewDataBinding.lytPostBottomComment.edtComment.getText().toString();
            // Text that is empty or only whitespace is ignored, and the input stays open.
            if (TextUtils.isEmpty(comment) || TextUtils.isEmpty(comment.trim())) {
                return;
            }
            if (mCommentModel == null) {
                mCommentModel = new PostCommentBean();
                mCommentModel.setPostId(mPostDetail.getId());
            }
            mCommentModel.setText(comment);
            // The comment list and counts change only when a POST_COMMENT event arrives, not when
            // this call returns.
            viewModel.addComment(mCommentModel);
            // Closes the input, which also clears the typed text, after the 200 ms delay used by
            // showKeyboard.
            showKeyboard(false, null);
        });

        viewDataBinding.lytPostBottomComment.edtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Marks the send button as ready only for text with at least one non-whitespace
                // character.
                viewDataBinding.lytPostBottomComment.tvSend.setSelected(s != null && !TextUtils.isEmpty(s) && !TextUtils.isEmpty(s.toString().trim()));
            }
        });

    }

    private void initKeyboard() {
        // Ties the panel's visibility to the keyboard showing or hiding. The returned listener is
        // stored for the detach in onDestroyView.
        keyboardListener = KeyboardUtil.attach(getActivity(), viewDataBinding.lytPostBottomComment.trendsDetailPanel, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                viewDataBinding.lytPostBottomComment.trendsDetailPanel.setVisibility(isShowing ? View.VISIBLE : View.GONE);
            }
        });

        KPSwitchConflictUtil.attach(viewDataBinding.lytPostBottomComment.trendsDetailPanel, null, viewDataBinding.lytPostBottomComment.trendsDetailPanel);

        // Opens the input once when the arguments asked for it, after the keyboard listener above
        // is in place.
        if (showKeyboard) {
            showKeyboard(true, getString(R.string.discover_trends_edit_hint_default));
        }
    }

    @Override
    protected void onRetryBtnClick() {
    }

    /**
     * An empty hook for subclasses, called on every scroll change of the detail scroll view.
     */
    protected void onScrollChange(NestedScrollView view, int scrollY, int oldScrollY) {
    }

    //加载评论
    protected void loadComments() {
        // The post id must be set before initModel and getComments. The first page then arrives
        // through the POST_COMMENTS event.
        viewModel.setPostId(mPostDetail.getId());
        viewModel.initModel();
        viewModel.getComments();
    }

    /**
     * 发送招呼
     */
    private void sendBreakIce() {
        // Uses the foreground activity from ActivityLifecycleManager rather than this fragment's
        // host. If there is none, nothing is sent.
        Activity currentActivity = ActivityLifecycleManager.getInstance().getCurrentActivity();
        if (currentActivity == null) {
            return;
        }

        // Sends to a list holding only the post author's uid, with the post detail page as the
        // source.
        BreakIceManager.getInstance().sendBreakIce(
                currentActivity,
                Arrays.asList(mPostDetail.getUid()),
                EBreakTheIceSource.POST_DETAIL_PAGE,
                new BreakIceManager.BreakIceListener() {
                    @Override
                    public void onStart() {
                    }

                    // The event is posted sticky, so EventBus also delivers it to subscribers that
                    // register later.
                    @Override
                    public void onSuccess(BreakTheIceResultBean result) {
                        //发送打招呼事件
                        new SendBreakIceEvent(EBreakTheIceSource.POST_DETAIL_PAGE, mPostDetail.getUid()).postSticky();
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        // Shows the error text returned by BreakIceManager as a toast.
                        AppUtils.showToast(getContext(), errorMsg);
                    }
                }
        );
    }

    protected boolean isRunning() {
        // True only while the host activity exists and is neither finishing nor destroyed.
        // Callbacks that may run late check this before touching the activity.
        return getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed();
    }

    /**
     * 更多
     */
    private void showMoreDialog() {
        if (mMoreDialog == null) {
            // The dialog is built once, on first open. isMine is captured at that point: the owner
            // gets the delete items, and everyone else gets the report items. Any item position
            // leads to the same action.
            boolean isMine = StringUtils.equals(AppKit.getUid(), mPostDetail.getUid());
            mMoreDialog = new BottomListDialog(getContext())
                    .setData(isMine ? R.array.discovery_user_trends_items : R.array.discovery_report_items)
                    .setOnItemClickListener(new BottomListDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, String text) {
                            // Taps are ignored once the activity is going away. The next dialog is
                            // shown before this one is dismissed.
                            if (isRunning()) {
                                if (isMine) {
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
     * 提示对话框
     */
    private void showDeleteDialog() {
        // A plain dialog of fixed size, 268 by 153 dp, converted to pixels with dip2px.
        final Dialog dialog = new Dialog(getContext());
        View view = dialog.getLayoutInflater().inflate(R.layout.discover_user_trends_dialog_delete_confirm, null);
        dialog.setContentView(view, new ViewGroup.LayoutParams(AppUtils.dip2px(getContext(), 268), AppUtils.dip2px(getContext(), 153)));

        view.findViewById(R.id.btn_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the view model to delete the post. The page closes only when a POST_DELETED
                // event arrives.
                viewModel.postDel(mPostDetail.getId());
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * 举报
     */
    protected void showReportDialog() {
        if (mReportDialog == null) {
            mReportDialog = new BottomListDialog(getContext())
                    .setData(R.array.discovery_report_menus)
                    .setOnItemClickListener((position, text) -> {
                        // The report type comes from the tapped position through
                        // EReportType.parseCode, so the order of discovery_report_menus must match
                        // those codes. The report targets the post author's uid in the POST scene.
                        RouterUtils.startPageReport(getContext(), mPostDetail.getUid(), EReportType.parseCode(position), EReportScene.POST);
                        mReportDialog.dismiss();
                    });
        }
        mReportDialog.show();
    }

    /**
     * 改变键盘状态
     */
    protected void showKeyboard(boolean show, String hint) {
        // Both opening and closing run 200 ms later on the panel's message queue, in the order
        // they were posted. The runnable checks isRunning because it may run after the fragment
        // was paused or its activity finished.
        viewDataBinding.lytPostBottomComment.trendsDetailPanel.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isRunning()) {
                    return;
                }
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Opening shows the panel, focuses the input, sets the hint and then asks the
                // input method to show.
                if (show) {
                    viewDataBinding.lytPostBottomComment.trendsDetailPanel.setVisibility(View.VISIBLE);
                    viewDataBinding.lytPostBottomComment.edtComment.requestFocus();
                    viewDataBinding.lytPostBottomComment.edtComment.setHint(hint);
                    inputMethodManager.showSoftInput(viewDataBinding.lytPostBottomComment.edtComment, 0);
                } else {
                    // Closing always clears the typed text, so any draft is lost when scrolling,
                    // pausing or pressing back.
                    viewDataBinding.lytPostBottomComment.edtComment.setText("");
                    viewDataBinding.lytPostBottomComment.edtComment.clearFocus();
                    viewDataBinding.lytPostBottomComment.trendsDetailPanel.setVisibility(View.GONE);
                    inputMethodManager.hideSoftInputFromWindow(viewDataBinding.lytPostBottomComment.edtComment.getWindowToken(), 0);
                }
            }
        }, 200);
    }

    /**
     * 动态详情点赞
     */
    private void updateDetailLike() {
        // Sends the post id with the selected state and count as shown on the button when the
        // debounced message fires, not the values from the tap that scheduled it.
        viewModel.updateLike(mPostDetail.getId(), viewDataBinding.lytPostDetailContainer.btnPostLikes.isSelected(), Integer.parseInt(viewDataBinding.lytPostDetailContainer.btnPostLikes.getIconDescription().toString()));
    }

    /**
     * Returns true when it used the back press to close an open comment input, and false when the
     * input was already closed.
     */
    public boolean onBackPressed() {
        if (viewDataBinding.lytPostBottomComment.trendsDetailPanel.getVisibility() == View.VISIBLE) {
            showKeyboard(false, null);
            return true;
        } else {
            return false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(BaseEvent event) {

        //动态详情 删除
        if (event.getType() == EventConstants.POST_DELETED) {
            if (isRunning()) {
                getActivity().finish();
            }
        } else if (event.getType() == EventConstants.POST_LIKE) {
            //动态详情点赞
            PostLikeEvent postLikeEvent = (PostLikeEvent) event;
            // Updates only the button. mPostDetail keeps its earlier like state and count, and the
            // next tap starts from the count shown on the button.
            viewDataBinding.lytPostDetailContainer.btnPostLikes.setSelected(postLikeEvent.isLike());
            viewDataBinding.lytPostDetailContainer.btnPostLikes.setIconDescription(String.valueOf(postLikeEvent.getLikes()));
        } else if (event.getType() == EventConstants.POST_COMMENTS) {
            //评论结果
            PostCommentsEvent postCommentsEvent = (PostCommentsEvent) event;
            // Both loading states are ended, since either kind of request may have produced this
            // result.
            viewDataBinding.refreshLayout.finishRefresh();
            viewDataBinding.refreshLayout.finishLoadMore();
            // A null list leaves the adapter unchanged. The list stays visible only if it already
            // holds items.
            if (postCommentsEvent.getCommentList() != null) {
                viewDataBinding.lytPostDetailContainer.rlCommentView.setVisibility(View.VISIBLE);
                // Page 1 replaces the adapter data and any later page is appended. For example,
                // after pages 1 and 2 the list holds both, and a new page 1 resets it.
                if (postCommentsEvent.getPageIndex() == 1) {
                    mAdapter.setNewData(postCommentsEvent.getCommentList());
                } else {
                    mAdapter.addData(postCommentsEvent.getCommentList());
                }
            } else {
                viewDataBinding.lytPostDetailContainer.rlCommentView.setVisibility(mAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            }
            // Load-more stays on only while the result reports another page.
            viewDataBinding.refreshLayout.setEnableLoadMore(postCommentsEvent.isHasNextPage());
        } else if (event.getType() == EventConstants.POST_COMMENT) {
            //新增评论
            PostCommentEvent postCommentEvent = (PostCommentEvent) event;
            // A newly added comment is inserted at the top of the list.
            mAdapter.addData(0, postCommentEvent.getComment());
            viewDataBinding.lytPostDetailContainer.rlCommentView.setVisibility(View.VISIBLE);
            // Raises the stored count by one and shows it on both the comments button and the
            // section header. For example, 4 becomes 5 in both places.
            String commentCount = String.valueOf(mPostDetail.getComments());
            if (!TextUtils.isEmpty(commentCount)) {
                int count = Integer.parseInt(commentCount) + 1;
                mPostDetail.setComments(count);
                viewDataBinding.lytPostDetailContainer.btnPostComments.setIconDescription(String.valueOf(mPostDetail.getComments()));
                viewDataBinding.lytPostDetailContainer.tvTypePostComments.setText(String.valueOf(count));
            }
        } else if (event.getType() == EventConstants.POST_COMMENT_REPLY) {
            //回复评论
            PostCommentReplyEvent postCommentReplyEvent = (PostCommentReplyEvent) event;
            // Stores the comment being replied to, so the next send goes into it. The hint becomes
            // "回复：" plus its nickname when it has one, and the default hint otherwise.
            mCommentModel = postCommentReplyEvent.getComment();
            String hint = getString(R.string.discover_trends_edit_hint_default);
            if (mCommentModel != null && !TextUtils.isEmpty(mCommentModel.getNick())) {
                hint = "回复：" + mCommentModel.getNick();
            }
            showKeyboard(true, hint);
        } else if (event.getType() == EventConstants.POST_COMMENT_LIKE) {
            //评论点赞
            PostCommentLikeEvent postCommentLikeEvent = (PostCommentLikeEvent) event;
            // Passes the comment id and its new like state to the view model. The adapter is not
            // updated here.
            viewModel.updateCommentLike(postCommentLikeEvent.getId(), postCommentLikeEvent.isLike());
        }

    }

    /**
     * Fits the video inside the container box while keeping its aspect ratio, comparing cross
     * products instead of dividing. For example, with a 930×480 box and a 1920×1080 video, diff1 =
     * 1,004,400 and diff2 = 921,600, so the height is fixed at 480 and the width becomes
     * 480×1920/1080 = 853.
     */
    private void setPostVideoLayout(int containerWidth, int containerHeight) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewDataBinding.lytPostDetailContainer.rlPostVideo.getLayoutParams();

        // Margins are reset to zero whether or not the video reports a size.
        layoutParams.setMargins(0, 0, 0, 0);
        // If either dimension is zero or negative, the width and height already in the layout
        // params are kept.
        if (mPostDetail.getVideo().getW() > 0
                && mPostDetail.getVideo().getH() > 0) {
            int videoWidth = mPostDetail.getVideo().getW();
            int videoHeight = mPostDetail.getVideo().getH();

            int diff1 = containerWidth * videoHeight;
            int diff2 = containerHeight * videoWidth;
            // diff2 ≥ diff1 means the video is at least as wide, relative to its height, as the
            // box. The width then fills the box and the height follows. For example, a 2000×500
            // video in a 930×480 box gets a height of 930×500/2000 = 232.
            if (diff2 >= diff1) {
                layoutParams.width = containerWidth;
                layoutParams.height = (containerWidth * videoHeight) / videoWidth;
            } else {
                layoutParams.width = (containerHeight * videoWidth) / videoHeight;
                layoutParams.height = containerHeight;
            }
        }

        viewDataBinding.lytPostDetailContainer.rlPostVideo.setLayoutParams(layoutParams);
    }

}
