/*
 * ARouter provider contract for settings; the theme is read as an int but set from a String.
 */
package com.fennedex.common.services;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ISettingService extends IProvider {
    //服务名字标识
    String SETTINGS_SERVICE_NAME = "settings_service";

    int CODE_LANGUAGE = 1;
    int CODE_THEME = 2;
    int CODE_FONT_SCHEME = 3;

    int getThemeValue();

    void setThemeValue(String themeValue);

}
