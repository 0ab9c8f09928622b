/*
 * Adds nothing to AppCompatRadioButton. Its two constructors only pass through, and the attribute
 * one lets layouts inflate it.
 */
package com.netease.yunxin.kit.beauty;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * 美颜/滤镜选项按钮
 */
public class MyRadioButton extends AppCompatRadioButton {

    public MyRadioButton(Context context) {
        super(context);
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
