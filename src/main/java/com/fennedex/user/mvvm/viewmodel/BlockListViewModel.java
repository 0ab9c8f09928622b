/*
 * Presents the user's block list. initModel creates a BlockListModel, registers this view model as
 * the model's listener and starts a load; the model reports back through onLoadFinish. detachUi
 * undoes the registration, and reload reruns the same model load.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.base.bean.BlockBean;
import com.fennedex.base.model.BaseModel;
import com.fennedex.base.model.IModelListener;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.listener.OnBlockListSuccess;
import com.fennedex.user.mvvm.model.BlockListModel;

import java.util.List;

public class BlockListViewModel extends MvmBaseViewModel<OnBlockListSuccess, BlockListModel> implements IModelListener<List<BlockBean>> {

    @Override
    public void onLoadStart(BaseModel model) {

    }

    @Override
    public void onLoadFinish(BaseModel model, List<BlockBean> dataList) {
        if (getPageView() != null) {
            // Null and empty lists both map to the empty state. As a result, the view's
            // onLoadFinish only ever receives a list with at least one item.
            if (dataList == null || dataList.size() == 0) {
                getPageView().showEmpty();
            } else {
                getPageView().onLoadFinish(dataList);
            }
        }
    }

    @Override
    public void onLoadFail(BaseModel model, String message) {

    }

    @Override
    public void initModel() {
        model = new BlockListModel();
        // The model is registered before load is called, so the load result is delivered to this
        // listener.
        model.register(this);
        model.load();
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    public void reload() {
        // Does nothing until initModel has created the model.
        if (model != null) {
            model.load();
        }
    }
}
