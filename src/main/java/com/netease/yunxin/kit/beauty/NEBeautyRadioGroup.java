/*
 * Works as a plain RadioGroup, so the platform keeps one button checked. Its constructors only
 * pass the context and attributes through.
 */
package com.netease.yunxin.kit.beauty;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * 美颜/滤镜选项组，一次只选中一项
 */
public class NEBeautyRadioGroup extends RadioGroup {

    public NEBeautyRadioGroup(Context context) {
        super(context);
    }

    public NEBeautyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
