/*
 * Onboarding step that lets the user pick a height from 150cm to 200cm and saves it to the server.
 * onCreateView inflates the layout, then initView shows any height already on the user profile and
 * enables the next button only if one exists, then initListener makes the height text and arrow
 * image open the picker and makes the next button post NewerGuideFinishedEvent(false). A pick that
 * differs from mBeforeHeight is sent through UserService, and only on success does the fragment
 * record it, show it and enable next.
 */
package com.fennedex.main.ui.guide;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.enums.EUserGender;
import com.fennedex.android.common.event.NewerGuideFinishedEvent;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.main.R;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * 新人引导 - 身高 填写
 */
public class CompleteHeightFragment extends Fragment {

    /**
     * Next button, disabled and drawn at half alpha until a height is known.
     */
    private TextView mNext;
    /**
     * 选择的身高
     */
    private TextView mHeight;
    private ImageView mClickableImage;
    /**
     * Last height known to be saved, compared with each pick so that choosing the same option
     * again sends no request; cleared in onDestroyView.
     */
    private String mBeforeHeight;

    public static CompleteHeightFragment newInstance() {
        return new CompleteHeightFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_complete_height, container, false);

        // initView must run before initListener, because the listener setup dereferences the views
        // that initView looks up.
        initView(mView);

        initListener();

        return mView;
    }

    private void initView(View v) {
        mNext = v.findViewById(R.id.tv_next);
        // Alpha 128 of 255 goes with setEnabled(false) to mark the button as unavailable; 255 is
        // restored together with setEnabled(true).
        mNext.getBackground().setAlpha(128); // 半透明
        mNext.setEnabled(false);
        mHeight = v.findViewById(R.id.tv_height_action);
        mClickableImage = v.findViewById(R.id.img_right);
        UserInfo userInfo = AppKit.getUserInfoProvider().getUserInfoAndRefresh();
        // An empty or missing profile height leaves the button disabled and mBeforeHeight null.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getHeight())) {
            String s = userInfo.getHeight();
            mBeforeHeight = s;
            mHeight.setText(s);
            mNext.getBackground().setAlpha(255);
            mNext.setEnabled(true);
        }
    }

    private void initListener() {
        // The text and the arrow image open the same picker; the clicked view passed in is not
        // read.
        mHeight.setOnClickListener(this::showHeightOptions);
        mClickableImage.setOnClickListener(this::showHeightOptions);
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new NewerGuideFinishedEvent(false).post();
            }
        });
    }

    /**
     * 显示身高选择器
     */
    private void showHeightOptions(View targetView) {
        // Builds 51 labels, "150cm" through "200cm", so index i stands for 150 + i cm, e.g. index
        // 20 is "170cm".
        List<String> heightOptions = new ArrayList<>();
        for (int i = 150; i <= 200; i++) {
            heightOptions.add(i + "cm");
        }

        OnOptionsSelectListener listener = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the chosen row's index in heightOptions; with a single column the
                // other two arguments are not read.
                String selectedHeight = heightOptions.get(options1);
                if (TextUtils.equals(mBeforeHeight, selectedHeight)) {
                    return;
                }

                // The label, mBeforeHeight and the next button change only in onSuccess, so a
                // failed save keeps the previous value on screen and shows a failure dialog.
                AppClient.getService(UserService.class).updateHeight(selectedHeight).execute(new ApiCallBack<UpdateBean>() {
                    @Override
                    protected void onCompleted(UpdateBean bean) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        AppUtils.showStatusDialog(getContext(), false, "身高保存失败");
                    }

                    @Override
                    public void onSuccess(UpdateBean updateBean, int errorCode) {
                        mBeforeHeight = selectedHeight;
                        mHeight.setText(selectedHeight);
                        mNext.getBackground().setAlpha(255);
                        mNext.setEnabled(true);
                    }
                });
            }
        };

        int chartUnderHeight = 8;
        float factor = 2.0f;
        OptionsPickerView pvHeight = AppBizUtils.createOptionPicker(getContext(), listener, 250, chartUnderHeight, factor);
        pvHeight.setPicker(heightOptions);
        UserInfo userInfo = AppKit.getUserInfoProvider().getUserInfoAndRefresh();
        // Preselection uses the profile height if it is one of the labels, otherwise 170cm for the
        // male gender code and 160cm for any other; e.g. a stored "175cm" gives index 25, while
        // "210cm" falls back.
        int selectIndex = -1;
        if (userInfo != null) {
            selectIndex = heightOptions.indexOf(userInfo.getHeight());
            if (selectIndex < 0) {
                if (EUserGender.MALE.getCode().equals(userInfo.getGender())) {
                    selectIndex = heightOptions.indexOf("170cm");
                } else {
                    selectIndex = heightOptions.indexOf("160cm");
                }
            }
        }
        // With no user info selectIndex stays -1 and the picker is shown at its default position.
        if (selectIndex >= 0) {
            pvHeight.setSelectOptions(selectIndex);
        }
        pvHeight.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so a recreated view takes its baseline from the profile again in initView.
        mBeforeHeight = null;
    }
}
