/*
 * Collects the registration details the user still has to give and submits them through the view
 * model. Intent extras may prefill the avatar and nickname, and the view model's user-info
 * callback fills in gender and birthday. Random nicknames come in server batches and are handed
 * out one per tap. submit checks the fields in a fixed order and shows the first failure as a
 * toast, then builds the parameters. On success, the local user info is refreshed and the main
 * page replaces this one.
 */
package com.fennedex.android.login.ailiao.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.common.api.bean.user.CompleteRegInfoParams;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.enums.EUserGender;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.thirdparty.pictureselector.PictureSelectorHelper;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.android.login.ailiao.R;
import com.fennedex.android.login.ailiao.databinding.ActivityCompleteRegInfoBinding;
import com.fennedex.android.login.ailiao.mvvm.view.ICompleteRegInfoView;
import com.fennedex.android.login.ailiao.mvvm.viewmodel.CompleteRegInfoViewModel;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.utils.OnLimitClickHelper;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 完善注册信息：头像、昵称、性别、生日、邀请码
 */
public class CompleteRegInfoActivity extends MvvmBaseActivity<ActivityCompleteRegInfoBinding, CompleteRegInfoViewModel>
        implements ICompleteRegInfoView {

    /**
     * 头像，本地文件路径或网络地址（微信登录时带入）
     */
    private String mAvatar;

    /**
     * Birthday in yyyy-MM-dd form, set by the picker or taken from the loaded user info. It stays
     * null until one of those happens, and submit rejects it while null.
     */
    private String mBirthday;

    /**
     * 服务端给出的候选昵称，每次点击“随机昵称”取下一个
     */
    private final List<String> mNicknames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
                .statusBarColor(R.color.common_color_white)
                .navigationBarColor(R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();

        // initView runs before initData so that a nickname from the intent is already in the field
        // when initData decides whether to fetch random ones.
        initView();
        initListener();
        initData();
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected CompleteRegInfoViewModel getViewModel() {
        return new ViewModelProvider(this).get(CompleteRegInfoViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete_reg_info;
    }

    private void initView() {
        // 微信登录时带入微信头像和昵称
        String avatar = getIntent().getStringExtra("avatar");
        String nick = getIntent().getStringExtra("nick");
        if (!TextUtils.isEmpty(avatar)) {
            showAvatar(avatar);
        }
        if (!TextUtils.isEmpty(nick)) {
            viewDataBinding.etNickname.setText(nick);
        }
    }

    private void initListener() {
        // ****************************************   标题   ****************************************
        viewDataBinding.includeTitle.imageBack.setOnClickListener(v -> finish());
        viewDataBinding.includeTitle.imageBack.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());

        // ****************************************   主体   ****************************************
        viewDataBinding.rlUploadAvatar.setOnClickListener(v -> takeAvatar());
        viewDataBinding.imgUploadAvatar.setOnClickListener(v -> takeAvatar());
        viewDataBinding.imgUploadAvatarShow.setOnClickListener(v -> takeAvatar());
        viewDataBinding.tvRandomNickname.setOnClickListener(v -> nextNickname());
        viewDataBinding.tvRandomNickname.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.rlBirthday.setOnClickListener(this::showBirthdayOptions);
        viewDataBinding.tvBirthday.setOnClickListener(this::showBirthdayOptions);
        viewDataBinding.tvSubmit.setOnClickListener(new OnLimitClickHelper(v -> submit()));
        viewDataBinding.tvSubmit.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
    }

    private void initData() {
        viewModel.loadConfig();
        // The user-info answer comes back through onLoadUserInfoSuccess, which may preselect
        // gender and birthday.
        viewModel.refreshUserInfo();
        // 没有带入昵称时先给一个随机昵称
        if (TextUtils.isEmpty(viewDataBinding.etNickname.getText())) {
            viewModel.loadNicknames();
        }
    }

    private void takeAvatar() {
        PictureSelectorHelper.showAvatarSelector(activity, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // 单选，取裁剪后的图片
                if (result.size() > 0 && result.get(0).getCutPath() != null) {
                    showAvatar(result.get(0).getCutPath());
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void showAvatar(String avatar) {
        // mAvatar is what submit checks and sends. The placeholder icon is hidden, and the preview
        // with its label is shown instead.
        mAvatar = avatar;
        viewDataBinding.imgUploadAvatar.setVisibility(View.GONE);
        viewDataBinding.imgUploadAvatarShow.setVisibility(View.VISIBLE);
        viewDataBinding.tvUploadAvatar.setVisibility(View.VISIBLE);
        ImageLoaderKit.loadImage(viewDataBinding.imgUploadAvatarShow, avatar);
    }

    private void nextNickname() {
        // When the batch is used up, a new one is requested, and onLoadNicknamesSuccess puts its
        // first name into the field. So a tap on an empty list fills the field only after the
        // answer arrives.
        if (mNicknames.isEmpty()) {
            viewModel.loadNicknames();
            return;
        }
        // remove(0) hands out names in server order and drops each one after use. For example, a
        // batch of three fills the field on load, lasts two more taps, and the third tap requests
        // a new batch.
        viewDataBinding.etNickname.setText(mNicknames.remove(0));
    }

    private void showBirthdayOptions(View view) {
        OnTimeSelectListener listener = (date, v) -> {
            // The chosen date is stored as yyyy-MM-dd, the same string that submit sends and that
            // is passed back to createTimePicker the next time the picker opens.
            mBirthday = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(date);
            viewDataBinding.tvBirthday.setText(mBirthday);
        };
        AppBizUtils.createTimePicker(this, mBirthday, listener).show();
    }

    private void submit() {
        // gender stays null when neither radio button is checked, and the gender check below then
        // shows a toast.
        String gender = null;
        if (viewDataBinding.rbGenderMan.isChecked()) {
            gender = EUserGender.MALE.getCode();
        } else if (viewDataBinding.rbGenderWoman.isChecked()) {
            gender = EUserGender.FEMALE.getCode();
        }
        String nickname = viewDataBinding.etNickname.getText().toString().trim();
        String inviteCode = viewDataBinding.etInvitation.getText().toString().trim();

        // The avatar is required only for women, and only when the experiment config asks for it.
        // Because this check runs first, a woman without an avatar sees this toast even if other
        // fields are also empty.
        if (TextUtils.isEmpty(mAvatar) && EUserGender.FEMALE.getCode().equals(gender)
                && AppKit.getConfigProvider().getExpConfig().isFemaleAvatarRequired()) {
            showToast("请上传头像");
            return;
        }
        if (TextUtils.isEmpty(nickname)) {
            showToast("请输入昵称");
            return;
        }
        if (gender == null) {
            showToast("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(mBirthday)) {
            showToast("请选择生日");
            return;
        }

        viewModel.updateRegInfo(CompleteRegInfoParams.builder()
                .avatar(mAvatar)
                .nickname(nickname)
                .gender(gender)
                .birthday(mBirthday)
                .inviteCode(TextUtils.isEmpty(inviteCode) ? null : inviteCode)
                .build());
    }

    @Override
    public void onLoadUserInfoSuccess(UserInfo userInfo) {
        // 带出已填写的性别和生日
        if (EUserGender.MALE.getCode().equals(userInfo.getGender())) {
            viewDataBinding.rbGenderMan.setChecked(true);
        } else if (EUserGender.FEMALE.getCode().equals(userInfo.getGender())) {
            viewDataBinding.rbGenderWoman.setChecked(true);
        }
        // A birthday the user has already picked is never overwritten by the server value.
        if (TextUtils.isEmpty(mBirthday) && !TextUtils.isEmpty(userInfo.getBirthday())) {
            mBirthday = userInfo.getBirthday();
            viewDataBinding.tvBirthday.setText(mBirthday);
        }
    }

    @Override
    public void onLoadNicknamesSuccess(List<String> nicknames) {
        // A new batch replaces whatever was left of the old one. An empty batch leaves the
        // nickname field untouched.
        mNicknames.clear();
        mNicknames.addAll(nicknames);
        if (!mNicknames.isEmpty()) {
            nextNickname();
        }
    }

    @Override
    public void onUpdateRegInfoSuccess() {
        // 刷新本地用户信息后进入首页
        AppKit.getUserInfoProvider().getUserInfoAndRefresh();
        RouterUtils.startPageMainIndex(activity);
        finish();
    }
}
