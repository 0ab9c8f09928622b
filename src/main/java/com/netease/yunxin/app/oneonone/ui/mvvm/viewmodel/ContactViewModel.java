/*
 * Connects a ContactModel to an IContactsView. It builds the model for the chosen contact type,
 * registers itself as the model's paging listener, and turns each load outcome into a view call.
 * setType must come before initModel, because the model takes the type when it is constructed.
 * Results are routed by isRefresh: refresh outcomes go to the whole-screen empty and failure
 * states, and load-more outcomes go to the load-more states.
 */
package com.netease.yunxin.app.oneonone.ui.mvvm.viewmodel;

import com.fennedex.android.common.api.bean.PageInfo;
import com.fennedex.android.common.api.bean.user.ContactBean;
import com.fennedex.android.common.enums.EContactType;
import com.fennedex.base.model.BasePagingModelDeprecated;
import com.fennedex.base.model.IPagingModelListenerDeprecated;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.netease.yunxin.app.oneonone.ui.mvvm.model.ContactModel;
import com.netease.yunxin.app.oneonone.ui.mvvm.view.IContactsView;

/**
 * @description: 关系viewModel
 */
public class ContactViewModel extends MvmBaseViewModel<IContactsView, ContactModel> implements IPagingModelListenerDeprecated<PageInfo<ContactBean>> {

    private EContactType mContactType;

    public void setType(EContactType contactType) {
        this.mContactType = contactType;
    }

    @Override
    public void onLoadFinish(BasePagingModelDeprecated model, PageInfo<ContactBean> data, boolean empty, boolean isRefresh) {
        // Results that arrive after the view is gone are dropped.
        if (getPageView() != null) {

            if (empty) {
                if (isRefresh)
                    getPageView().showEmpty();
                else {
                    getPageView().onLoadMoreEmpty();
                }
            } else {

                getPageView().onDataLoaded(data, isRefresh);
            }
        }
    }

    @Override
    public void onLoadFail(BasePagingModelDeprecated mode, String errorMsg, boolean isRefresh) {
        if (getPageView() != null) {
            if (isRefresh)
                getPageView().showFailure(errorMsg);
            else
                getPageView().onLoadMoreFailure(errorMsg);
        }
    }

    @Override
    public void initModel() {
        // If setType was never called, the type is null here, and the switch in ContactModel.load
        // then throws NullPointerException.
        model = new ContactModel(mContactType);
        model.register(this);
    }

    @Override
    public void loadData() {
        // Uses the current page and isRefresh as they are, without resetting them the way
        // tryRefresh does.
        model.load();
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            // Unregistering stops the model from calling back into this view model after the UI
            // detaches.
            model.unRegister(this);
        }
    }


    public void tryRefresh() {
        model.refresh();
    }

    public void loadMore() {
        model.loadMore();
    }
}
