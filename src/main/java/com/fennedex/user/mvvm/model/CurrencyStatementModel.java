/*
 * Loads one page of bills for a single currency type from the user service and forwards the page
 * to the paging base class, or the error message to its failure path. The currency type is fixed
 * at construction, so an instance only ever pages through one currency. The page number is
 * whatever the base class passes to loadPage.
 */
package com.fennedex.user.mvvm.model;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.user.UserCurrencyStatementBean;
import com.fennedex.android.common.api.enums.ECurrencyType;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.bean.SimplePageInfo;
import com.fennedex.base.model.BasePagingModel;
import com.zhouyou.http.exception.ApiException;

public class CurrencyStatementModel extends BasePagingModel<UserCurrencyStatementBean> {
    /**
     * Sent with every page request as the bill filter; nothing in this class changes it after the
     * constructor.
     */
    private ECurrencyType mCurrencyType;

    public CurrencyStatementModel(ECurrencyType type) {
        mCurrencyType = type;
    }

    @Override
    public void loadPage(int page) {
        // The response is typed as SimplePageInfo, so loadSuccess receives the page wrapper rather
        // than a bare list.
        AppClient.getService(UserService.class)
                .listBills(page, mCurrencyType)
                .execute(new ApiCallBack<SimplePageInfo<UserCurrencyStatementBean>>() {
                    @Override
                    public void onSuccess(SimplePageInfo<UserCurrencyStatementBean> data, int count) {
                        loadSuccess(data);
                    }

                    // Nothing runs on completion; results reach the base class only through
                    // onSuccess and onError.
                    @Override
                    protected void onCompleted(SimplePageInfo<UserCurrencyStatementBean> data) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }
                });
    }
}
