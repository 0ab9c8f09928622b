/*
 * Shows the user's rich level or charm level page, chosen by the type string that ARouter injects
 * from the intent. onCreate injects type, validates it against ERichCharmLevel and sets up the
 * titles and the three-column level-up grid. It then asks the view model to load the config for
 * that level kind. onConfigLoaded passes the result to updateView, which fills in the level badge,
 * avatar, value, progress, description and level-up items.
 */
package com.fennedex.user.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.common.api.bean.user.RichCharmLevelBean;
import com.fennedex.android.common.api.enums.ERichCharmLevel;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.common.utils.StringUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.user.R;
import com.fennedex.user.adapter.LevelUpAdapter;
import com.fennedex.user.databinding.RichCharmLevelBinding;
import com.fennedex.user.mvvm.view.IRichCharmLevelView;
import com.fennedex.user.mvvm.viewmodel.RichCharmLevelViewModel;

/**
 * 我的土豪/魅力等级
 */
public class RichCharmLevelActivity extends MvvmBaseActivity<RichCharmLevelBinding, RichCharmLevelViewModel>
        implements IRichCharmLevelView {

    /**
     * Set by injection from the "type" extra. RICH_LEVEL's code picks the rich wording and
     * background; any other value gets the charm ones.
     */
    public String type;

    private LevelUpAdapter mLevelUpAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before checkParameter, which reads type.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_color_white)
                .navigationBarColor(R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();

        // 检查参数
        checkParameter();

        // 初始化View
        initView();
        // 初始化数据
        initData();
    }

    /**
     * 检查参数
     */
    private void checkParameter() {
        // Rejects a missing type or one that fromCode does not recognize. finish() only schedules
        // closing, so onCreate still goes on into initView and initData.
        if (type == null || ERichCharmLevel.fromCode(type) == null) {
            showToast("参数错误，请重试！");
            finish();
        }
    }

    @Override
    protected RichCharmLevelViewModel getViewModel() {
        return new ViewModelProvider(RichCharmLevelActivity.this).get(RichCharmLevelViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_rich_charm_level;
    }

    private void initView() {
        // 返回按钮
        viewDataBinding.title.imageBack.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.title.imageBack.setOnClickListener(view -> {
            finish();
        });

        // 初始化UI
        if (ERichCharmLevel.RICH_LEVEL.getCode().equals(type)) {
            viewDataBinding.title.tvCommonTitle.setText("我的土豪等级");
            viewDataBinding.tvValueDesc.setText("土豪值");
            viewDataBinding.tvWhatTitle.setText("什么是土豪等级");
        } else {
            viewDataBinding.title.tvCommonTitle.setText("我的魅力等级");
            viewDataBinding.tvValueDesc.setText("魅力值");
            viewDataBinding.tvWhatTitle.setText("什么是魅力等级");
        }

        viewDataBinding.rvLevelUp.setHasFixedSize(true);
        viewDataBinding.rvLevelUp.setLayoutManager(new GridLayoutManager(RichCharmLevelActivity.this, 3, RecyclerView.VERTICAL, false));
        // Created empty here; updateView supplies its items.
        mLevelUpAdapter = new LevelUpAdapter();
        viewDataBinding.rvLevelUp.setAdapter(mLevelUpAdapter);
    }

    /**
     * 刷新UI
     */
    private void updateView(RichCharmLevelBean data) {
        // Level 0 hides the badge background and the name. Any other level shows them with the
        // title and a background picked by type.
        if (data.getLevel() == 0) {
            // 等级背景图
            viewDataBinding.ivLevelBg.setVisibility(View.GONE);
            // 等级名称
            viewDataBinding.tvName.setVisibility(View.GONE);
        } else {
            // 等级背景图
            viewDataBinding.ivLevelBg.setVisibility(View.VISIBLE);
            // 等级名称
            viewDataBinding.tvName.setVisibility(View.VISIBLE);
            viewDataBinding.tvName.setText(data.getTitle());
            // 等级背景图
            viewDataBinding.ivLevelBg.setBackgroundResource(ERichCharmLevel.RICH_LEVEL.getCode().equals(type) ? R.drawable.bg_rich_level : R.drawable.bg_charm_level);
        }


        // 头像
        String avatar = data.getAvatar();
        // When the config carries no avatar, a default image is used, chosen by the signed-in
        // user's gender.
        if (StringUtils.isNullOrEmpty(avatar)) {
            // 使用默认头像
            UserInfo userInfo = AppKit.getUserInfoProvider().getUserInfo();
            // 设置默认值
            AppBizUtils.initDefaultAvatar(viewDataBinding.ivAvatar, userInfo.getGender());
        } else {
            ImageLoaderKit.loadImage(viewDataBinding.ivAvatar, avatar);
        }
        viewDataBinding.tvValue.setText(String.valueOf(data.getValue()));
        viewDataBinding.tvLevel.setText(String.valueOf(data.getLevel()));
        // 进度
        if (!StringUtils.isNullOrEmpty(data.getNextLevel())) {
            // Reached only when a next level is given; otherwise the level-up text, both level
            // labels and the progress bar are all hidden.
            viewDataBinding.tvLevelUpDesc.setText(data.getLevelUpDesc());
            viewDataBinding.tvCurrentLevel.setText(data.getCurrentLevel());
            viewDataBinding.tvNextLevel.setText(data.getNextLevel());
            viewDataBinding.progressBar.setProgress(data.getProgress());
        } else {
            viewDataBinding.tvLevelUpDesc.setVisibility(View.GONE);
            viewDataBinding.tvCurrentLevel.setVisibility(View.GONE);
            viewDataBinding.tvNextLevel.setVisibility(View.GONE);
            viewDataBinding.progressBar.setVisibility(View.GONE);
        }
        // 什么是
        viewDataBinding.tvWhat.setText(data.getDesc());
        //  升级
        mLevelUpAdapter.setNewInstance(data.getItems());
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Passes the parsed enum; the result comes back through onConfigLoaded or onFailed.
        viewModel.loadConfig(ERichCharmLevel.fromCode(type));
    }


    /**
     * Failures are ignored, so the page keeps whatever it already shows.
     */
    @Override
    public void onFailed(String msg) {
        // 加载失败
    }

    @Override
    public void onConfigLoaded(RichCharmLevelBean data) {
        updateView(data);
    }
}
