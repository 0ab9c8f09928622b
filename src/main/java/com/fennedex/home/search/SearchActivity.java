/*
 * Lets the user search a user by uid or set a gender and age-range filter for the recommended
 * list. The filter is kept in mGender, mMinAge and mMaxAge, loaded from the account store or from
 * defaults, clamped to the age bounds from getExpConfig, shown on the gender buttons and range
 * slider, and changed by them. Complete saves it and Reset clears it, and both post a sticky
 * UserSearchEvent with the result before finishing; a uid search goes through SearchViewModel and
 * lands in onLoadFinish.
 */
package com.fennedex.home.search;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.slider.RangeSlider;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.data.AppClickAgent;
import com.fennedex.android.common.enums.EUserGender;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.StorageUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.listener.OnLimitClickListener;
import com.fennedex.base.utils.OnLimitClickHelper;
import com.fennedex.home.R;
import com.fennedex.home.databinding.SearchActivityBinding;
import com.fennedex.home.event.UserSearchEvent;
import com.maning.mndialoglibrary.config.MToastConfig;

import java.util.Arrays;
import java.util.List;

/**
 * 搜索
 */
public class SearchActivity extends MvvmBaseActivity<SearchActivityBinding, SearchViewModel> implements ISearchView {

    /**
     * Page name reported to AppClickAgent at resume and pause.
     */
    private final static String TAG = "SearchActivity";

    /**
     * Age bounds read from getExpConfig in initParams; used as the slider range and for the "+"
     * label.
     */
    private static int DEFAULT_MIN_AGE;
    private static int DEFAULT_MAX_AGE;

    /**
     * 用户性别：男 or 女
     */
    private String mGender;

    /**
     * 最小搜索年龄
     */
    private int mMinAge;

    /**
     * 最大搜索年龄
     */
    private int mMaxAge;

    /**
     * 搜索用户
     */
    private String mSearchUid;

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).statusBarColor(R.color.common_color_white)
                .navigationBarColor(R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        // initParams must run before initView, since the slider range and label depend on the
        // bounds it loads.
        initParams();
        initView();
        initListener();
    }

    private void initParams() {
        SearchConditionBean condition = getCondition();
        if (condition != null) {
            // Only the female code is kept; any other or missing saved gender falls back to male.
            if (TextUtils.equals(condition.getGender(), EUserGender.FEMALE.getCode())) {
                mGender = EUserGender.FEMALE.getCode();
            } else {
                mGender = EUserGender.MALE.getCode();
            }
            mMinAge = condition.getMinAge();
            mMaxAge = condition.getMaxAge();
        } else {
            initDefaultParams();
        }
        // Loaded after the saved filter, which is then clamped to the current bounds.
        DEFAULT_MIN_AGE = AppKit.getConfigProvider().getExpConfig().getSearchMinAge();
        DEFAULT_MAX_AGE = AppKit.getConfigProvider().getExpConfig().getSearchMaxAge();
        // For example, with bounds 18 and 60 a saved range 16 to 70 becomes 18 to 60: min is
        // raised to 18, max is capped at 60. The max is also kept at or above the min, so a saved
        // 40 to 30 becomes 40 to 40.
        mMinAge = Math.min(Math.max(mMinAge, DEFAULT_MIN_AGE), DEFAULT_MAX_AGE);
        mMaxAge = Math.min(Math.max(mMaxAge, mMinAge), DEFAULT_MAX_AGE);
    }

    private void initDefaultParams() {
        // The default filter shows the opposite gender: a male user gets female, while a female
        // user, another gender value or no user info gets male. Ages start at the full configured
        // range.
        UserInfo userInfo = AppKit.getUserInfoProvider().getUserInfo();
        if (userInfo != null) {
            if (TextUtils.equals(userInfo.getGender(), EUserGender.MALE.getCode())) {
                mGender = EUserGender.FEMALE.getCode();
            } else {
                mGender = EUserGender.MALE.getCode();
            }
        } else {
            mGender = EUserGender.MALE.getCode();
        }
        mMinAge = AppKit.getConfigProvider().getExpConfig().getSearchMinAge();
        mMaxAge = AppKit.getConfigProvider().getExpConfig().getSearchMaxAge();
    }

    private void initView() {
        AppUtils.statusInScreen(activity);
        AppUtils.setStatusBarIconColor(activity, true);
        // The male button is selected only when mGender holds the male code.
        updateViewGender(TextUtils.equals(mGender, EUserGender.MALE.getCode()));
        updateViewAgeRange(mMinAge, mMaxAge);
        viewDataBinding.rangeSlider.setThumbTintList(ColorStateList.valueOf(activity.getColor(R.color.common_color_white)));
        viewDataBinding.rangeSlider.setTrackInactiveTintList(ColorStateList.valueOf(activity.getColor(R.color.common_color_app_line_gray)));
        viewDataBinding.rangeSlider.setTrackActiveTintList(ColorStateList.valueOf(activity.getColor(R.color.common_pink)));
        // The slider range is the configured bounds; the values set next are already clamped into
        // it by initParams.
        viewDataBinding.rangeSlider.setValueFrom(DEFAULT_MIN_AGE);
        viewDataBinding.rangeSlider.setValueTo(DEFAULT_MAX_AGE);
        viewDataBinding.rangeSlider.setValues(Arrays.asList((float) mMinAge, (float) mMaxAge));

        // Complete is shown selected and Reset not, as the visual default.
        viewDataBinding.rlReset.setSelected(false);
        viewDataBinding.rlComplete.setSelected(true);
    }

    private void initListener() {
        viewDataBinding.ivBack.setOnClickListener(v -> finish());
        viewDataBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence text, int i, int i1, int i2) {
                // Keeps the trimmed text, used only for the empty check on search.
                SearchActivity.this.mSearchUid = text.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        viewDataBinding.tvSearch.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.tvSearch.setOnClickListener(new OnLimitClickHelper(new OnLimitClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or blank field only shows a toast and sends no request. The check uses
                // the trimmed text, but the view model gets the field text as typed.
                if (TextUtils.isEmpty(mSearchUid)) {
                    AppUtils.showToast(activity, "请输入聊她号再搜索", MToastConfig.MToastGravity.CENTRE);
                    return;
                }
                viewModel.setSearchUid(viewDataBinding.etSearch.getText().toString());
                viewModel.initModel();
                viewModel.load();
            }
        }));
        viewDataBinding.rlGenderMale.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.rlGenderMale.setOnClickListener(v -> SearchActivity.this.updateViewGender(true));
        viewDataBinding.rlGenderFemale.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.rlGenderFemale.setOnClickListener(v -> SearchActivity.this.updateViewGender(false));
        viewDataBinding.rangeSlider.addOnChangeListener(new RangeSlider.OnChangeListener() {
            @Override
            public void onValueChange(RangeSlider slider, float value, boolean fromUser) {
                // Reads both thumbs, so dragging either one updates the whole range and its label.
                List<Float> floats = slider.getValues();
                SearchActivity.this.updateViewAgeRange(floats.get(0), floats.get(1));
            }
        });
        viewDataBinding.rlReset.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.rlReset.setOnClickListener(v -> {
            // Reset clears the saved filter and posts the defaults, so the list fragment reloads
            // with them.
            SearchActivity.this.reset();
            new UserSearchEvent(SearchActivity.this.mGender, SearchActivity.this.mMinAge, SearchActivity.this.mMaxAge).postSticky();
            SearchActivity.this.finish();
        });
        viewDataBinding.rlComplete.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.rlComplete.setOnClickListener(v -> {
            // Saves the filter first so the fragment's initParameters finds it later, then posts
            // it for a fragment that already exists.
            SearchActivity.this.cacheCondition();
            new UserSearchEvent(SearchActivity.this.mGender, SearchActivity.this.mMinAge, SearchActivity.this.mMaxAge).postSticky();
            SearchActivity.this.finish();
        });
    }

    private void reset() {
        clearCondition();
        initDefaultParams();
    }

    private SearchConditionBean getCondition() {
        // Returns null when nothing was saved, which sends initParams to the defaults.
        return StorageUtils.accountMMKV().getObject(getCacheKey(), SearchConditionBean.class);
    }

    private void clearCondition() {
        StorageUtils.accountMMKV().remove(getCacheKey());
    }

    private void cacheCondition() {
        SearchConditionBean condition = new SearchConditionBean();
        condition.setGender(mGender);
        condition.setMinAge(mMinAge);
        condition.setMaxAge(mMaxAge);
        StorageUtils.accountMMKV().putObject(getCacheKey(), condition);
    }

    /**
     * RecommendUserFragment reads the same key literal, so both must stay equal for the filter to
     * reach the list.
     */
    private String getCacheKey() {
        return "V1:USER:LIST:SEARCH:CONDITION";
    }

    /**
     * Sets mGender along with the button look, so the chosen gender is what Complete saves and
     * posts.
     */
    private void updateViewGender(boolean isMale) {
        if (isMale) {
            mGender = EUserGender.MALE.getCode();
            viewDataBinding.rlGenderMale.setSelected(true);
            viewDataBinding.tvMale.setTextColor(getColor(R.color.common_color_white));
            viewDataBinding.ivGenderMale.setImageResource(R.drawable.common_icon_male_white);

            viewDataBinding.rlGenderFemale.setSelected(false);
            viewDataBinding.tvFemale.setTextColor(getColor(R.color.common_color_app_text_black));
            viewDataBinding.ivGenderFemale.setImageResource(R.drawable.common_icon_female_black);
        } else {
            mGender = EUserGender.FEMALE.getCode();
            viewDataBinding.rlGenderFemale.setSelected(true);
            viewDataBinding.tvFemale.setTextColor(getColor(R.color.common_color_white));
            viewDataBinding.ivGenderFemale.setImageResource(R.drawable.common_icon_female_white);

            viewDataBinding.rlGenderMale.setSelected(false);
            viewDataBinding.tvMale.setTextColor(getColor(R.color.common_color_app_text_black));
            viewDataBinding.ivGenderMale.setImageResource(R.drawable.common_icon_male_black);
        }
    }

    private void updateViewAgeRange(float minAge, float maxAge) {
        // Slider floats are truncated to whole years. The "+" shows once the max reaches the upper
        // bound, e.g. 20 to 60 with bound 60 shows "20 - 60+".
        mMinAge = (int) minAge;
        mMaxAge = (int) maxAge;
        if (mMaxAge >= DEFAULT_MAX_AGE) {
            viewDataBinding.tvAgeRange.setText(mMinAge + " - " + mMaxAge + "+");
        } else {
            viewDataBinding.tvAgeRange.setText(mMinAge + " - " + mMaxAge);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the saved condition and config on each resume and rebuilds the view from them.
        initParams();
        initView();
        initListener();
        AppClickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        AppClickAgent.onPageEnd(TAG);
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected SearchViewModel getViewModel() {
        return ViewModelProviders.of(this).get(SearchViewModel.class);
    }

    @Override
    public void onLoadFinish(UserInfo userInfo) {
        // A null result leaves the screen open; a found user opens that user's profile and closes
        // the search.
        if (userInfo != null) {
            RouterUtils.startPageUserInfo(this, userInfo.getUid());
            finish();
        }
    }
}
