/*
 * Tracks the clickable span under the finger so it can be drawn as pressed, while
 * LinkMovementMethod still handles the click itself. On touch down, the span at the touch point is
 * marked pressed and its text selected; moving off it, or any other action such as up or cancel,
 * clears both. getPressedSpan maps the touch to a text offset, and TouchableSpan supplies the
 * normal and pressed colors that updateDrawState paints.
 */
package com.fennedex.android.common.text.method;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * describe：监听超链接的点击，而不是去监听 TextView 的点击
 */
public class LinkTouchMovementMethod extends LinkMovementMethod {

    /**
     * The span pressed in the current gesture, or null; at most one at a time.
     */
    private TouchableSpan mPressedSpan;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mPressedSpan = getPressedSpan(widget, buffer, event);
            if (mPressedSpan != null) {
                mPressedSpan.setPressed(true);
                Selection.setSelection(buffer, buffer.getSpanStart(mPressedSpan), buffer.getSpanEnd(mPressedSpan));
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            TouchableSpan touchedSpan = getPressedSpan(widget, buffer, event);
            // Leaving the span mid-gesture drops the pressed state, and returning to it does not
            // restore it, since only ACTION_DOWN sets it.
            if (mPressedSpan != null && touchedSpan != mPressedSpan) {
                mPressedSpan.setPressed(false);
                mPressedSpan = null;
                Selection.removeSelection(buffer);
            }
        } else {
            if (mPressedSpan != null) {
                mPressedSpan.setPressed(false);
                mPressedSpan = null;
                Selection.removeSelection(buffer);
            }
        }
        // Always delegated, so LinkMovementMethod still fires the span's onClick on release even
        // though the pressed state was cleared just above.
        return super.onTouchEvent(widget, buffer, event);
    }

    private TouchableSpan getPressedSpan(TextView textView, Spannable spannable, MotionEvent event) {
        // Converts view coordinates to layout coordinates; for example, x=120 with 20 px of total
        // left padding and no scroll gives 100.
        int x = (int) event.getX();
        int y = (int) event.getY();
        x -= textView.getTotalPaddingLeft();
        y -= textView.getTotalPaddingTop();
        x += textView.getScrollX();
        y += textView.getScrollY();
        Layout layout = textView.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);
        // getSpans(off, off) also returns spans that end exactly at off; when spans overlap, only
        // the first one returned is used.
        TouchableSpan[] touchedSpans = spannable.getSpans(off, off, TouchableSpan.class);
        TouchableSpan touchedSpan = null;
        if (touchedSpans.length > 0 && positionWithinTag(off, spannable, touchedSpans[0])) {
            touchedSpan = touchedSpans[0];
        }
        return touchedSpan;
    }

    private boolean positionWithinTag(int position, Spannable spannable, Object tag) {
        // Both ends are inclusive, so an offset equal to the span end still counts as inside.
        return position >= spannable.getSpanStart(tag) && position <= spannable.getSpanEnd(tag);
    }

    /**
     * A ClickableSpan whose colors follow the pressed flag set by LinkTouchMovementMethod;
     * subclasses supply onClick.
     */
    public static abstract class TouchableSpan extends ClickableSpan {
        private boolean mIsPressed;
        private final int mNormalTextColor;
        private final int mPressedTextColor;
        private final int mNormalBackgroundColor;
        private final int mPressedBackgroundColor;
        private final boolean mUnderlineText;

        /**
         * Background colors default to 0, which paints as transparent, and underline defaults to
         * on.
         */
        public TouchableSpan(int _normalTextColor, int _pressedTextColor) {
            this(_normalTextColor, _pressedTextColor, true);
        }

        public TouchableSpan(int _normalTextColor, int _pressedTextColor, boolean _underlineText) {
            this(_normalTextColor, _pressedTextColor, 0, 0, _underlineText);
        }

        public TouchableSpan(int _normalTextColor, int _pressedTextColor, int _normalBackgroundColor, int _pressedBackgroundColor) {
            this(_normalTextColor, _pressedTextColor, _normalBackgroundColor, _pressedBackgroundColor, true);
        }

        public TouchableSpan(int _normalTextColor, int _pressedTextColor, int _normalBackgroundColor, int _pressedBackgroundColor, boolean _underlineText) {
            mNormalTextColor = _normalTextColor;
            mPressedTextColor = _pressedTextColor;
            mNormalBackgroundColor = _normalBackgroundColor;
            mPressedBackgroundColor = _pressedBackgroundColor;
            mUnderlineText = _underlineText;
        }

        public void setPressed(boolean isSelected) {
            mIsPressed = isSelected;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super runs first, so these values replace the link color and underline it sets.
            super.updateDrawState(ds);
            ds.setColor(mIsPressed ? mPressedTextColor : mNormalTextColor);
            ds.bgColor = mIsPressed ? mPressedBackgroundColor : mNormalBackgroundColor;
            ds.setUnderlineText(mUnderlineText);
        }
    }

}
