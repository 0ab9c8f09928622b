/*
 * Runs real-name verification: init sends the name, ID number and ZIMFacade device meta info to
 * the server, decrypts the returned certify id and passes it to realNameVerify, which starts the
 * ZIMFacade face check. Response code 1000 leads to result, which asks the server for the final
 * verdict; any other code reports a failure and sends a log through uploadLog. The same requestId
 * links all calls of one attempt. Every step uses mContext, so setContext must come first.
 */
package com.fennedex.user.mvvm.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.aliyun.aliyunface.api.ZIMCallback;
import com.aliyun.aliyunface.api.ZIMFacade;
import com.aliyun.aliyunface.api.ZIMFacadeBuilder;
import com.aliyun.aliyunface.api.ZIMResponse;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.user.auth.RealNameAuthInitBean;
import com.fennedex.android.common.api.bean.user.auth.RealNameAuthResultBean;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.common.utils.StringUtils;
import com.fennedex.android.common.views.AuthResultDialog;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.view.IRealNameView;
import com.zhouyou.http.exception.ApiException;

public class RealNameAuthViewModel extends MvmBaseViewModel<IRealNameView, SuperBaseModel> {
    /**
     * Stays null until setContext is called; the face SDK, the meta info, the toast and the
     * rejection dialog all use it.
     */
    private Context mContext;

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    public void init(String realName, String idCard) {
        String metaInfos = ZIMFacade.getMetaInfos(mContext);
        AppClient.getService(UserService.class)
                .realNameInit(realName, idCard, metaInfos)
                .observeOnMain(true)
                .execute(new ApiCallBack<RealNameAuthInitBean>() {

                    @Override
                    public void onError(ApiException e) {
                        if (getPageView() != null) {
                            getPageView().onFailed(e.getMessage());
                            getPageView().dismissLoadingDialog();
                        }
                    }

                    @Override
                    protected void onSuccess(RealNameAuthInitBean result, int count) {

                    }

                    @Override
                    protected void onCompleted(RealNameAuthInitBean bean) {
                        // A null bean or a missing certify id is reported with a fixed error
                        // message, and no face check is started.
                        if (bean != null && bean.getCertifyId() != null) {
                            // The certify id arrives encrypted; the decrypted value goes to the
                            // face SDK and later to result.
                            String certifyId = AppBizUtils.appDecrypt(bean.getCertifyId());
                            realNameVerify(bean.getRequestId(), certifyId);
                        } else if (getPageView() != null) {
                            getPageView().onFailed("参数错误，请重试！");
                        }
                        // Runs on every completion, so the loading dialog is dismissed right after
                        // realNameVerify has started the face check.
                        if (getPageView() != null) {
                            getPageView().dismissLoadingDialog();
                        }
                    }
                });
    }

    public void result(String requestId, String certifyId) {
        AppClient.getService(UserService.class)
                .realNameResult(requestId, certifyId)
                .observeOnMain(true)
                .execute(new ApiCallBack<RealNameAuthResultBean>() {
                    @Override
                    public void onError(ApiException e) {
                        if (getPageView() != null) {
                            getPageView().onFailed(e.getMessage());
                            getPageView().dismissLoadingDialog();
                        }
                    }

                    @Override
                    protected void onSuccess(RealNameAuthResultBean result, int count) {

                    }

                    @Override
                    protected void onCompleted(RealNameAuthResultBean bean) {
                        // A pass refreshes the cached user info before telling the page; a null
                        // bean counts as a rejection.
                        if (bean != null && bean.isPassed()) {
                            // 刷新信息
                            AppKit.getUserInfoProvider().getUserInfoAndRefresh();
                            if (getPageView() != null) {
                                getPageView().onSuccess();
                            }
                        } else {
                            String msg = "很遗憾，您没有通过实名认证。";
                            // The server's reason, when non-empty, is appended after a newline.
                            // With a reason of "X", the dialog text is the fixed sentence, a line
                            // break, then "X".
                            if (bean != null && !StringUtils.isNullOrEmpty(bean.getMsg())) {
                                msg += "\n" + bean.getMsg();
                            }
                            // This dialog is built from mContext, not the page view, so it still
                            // shows when the view is detached, unless the activity is finishing or gone.
                            if (!(mContext instanceof Activity)
                                    || (!((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed())) {
                                new AuthResultDialog(mContext)
                                        .setStatus(AuthResultDialog.EStatus.REJECTED)
                                        .setTitle("认证未通过")
                                        .setDescription(msg)
                                        .show();
                            }
                        }
                        if (getPageView() != null) {
                            getPageView().dismissLoadingDialog();
                        }
                    }
                });
    }

    private void realNameVerify(String requestId, String certifyId) {
        ZIMFacade zimFacade = ZIMFacadeBuilder.create(mContext);
        zimFacade.verify(certifyId, true, new ZIMCallback() {
            @Override
            public boolean response(ZIMResponse zimResponse) {
                // Code 1000 is the success path: result is called with the same ids, and a success
                // toast is shown at once, before the server's verdict arrives.
                if (zimResponse.code == 1000) {
                    result(requestId, certifyId);
                    AppUtils.showToast(mContext, "恭喜，您已认证成功！");
                    return true;
                }
                // Other codes start from a general failure message, and 1003, 2002 and 2006 each
                // swap in a specific retry message. The view calls and the log upload run only
                // while a page view is attached.
                if (getPageView() != null) {
                    String msg = "认证失败，请咨询客服";
                    if (zimResponse.code == 1003) {
                        msg = "认证中断，请重试~";
                    }
                    if (zimResponse.code == 2002) {
                        msg = "网络错误，请重试~";
                    }
                    if (zimResponse.code == 2006) {
                        msg = "刷脸失败，请重试~";
                    }
                    getPageView().onFailed(msg);
                    getPageView().dismissLoadingDialog();
                    // The full response is serialized with fastjson and sent with its code as a
                    // string.
                    uploadLog(requestId, String.valueOf(zimResponse.code), JSON.toJSONString(zimResponse));
                }
                return true;
            }
        });
    }

    private void uploadLog(String requestId, String code, String zimResponse) {
        // observeOnMain(false) and callbacks that are all empty make this fire-and-forget, so a
        // failed upload is silent.
        AppClient.getService(UserService.class)
                .uploadRealNameLog(requestId, code, zimResponse)
                .observeOnMain(false)
                .execute(new ApiCallBack<Boolean>() {
                    @Override
                    public void onError(ApiException e) {
                        // 不处理
                    }

                    @Override
                    protected void onSuccess(Boolean result, int count) {

                    }

                    @Override
                    protected void onCompleted(Boolean result) {

                    }
                });
    }

    /**
     * No model is used; every request goes straight through AppClient.
     */
    @Override
    protected void initModel() {

    }
}
