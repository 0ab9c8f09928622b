/*
 * View callback that receives the user found by a uid search.
 */
package com.fennedex.home.search;

import com.fennedex.base.activity.IBaseView;
import com.fennedex.base.bean.UserInfo;

public interface ISearchView extends IBaseView {

    void onLoadFinish(UserInfo userInfo);
}
