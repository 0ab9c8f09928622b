/*
 * Makes links in a TextView behave like pressable buttons. A touch-down that lands on a
 * ClickableSpan stores that span and selects its text so it shows as pressed. Moving onto other
 * text or another span cancels the press. Lifting the finger passes the event to
 * LinkMovementMethod only if the press is still held. The stored span is also exposed so a hosting
 * view can tell whether the current gesture is on a link.
 */
package com.fennedex.main.views;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkTouchMovementMethod extends LinkMovementMethod {

    /**
     * The span under the current gesture; non-null only between a touch-down on a link and the
     * release, cancel or move-off that ends it.
     */
    private ClickableSpan mPressedSpan;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) { //触摸获取ClickableSpan
            mPressedSpan = getPressedSpan(widget, buffer, event);
            if (mPressedSpan != null) {
                Selection.setSelection(buffer, buffer.getSpanStart(mPressedSpan), buffer.getSpanEnd(mPressedSpan));
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            ClickableSpan touchedSpan = getPressedSpan(widget, buffer, event);
            // Leaving the span drops the press for good. Returning to it during the same gesture
            // does not restore it, so the release will not click.
            if (mPressedSpan != null && touchedSpan != mPressedSpan) {
                mPressedSpan = null;
                Selection.removeSelection(buffer);
            }
        } else {
            if (mPressedSpan != null) {
                // LinkMovementMethod fires the span's onClick on ACTION_UP. Delegating only while
                // a press survives keeps drags that wandered off from clicking.
                super.onTouchEvent(widget, buffer, event);
            }
            mPressedSpan = null;
            Selection.removeSelection(buffer);
        }
        // This is true only during down and move while a link is held. After release or cancel it
        // is always false, so plain-text touches are not reported as consumed here.
        return mPressedSpan != null;
    }

    /**
     * 获取ClickableSpan
     */
    private ClickableSpan getPressedSpan(TextView widget, Spannable spannable, MotionEvent event) {
        int touchX = (int) event.getX();
        int touchY = (int) event.getY();
        // Converts view coordinates to layout coordinates. For example, x=50 with 10px left
        // padding and no scroll becomes 40.
        touchX -= widget.getTotalPaddingLeft();
        touchY -= widget.getTotalPaddingTop();
        touchX += widget.getScrollX();
        touchY += widget.getScrollY();
        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(touchY);
        // getLineForVertical clamps to the nearest line, so touches in the blank space beside a
        // line's text, or below the last line, are rejected here.
        if (touchX < layout.getLineLeft(line) || touchX > layout.getLineRight(line)
                || touchY > layout.getLineBottom(line)) {
            return null;
        }
        int off = layout.getOffsetForHorizontal(line, touchX);
        // A zero-length range returns every span covering that character. When spans are nested,
        // the first one returned is used.
        ClickableSpan[] spans = spannable.getSpans(off, off, ClickableSpan.class);
        if (spans.length > 0) {
            return spans[0];
        }
        return null;
    }

    public boolean isPressedSpan() {
        return mPressedSpan != null;
    }
}
