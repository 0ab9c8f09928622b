/*
 * Text view that truncates overflow with a trailing ellipsis by default, unless attributes or a
 * style already set an ellipsize mode.
 */
package com.fennedex.android.common.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 通用文本控件：超出 maxLines 时末尾省略
 */
public class CommonCustomTextView extends AppCompatTextView {

    public CommonCustomTextView(Context context) {
        this(context, null);
    }

    public CommonCustomTextView(Context context, AttributeSet attrs) {
        // Passing textViewStyle as the default style attribute keeps the theme's standard TextView
        // styling when the view is inflated from XML.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CommonCustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getEllipsize() == null) {
            setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
