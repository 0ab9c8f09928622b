/*
 * Shows the newbie and daily quests in a RecyclerView filled from DailyQuestViewModel, whose
 * results come back through the IBindDailyQuestView callbacks onSuccess and onFailed. The list is
 * requested again on every onResume and again on every sign-in event from EventBus, so completion
 * states stay current. onCreate must build the adapter before either path can deliver a result,
 * and it may open the sign-in dialog once, on top of the list.
 */
package com.fennedex.user.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fennedex.android.common.api.bean.user.DailyQuestBean;
import com.fennedex.android.common.constants.EventConstants;
import com.fennedex.android.common.ui.dialog.SignIn7Dialog;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.base.BaseEvent;
import com.fennedex.user.R;
import com.fennedex.user.adapter.DailyQuestAdapter;
import com.fennedex.user.databinding.UserDailyQuestBinding;
import com.fennedex.user.mvvm.view.IBindDailyQuestView;
import com.fennedex.user.mvvm.viewmodel.DailyQuestViewModel;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 每日任务：新手任务和每日任务
 * <p>
 * The "signIn" extra "1" (the sign-in link of the Mine page and of the sign-in task) opens the
 * daily sign-in dialog over the list.
 */
public class DailyQuestActivity extends MvvmBaseActivity<UserDailyQuestBinding, DailyQuestViewModel> implements IBindDailyQuestView {

    private DailyQuestAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives the page white status and navigation bars; fitsSystemWindows keeps the layout out
        // from under them.
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_color_white)
                .navigationBarColor(R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();

        viewDataBinding.title.tvCommonTitle.setText("每日任务");
        viewDataBinding.title.imageBack.setOnClickListener(v -> finish());

        // The adapter is created here, before the first onResume, because onSuccess writes
        // straight into mAdapter.
        mAdapter = new DailyQuestAdapter(this);
        viewDataBinding.rvQuest.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.rvQuest.setAdapter(mAdapter);

        // A missing extra yields null, and "1".equals(null) is false, so the dialog opens only for
        // the exact string "1".
        if ("1".equals(getIntent().getStringExtra("signIn"))) {
            new SignIn7Dialog(this).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从任务页面返回时刷新完成状态
        viewModel.getDailyQuest();
    }

    /**
     * 12012: 签到成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(BaseEvent event) {
        // Any other event type is ignored, and so is an event that arrives while viewModel is
        // still null.
        if (event.getType() == EventConstants.USER_SIGN_IN && viewModel != null) {
            viewModel.getDailyQuest();
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        // Opts this activity into the base class's EventBus registration, which onReceiveEvent
        // needs in order to get events.
        return true;
    }

    @Override
    public void onSuccess(List<DailyQuestBean> result) {
        // setNewInstance swaps in the whole list, so the repeated reloads from onResume and
        // sign-in replace rows instead of adding more.
        mAdapter.setNewInstance(result);
    }

    @Override
    public void onFailed(String msg) {
        showToast(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_daily_quest;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected DailyQuestViewModel getViewModel() {
        return new ViewModelProvider(this).get(DailyQuestViewModel.class);
    }
}
