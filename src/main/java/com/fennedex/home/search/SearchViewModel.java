/*
 * Connects a search page to SearchModel: the page sets a uid, initModel builds the model for it
 * and registers this view model as its listener, and load starts the fetch. The fetched UserInfo
 * goes to the page's onLoadFinish, and a failure shows a centred toast, with both skipped once the
 * page is gone.
 */
package com.fennedex.home.search;

import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.model.BaseModel;
import com.fennedex.base.model.IModelListener;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.maning.mndialoglibrary.config.MToastConfig;

public class SearchViewModel extends MvmBaseViewModel<ISearchView, SearchModel> implements IModelListener {
    private String uid;

    public void setSearchUid(String uid) {
        this.uid = uid;
    }

    /**
     * The uid is read only here, so setSearchUid must come before initModel, and a later
     * setSearchUid has no effect on the model already built.
     */
    @Override
    public void initModel() {
        model = new SearchModel(uid);
        model.register(this);
    }

    public void load() {
        model.load();
    }

    @Override
    public void detachUi() {
        super.detachUi();
        // The guard covers detaching before initModel has created the model.
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void onLoadStart(BaseModel baseModel) {

    }

    @Override
    public void onLoadFinish(BaseModel baseModel, Object o) {
        if (getPageView() != null) {
            getPageView().onLoadFinish((UserInfo) o);
        }
    }

    @Override
    public void onLoadFail(BaseModel baseModel, String errorMsg) {
        // The toast shows a fixed text and leaves errorMsg unused, so every failure looks the same
        // to the user.
        if (getPageView() != null)
            getPageView().showToast("聊她号不存在", MToastConfig.MToastGravity.CENTRE);

    }
}
