/*
 * Drives the charge settings page. It builds a ChargeModel on first use, registers itself as the
 * model's listener, and forwards option loading and the text, voice and video charge updates to
 * it. Update results come back through onLoadFinish and go to the IUpdateView. Loaded charge
 * options go to the OnChargeLoadSuccess held by this view model. detachUi unregisters from the
 * model so later results no longer reach it.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.base.model.BaseModel;
import com.fennedex.base.model.IModelListener;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.listener.OnChargeLoadSuccess;
import com.fennedex.user.mvvm.model.ChargeModel;
import com.fennedex.user.mvvm.view.IUpdateView;

/**
 * 收费设置（ChargeActivity）
 * 收费选项读自本地 app 配置
 * 修改图文、语音、视频额度
 */
public class ChargeOptionsViewModel extends MvmBaseViewModel<IUpdateView, ChargeModel> implements IModelListener<UpdateBean> {
    /**
     * Held only so it can be handed to the model on each getChargeInfo call; replacing it takes
     * effect on the next call.
     */
    private OnChargeLoadSuccess onChargeLoadSuccess;

    /**
     * Must be set before getChargeInfo, because the model reports the options to it without a null
     * check.
     */
    public void setOnChargeLoadSuccess(OnChargeLoadSuccess onChargeLoadSuccess) {
        this.onChargeLoadSuccess = onChargeLoadSuccess;
    }

    @Override
    protected void initModel() {
        model = new ChargeModel<>();
        model.register(this);
    }

    @Override
    public void onLoadStart(BaseModel model) {

    }

    @Override
    public void onLoadFinish(BaseModel model, UpdateBean bean) {
        // A detached page receives nothing, and a null bean is shown as the empty state rather
        // than as a success.
        if (getPageView() != null) {
            if (bean != null) {
                getPageView().onUpdateSuccess(bean);
            } else {
                getPageView().showEmpty();
            }
        }
    }

    /**
     * The model has already shown the failure as a toast, so it is not shown again here.
     */
    @Override
    public void onLoadFail(BaseModel model, String errMsg) {
    }

    public void getChargeInfo() {
        // Every public entry point creates the model lazily, so each works even if initModel was
        // not called first.
        if (model == null) initModel();
        model.setOnChargeLoadSuccess(onChargeLoadSuccess);
        model.getChargeInfo();
    }

    public void updateText(String textCharge) {
        if (model == null) initModel();
        model.updateTextCharge(textCharge);
    }

    public void updateVoice(String voiceCharge) {
        if (model == null) initModel();
        model.updateVoiceCharge(voiceCharge);
    }

    public void updateVideo(String videoCharge) {
        if (model == null) initModel();
        model.updateVideoCharge(videoCharge);
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }
}
