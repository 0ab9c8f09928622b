/*
 * Connects a ContactsModel to an IContactsView. The model is built lazily from the current type
 * and registers this view model as its paging listener. Results flow back through onLoadFinish and
 * onLoadFail to the attached view. An empty refresh shows the empty state, while an empty
 * load-more reports the end of the data; failures split the same way. setType must run before the
 * first load or follow, because the type is read only when the model is constructed.
 */
package com.fennedex.message.mvvm.viewmodel;

import com.fennedex.base.model.BasePagingModel;
import com.fennedex.base.model.IPagingModelListener;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.message.bean.ContactListResponse;
import com.fennedex.message.mvvm.model.ContactsModel;
import com.fennedex.message.mvvm.view.IContactsView;

public class ContactsFragmentViewModel extends MvmBaseViewModel<IContactsView, ContactsModel> implements IPagingModelListener<ContactListResponse> {
    /**
     * Type handed to ContactsModel at construction; changing it after the model exists does not
     * affect that model.
     */
    private int mType;

    /**
     * Routes a finished page: an empty refresh calls showEmpty, an empty load-more calls
     * onLoadMoreEmpty, and any non-empty page goes to onDataLoaded; nothing happens when no view
     * is attached.
     */
    @Override
    public void onLoadFinish(BasePagingModel basePagingModel, ContactListResponse data, boolean isEmpty, boolean isRefresh) {
        if (getPageView() != null) {
            if (isEmpty) {
                if (isRefresh) {
                    getPageView().showEmpty();
                } else {
                    getPageView().onLoadMoreEmpty();
                }
            } else {
                getPageView().onDataLoaded(data, isRefresh);
            }
        }
    }

    @Override
    public void onLoadFail(BasePagingModel basePagingModel, String error, boolean isRefresh) {
        if (getPageView() != null) {
            if (isRefresh) {
                getPageView().showFailure(error);
            } else {
                getPageView().onLoadMoreFailure(error);
            }
        }
    }

    @Override
    public void initModel() {
        model = new ContactsModel(mType);
        model.register(this);
    }

    /**
     * Unregisters from the model so later load callbacks no longer reach this view model.
     */
    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    public void load() {
        if (model == null) {
            initModel();
        }
        model.load();
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    /**
     * Unlike load and follow, this and loadMore do not create the model, so one of those must have
     * run first.
     */
    public void tryRefresh() {
        model.refresh();
    }

    public void loadMore() {
        model.loadMore();
    }

    public void follow(String uid, int type) {
        if (model == null) {
            initModel();
        }
        model.follow(uid, type);
    }
}
