/*
 * Submits the profile photo, gender, age and nickname through UploadProfileModel and reports the
 * result to the update view, acting as the model's listener.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.base.model.BaseModel;
import com.fennedex.base.model.IModelListener;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.model.UploadProfileModel;
import com.fennedex.user.mvvm.view.IUpdateView;

public class UploadProfileViewModel extends MvmBaseViewModel<IUpdateView, UploadProfileModel>
        implements IModelListener<UpdateBean> {

    /**
     * These four values reach the model only when initModel builds it. load does that only while
     * model is null, so setImagePath must be called before the first load, and later calls do not
     * change an existing model.
     */
    private String imagePath;
    private int gender;
    private String age;
    private String nickName;

    public void setImagePath(String imagePath, int gender, String age, String nickName) {
        this.imagePath = imagePath;
        this.gender = gender;
        this.age = age;
        this.nickName = nickName;
    }

    @Override
    public void initModel() {
        model = new UploadProfileModel<>(imagePath, gender, age, nickName);
        model.register(this);
    }

    /**
     * Builds the model on the first call and reuses it afterwards.
     */
    public void load() {
        if (model == null) {
            initModel();
        }
        model.load();
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void onLoadFinish(BaseModel model, UpdateBean result) {
        if (getPageView() != null) {
            if (result != null) {
                getPageView().onUpdateSuccess(result);
            } else {
                getPageView().showEmpty();
            }
        }
    }

    @Override
    public void onLoadStart(BaseModel model) {

    }

    /**
     * A failure message from the model goes to showFailure; a null result on finish goes to
     * showEmpty instead of onUpdateSuccess.
     */
    @Override
    public void onLoadFail(BaseModel model, String message) {
        if (getPageView() != null) {
            getPageView().showFailure(message);
        }
    }
}
