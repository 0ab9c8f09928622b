/*
 * Shows the user's contacts as four swipeable tabs (intimacy, friends, follows and fans), each
 * backed by a ContactFragment built for its type. An optional contact_type intent extra picks the
 * tab to open on, falling back to the first one. Selecting the friends tab shows a one-time hint
 * dialog whose shown flag is kept in account-scoped MMKV storage. The activity has no view model
 * of its own and leaves the list callbacks of IContactsView empty.
 */
package com.netease.yunxin.app.oneonone.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;

import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.common.adapter.TabFragmentPagerAdapter;
import com.fennedex.android.common.api.bean.PageInfo;
import com.fennedex.android.common.api.bean.user.ContactBean;
import com.fennedex.android.common.enums.EContactType;
import com.fennedex.android.common.utils.StorageUtils;
import com.fennedex.android.common.utils.TabViewHelper;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.android.common.views.CustomDialog;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.viewmodel.IMvvmBaseViewModel;
import com.netease.yunxin.app.oneonone.ui.R;
import com.netease.yunxin.app.oneonone.ui.databinding.OneononeActivityContactsBinding;
import com.netease.yunxin.app.oneonone.ui.fragment.ContactFragment;
import com.netease.yunxin.app.oneonone.ui.mvvm.view.IContactsView;

import java.util.Arrays;
import java.util.List;

public class ContactActivity extends MvvmBaseActivity<OneononeActivityContactsBinding, IMvvmBaseViewModel> implements IContactsView {

    private TabFragmentPagerAdapter pageAdapter;

    /**
     * This order fixes both the page order in the pager and the index used to choose the start
     * tab.
     */
    private final List<EContactType> mTabList = Arrays.asList(EContactType.INTIMACY, EContactType.FRIENDS, EContactType.FOLLOWS, EContactType.FANS);

    /**
     * Starting tab, replaced by the intent extra when one is present.
     */
    private EContactType mDefaultContactType = EContactType.INTIMACY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_color_white)
                .navigationBarColor(R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        // The extra must be read before initView, which uses mDefaultContactType to select the
        // first page.
        parseIntent();
        initView();
        initListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.oneonone_activity_contacts;
    }

    private void parseIntent() {
        if (getIntent().hasExtra("contact_type")) {
            // The cast expects the extra to hold an EContactType, and the value is used only to
            // pick the opening tab.
            mDefaultContactType = (EContactType) getIntent().getSerializableExtra("contact_type");
        }
    }

    private void initView() {
        viewDataBinding.includeTitle.tvCommonTitle.setText("我的联系人");
        // With BEHAVIOR_SET_USER_VISIBLE_HINT, the pager reports visibility changes to fragments
        // through setUserVisibleHint rather than by capping their lifecycle at STARTED.
        pageAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        for (EContactType contactType : mTabList) {
            pageAdapter.add(ContactFragment.getInstance(contactType));
        }
        viewDataBinding.vpImContacts.setAdapter(pageAdapter);

        TabViewHelper
                .create(activity, viewDataBinding.miContactsTitle)
                .setViewPager(viewDataBinding.vpImContacts)
                .setOnTabTitleChangeListener(new TabViewHelper.OnTabTitleChangeListener() {
                    @Override
                    public void onSelected(int position, int oldPosition) {
                        // The friends tab is recognised by comparing the page title with the
                        // FRIENDS title, not by its position.
                        final CharSequence pageTitle = pageAdapter.getPageTitle(position);
                        if (pageTitle != null) {
                            if (EContactType.FRIENDS.getTitle().equals(pageTitle.toString())) {
                                showFriendDefinitionHintDialog();
                            }
                        }
                    }
                })
                .setOnTabClickListener(new TabViewHelper.OnTabClickListener() {
                    @Override
                    public void onClick(int position, View view) {
                    }
                })
                .setTabs(pageAdapter.getFragments())
                .setMagnificationEffect(false)
                .setSelectedPage(Math.max(mTabList.indexOf(mDefaultContactType), 0))
                .setCustomTab();
    }

    private void initListener() {
        viewDataBinding.includeTitle.imageBack.setOnClickListener(v -> finish());
        viewDataBinding.includeTitle.imageBack.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
    }

    // Shows the friend hint only once per account
    private synchronized void showFriendDefinitionHintDialog() {
        // The flag is written before the dialog is shown. A repeat selection, or a second call
        // waiting on the synchronized lock, therefore returns early even if the dialog never
        // appears.
        final Boolean imContactsFriendOpened = StorageUtils.accountMMKV().getObject("V1:IM:CONTACT:FRIEND:OPENED", Boolean.class);
        if (imContactsFriendOpened != null && imContactsFriendOpened) return;
        StorageUtils.accountMMKV().putObject("V1:IM:CONTACT:FRIEND:OPENED", true);
        // Posting to the root view shows the dialog only after the current tab-change callback has
        // finished on the UI thread.
        viewDataBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                new CustomDialog(activity)
                        .setTitle("温馨提示")
                        .setContent("互相关注即为好友，消息免费")
                        .setSingleButton(true)
                        .setPositiveButton("我知道啦")
                        .setOnCloseListener(new CustomDialog.OnCloseListener() {
                            @Override
                            public void onClick(boolean confirm) {
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public int getBindingVariable() {
        // This screen binds no variable: it returns 0 here and a null view model below.
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    public void onDataLoaded(PageInfo<ContactBean> pageInfo, boolean isRefresh) {
    }

    @Override
    public void onLoadMoreEmpty() {
    }

    @Override
    public void onLoadMoreFailure(String message) {
    }
}
