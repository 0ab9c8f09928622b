/*
 * Sets the prices for text messages, voice and video, and switches voice and video on or off. On
 * create, the two switches are restored from MMKV. This activity is then registered as the view
 * model's options callback before the options are fetched, and the current prices are shown from
 * the cached UserInfo. onChargeLoadFinish fills one of three option lists by namespace. Tapping a
 * row turns that list into labels for a bottom dialog, and the chosen option is checked against
 * the user's charm level before the view model is asked to update the price. A reply with updated
 * == 1 re-reads UserInfo to refresh the labels.
 */
package com.fennedex.user.mine;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.views.BottomListDialog;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.bean.ChargeOptionsBean;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.listener.OnSelecTypeListener;
import com.fennedex.base.storage.MmkvHelper;
import com.fennedex.base.utils.StringUtil;
import com.fennedex.base.utils.ToastUtil;
import com.fennedex.base.utils.UserInfoHelper;
import com.fennedex.base.views.SwitchButton;
import com.fennedex.user.R;
import com.fennedex.user.databinding.SettingChargeBinding;
import com.fennedex.user.listener.OnChargeLoadSuccess;
import com.fennedex.user.mvvm.view.IUpdateView;
import com.fennedex.user.mvvm.viewmodel.ChargeOptionsViewModel;
import com.fennedex.user.utils.IMUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 收费管理界面
 */
public class ChargeActivity extends MvvmBaseActivity<SettingChargeBinding, ChargeOptionsViewModel> implements IUpdateView, OnChargeLoadSuccess {
    private UserInfo userInfo;
    /**
     * Suffixes added after the price text: per message for text, per minute for voice and video.
     * For example, a voice charge of "10" shows as "10金币/分钟".
     */
    private String textUnit = "金币/条", unit = "金币/分钟";
    /**
     * Current prices from UserInfo, with nulls turned into strings by StringUtil.removeNull. They
     * are also passed to the dialog as the current value.
     */
    private String textCharge, voiceCharge, videoCharge;
    /**
     * Switch states read in initView. Both default to true when the MMKV key is absent.
     */
    private boolean voice, video;
    /**
     * Type codes passed into the dialog and returned to mListener, so that one listener knows
     * which option list the tapped position indexes.
     */
    private int MESSAGE_CHARGE = 1, VOICE_CHARGE = 2, VIDEO_CHARGE = 3;
    /**
     * Namespaces that onChargeLoadFinish switches on. Because they are final and initialised from
     * literals, they are constants, which Java requires for case labels.
     */
    private final String textChargeNamespace = "TextCharge";
    private final String voiceChargeNamespace = "VoiceCharge";
    private final String videoChargeNamespace = "VideoCharge";

    /**
     * Server options, one list per charge type. A dialog position indexes straight into these,
     * because the label lists are built from them in the same order.
     */
    private List<ChargeOptionsBean> textChargeOptionsList = new ArrayList<>();
    private List<ChargeOptionsBean> voiceChargeOptionList = new ArrayList<>();
    private List<ChargeOptionsBean> videoChargeOptionList = new ArrayList<>();

    /**
     * Dialog labels, rebuilt from the option lists each time a row is tapped.
     */
    private List<String> textChargeList = new ArrayList<>();
    private List<String> voiceChargeList = new ArrayList<>();
    private List<String> videoChargeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        initView();
        initData();
        initListener();
    }

    @Override
    protected ChargeOptionsViewModel getViewModel() {
        return ViewModelProviders.of(this).get(ChargeOptionsViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_charge_settings;
    }

    @Override
    public void onChargeLoadFinish(String namespace, List<ChargeOptionsBean> list) {
        // An unknown namespace is ignored, and a null namespace throws a NullPointerException in
        // the String switch. A null list keeps the previous options; a non-null list replaces them
        // completely.
        switch (namespace){
            case textChargeNamespace:
                if (list!=null) {
                    if (textChargeOptionsList.size() > 0) {
                        textChargeOptionsList.clear();
                    }
                    textChargeOptionsList.addAll(list);
                }

                break;
            case voiceChargeNamespace:
                if (list!=null) {
                    if (voiceChargeOptionList.size() > 0) {
                        voiceChargeOptionList.clear();
                    }
                    voiceChargeOptionList.addAll(list);
                }

                break;
            case videoChargeNamespace:
                if (list!=null) {
                    if (videoChargeOptionList.size() > 0) {
                        videoChargeOptionList.clear();
                    }
                    videoChargeOptionList.addAll(list);
                }

                break;
        }
    }

    private void initData() {
        // The callback is registered before getChargeInfo is called, so the loaded options reach
        // onChargeLoadFinish.
        viewModel.setOnChargeLoadSuccess(this);
        viewModel.getChargeInfo();
        updateUserInfo();
    }

    private void updateUserInfo() {
        // With no cached UserInfo, the fields and labels keep their earlier values. An empty price
        // also leaves its label unchanged.
        if (UserInfoHelper.getInstance().getUserInfo() != null) {
            userInfo = UserInfoHelper.getInstance().getUserInfo();
            textCharge = StringUtil.removeNull(userInfo.getTextCharge());
            voiceCharge = StringUtil.removeNull(userInfo.getVoiceCharge());
            videoCharge = StringUtil.removeNull(userInfo.getVideoCharge());
            if (!TextUtils.isEmpty(textCharge)) {
                viewDataBinding.tvMessageCharge.setText(textCharge + textUnit);

            }
            if (!TextUtils.isEmpty(voiceCharge)) {
                viewDataBinding.tvVoiceCharge.setText(voiceCharge + unit);

            }
            if (!TextUtils.isEmpty(videoCharge)) {
                viewDataBinding.tvVideoCharge.setText(videoCharge + unit);

            }
        }

    }

    private void initView() {
        viewDataBinding.includeTitle.tvCommonTitle.setText("收费设置");
        // decodeBool falls back to true, so both switches start on until the user turns one off.
        voice = MmkvHelper.getDefaultInstance().getMmkv().decodeBool("voice", true);
        video = MmkvHelper.getDefaultInstance().getMmkv().decodeBool("video", true);
        if (voice)
            viewDataBinding.switchButtonVoice.setToggleOn();
        else
            viewDataBinding.switchButtonVoice.setToggleOff();
        if (video)
            viewDataBinding.switchButtonVideo.setToggleOn();
        else
            viewDataBinding.switchButtonVideo.setToggleOff();
    }

    private void initListener() {
        viewDataBinding.includeTitle.imageBack.setOnClickListener(v -> finish());

        // Each switch saves its new state under the key that initView reads and forwards it to
        // IMUtils. These listeners are attached after initView has already set the initial switch
        // state.
        viewDataBinding.switchButtonVoice.setOnToggleChanged(new SwitchButton.OnToggleChanged() {

            @Override
            public void onToggle(boolean isOn) {
                MmkvHelper.getDefaultInstance().getMmkv().encode("voice", isOn);
                IMUtils.toggleAudio(isOn);

            }
        });

        viewDataBinding.switchButtonVideo.setOnToggleChanged(new SwitchButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean isOn) {
                MmkvHelper.getDefaultInstance().getMmkv().encode("video", isOn);
                IMUtils.toggleVideo(isOn);
            }
        });

        viewDataBinding.rlMessage.setOnClickListener(v -> {
            selectCharge(MESSAGE_CHARGE);
        });

        viewDataBinding.rlVoice.setOnClickListener(v -> {
            selectCharge(VOICE_CHARGE);
        });

        viewDataBinding.rlVideo.setOnClickListener(v -> {
            selectCharge(VIDEO_CHARGE);
        });

    }

    private void selectCharge(int type) {
        if (type == MESSAGE_CHARGE) {
            // If the options have not loaded, or came back empty, the tap does nothing and no
            // dialog opens.
            if (textChargeOptionsList == null || textChargeOptionsList.size() == 0) {
                return;
            }
            // Clearing first stops repeated taps from adding duplicate labels. Without it, three
            // options tapped twice would list six rows.
            if (textChargeList.size() > 0) {
                textChargeList.clear();
            }
            for (int i = 0; i < textChargeOptionsList.size(); i++)
                textChargeList.add(textChargeOptionsList.get(i).getText());
            showSelectDialog(MESSAGE_CHARGE, textChargeList, textCharge,mListener);
        }
        if (type == VOICE_CHARGE) {
            if (voiceChargeOptionList == null || voiceChargeOptionList.size() == 0) {
                return;
            }
            if (voiceChargeList.size() > 0) {
                voiceChargeList.clear();
            }
            for (int i = 0; i < voiceChargeOptionList.size(); i++)
                voiceChargeList.add(voiceChargeOptionList.get(i).getText());
            showSelectDialog(VOICE_CHARGE, voiceChargeList, voiceCharge,mListener);
        }
        if (type == VIDEO_CHARGE) {
            if (videoChargeOptionList == null || videoChargeOptionList.size() == 0) {
                return;
            }
            if (videoChargeList.size() > 0) {
                videoChargeList.clear();
            }
            for (int i = 0; i < videoChargeOptionList.size(); i++)
                videoChargeList.add(videoChargeOptionList.get(i).getText());
            showSelectDialog(VIDEO_CHARGE, videoChargeList, videoCharge,mListener);
        }

    }

    @Override
    protected void onRetryBtnClick() {
    }

    /**
     * Lists the options in a bottom dialog; the tapped row goes to the listener with the given
     * type, so one listener serves all three charges. current is the value set now.
     */
    private void showSelectDialog(int type, List<String> list, String current, OnSelecTypeListener listener) {
        new BottomListDialog(this)
                .setData(list)
                .setOnItemClickListener((position, text) -> listener.onSelectType(position, text, type))
                .show();
    }

    OnSelecTypeListener mListener=new OnSelecTypeListener() {
        @Override
        public void onSelectType(int position, String text,int charge) {

            // The charm level comes from the cached UserInfo. For example, at level 3 an option
            // that needs level 5 only shows a toast, while one that needs level 3 sends that
            // option's coins to the view model as a string.
            int level=UserInfoHelper.getInstance().getUserInfo().getCharmLevel();

            if (charge==MESSAGE_CHARGE){
                if(level<textChargeOptionsList.get(position).getCharmLevel()) {
                    ToastUtil.show(ChargeActivity.this, "您的魅力值没有达到要求");
                }else{
                    viewModel.updateText(String.valueOf(textChargeOptionsList.get(position).getCoins()));
                }

            } else if(charge==VOICE_CHARGE){
                if(level<voiceChargeOptionList.get(position).getCharmLevel()) {
                    ToastUtil.show(ChargeActivity.this, "您的魅力值没有达到要求");
                }else{
                    viewModel.updateVoice(String.valueOf(voiceChargeOptionList.get(position).getCoins()));
                }
            } else if(charge==VIDEO_CHARGE){
                if(level<videoChargeOptionList.get(position).getCharmLevel()) {
                    ToastUtil.show(ChargeActivity.this, "您的魅力值没有达到要求");
                }else{
                    viewModel.updateVideo(String.valueOf(videoChargeOptionList.get(position).getCoins()));
                }
            }

        }
    };

    @Override
    public void onUpdateSuccess(UpdateBean data) {
        // Any other value of updated leaves the labels as they are. Otherwise UserInfo is re-read
        // from UserInfoHelper and the three labels are redrawn.
        if (data.getUpdated() == 1)
            updateUserInfo();
    }
}
