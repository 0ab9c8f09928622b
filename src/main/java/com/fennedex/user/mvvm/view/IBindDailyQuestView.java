/*
 * Delivers the list of DailyQuestBean items on success, or a message string on failure.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.android.common.api.bean.user.DailyQuestBean;
import com.fennedex.base.activity.IBaseView;

import java.util.List;

public interface IBindDailyQuestView extends IBaseView {
    void onFailed(String msg);

    void onSuccess(List<DailyQuestBean> result);
}
