package com.fennedex.user.listener;

import com.fennedex.user.bean.ProvinceCityBean;

import java.util.List;

/**
 * Delivers an update count together with the province and city bounds list.
 */
public interface OnUpdateSuccess {
    void onUpdateFinish(int updateCount, List<ProvinceCityBean> cityBounds);
}
