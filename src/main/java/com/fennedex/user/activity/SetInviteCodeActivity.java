/*
 * Lets the user bind an inviter by code. Typing is debounced: each text change records its time
 * and posts a check 500 ms later, and only a check that finds no newer edit asks the view model
 * whether the code exists. onExist then shows or hides the inviter's avatar and nickname. The
 * submit button sends the trimmed code to bind, and onBindSuccess posts UserInviterUpdatedEvent
 * and closes the page 1.5 seconds later.
 */
package com.fennedex.user.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.common.api.bean.user.InviteUserInfoBean;
import com.fennedex.android.common.event.user.UserInviterUpdatedEvent;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.user.R;
import com.fennedex.user.databinding.ActivitySetInviteCodeBinding;
import com.fennedex.user.mvvm.view.ISetInviteCodeView;
import com.fennedex.user.mvvm.viewmodel.SetInviteCodeViewModel;

import java.util.Date;

public class SetInviteCodeActivity extends MvvmBaseActivity<ActivitySetInviteCodeBinding, SetInviteCodeViewModel>
        implements ISetInviteCodeView {

    /**
     * Quiet period, in milliseconds, that input must stay unchanged before a lookup runs.
     */
    private final long EDIT_DELAY_TIME = 500;
    /**
     * Time of the latest edit, shared between the text watcher and its delayed checks.
     */
    private long lastEditTime = 0;

    /**
     * Created along with the activity, so the delayed checks and the delayed finish run on the
     * looper of the thread that built it.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 顶部菜单
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_color_white)
                .navigationBarColor(R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();

        initView();
        initListener();
    }

    @Override
    protected SetInviteCodeViewModel getViewModel() {
        return new ViewModelProvider(SetInviteCodeActivity.this).get(SetInviteCodeViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_invite_code;
    }

    private void initView() {
        viewDataBinding.includeTitle.tvCommonTitle.setText("绑定邀请码");

        // Hidden until a lookup finds an inviter.
        viewDataBinding.llInviteInfo.setVisibility(View.GONE);
    }

    private void initListener() {
        viewDataBinding.includeTitle.imageBack.setOnClickListener(view -> {
            finish();
        });

        viewDataBinding.etInviteCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                lastEditTime = new Date().getTime();
                // Every edit posts its own check. With edits at 0 ms and 300 ms, the checks fire
                // at 500 ms and 800 ms. The first sees 500 - 300 = 200, which is under 500, and
                // returns; the second sees 800 - 300 = 500 and runs the query. A field emptied by
                // typing is also queried, with an empty string.
                mHandler.postDelayed(() -> {
                    if (new Date().getTime() - lastEditTime < EDIT_DELAY_TIME) {
                        return;
                    }

                    // 停止输入后查询邀请码对应的用户
                    viewModel.checkExistence(editable.toString().trim());
                }, EDIT_DELAY_TIME);
            }
        });

        viewDataBinding.etInviteCode.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                // Clears the hint while the field has focus and restores it when focus leaves.
                viewDataBinding.etInviteCode.setHint("");
            } else {
                viewDataBinding.etInviteCode.setHint("在此输入好友的邀请码");
            }
        });


        viewDataBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String inviteCode = viewDataBinding.etInviteCode.getText().toString().trim();
                // Blank or whitespace-only input is refused before bind is called.
                if (TextUtils.isEmpty(inviteCode)) {
                    showToast("请先输入好友的邀请码");
                    return;
                }
                viewModel.bind(inviteCode);
            }
        });
    }

    @Override
    public void onExist(InviteUserInfoBean inviteUserInfoBean) {
        // A null result means no inviter was found for the code, so the info row is hidden.
        if (inviteUserInfoBean != null) {
            viewDataBinding.llInviteInfo.setVisibility(View.VISIBLE);
            ImageLoaderKit.loadAvatar(viewDataBinding.ivAvatar, inviteUserInfoBean.getAvatar());
            viewDataBinding.tvNick.setText(inviteUserInfoBean.getNick());
        } else {
            viewDataBinding.llInviteInfo.setVisibility(View.GONE);
        }
    }

    /**
     * The update event is posted at once, while the page closes only after 1500 ms.
     */
    @Override
    public void onBindSuccess() {
        // 延迟关闭页面
        mHandler.postDelayed(() -> finish(), 1500);
        // 通知已更新
        new UserInviterUpdatedEvent().postSticky();
    }
}
