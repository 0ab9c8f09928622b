/*
 * Binds MvvmBaseActivity's binding and view-model pair to the UserInfoBaseViewModel family and
 * serves as that view model's IUserInfoView. Every result callback has an empty body here, from
 * field updates to the nickname list and user-info loads, so a result that no subclass overrides
 * is dropped with no effect. The nickname and signature pages each override one callback and use
 * it to show a toast and finish.
 */
package com.fennedex.user.mine;

import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.user.mvvm.view.IUserInfoView;
import com.fennedex.user.mvvm.viewmodel.UserInfoBaseViewModel;

import java.util.List;

/**
 * 用户资料编辑页面基类
 * <p>
 * Pages that save profile fields through a UserInfoBaseViewModel; each page overrides only the
 * results of the fields it edits.
 */
public abstract class UserInfoBaseActivity<V extends ViewDataBinding, VM extends UserInfoBaseViewModel> extends MvvmBaseActivity<V, VM> implements IUserInfoView {

    @Override
    public void onUpdateSuccess(UpdateBean result) {
    }

    @Override
    public void onUpdateIncomeSuccess(String income) {
    }

    @Override
    public void onUpdateAvatarSuccess(String avatar) {
    }

    @Override
    public void onUpdateSignatureSuccess(String signature) {
    }

    @Override
    public void onUpdateNicknameSuccess(String nickname) {
    }

    @Override
    public void onUpdateBirthdaySuccess(String birthday) {
    }

    @Override
    public void onUpdateHeightSuccess(String height) {
    }

    @Override
    public void onUpdateOccupationSuccess(String occupation) {
    }

    @Override
    public void onUpdateHometownSuccess(String province, String city) {
    }

    @Override
    public void onUpdateRegInfoSuccess() {
    }

    /**
     * Load results arrive here too; a page that requests them must override these, or nothing is
     * shown.
     */
    @Override
    public void onLoadNicknamesSuccess(List<String> nicknames) {
    }

    @Override
    public void onLoadUserInfoSuccess(UserInfo userInfo) {
    }
}
