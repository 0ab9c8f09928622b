/*
 * Shows one user's post list. It reads the user id and nickname from the launching intent and
 * titles the page as the viewer's own posts or as the named user's posts. On first creation it
 * hosts a GeneralPostListFragment set up for that user. The base activity inflates the layout
 * named by getLayoutId, and no view model is bound.
 */
package com.fennedex.android.moments.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.constants.IntentParamKeys;
import com.fennedex.android.common.enums.EPostListType;
import com.fennedex.android.moments.R;
import com.fennedex.android.moments.databinding.DiscoverActivityUserPostListBinding;
import com.fennedex.android.moments.fragment.GeneralPostListFragment;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.viewmodel.IMvvmBaseViewModel;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 用户动态列表页：标题加上用户动态列表碎片
 */
public class UserPostListActivity extends MvvmBaseActivity<DiscoverActivityUserPostListBinding, IMvvmBaseViewModel> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets white status and navigation bars with the content fitted inside the system windows,
        // before any views are looked up.
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_color_white)
                .navigationBarColor(R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        String uid = getIntent().getStringExtra(IntentParamKeys.UID);
        String nickName = getIntent().getStringExtra("nickName");

        TextView title = findViewById(R.id.tv_common_title);
        // A uid that matches the logged-in uid selects the "my posts" title. Any other uid uses
        // the nickname, falling back to "TA" when the nickname is null or empty.
        if (StringUtils.equals(AppKit.getUid(), uid)) {
            title.setText(R.string.discover_mine_posts_title);
        } else {
            title.setText(getString(R.string.discover_user_posts_title, TextUtils.isEmpty(nickName) ? "TA" : nickName));
        }
        findViewById(R.id.image_back).setOnClickListener(v -> finish());

        // The list fragment is restored by the fragment manager after a restart.
        if (savedInstanceState == null) {
            GeneralPostListFragment fragment = new GeneralPostListFragment();
            Bundle args = new Bundle();
            // The fragment gets the intent's uid and EPostListType.USER through its arguments,
            // which survive fragment recreation.
            args.putString(IntentParamKeys.UID, uid);
            args.putSerializable(IntentParamKeys.POST_LIST_TYPE, EPostListType.USER);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_user_posts_container, fragment)
                    .commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.discover_activity_user_post_list;
    }

    @Override
    protected int getBindingVariable() {
        // Returning 0 here and null below means there is no data-binding variable and no view
        // model for this page.
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }
}
