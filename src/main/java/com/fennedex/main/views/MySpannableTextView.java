/*
 * Lets the view's touch result follow the link-press state instead of TextView's default handling.
 * The text is still handled by super first. Once a LinkTouchMovementMethod is attached, the return
 * value reflects only whether a link is held, so touches outside links can reach the parent.
 */
package com.fennedex.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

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
        boolean touched = super.onTouchEvent(event);
        if (mLinkTouchMovementMethod != null) {
            // This reads the state the method recorded. That state changes only if the same
            // instance also receives this view's touch events.
            return mLinkTouchMovementMethod.isPressedSpan();
        }
        return touched;
    }

    public void setLinkTouchMovementMethod(LinkTouchMovementMethod method) {
        mLinkTouchMovementMethod = method;
    }
}
