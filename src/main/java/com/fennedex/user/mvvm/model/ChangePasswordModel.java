/*
 * Wraps two password calls of the user-center service: changing a password, which sends the
 * current one with the new one, and setting a password from a single value. Each method looks up
 * the service through AppClient and hands the caller's callback straight to execute, so results
 * never pass through the base model's success or failure path. load is empty, so loading this
 * model sends no request.
 */
package com.fennedex.user.mvvm.model;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.api.ucenter.UserCenterService;
import com.fennedex.base.model.BaseModel;
import com.zhouyou.http.callback.CallBack;

public class ChangePasswordModel<T> extends BaseModel<T> {


    private static final String TAG = "ChangePasswordModel";
    /**
     * @param current       当前密码
     * @param changePasswd  修改后的密码
     * @param callBack callBack
     */
    public void changePassword(String current, String changePasswd, CallBack<UpdateBean> callBack){
        UserCenterService service = AppClient.getService(UserCenterService.class);

        service.changePasswd(current,changePasswd).execute(callBack);
    }

    /**
     * 设置密码
     * @param passwd        passwd
     * @param callBack      callBack
     */
    public void settingPassword(String passwd,CallBack<UpdateBean> callBack){
        UserCenterService service = AppClient.getService(UserCenterService.class);
        service.updatePasswd(passwd).execute(callBack);
    }

    @Override
    protected void load() {

    }
}
