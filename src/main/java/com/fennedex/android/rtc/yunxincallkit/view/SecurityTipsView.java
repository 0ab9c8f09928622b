/*
 * A text view that sets its text to the call security tip string at construction, replacing any
 * text given in the layout attributes.
 */
package com.fennedex.android.rtc.yunxincallkit.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.fennedex.android.rtc.yunxincallkit.R;

/**
 * 通话安全提示
 */
public class SecurityTipsView extends AppCompatTextView {

    public SecurityTipsView(@NonNull Context context) {
        this(context, null);
    }

    public SecurityTipsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.yunxin_callkit_security_tips);
    }
}
