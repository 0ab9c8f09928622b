/*
 * Per-field profile update callbacks: most report the new value as a string, hometown arrives as
 * province and city, and registration info reports no value; separate callbacks deliver a nickname
 * list and a loaded UserInfo.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.base.activity.IBaseView;
import com.fennedex.base.bean.UserInfo;

import java.util.List;

public interface IUserInfoView extends IBaseView {

    @Deprecated
    void onUpdateSuccess(UpdateBean result);

    void onUpdateIncomeSuccess(String income);

    void onUpdateAvatarSuccess(String headimage);

    void onUpdateSignatureSuccess(String signature);

    void onUpdateNicknameSuccess(String nickname);

    void onUpdateBirthdaySuccess(String birthday);

    void onUpdateHeightSuccess(String height);

    void onUpdateOccupationSuccess(String occupation);

    void onUpdateHometownSuccess(String province, String city);

    void onUpdateRegInfoSuccess();

    void onLoadNicknamesSuccess(List<String> nicknames);

    void onLoadUserInfoSuccess(UserInfo result);
}
