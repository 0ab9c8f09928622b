/*
 * Checks a change-password or set-password form and sends it through the model, and exposes
 * loading and result state as observable fields the UI binds to. confirmChange reads
 * isChangePassword to choose between changing a password (the old one is required) and setting
 * one, and stops with a toast on empty or mismatched input. It then calls the model with the
 * shared mCallBack. That callback sets isLoading to true on start and to false on completion or
 * error. It posts changSuccess true only when the server reports a positive updated count, and
 * posts false on error.
 */
package com.fennedex.user.mvvm.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.base.BaseApplication;
import com.fennedex.base.model.BaseModel;
import com.fennedex.base.model.IModelListener;
import com.fennedex.base.utils.ToastUtil;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.model.ChangePasswordModel;
import com.fennedex.user.mvvm.view.IChangePasswordView;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

public class ChangePasswordViewModel extends MvmBaseViewModel<IChangePasswordView, ChangePasswordModel<String>> implements IModelListener {
    private static final String TAG = "ChangePasswordViewModel";
    /**
     * 按钮名称
     */
    public final ObservableField<String> buttonName = new ObservableField<>();
    /**
     * 是否为修改密码
     */
    public final ObservableField<Boolean> isChangePassword = new ObservableField<>(false);
    /**
     * 通知修改/设置密码成功
     */
    public final MutableLiveData<Boolean> changSuccess = new MutableLiveData<>();
    /**
     * 正在修改密码
     */
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);

    @Override
    protected void initModel() {
        model = new ChangePasswordModel<>();
    }

    /**
     * 确认修改密码
     */
    public void confirmChange(Context context, String oldPassword, String newPassword, String newPasswordConfirm) {
        // The mode is read once, so the check and the model call below agree. When it is false,
        // oldPassword is never checked or sent, and settingPassword is used.
        boolean isChange = isChangePassword.get();
        if (isChange && TextUtils.isEmpty(oldPassword.trim())) {
            ToastUtil.show(context, "请填写旧密码");
            return;
        }
        // Each field is trimmed, so a whitespace-only entry counts as empty. The model still
        // receives the untrimmed strings.
        if (TextUtils.isEmpty(newPassword.trim())
                || TextUtils.isEmpty(newPasswordConfirm.trim())) {
            ToastUtil.show(context, "新密码不能为空");
            return;
        }
        // The comparison is on trimmed values, so "abc " and "abc" pass as equal.
        if (!TextUtils.equals(newPassword.trim(), newPasswordConfirm.trim())) {
            ToastUtil.show(context, "两次密码确认不一致");
            return;
        }
        // The model is normally created by initModel, which is called again here if it is still
        // null.
        if (model == null) {
            initModel();
        }
        if (isChange) {
            model.changePassword(oldPassword, newPassword, mCallBack);
        } else {
            model.settingPassword(newPassword, mCallBack);
        }
    }

    /**
     * One instance serves both changePassword and settingPassword, so both report through the same
     * LiveData fields.
     */
    private final CallBack<UpdateBean> mCallBack = new ApiCallBack<UpdateBean>() {


        @Override
        public void onStart() {
            super.onStart();
            isLoading.setValue(true);
        }

        @Override
        public void onCompleted(UpdateBean bean) {
            isLoading.setValue(false);
        }

        @Override
        public void onError(ApiException e) {
            Log.e(TAG, "onError: "+e.getLocalizedMessage());
            isLoading.setValue(false);
            changSuccess.setValue(false);
            ToastUtil.show(BaseApplication.getInstance(),e.getLocalizedMessage());
        }

        @Override
        public void onSuccess(UpdateBean bean, int code) {
            // An updated count of 0 or less counts as failure. The toast is shown, but
            // changSuccess is not posted, so observers receive no value for this attempt.
            if (bean.getUpdated() <= 0) {
                ToastUtil.show(BaseApplication.getInstance(),"设置失败，请重试！");
                return;
            }
            changSuccess.setValue(true);
            ToastUtil.show(BaseApplication.getInstance(),"设置成功！");
        }
    };

    /**
     * These listener methods are left empty because results arrive through mCallBack instead.
     */
    @Override
    public void onLoadStart(BaseModel model) {

    }

    @Override
    public void onLoadFinish(BaseModel model, Object result) {

    }

    @Override
    public void onLoadFail(BaseModel model, String errorMsg) {

    }
}
