/*
 * A TextView whose touch result can come from an attached LinkTouchMovementMethod.
 * super.onTouchEvent still runs, so the movement method sees every event. When a method is
 * attached, the return value is whether that method holds a pressed span.
 */
package com.fennedex.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 处理SpannableString中子span点击响应区域过大的问题
 */
public class MySpannableTextView extends TextView {
    private LinkTouchMovementMethod mLinkTouchMovementMethod;

    public MySpannableTextView(Context context) {
        super(context);
    }

    public MySpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySpannableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs first so the movement method updates its pressed span before it is read.
        boolean result = super.onTouchEvent(event);
        if (mLinkTouchMovementMethod != null) {
            result = mLinkTouchMovementMethod.isPressedSpan();
        }
        return result;
    }

    /**
     * Only stores the reference for the result check; the same instance must also be set as the
     * movement method for its pressed state to change.
     */
    public void setLinkTouchMovementMethod(LinkTouchMovementMethod method) {
        this.mLinkTouchMovementMethod = method;
    }

}
