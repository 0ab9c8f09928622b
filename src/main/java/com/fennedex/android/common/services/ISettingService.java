/*
 * Settings provider contract registered as SETTINGS_SERVICE_NAME; the theme is written as a string
 * but read back as an int.
 */
package com.fennedex.android.common.services;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ISettingService extends IProvider {

    String SETTINGS_SERVICE_NAME = "settings_service";
    int CODE_LANGUAGE = 1;
    int CODE_THEME = 2;
    int CODE_FONT_SCHEME = 3;

    void setThemeValue(String themeValue);

    int getThemeValue();
}
