/*
 * Edit text for entering a verification code. Any selection change moves the caret to the end of
 * the text, and a touch press that comes within 500 ms of the previous one is consumed, so double
 * taps never reach the default handling.
 */
package com.fennedex.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 验证码
 */
public class VerifyCodeEditTextView extends AppCompatEditText {
    private long lastTime = 0;

    public VerifyCodeEditTextView(Context context) {
        super(context);
    }

    public VerifyCodeEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // A tap in the middle of the text still leaves the caret at the end, so digits are only
        // added or removed at the end.
        setSelection(getText().length());
    }

    /**
     * 处理双击问题
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            // Example: presses at 1000 ms and 1300 ms, and the second is swallowed; lastTime
            // becomes 1300, so a third press at 1700 ms is swallowed too.
            if (currentTime - lastTime < 500) {
                lastTime = currentTime;
                return true;
            }
            lastTime = currentTime;
        }
        return super.onTouchEvent(event);
    }
}
