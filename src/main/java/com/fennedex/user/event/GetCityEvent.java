/*
 * Holds a province and city list bean with a getter and setter; its constructor passes no event
 * constant, so BaseEvent's no-argument constructor runs.
 */
package com.fennedex.user.event;

import com.fennedex.base.base.BaseEvent;
import com.fennedex.user.bean.ProvinceCityListBean;

public class GetCityEvent extends BaseEvent {
    private ProvinceCityListBean bean;

    public GetCityEvent(ProvinceCityListBean bean) {
        this.bean = bean;
    }

    public ProvinceCityListBean getBean() {
        return bean;
    }

    public void setBean(ProvinceCityListBean bean) {
        this.bean = bean;
    }


}
