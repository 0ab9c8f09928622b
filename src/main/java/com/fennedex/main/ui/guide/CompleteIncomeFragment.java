/*
 * Onboarding step that lets the user choose an annual income bracket from six fixed labels and
 * saves it to the server. initView shows any income on the profile and enables next only then;
 * initListener opens the picker from the text or arrow and makes next post
 * NewerGuideFinishedEvent(false). A selection that differs from mBeforeIncome is sent through
 * UserService, and the text, baseline and next button change only after the server reports
 * success.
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
import com.fennedex.android.common.event.NewerGuideFinishedEvent;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.main.R;
import com.zhouyou.http.exception.ApiException;

import java.util.Arrays;
import java.util.List;

/**
 * 新人引导 - 年收入 填写
 */
public class CompleteIncomeFragment extends Fragment {

    private TextView mNext;
    /**
     * 选择的年收入
     */
    private TextView mIncome;
    private ImageView mClickableImage;
    /**
     * Last saved bracket label; a matching selection sends nothing. Cleared in onDestroyView.
     */
    private String mBeforeIncome;

    public static CompleteIncomeFragment newInstance() {
        return new CompleteIncomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_complete_income, container, false);

        initView(mView);

        initListener();

        return mView;
    }

    private void initView(View v) {
        mNext = v.findViewById(R.id.tv_next);
        mNext.getBackground().setAlpha(128); // 半透明
        mNext.setEnabled(false);
        mIncome = v.findViewById(R.id.tv_income_action);
        mClickableImage = v.findViewById(R.id.img_right);
        UserInfo userInfo = AppKit.getUserInfoProvider().getUserInfoAndRefresh();
        // Without a stored income the next button stays disabled until a save succeeds.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getIncome())) {
            String s = userInfo.getIncome();
            mBeforeIncome = s;
            mIncome.setText(s);
            mNext.getBackground().setAlpha(255);
            mNext.setEnabled(true);
        }
    }

    private void initListener() {
        mIncome.setOnClickListener(this::showIncomeOptions);
        mClickableImage.setOnClickListener(this::showIncomeOptions);
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new NewerGuideFinishedEvent(false).post();
            }
        });
    }

    /**
     * 显示年收入选择器
     */
    private void showIncomeOptions(View targetView) {
        // Six bracket labels in ascending order; the stored profile income is matched against
        // these exact strings.
        List<String> incomeOptions = Arrays.asList("0-10万", "10-20万", "20-30万", "30-50万", "50-100万", "100万以上");

        OnOptionsSelectListener listener = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes incomeOptions, e.g. 2 selects "20-30万".
                String selectedIncome = incomeOptions.get(options1);
                if (TextUtils.equals(mBeforeIncome, selectedIncome)) {
                    return;
                }

                // On failure only a dialog is shown and nothing else changes, so the user can pick
                // again.
                AppClient.getService(UserService.class).updateIncome(selectedIncome).execute(new ApiCallBack<UpdateBean>() {
                    @Override
                    protected void onCompleted(UpdateBean bean) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        AppUtils.showStatusDialog(getContext(), false, "收入保存失败");
                    }

                    @Override
                    public void onSuccess(UpdateBean updateBean, int errorCode) {
                        mBeforeIncome = selectedIncome;
                        mIncome.setText(selectedIncome);
                        mNext.getBackground().setAlpha(255);
                        mNext.setEnabled(true);
                    }
                });
            }
        };

        int chartUnderHeight = 6;
        float factor = 2.0f;
        OptionsPickerView pvIncome = AppBizUtils.createOptionPicker(getContext(), listener, 250, chartUnderHeight, factor);
        pvIncome.setPicker(incomeOptions);
        UserInfo userInfo = AppKit.getUserInfoProvider().getUserInfoAndRefresh();
        if (userInfo != null) {
            // indexOf gives -1 when the stored income is null or not one of the labels, and
            // Math.max turns that into 0, preselecting the first bracket; without user info no
            // preselection is set.
            pvIncome.setSelectOptions(Math.max(0, incomeOptions.indexOf(userInfo.getIncome())));
        }
        pvIncome.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so a recreated view reads its baseline from the profile again.
        mBeforeIncome = null;
    }
}
