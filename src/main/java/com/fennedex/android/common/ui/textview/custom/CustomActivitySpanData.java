package com.fennedex.android.common.ui.textview.custom;

import java.io.Serializable;
import java.util.Map;

import lombok.Data;

/**
 * Serializable so the whole span, including the params map, can be passed in a Bundle or Intent;
 * params may be null.
 */
@Data
public class CustomActivitySpanData implements Serializable {

    /**
     * 路径
     */
    private String path;

    /**
     * 页面显示的文案
     */
    private String text;

    /**
     * 跳转参数
     */
    private Map<String, String> params;

    /**
     * 构造函数
     *
     * @param path   路径
     * @param text   文案
     * @param params 跳转参数
     */
    public CustomActivitySpanData(String path, String text, Map<String, String> params) {
        this.path = path;
        this.text = text;
        this.params = params;
    }
}
