/*
 * Handles a user's photo uploads. setImagePath stores the picked media list and the user id, and
 * the first load or upload builds a MinePhotoModel from them. It subscribes both for upload
 * results and for user-info results. A non-null UpdateBean goes to the page's onUpdateSuccess, and
 * a null one shows empty. Refreshed UserInfo is relayed through loadSuccess to the listener set
 * with setOnUserInfoSuccess.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.model.BaseModel;
import com.fennedex.base.model.IModelListener;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.user.listener.OnUserInfoSuccess;
import com.fennedex.user.mvvm.model.MinePhotoModel;
import com.fennedex.user.mvvm.view.IUpdateView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 用户照片列表
 * 上传照片用
 */
public class MinePhotoViewModel extends MvmBaseViewModel<IUpdateView, MinePhotoModel> implements IModelListener<UpdateBean>, OnUserInfoSuccess {
    /**
     * Must be set before user info comes back, because loadSuccess calls it without a null check.
     */
    private OnUserInfoSuccess onUserInfoSuccess;

    public void setOnUserInfoSuccess(OnUserInfoSuccess onUserInfoSuccess) {
        this.onUserInfoSuccess = onUserInfoSuccess;
    }

    private String uid;
    private List<LocalMedia> selectList;

    /**
     * Call this before load or upload. The list and the id reach the model only when it is first
     * built, so a new selection made after that is not seen.
     */
    public void setImagePath(List<LocalMedia> selectList, String uid) {
        this.uid = uid;
        this.selectList = selectList;
    }

    @Override
    public void initModel() {
        model = new MinePhotoModel<>(selectList, uid);
        this.model.register(this);
        this.model.setOnUserInfoSuccess(this);
    }


    @Override
    public void onLoadFinish(BaseModel model, UpdateBean bean) {
        if (getPageView() != null) {
            if (bean != null) {
                getPageView().onUpdateSuccess(bean);
            } else {
                getPageView().showEmpty();
            }
        }
    }

    @Override
    public void onLoadFail(BaseModel model, String errMsg) {
        if (getPageView() != null) {
            getPageView().showFailure(errMsg);
        }
    }

    @Override
    public void loadSuccess(UserInfo bean) {
        onUserInfoSuccess.loadSuccess(bean);
    }

    public void load() {
        if (model == null) initModel();
        model.load();
    }

    /**
     * Builds the model on first use and then passes the url to it; building does not start a load
     * here.
     */
    public void upload(String url) {
        if (model == null) initModel();
        model.upload(url);
    }


    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void onLoadStart(BaseModel model) {

    }
}
