/*
 * Shows a list of posts, one PostBean per row, through a data-bound item layout. For each row,
 * convert fills the avatar, nickname color and gender state, then runs helpers for delete, text,
 * image grid, video player and quick-chat before wiring the profile, like, comment and row clicks.
 * The list type given at construction keys the text view and video player and picks the break-ice
 * source, while the show flag gates the quick-chat button. Delete, like and break-ice call the
 * server: delete and break-ice report success through sticky events, and like updates the row
 * first, then rolls it back if the call fails.
 */
package com.fennedex.android.common.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.R;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.DeleteBean;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.api.bean.im.BreakTheIceResultBean;
import com.fennedex.android.common.api.bean.post.PostBean;
import com.fennedex.android.common.api.enums.EBreakTheIceSource;
import com.fennedex.android.common.api.post.PostService;
import com.fennedex.android.common.bean.intent.IntentImageVideoBean;
import com.fennedex.android.common.breakice.BreakIceManager;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.databinding.CommonLayoutGeneralPostViewBinding;
import com.fennedex.android.common.enums.EPostListType;
import com.fennedex.android.common.enums.EUserGender;
import com.fennedex.android.common.event.SendBreakIceEvent;
import com.fennedex.android.common.event.post.PostDeletedEvent;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.android.common.views.CustomDialog;
import com.fennedex.base.app.ActivityLifecycleManager;
import com.fennedex.base.listener.OnLimitClickListener;
import com.fennedex.base.utils.OnLimitClickHelper;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class GeneralPostAdapter extends BaseQuickAdapter<PostBean, BaseViewHolder> {

    private static final String TAG = GeneralPostAdapter.class.getSimpleName();

    /**
     * Set once in the constructor. Its toString keys the post text and the video play tag, and its
     * code picks the break-ice source.
     */
    private EPostListType mPostListType;

    /**
     * When false, the quick-chat button stays hidden on every row.
     */
    private boolean mShowBreakIce;

    public GeneralPostAdapter(EPostListType postListType, boolean isShowBreakIce) {
        super(R.layout.common_layout_general_post_view);
        this.mPostListType = postListType;
        this.mShowBreakIce = isShowBreakIce;
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        // Creates and attaches the data binding for each new item view, so convert can fetch it
        // from the holder.
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    protected void convert(BaseViewHolder holder, PostBean item) {
        if (item == null) {
            return;
        }
        // 绑定数据
        final CommonLayoutGeneralPostViewBinding binding = (CommonLayoutGeneralPostViewBinding) holder.getBinding();
        // With no binding attached, the row is left unbound.
        if (binding == null) {
            return;
        }

        binding.setPost(item);

        // A non-empty avatar URL is loaded; otherwise a default avatar is picked from the gender.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            ImageLoaderKit.loadImage(binding.ivAvatar, item.getAvatar());
        } else {
            // 头像
            AppBizUtils.initDefaultAvatar(binding.ivAvatar, item.getGender());
        }

        // 用户昵称
        if (!StringUtils.isEmpty(item.getVip())) {
            // Any non-empty vip value turns the nickname red. Rows are recycled, so the else
            // branch has to reset the color.
            binding.tvNickname.setTextColor(getContext().getColor(R.color.red));
        } else {
            binding.tvNickname.setTextColor(getContext().getColor(R.color.common_color_app_text_black));
        }

        // 用户男女
        binding.tvGenderAge.setSelected(!TextUtils.equals(item.getGender(), EUserGender.MALE.getCode()));

        // 删除动态
        initDeleteBtn(binding, item);

        // 动态文字
        setPostText(binding, item);

        // 动态图片
        setPostImages(binding, item);

        // 动态视频
        setPostVideo(binding, item);

        // 快速开聊
        initSendBreakIce(binding, item);

        // 若图片和视频均为空, 则隐藏图片和视频区域
        if ((item.getImages() == null || item.getImages().isEmpty())
                && (item.getVideo() == null || TextUtils.isEmpty(item.getVideo().getCover()))) {
            // Hidden only when there are no images and no video cover; setPostVideo uses the same
            // cover test for the player.
            binding.lytRes.setVisibility(View.GONE);
        } else {
            binding.lytRes.setVisibility(View.VISIBLE);
        }

        // 查看用户主页的点击事件
        initUserInfoPageClickListener(binding, item);

        // 点赞按钮
        initLikeBtn(binding, item);

        // 评论按钮
        initCommentBtn(binding, item);

        // 点击进入动态详情事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere else on the row opens the post detail page with the post id and
                // request id.
                RouterUtils.startPagePostInfo(getContext(), item.getId(), item.getReqId());
            }
        });

        // Applies the bound post now instead of on the next frame, so a recycled row never shows
        // the previous post's bound values.
        binding.executePendingBindings();
    }

    /**
     * 初始化评论按钮
     *
     * @param binding 布局
     * @param post    动态
     */
    private void initCommentBtn(CommonLayoutGeneralPostViewBinding binding, PostBean post) {
        // Opens the same detail page as a row tap, with an extra true argument.
        binding.tvComments.setOnClickListener(view -> RouterUtils.startPagePostInfo(getContext(),
                post.getId(),
                post.getReqId(),
                true
        ));
    }

    /**
     * 初始化删除按钮
     *
     * @param binding  布局
     * @param postBean 动态
     */
    private void initDeleteBtn(CommonLayoutGeneralPostViewBinding binding, PostBean postBean) {
        // Only the current user's own posts show the delete button; for other posts it is hidden
        // and no listener is set.
        if (StringUtils.equals(AppKit.getUid(), postBean.getUid())) {
            binding.tvDelete.setVisibility(View.VISIBLE);
        } else {
            binding.tvDelete.setVisibility(View.GONE);
            return;
        }

        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CustomDialog(getContext())
                        .setTitle("删除动态")
                        .setContent("确定删除该动态吗")
                        .setNegativeButton("取消")
                        .setPositiveButton("确定")
                        .setOnCloseListener(new CustomDialog.OnCloseListener() {
                            @Override
                            public void onClick(boolean resultOfButton) {
                                // False comes from the negative button, so only confirming deletes
                                // the post.
                                if (resultOfButton) {
                                    deletePost(postBean);
                                }
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * 删除动态
     *
     * @param postBean 动态
     */
    private void deletePost(PostBean postBean) {
        AppClient.getService(PostService.class)
                .deletePost(postBean.getId())
                .execute(new ApiCallBack<DeleteBean>() {
                    @Override
                    public void onStart() {
                        // The loading dialog opens here and is dismissed in both onError and
                        // onSuccess.
                        AppUtils.showLoadingDialog(getContext());
                    }

                    @Override
                    public void onError(ApiException e) {
                        AppUtils.dismissLoadingDialog();
                        AppUtils.showToast(getContext(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(DeleteBean delete, int count) {
                        AppUtils.dismissLoadingDialog();
                        // The row is not removed here; a sticky PostDeletedEvent carrying the post
                        // id is posted instead.
                        new PostDeletedEvent(postBean.getId()).postSticky();
                    }

                    @Override
                    protected void onCompleted(DeleteBean data) {
                    }
                });
    }

    /**
     * 初始化圈子文本
     *
     * @param binding 布局
     * @param item    动态
     */
    private void setPostText(CommonLayoutGeneralPostViewBinding binding, PostBean item) {
        // Hidden for an empty text, and set visible again below, because recycled rows may carry
        // either state.
        if (TextUtils.isEmpty(item.getText())) {
            binding.tvPostText.setVisibility(View.GONE);
            return;
        }

        binding.tvPostText.setVisibility(View.VISIBLE);
        // The first argument joins the list type's text with the post id, so a type printing as
        // FOLLOW and id 42 give FOLLOW42; the same post in two list types gets different keys.
        binding.tvPostText.setText(mPostListType.toString() + item.getId(), item.getText(), null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.startPagePostInfo(getContext(), item.getId(), item.getReqId());
            }
        });
    }

    /**
     * 设置动态图片
     *
     * @param binding  布局
     * @param postBean 动态
     */
    private void setPostImages(CommonLayoutGeneralPostViewBinding binding, final PostBean postBean) {
        List<PostBean.ImageVO> images = postBean.getImages();

        if (images == null || images.isEmpty()) {
            binding.nplImages.setVisibility(View.GONE);
            return;
        }

        binding.nplImages.setVisibility(View.VISIBLE);
        // 初始化 BGANinePhotoLayout
        binding.nplImages.setData(new ArrayList<>(postBean.getImages().stream()
                .map(PostBean.ImageVO::getS).collect(Collectors.toList())));
        binding.nplImages.setDelegate(new BGANinePhotoLayout.Delegate() {

            @Override
            public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View bganiimageview, int position,
                                             String url, List<String> models) {
                ArrayList<IntentImageVideoBean> beanList = new ArrayList<>();

                // Builds one preview entry per image from the captured list, reading the like
                // state at tap time, not at bind time.
                images.forEach(image -> {
                    IntentImageVideoBean imageVideoBean = new IntentImageVideoBean();
                    imageVideoBean.setId(postBean.getId());
                    imageVideoBean.setUid(postBean.getUid());
                    imageVideoBean.setLike(postBean.isLike());
                    imageVideoBean.setLikes(postBean.getLikes());
                    imageVideoBean.setUrl(image.getB());
                    imageVideoBean.setTitle(postBean.getCreatedTime());
                    imageVideoBean.setContent(postBean.getText());
                    imageVideoBean.setVideo(false);
                    beanList.add(imageVideoBean);
                });

                // Opens the preview at the tapped index, with both flags false.
                RouterUtils.startPagePreviewImageVideo(getContext(), beanList, position, false, false);
            }

            @Override
            public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int i, String s, List<String> list) {
            }
        });
    }

    /**
     * 设置视频布局大小
     */
    private void setPostVideoLayout(CommonLayoutGeneralPostViewBinding binding, PostBean item, int parentWidth, int parentHeight) {
        ViewGroup.LayoutParams frameLayoutParams = binding.gsyVideoPlayer.getLayoutParams();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) frameLayoutParams;
        // Margins are always cleared, even when the size below is left as it was.
        lp.setMargins(0, 0, 0, 0);
        // Both dimensions must be positive; otherwise the player keeps its current width and
        // height.
        if (item.getVideo().getW() > 0 && item.getVideo().getH() > 0) {
            int videoWidth = item.getVideo().getW();
            int videoHeight = item.getVideo().getH();
            // Compares the aspect ratios by cross-multiplying, without dividing. For a 930x350 box
            // and a 1920x1080 video, scaleWidth 672000 is below scaleHeight 1004400, so height
            // becomes 350 and width 672000/1080 = 622.
            int scaleWidth = videoWidth * parentHeight;
            int scaleHeight = parentWidth * videoHeight;
            if (scaleWidth >= scaleHeight) {
                lp.width = parentWidth;
                // Wider than the box, so the video fills the width and its height scales by
                // videoHeight/videoWidth.
                lp.height = scaleHeight / videoWidth;
            } else {
                lp.width = scaleWidth / videoHeight;
                lp.height = parentHeight;
            }
        }
        binding.gsyVideoPlayer.setLayoutParams(lp);
    }

    /**
     * 初始化视频组件
     *
     * @param binding 布局
     * @param item    动态
     */
    private void setPostVideo(CommonLayoutGeneralPostViewBinding binding, PostBean item) {

        // Hidden when there is no video or no cover, the same test that hides the resource area in
        // convert.
        if (item.getVideo() == null || TextUtils.isEmpty(item.getVideo().getCover())) {
            binding.gsyVideoPlayer.setVisibility(View.GONE);
        } else {
            // 设置视频图片
            binding.gsyVideoPlayer.loadCoverImage(item.getVideo().getCover(), R.drawable.base_error);

            // 设置视频数据源
            binding.gsyVideoPlayer.setUpLazy(item.getVideo().getVideo(), true, null, null, "");
            binding.gsyVideoPlayer.setVisibility(View.VISIBLE);

            // 设置视频大小
            int maxWidth = ScreenUtils.getScreenWidth() - 150;
            int maxHeight = 350;
            setPostVideoLayout(binding, item, maxWidth, maxHeight);
        }

        // 设置视频播放唯一tag
        binding.gsyVideoPlayer.setPlayTag(mPostListType.toString());
        // 是否需要显示WIFI的对话框
        binding.gsyVideoPlayer.setNeedShowWifiTip(false);
        // 启动锁定屏幕旋转
        binding.gsyVideoPlayer.setLockLand(true);
        // 设置视频播放位置
        binding.gsyVideoPlayer.setPlayPosition(getItemPosition(item));
        // 全屏时是否自适应窗口大小
        binding.gsyVideoPlayer.setAutoFullWithSize(false);
        // 播放时失去音频焦点是否释放
        binding.gsyVideoPlayer.setReleaseWhenLossAudio(false);
        // 全屏动画
        binding.gsyVideoPlayer.setShowFullAnimation(true);
        // 关闭全屏播放的触摸功能
        binding.gsyVideoPlayer.setIsTouchWiget(false);
    }

    /**
     * 查看主页的点击事件
     *
     * @param binding  布局
     * @param postBean 动态参数
     */
    private void initUserInfoPageClickListener(CommonLayoutGeneralPostViewBinding binding, final PostBean postBean) {
        View.OnClickListener toInfoListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes 1 when the post belongs to the current user and 2 otherwise.
                RouterUtils.startPageUserInfo(getContext(),
                        postBean.getUid(),
                        StringUtils.equals(AppKit.getUid(), postBean.getUid()) ? 1 : 2
                );
            }
        };
        // 头像点击事件
        binding.ivAvatar.setOnClickListener(toInfoListener);
        // 昵称、性别点击事件
        binding.llNickname.setOnClickListener(toInfoListener);
    }

    /**
     * 点赞按钮
     *
     * @param binding  布局
     * @param postBean 动态参数
     */
    private void initLikeBtn(CommonLayoutGeneralPostViewBinding binding, final PostBean postBean) {

        // Draws the stored state first, so a recycled row never shows the previous post's likes.
        initLikeBtnUi(binding, postBean.isLike(), postBean.getLikes());

        binding.tvLikes.setOnClickListener(new OnLimitClickHelper(new OnLimitClickListener() {
            @Override
            public void onClick(View v) {
                // 记录旧状态
                int preLikes = postBean.getLikes();
                boolean preIsLike = postBean.isLike();

                // 计算要设置的点赞值
                int newLikes = preIsLike ? (Math.max(0, preLikes - 1)) : (preLikes + 1);
                boolean newIsLike = !preIsLike;

                // 设置值
                postBean.setLikes(newLikes);
                postBean.setLike(newIsLike);

                // 先改界面
                initLikeBtnUi(binding, newIsLike, newLikes);

                // 更新服务端数据
                AppClient.getService(PostService.class)
                        .updateLike(postBean.getId(), postBean.isLike())
                        .execute(new ApiCallBack<UpdateBean>() {
                            @Override
                            public void onError(ApiException e) {
                                // On failure, the bean and the UI both go back to the values
                                // captured before the tap.
                                postBean.setLikes(preLikes);
                                postBean.setLike(preIsLike);
                                initLikeBtnUi(binding, preIsLike, preLikes);
                            }

                            @Override
                            public void onSuccess(UpdateBean data, int count) {
                                initLikeBtnUi(binding, newIsLike, newLikes);
                            }

                            @Override
                            protected void onCompleted(UpdateBean data) {
                            }
                        });
            }
        }));
    }

    /**
     * 点赞按钮详情
     *
     * @param binding  布局
     * @param liked    是否赞
     * @param likesNum 点赞数
     */
    private void initLikeBtnUi(CommonLayoutGeneralPostViewBinding binding, boolean liked, int likesNum) {
        // 点赞文字
        binding.tvLikes.setText(likesNum > 0 ? String.valueOf(likesNum) : "赞");
        // 点赞图标
        if (liked) {
            // Only the left drawable is set, and the other three sides are cleared.
            binding.tvLikes.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.common_icon_like, 0, 0, 0);
        } else {
            binding.tvLikes.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.common_icon_dislike, 0, 0, 0);
        }

    }


    /**
     * 显示快速开聊按钮
     */
    private void initSendBreakIce(CommonLayoutGeneralPostViewBinding binding, PostBean post) {
        View chatUpView = binding.btnSendBreakIce.commonRlChatUp;

        // 不显示本人的快速开聊
        if (StringUtils.equals(AppKit.getUid(), post.getUid())) {
            chatUpView.setVisibility(View.GONE);
            return;
        }

        // 如不需显示，直接穿透
        if (!mShowBreakIce) {
            chatUpView.setVisibility(View.GONE);
            return;
        }

        chatUpView.setVisibility(View.VISIBLE);
        chatUpView.setOnClickListener(new OnLimitClickHelper(new OnLimitClickListener() {
            @Override
            public void onClick(View v) {
                // Compares codes rather than constants. Types other than FOLLOW and LOCAL still
                // send, but with the UNKNOWN source, and log an error.
                if (EPostListType.FOLLOW.getCode() == mPostListType.getCode()) {
                    sendBreakIce(post.getUid(), EBreakTheIceSource.FOLLOW_POST_PAGE);
                } else if (EPostListType.LOCAL.getCode() == mPostListType.getCode()) {
                    sendBreakIce(post.getUid(), EBreakTheIceSource.LOCAL_POST_PAGE);
                } else {
                    sendBreakIce(post.getUid(), EBreakTheIceSource.UNKNOWN);
                    Log.e(TAG, String.format("Post list type %s is not supported to send break ice!", mPostListType));
                }
            }
        }));
        // Adds a touch listener from ViewListenerUtils next to the click helper set above.
        chatUpView.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
    }

    private void sendBreakIce(String uid, EBreakTheIceSource source) {
        // Break-ice needs the current activity; without one, nothing is sent and no message is
        // shown.
        Activity activity = ActivityLifecycleManager.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }

        // Sends to a single-element list holding only this post's author.
        BreakIceManager.getInstance().sendBreakIce(activity, Arrays.asList(uid), source, new BreakIceManager.BreakIceListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(BreakTheIceResultBean bean) {
                // On success, a sticky SendBreakIceEvent carries the source and uid; a failure
                // only shows its message as a toast.
                new SendBreakIceEvent(source, uid).postSticky();
            }

            @Override
            public void onFailed(String msg) {
                AppUtils.showToast(getContext(), msg);
            }
        });
    }
}
