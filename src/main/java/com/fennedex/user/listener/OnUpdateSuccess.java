package com.fennedex.user.listener;

import com.fennedex.user.bean.ProvinceCityListBean;

/**
 * Delivers the result type (0 province list, 1 update) with the province list, null for updates.
 */
public interface OnUpdateSuccess {
    void onUpdateFinish(int type, ProvinceCityListBean bean);
}
