/*
 * Shows a user's profile page for the uid passed in the intent, with follow, chat, block and
 * report actions. The type extra picks the mode. With type 1 the bottom bar is hidden and the
 * top-right icon tap does nothing; any other value shows the bottom bar and a report icon that
 * opens the menu. MinePageViewModel loads the profile, which returns in onLoadFinish and fills
 * userInfo, and the latest posts, which return through the OnLoadActionSuccess callback
 * loadSuccess. Photo, post and follow taps need userInfo, while messaging and the block and report
 * menus use the intent's uid directly.
 */
package com.fennedex.user.mine;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fennedex.android.common.api.bean.post.PostNewestBean;
import com.fennedex.android.common.api.enums.EReportScene;
import com.fennedex.android.common.api.enums.EReportType;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.views.BottomListDialog;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.bean.AlbumBean;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.storage.MmkvHelper;
import com.fennedex.base.utils.ToastUtil;
import com.fennedex.user.BR;
import com.fennedex.user.R;
import com.fennedex.user.adapter.NewActionAdapter;
import com.fennedex.user.adapter.NewPictureAdapter;
import com.fennedex.user.databinding.MinePageBinding;
import com.fennedex.user.listener.OnLoadActionSuccess;
import com.fennedex.user.mvvm.view.IDeprecatedUserInfoView;
import com.fennedex.user.mvvm.viewmodel.MinePageViewModel;

import java.util.ArrayList;
import java.util.List;

public class MinePageActivity extends MvvmBaseActivity<MinePageBinding, MinePageViewModel> implements IDeprecatedUserInfoView,
        OnLoadActionSuccess {
    private int type;
    private String uid;
    private BottomListDialog mDialog;
    private BottomListDialog mReportDialog;
    private UserInfo userInfo;
    private NewPictureAdapter pictureAdapter;
    private NewActionAdapter actionAdapter;
    private PostNewestBean newActionBean;

    private List<String> actionThumbnails =new ArrayList<>();
    private List<AlbumBean> pictureThumbnails =new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        initView();
        initData();
        initListener();
    }

    @Override
    protected MinePageViewModel getViewModel() {
        return ViewModelProviders.of(this).get(MinePageViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        // Binds the view model into the layout under its viewModel variable, unlike the other
        // screens here, which return 0.
        return BR.viewModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_page;
    }

    /**
     * Applies profile state only on success; on error userInfo keeps its earlier value. Follow and
     * real-person are Booleans where null counts as false. A vip value of "0" hides the badge, and
     * any other value shows it.
     */
    @Override
    public void onLoadFinish(UserInfo data, boolean hasError) {
        if (!hasError) {
            userInfo = data;
            if (data.getFollow() != null && data.getFollow()) {
                viewDataBinding.imgFollow.setImageResource(R.drawable.icon_followed);
                viewDataBinding.tvFollow.setText("已关注");
            } else {
                viewDataBinding.imgFollow.setImageResource(R.drawable.icon_follow);
                viewDataBinding.tvFollow.setText("关注");
            }

            if (data.getRealPerson() != null && data.getRealPerson()) {
                viewDataBinding.imgProfile.setVisibility(View.VISIBLE);
            } else {
                viewDataBinding.imgProfile.setVisibility(View.GONE);
            }
            //判断是否是VIP会员
            if (data.getVip().equals("0")) {
                viewDataBinding.imgVip.setVisibility(View.GONE);
            }else {
                viewDataBinding.imgVip.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Uses the given bean, or else the copy cached in MMKV under "newActionBean". If both are
     * null, the bean held from an earlier call is kept.
     */
    @Override
    public void loadSuccess(PostNewestBean bean) {
        if (bean != null){
            newActionBean = bean;
        }else {
            if (MmkvHelper.getDefaultInstance().getObject("newActionBean", PostNewestBean.class) != null) {
                newActionBean = MmkvHelper.getDefaultInstance().getObject("newActionBean", PostNewestBean.class);
            }
        }
        // The post section shows only when the bean has at least one thumbnail. Example: an empty
        // thumbnail list hides rlMineAction.
        if (newActionBean != null && newActionBean.getThumbnails() != null && newActionBean.getThumbnails().size() > 0) {
            viewDataBinding.rlMineAction.setVisibility(View.VISIBLE);
            actionThumbnails = newActionBean.getThumbnails();
            actionAdapter.setData(actionThumbnails);
        }else {
            viewDataBinding.rlMineAction.setVisibility(View.GONE);
        }
    }
    private void initView() {
        viewDataBinding.includeTitle.imageBack.setVisibility(View.GONE);
        viewDataBinding.includeTitle.imageBackWhite.setVisibility(View.VISIBLE);
        // A missing type extra counts as 1, the mode without the bottom bar.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            viewDataBinding.viewBottom.setVisibility(View.GONE);
        } else {
            viewDataBinding.includeTitle.imageShare.setVisibility(View.VISIBLE);
            viewDataBinding.includeTitle.imageShare.setImageResource(R.drawable.icon_report);
            viewDataBinding.viewBottom.setVisibility(View.VISIBLE);
            viewDataBinding.rlBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showFailure(String message) {
        // Keeps the base failure handling and also shows the message as a toast.
        super.showFailure(message);
        ToastUtil.show(activity, message);
    }

    @Override
    protected void onRetryBtnClick() {

    }

    private void initData() {
        uid = getIntent().getStringExtra("uid");
        // setUid runs before load so the uid is in place when loading starts. This screen is then
        // registered to receive the posts result in loadSuccess.
        viewModel.setUid(uid);
        viewModel.load();
        viewModel.setOnLoadActionSuccess(this);

        viewDataBinding.rlPictureList.setHasFixedSize(true);
        GridLayoutManager gm = new GridLayoutManager(activity, 3);
        gm.setOrientation(GridLayoutManager.VERTICAL);
        viewDataBinding.rlPictureList.setLayoutManager(gm);
        pictureAdapter = new NewPictureAdapter(activity);
        viewDataBinding.rlPictureList.setAdapter(pictureAdapter);

        viewDataBinding.rlActionList.setHasFixedSize(true);
        // The actionAdapter created here is the one that loadSuccess fills with post thumbnails.
        GridLayoutManager gm1 = new GridLayoutManager(activity, 3);
        gm1.setOrientation(GridLayoutManager.VERTICAL);
        viewDataBinding.rlActionList.setLayoutManager(gm1);
        actionAdapter = new NewActionAdapter(activity);
        viewDataBinding.rlActionList.setAdapter(actionAdapter);

    }

    private void initListener() {
        viewDataBinding.includeTitle.imageBackWhite.setOnClickListener(v -> finish());
        viewDataBinding.rlMinePhotos.setOnClickListener(v -> {
            if (userInfo != null) {
                RouterUtils.startPageUserAlbum(activity, userInfo.getUid());
            }
        });
        // userInfo is only set by a successful onLoadFinish; a tap before then is ignored.
        viewDataBinding.rlMineAction.setOnClickListener(v -> {
            if (userInfo != null) {
                RouterUtils.startPageUserPosts(activity,userInfo.getUid(),userInfo.getNickname());
            }
        });
        // Matches initView, which makes this icon visible only when type is not 1.
        viewDataBinding.includeTitle.imageShare.setOnClickListener(v -> {
            if (type != 1) {
                showMenu();
            }
        });

        viewDataBinding.rlFollow.setOnClickListener(view -> {
            if (userInfo == null) {
                return;
            }
            // follow is sent only when the flag is explicitly false; true or null sends unFollow.
            // Example: a profile whose follow flag is null calls unFollow on tap.
            if (userInfo.getFollow() != null && !userInfo.getFollow()) {
                viewModel.follow();
            } else {
                viewModel.unFollow();
            }
        });
        viewDataBinding.rlMessage.setOnClickListener(view -> {
            // Uses the intent's uid, so the chat page can open before the profile has loaded.
            RouterUtils.startPageImChatP2P(activity, uid, null);
        });
        viewDataBinding.tvChat.setOnClickListener(view -> {
            viewModel.sendBreakTheIce();
        });
    }

    private void showMenu() {
        // Block state is read on every open, so item 0 reflects block changes made since the
        // dialog was built.
        boolean blocked = AppKit.getBlackListProvider().isInBlockList(uid);
        if (mDialog == null) {
            mDialog = new BottomListDialog(activity)
                    .addItem(blocked ? "取消拉黑" : "拉黑")
                    .addItem("举报")
                    .setOnItemClickListener(new BottomListDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, String text) {
                            // Actions are chosen by item text, not position, so relabelling item 0
                            // on later opens still sends the right call.
                            if ("拉黑".equals(text)) {
                                viewModel.addToBlockList(uid);
                            } else if ("取消拉黑".equals(text)) {
                                viewModel.removeFromBlockList(uid);
                            } else if ("举报".equals(text)) {
                                showReportDialog();
                            }
                        }
                    });
        } else {
            // The dialog is built only once. Later opens just relabel item 0 to match the current
            // block state.
            mDialog.setItem(0, blocked ? "取消拉黑" : "拉黑");
        }
        mDialog.show();
    }

    private void showReportDialog() {
        // Built on first use and reused afterwards, so the item order that fixes the report codes
        // is set only here.
        if (mReportDialog == null) {
            mReportDialog = new BottomListDialog(this)
                    .addItem("广告、营销")
                    .addItem("诈骗、托儿")
                    .addItem("色情低俗")
                    .addItem("恶意骚扰、不文明语言")
                    .addItem("其他")
                    .setOnItemClickListener(new BottomListDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, String text) {
                            // Position 4 is "其他", which opens the free-text report page with
                            // type OTHER. Positions 0 to 3 are sent as codes 1 to 4, so the order of
                            // addItem calls fixes the codes.
                            if (position == 4) {
                                RouterUtils.startPageReport(activity, uid, EReportType.OTHER, EReportScene.PROFILE);
                            } else {
                                viewModel.report(uid, position + 1);
                            }
                        }
                    });
        }
        mReportDialog.show();
    }
}
