/*
 * Paging view callback that receives a page of currency statement entries; the isEnd flag marks
 * the last page.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.android.common.api.bean.user.UserCurrencyStatementBean;
import com.fennedex.base.activity.IBasePagingViewDeprecated;

import java.util.List;

/**
 * 代币流水
 *
 */
public interface CurrencyStatementView extends IBasePagingViewDeprecated {


    void onDataLoaded(List<UserCurrencyStatementBean> dataList, boolean isEnd);
}
