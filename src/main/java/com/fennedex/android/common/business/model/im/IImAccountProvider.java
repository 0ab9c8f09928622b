/*
 * Supplies the IM account asynchronously through fetchAccount's callback or directly through the
 * getters, and can clear it.
 */
package com.fennedex.android.common.business.model.im;

import com.fennedex.android.common.api.bean.im.ImAccountInfo;
import com.zhouyou.http.callback.CallBack;

public interface IImAccountProvider {

    void clear();

    void fetchAccount(CallBack<ImAccountInfo> callBack);

    ImAccountInfo getAccount();

    String getAccountId();
}
