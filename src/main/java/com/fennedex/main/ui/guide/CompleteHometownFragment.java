/*
 * Onboarding step that lets the user choose a hometown as a province and city from the app's geo
 * config and saves it to the server. initView shows the profile's "province city" text and enables
 * next only when a city is stored, and initListener opens a two-level picker from the text or
 * arrow and posts NewerGuideFinishedEvent(false) from next. A pick whose combined text differs
 * from mBeforeHometown is sent as a separate province and city through UserService, and the
 * fragment updates its text and button only on success.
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
import com.fennedex.android.common.api.bean.user.config.AdministrativeCityBean;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.event.NewerGuideFinishedEvent;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.main.R;
import com.zhouyou.http.exception.ApiException;

import java.util.List;
import java.util.stream.Collectors;

/**
 * 新人引导 - 家乡 填写
 */
public class CompleteHometownFragment extends Fragment {

    private TextView mNext;
    /**
     * 选择的家乡
     */
    private TextView mHometown;
    private ImageView mClickableImage;
    /**
     * Last saved hometown in the form "province city", compared with each pick to skip a redundant
     * request.
     */
    private String mBeforeHometown;

    public static CompleteHometownFragment newInstance() {
        return new CompleteHometownFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_complete_hometown, container, false);

        initView(mView);

        initListener();

        return mView;
    }

    private void initView(View v) {
        mNext = v.findViewById(R.id.tv_next);
        mNext.getBackground().setAlpha(128); // 半透明
        mNext.setEnabled(false);
        mHometown = v.findViewById(R.id.tv_hometown_action);
        mClickableImage = v.findViewById(R.id.img_right);
        UserInfo userInfo = AppKit.getUserInfoProvider().getUserInfoAndRefresh();
        // Only the city is checked for emptiness; the province is joined as is, giving the
        // province, a space, then the city.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getHometownC())) {
            String s = userInfo.getHometownP() + " " + userInfo.getHometownC();
            mBeforeHometown = s;
            mHometown.setText(s);
            mNext.getBackground().setAlpha(255);
            mNext.setEnabled(true);
        }
    }

    private void initListener() {
        mHometown.setOnClickListener(this::showHometownOptions);
        mClickableImage.setOnClickListener(this::showHometownOptions);
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new NewerGuideFinishedEvent(false).post();
            }
        });
    }

    /**
     * 显示家乡选择器
     */
    private void showHometownOptions(View targetView) {
        // provinces and cities are built in the same order from geoConfig, so cities.get(i) is the
        // city list for provinces.get(i).
        List<AdministrativeCityBean> geoConfig = AppKit.getConfigProvider().getGeoConfig();
        List<String> provinces = geoConfig.stream().map(v -> v.getProvince()).collect(Collectors.toList());
        List<List<String>> cities = geoConfig.stream().map(v -> v.getCities()).collect(Collectors.toList());

        OnOptionsSelectListener listener = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String province = provinces.get(options1);
                // option2 indexes within the chosen province's list, e.g. options1 1 with option2
                // 0 gives the first city of the second province.
                String city = cities.get(options1).get(option2);
                // Built in the same format as initView, so picking the stored pair again is
                // recognized and sends nothing.
                String selectedHometown = province + " " + city;
                if (TextUtils.equals(mBeforeHometown, selectedHometown)) {
                    return;
                }

                // Province and city go to the server as separate arguments; the text and
                // mBeforeHometown change only in onSuccess, so a failure leaves the old value and
                // shows a dialog.
                AppClient.getService(UserService.class).updateHometown(province, city).execute(new ApiCallBack<UpdateBean>() {
                    @Override
                    protected void onCompleted(UpdateBean bean) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        AppUtils.showStatusDialog(getContext(), false, "家乡保存失败");
                    }

                    @Override
                    public void onSuccess(UpdateBean updateBean, int errorCode) {
                        String selectedHometown = province + " " + city;
                        mBeforeHometown = selectedHometown;
                        mHometown.setText(selectedHometown);
                        mNext.getBackground().setAlpha(255);
                        mNext.setEnabled(true);
                    }
                });
            }
        };

        OptionsPickerView pvOptions = AppBizUtils.createOptionPicker(getContext(), listener, 280, 14, 1.8f);
        // Passing both lists gives a linked picker whose second column follows the selected
        // province; no preselection is set here, unlike the height and income steps.
        pvOptions.setPicker(provinces, cities);
        pvOptions.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so a recreated view reloads its baseline from the profile.
        mBeforeHometown = null;
    }
}
