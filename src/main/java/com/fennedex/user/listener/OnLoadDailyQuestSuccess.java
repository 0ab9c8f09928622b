/*
 * Single callback handing over the list of daily quest results.
 */
package com.fennedex.user.listener;

import com.fennedex.android.common.api.bean.user.DailyQuestResultBean;

import java.util.List;

public interface OnLoadDailyQuestSuccess {
    void onLoadSuccess(List<DailyQuestResultBean> result);
}
