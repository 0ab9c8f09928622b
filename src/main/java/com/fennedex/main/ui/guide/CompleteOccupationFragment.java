/*
 * Lets the user pick an occupation from a fixed list in a wheel picker, saves the pick to the
 * server, and only then lets the user move to the next guide step. initView fills the label and
 * mBeforeOccupation from the cached user info. Tapping the label or the arrow image opens the
 * picker. A pick that differs from mBeforeOccupation sends updateOccupation, and only a successful
 * reply changes the label, the saved value and the next button. The next button posts
 * NewerGuideFinishedEvent(false), which NewerGuideActivity turns into a move to the following
 * page.
 */
package com.fennedex.main.ui.guide;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
 * @Desc 完善职业
 */
public class CompleteOccupationFragment extends Fragment {

    private TextView mOccupation;
    private ImageView mClickableImage;
    private TextView mNext;
    /**
     * Holds the occupation read in initView or last saved successfully. Picking that same value
     * again sends no update request.
     */
    private String mBeforeOccupation;

    public static CompleteOccupationFragment newInstance() {
        return new CompleteOccupationFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complete_occupation, container, false);
        initView(view);
        initListener();
        return view;
    }

    private void initView(View view) {
        mNext = view.findViewById(R.id.tv_next);
        // Alpha 128 of 255 only dims the background so the button looks inactive;
        // setEnabled(false) is what actually blocks clicks.
        mNext.getBackground().setAlpha(128);
        mNext.setEnabled(false);
        mOccupation = view.findViewById(R.id.tv_occupation_action);
        mClickableImage = view.findViewById(R.id.img_right);

        // The next button is enabled only when a non-empty occupation is already stored, so a user
        // without one must save a pick before leaving this step.
        UserInfo userInfo = AppKit.getUserInfoProvider().getUserInfoAndRefresh();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getOccupation())) {
            mBeforeOccupation = userInfo.getOccupation();
            mOccupation.setText(mBeforeOccupation);
            mNext.getBackground().setAlpha(255);
            mNext.setEnabled(true);
        }
    }

    private void initListener() {
        mOccupation.setOnClickListener(this::showOccupationOptions);
        mClickableImage.setOnClickListener(this::showOccupationOptions);
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing false asks the host to advance one page rather than close the guide.
                new NewerGuideFinishedEvent(false).post();
            }
        });
    }

    private void showOccupationOptions(View v) {
        // The list is rebuilt on every open, and the picker reports positions in it, so its order
        // drives both the saved value and the preselected row.
        List<String> data = Arrays.asList("销售/业务", "人事/行政", "生产/贸易", "物流/运输/交通", "服务业", "个体经营", "高级管理",
                "金融/投资/保险", "建筑/房地产", "影视/媒体", "广告/市场/公关", "传媒/艺术", "医疗/制药/生物", "法律/财务/咨询",
                "IT/互联网/通信", "教育/培训", "政府/单位", "在校学生", "农林牧渔", "其他");
        OnOptionsSelectListener listener = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The picker has one column, so only options1 matters; it is an index into data.
                String occupation = data.get(options1);
                // Re-picking the stored value sends nothing. While mBeforeOccupation is null, any
                // pick sends a request.
                if (!TextUtils.equals(mBeforeOccupation, occupation)) {
                    AppClient.getService(UserService.class)
                            .updateOccupation(occupation)
                            .execute(new ApiCallBack<UpdateBean>() {
                                @Override
                                protected void onCompleted(UpdateBean result) {

                                }

                                @Override
                                public void onError(ApiException e) {
                                    // On failure the label, the saved value and the button stay as
                                    // they were, so the user can pick again.
                                    AppUtils.showStatusDialog(getContext(), false, "职业保存失败");
                                }

                                @Override
                                public void onSuccess(UpdateBean result, int what) {
                                    // The baseline moves only after the server accepts, so a
                                    // failed save is retried even when the same item is picked
                                    // again.
                                    mBeforeOccupation = occupation;
                                    mOccupation.setText(occupation);
                                    mNext.getBackground().setAlpha(255);
                                    mNext.setEnabled(true);
                                }
                            });
                }
            }
        };
        OptionsPickerView picker = AppBizUtils.createOptionPicker(getContext(), listener, 250, 8, 2);
        picker.setPicker(data);

        UserInfo userInfo = AppKit.getUserInfoProvider().getUserInfoAndRefresh();
        if (userInfo != null) {
            // indexOf returns -1 for a null occupation or one not in the list; Math.max clamps
            // that to row 0. For example, "其他" yields 19.
            picker.setSelectOptions(Math.max(0, data.indexOf(userInfo.getOccupation())));
        }
        picker.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This is cleared along with the view; initView sets it again only if the user info has an
        // occupation.
        mBeforeOccupation = null;
    }
}
