/*
 * An Android screen that shows the signed-in user's profile and lets them edit it: avatar, voice
 * signature, nickname, gender, birthday, signature, height, occupation, income and hometown.
 * onCreate reads the launch flag, starts the view model and wires the listeners. onResume and
 * UserInfoUpdatedEvent both redraw through onLoadUserInfoSuccess, using data from the user info
 * provider. Some edits open other routed screens; the rest use picker dialogs whose selections
 * call a viewModel update method, and the matching onUpdate*Success override rebinds the field and
 * shows a status dialog. The voice signature player is created lazily; its callbacks drive the
 * progress bar, countdown timer and play/pause icon, and they share the isPlaying flag with the
 * play button's click handler.
 */
package com.fennedex.user.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.bean.user.DailyQuestResultBean;
import com.fennedex.android.common.api.bean.user.config.AdministrativeCityBean;
import com.fennedex.android.common.api.enums.EActivityType;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.enums.EUserGender;
import com.fennedex.android.common.event.NewerGuideFinishedEvent;
import com.fennedex.android.common.event.user.UserInfoUpdatedEvent;
import com.fennedex.android.common.thirdparty.audio.AudioManager;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.common.utils.PermissionHelper;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.StringUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.listener.OnLimitClickListener;
import com.fennedex.base.utils.OnLimitClickHelper;
import com.fennedex.base.utils.StringUtil;
import com.fennedex.user.R;
import com.fennedex.user.databinding.EditInfoBinding;
import com.fennedex.user.mvvm.viewmodel.UserInfoViewModel;
import com.maning.mndialoglibrary.config.MToastConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditInfoActivity extends UserInfoBaseActivity<EditInfoBinding, UserInfoViewModel> {

    /**
     * Read once from the "show_avatar_hint" extra. When true, onCreate posts the avatar hint popup
     * after setup.
     */
    private boolean mParamShowAvatarHintPopup;
    /**
     * Set true only by the onAudioStarted callback and cleared by onPlayerInit (stop, finish,
     * error) and onDestroy. The play button reads it to choose between stopping and playing.
     */
    private boolean isPlaying;
    /**
     * Stays null until a render finds an approved audio, so play clicks are ignored before that.
     * Reused across renders and released in onDestroy.
     */
    private AudioManager mAudioManager;
    /**
     * Null until the first onLoadUserInfoSuccess. It then holds the layout's unformatted hint text
     * for the rest of the activity's life.
     */
    private String mRewardHintTemplate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_color_white)
                .navigationBarColor(R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        // initParams must run before the flag check below. Registering the LiveData observer in
        // initListener after initData still receives the latest quest result, because LiveData
        // delivers its current value when an observer becomes active.
        initParams();
        initData();
        initListener();
        if (mParamShowAvatarHintPopup) {
            // post defers the popup to a later main-thread message, so it runs after onCreate has
            // returned and the content view is in place.
            viewDataBinding.getRoot().post(() -> {
                viewModel.showAvatarHintPopup(EditInfoActivity.this);
            });
        }
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected UserInfoViewModel getViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this activity, so it survives
        // configuration changes and repeated calls return the same instance.
        return ViewModelProviders.of(this).get(UserInfoViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_info;
    }

    @Override
    protected void onRetryBtnClick() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null result skips rendering and leaves the views as they were. Quest results are
        // fetched again on every resume, so edits made in routed screens (nickname, signature,
        // audio) can update the reward hint.
        UserInfo userInfo = AppKit.getUserInfoProvider().getUserInfoAndRefresh();
        if (userInfo != null) {
            onLoadUserInfoSuccess(userInfo);
        }
        viewModel.fetchResultAndListen();
    }

    private void initParams() {
        // Defaults to false when the activity is launched without the extra.
        mParamShowAvatarHintPopup = getIntent().getBooleanExtra("show_avatar_hint", false);
    }

    private void initData() {
        viewModel.initModel();
        viewModel.loadData();
        viewModel.fetchResultAndListen();
    }

    private void initListener() {
        viewDataBinding.imageBack.setOnClickListener(v -> {
            finish();
        });
        viewDataBinding.imageBack.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());

        // The permission request is asynchronous. Avatar picking starts only if the callback
        // reports the permission granted; a denial does nothing.
        viewDataBinding.rlAvatar.setOnClickListener(v -> PermissionHelper.requestImagePermission(activity, isPermissionsGranted -> {
            if (isPermissionsGranted) {
                viewModel.takeAvatar(activity);
            }
        }));
        viewDataBinding.rlAudioInit.setOnClickListener(view -> {
            // A non-empty getAudioA marks a voice signature under review, and recording another
            // one is blocked with a toast until it clears.
            if (!StringUtils.isNullOrEmpty(AppKit.getUserInfoProvider().getUserInfo().getAudioA())) {
                AppUtils.showToast(this, "您的语音签名正在审核，请耐心等待~", MToastConfig.MToastGravity.CENTRE);
                return;
            }
            RouterUtils.startActivity(this, "/user/page/audio/signature");
        });

        viewDataBinding.ivAudioPlay.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.ivAudioPlay.setOnClickListener(new OnLimitClickHelper(new OnLimitClickListener() {
            @Override
            public void onClick(View view) {
                UserInfo userInfo = AppKit.getUserInfoProvider().getUserInfo();
                // Does nothing when no player exists (no approved audio was rendered) or the user
                // has no audio URL.
                if (mAudioManager != null && userInfo.getAudio() != null) {
                    if (isPlaying) {
                        // The UI is reset first: isPlaying is cleared, progress goes to 0, the
                        // timer shows the full duration and the icon returns to play.
                        onPlayerInit(userInfo.getAudioDuration());
                        mAudioManager.stopAudio();
                    } else {
                        // The UI changes for playback arrive through the callbacks set in
                        // initAudioPlayer, not here.
                        mAudioManager.playAudio(userInfo.getAudio());
                    }
                }
            }
        }));

        viewDataBinding.ivAudioReset.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.ivAudioReset.setOnClickListener(v -> {
            // The reset button opens the recorder directly, without the under-review check that
            // rlAudioInit applies.
            RouterUtils.startActivity(this, "/user/page/audio/signature");
        });

        viewDataBinding.rlNickname.setOnClickListener(view -> RouterUtils.startActivity(activity, UpdateNicknameActivity.class));
        viewDataBinding.rlBirthday.setOnClickListener(this::showBirthdayOptions);
        viewDataBinding.rlSignature.setOnClickListener(view -> AppUtils.startActivity(activity, UpdateSignatureActivity.class));
        viewDataBinding.rlHeight.setOnClickListener(this::showHeightOptions);
        viewDataBinding.rlOccupation.setOnClickListener(this::showOccupationOptions);
        viewDataBinding.rlIncome.setOnClickListener(this::showIncomeOptions);
        viewDataBinding.rlHometown.setOnClickListener(this::showHometownOptions);

        viewModel.dailyQuestResultLiveData.observe(this, new Observer<List<DailyQuestResultBean>>() {
            @Override
            public void onChanged(List<DailyQuestResultBean> dailyQuestResultBeans) {
                if (dailyQuestResultBeans != null) {
                    // Collectors.toMap throws IllegalStateException on a duplicate key, so the
                    // list must hold distinct activity codes.
                    Map<String, DailyQuestResultBean> questResultBeanMap = dailyQuestResultBeans.stream()
                            .collect(Collectors.toMap(DailyQuestResultBean::getActivity, Function.identity()));
                    // Only the complete-profile quest is considered. If it is missing from the
                    // results, the hint keeps its current visibility.
                    if (questResultBeanMap.containsKey(EActivityType.COMPLETE_PROFILE_V2.getCode())) {
                        DailyQuestResultBean questResult = questResultBeanMap.get(EActivityType.COMPLETE_PROFILE_V2.getCode());
                        if (questResult.isFinished()) {
                            viewDataBinding.tvRewardHint.setVisibility(View.GONE);
                            // Posted each time a finished result arrives, which includes every
                            // refetch after the quest is done.
                            new NewerGuideFinishedEvent(true).post();
                        } else {
                            viewDataBinding.tvRewardHint.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onLoadUserInfoSuccess(UserInfo userInfo) {
        // Avatar precedence: a pending avatar (A) is shown with the audit hint. Otherwise the M
        // avatar is shown, and if that is null a gender-based default is drawn.
        if (!TextUtils.isEmpty(userInfo.getAvatarA())) {
            viewDataBinding.setAvatar(userInfo.getAvatarA());
            viewDataBinding.tvAuditHint.setVisibility(View.VISIBLE);
        } else {
            viewDataBinding.tvAuditHint.setVisibility(View.GONE);
            if (userInfo.getAvatarM() != null) {
                viewDataBinding.setAvatar(userInfo.getAvatarM());
            } else {
                AppBizUtils.initDefaultAvatar(viewDataBinding.ivAvatar, userInfo.getGender());
            }
        }

        // Three voice states: under review (init row with the "审核中" hint), approved (player row),
        // or none (init row only). A pending recording hides even an existing approved one.
        if (!StringUtils.isNullOrEmpty(userInfo.getAudioA())) {
            viewDataBinding.rlAudioInit.setVisibility(View.VISIBLE);
            viewDataBinding.rlAudioFinished.setVisibility(View.GONE);
            viewDataBinding.tvAudioInit.setHint("审核中");
        } else if (!StringUtils.isNullOrEmpty(userInfo.getAudio())) {
            // Rebuilt on each render so that the callbacks capture the current duration.
            initAudioPlayer(userInfo.getAudioDuration());
            viewDataBinding.rlAudioFinished.setVisibility(View.VISIBLE);
            viewDataBinding.rlAudioInit.setVisibility(View.GONE);
            updateTimer(userInfo.getAudioDuration());
        } else {
            viewDataBinding.rlAudioInit.setVisibility(View.VISIBLE);
            viewDataBinding.rlAudioFinished.setVisibility(View.GONE);
        }

        viewDataBinding.setNickname(userInfo.getNickname());
        // Any gender code other than male or female, including null, shows "未知".
        if (EUserGender.MALE.getCode().equals(userInfo.getGender())) {
            viewDataBinding.setGender("男");
        } else if (EUserGender.FEMALE.getCode().equals(userInfo.getGender())) {
            viewDataBinding.setGender("女");
        } else {
            viewDataBinding.setGender("未知");
        }
        // The hint text itself is the format template for the reward description
        Object[] formatArgs = new Object[]{AppKit.getConfigProvider().getExpConfig().getDailyQuestConfig(EActivityType.COMPLETE_PROFILE_V2).getRewardDesc()};
        // The hint's original text is kept as the format template, so every call fills it from
        // the placeholder again.
        if (mRewardHintTemplate == null) {
            mRewardHintTemplate = viewDataBinding.tvRewardHint.getText().toString();
        }
        // The template is expected to hold at most one format conversion for the single reward
        // description. A second conversion would make String.format throw
        // MissingFormatArgumentException.
        viewDataBinding.tvRewardHint.setText(String.format(mRewardHintTemplate, formatArgs));
        viewDataBinding.setBirthday(userInfo.getBirthday());
        viewDataBinding.setSignature(userInfo.getSignature());
        viewDataBinding.setHeight(userInfo.getHeight());
        viewDataBinding.setOccupation(userInfo.getOccupation());
        viewDataBinding.setIncome(userInfo.getIncome());
        // Province and city are joined with no separator.
        viewDataBinding.setHometown(StringUtil.removeNull(userInfo.getHometownP()) + StringUtil.removeNull(userInfo.getHometownC()));

    }

    private void initAudioPlayer(long audioDuration) {
        if (mAudioManager == null) {
            mAudioManager = new AudioManager();
        }
        // The progress bar works in the same millisecond units as the player progress. The int
        // cast keeps durations correct only up to about 24 days.
        viewDataBinding.audioProgressBar.setMax((int) audioDuration);
        // The callback is replaced on every call, so the timer and bar always use the duration
        // from the latest render.
        mAudioManager.setPlayerCallback(new AudioManager.AudioPlayerCallback() {
            @Override
            public void onAudioStarted() {
                onPlayerStart(audioDuration);
            }

            @Override
            public void onAudioFinished() {
                onPlayerFinished(audioDuration);
            }

            @Override
            public void onAudioError(String error) {
                onPlayerFailed(audioDuration, error);
            }

            @Override
            public void onAudioProgress(long progress) {
                onPlayerProgress(audioDuration, progress);
            }
        });
    }

    /**
     * Shared reset path for stop, finish and error, which leaves the player row ready for a fresh
     * play.
     */
    private void onPlayerInit(long duration) {
        isPlaying = false;
        viewDataBinding.audioProgressBar.setProgress(0);
        updateTimer(duration);
        viewDataBinding.ivAudioPlay.setImageResource(R.drawable.icon_play_pink);
    }

    private void onPlayerStart(long duration) {
        isPlaying = true;
        viewDataBinding.audioProgressBar.setProgress(0);
        updateTimer(duration);
        viewDataBinding.ivAudioPlay.setImageResource(R.drawable.icon_pause_pink);
    }

    private void onPlayerFinished(long duration) {
        viewDataBinding.audioProgressBar.setProgress((int) duration);
        onPlayerInit(duration);
    }

    private void onPlayerFailed(long duration, String error) {
        AppUtils.showToast(activity, "播放失败，请重试！", MToastConfig.MToastGravity.CENTRE);
        onPlayerInit(duration);
    }

    private void onPlayerProgress(long duration, long progress) {
        // The two-argument setProgress animates the change (API 24+). The timer counts down the
        // remaining time: with duration 15000 and progress 4000, 11000 ms remain and "00:11" is
        // shown.
        viewDataBinding.audioProgressBar.setProgress((int) progress, true);
        updateTimer(duration - progress);
        // The icon is set to pause on every tick, so it stays correct while progress is reported.
        viewDataBinding.ivAudioPlay.setImageResource(R.drawable.icon_pause_pink);
    }

    private void updateTimer(long millSeconds) {
        // Truncating division: 75500 ms gives 75 s, shown as "01:15". Minutes are not capped, so
        // 6000 s shows "100:00".
        long seconds = millSeconds / 1000L;
        int minute = (int) (seconds / 60L);
        int second = (int) (seconds % 60L);
        viewDataBinding.tvAudioDuration.setText(String.format("%02d:%02d", minute, second));
    }

    @Override
    public void onUpdateAvatarSuccess(String avatarUrl) {
        viewDataBinding.setAvatar(avatarUrl);
        showStatusDialog(true, "头像更新成功");
        viewModel.fetchResultAndListen();
    }

    @Override
    public void onUpdateBirthdaySuccess(String date) {
        viewDataBinding.setBirthday(date);
        showStatusDialog(true, "生日更新成功");
    }

    @Override
    public void onUpdateHeightSuccess(String height) {
        viewDataBinding.setHeight(height);
        showStatusDialog(true, "身高保存成功");
        viewModel.fetchResultAndListen();
    }

    @Override
    public void onUpdateOccupationSuccess(String occupation) {
        viewDataBinding.setOccupation(occupation);
        showStatusDialog(true, "职业保存成功");
        viewModel.fetchResultAndListen();
    }

    @Override
    public void onUpdateIncomeSuccess(String income) {
        viewDataBinding.setIncome(income);
        showStatusDialog(true, "收入保存成功");
        viewModel.fetchResultAndListen();
    }

    @Override
    public void onUpdateHometownSuccess(String province, String city) {
        viewDataBinding.setHometown(StringUtil.removeNull(province) + StringUtil.removeNull(city));
        showStatusDialog(true, "家乡保存成功");
        viewModel.fetchResultAndListen();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * MAIN mode delivers on the main thread, so views can be touched even if the event was posted
     * elsewhere. The handler redraws from the provider rather than from the event's contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(UserInfoUpdatedEvent event) {
        onLoadUserInfoSuccess(AppKit.getUserInfoProvider().getUserInfo());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag and releasing the player stops playback from outliving the screen.
        isPlaying = false;
        if (mAudioManager != null) {
            mAudioManager.release();
        }
    }

    private void showBirthdayOptions(View view) {

        OnTimeSelectListener listener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Locale.CHINESE fixes the digits and pattern, e.g. 8 March 1995 becomes
                // "1995-03-08".
                String birthday = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(date);
                viewModel.updateBirthday(birthday);
            }
        };

        UserInfo userInfo = AppKit.getUserInfoProvider().getUserInfo();
        if (userInfo != null) {
            // With user info present, the picker opens on the stored birthday; otherwise it uses
            // the no-date overload.
            AppBizUtils.createTimePicker(this, userInfo.getBirthday(), listener).show();
        } else {
            AppBizUtils.createTimePicker(this, listener).show();
        }

    }

    private void showHeightOptions(View view) {
        List<String> heightOptions = new ArrayList<>();
        // Builds 51 options from "150cm" to "200cm" inclusive. A stored height is preselected only
        // if it matches one of these strings exactly, e.g. "172cm" gives index 22.
        for (int i = 150; i <= 200; i++) {
            heightOptions.add(i + "cm");
        }
        OptionsPickerView pickerView = AppBizUtils.createOptionPicker(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                viewModel.updateHeight(heightOptions.get(options1));
            }
        });
        pickerView.setPicker(heightOptions);
        UserInfo userInfo = AppKit.getUserInfoProvider().getUserInfo();
        if (userInfo != null) {
            int selectedIndex = heightOptions.indexOf(userInfo.getHeight());
            // For an unmatched or null height, males start at "170cm" (index 20) and everyone else
            // at "160cm" (index 10).
            if (selectedIndex < 0) {
                if (EUserGender.MALE.getCode().equals(userInfo.getGender())) {
                    selectedIndex = heightOptions.indexOf("170cm");
                } else {
                    selectedIndex = heightOptions.indexOf("160cm");
                }
            }
            if (selectedIndex >= 0) {
                pickerView.setSelectOptions(selectedIndex);
            }
        }
        pickerView.show();
    }

    private void showOccupationOptions(View view) {
        List<String> occupationOptions = Arrays.asList("销售/业务",
                "人事/行政",
                "生产/贸易",
                "物流/运输/交通",
                "服务业",
                "个体经营",
                "高级管理",
                "金融/投资/保险",
                "建筑/房地产",
                "影视/媒体",
                "广告/市场/公关",
                "传媒/艺术",
                "医疗/制药/生物",
                "法律/财务/咨询",
                "IT/互联网/通信",
                "教育/培训",
                "政府/单位",
                "在校学生",
                "农林牧渔",
                "其他");
        OptionsPickerView pickerView = AppBizUtils.createOptionPicker(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                viewModel.updateOccupation(occupationOptions.get(options1));
            }
        });
        pickerView.setPicker(occupationOptions);
        UserInfo userInfo = AppKit.getUserInfoProvider().getUserInfo();
        if (userInfo != null) {
            int selectedIndex = occupationOptions.indexOf(userInfo.getOccupation());
            // An unmatched or null occupation gives indexOf -1, which is clamped to the first
            // entry.
            selectedIndex = Math.max(0, selectedIndex);
            pickerView.setSelectOptions(selectedIndex);
        }
        pickerView.show();
    }

    private void showIncomeOptions(View view) {
        List<String> incomeOptions = Arrays.asList("0-10万", "10-20万", "20-30万", "30-50万", "50-100万", "100万以上");
        OptionsPickerView pickerView = AppBizUtils.createOptionPicker(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                viewModel.updateIncome(incomeOptions.get(options1));
            }
        });
        pickerView.setPicker(incomeOptions);
        UserInfo userInfo = AppKit.getUserInfoProvider().getUserInfo();
        if (userInfo != null) {
            // An unknown or null income also falls back to the first option, "0-10万".
            int selectedIndex = incomeOptions.indexOf(userInfo.getIncome());
            selectedIndex = Math.max(0, selectedIndex);
            pickerView.setSelectOptions(selectedIndex);
        }
        pickerView.show();
    }

    private void showHometownOptions(View view) {
        List<AdministrativeCityBean> cities = AppKit.getConfigProvider().getGeoConfig();
        // provinces and cityNames are parallel lists built from the same geo config, so one index
        // selects both a province and its city list.
        List<String> provinces = cities.stream().map(AdministrativeCityBean::getProvince).collect(Collectors.toList());
        List<List<String>> cityNames = cities.stream().map(AdministrativeCityBean::getCities).collect(Collectors.toList());
        OptionsPickerView pickerView = AppBizUtils.createOptionPicker(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String p = provinces.get(options1);
                // option2 indexes into the selected province's own city list, which is why the
                // city lookup goes through options1 first.
                String c = cityNames.get(options1).get(option2);
                viewModel.updateHometown(p, c);
            }
        });
        // A two-level linked picker. The user's current hometown is not preselected, so it opens
        // at the first province.
        pickerView.setPicker(provinces, cityNames);
        pickerView.show();
    }
}
