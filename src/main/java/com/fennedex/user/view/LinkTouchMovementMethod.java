/*
 * Limits clickable-span hits to touches that land on the span's own text. On ACTION_DOWN it finds
 * the span under the finger and selects its text range as a highlight. A move that leaves that
 * span drops it. Any other action ends the gesture, and LinkMovementMethod handles that event only
 * if the span is still held. The return value, and isPressedSpan, report whether a span is held.
 */
package com.fennedex.user.view;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * 处理SpannableString中子span点击响应区域过大的问题
 */
public class LinkTouchMovementMethod extends LinkMovementMethod {
    /**
     * The span captured on ACTION_DOWN; null whenever no span is held.
     */
    private ClickableSpan mPressedSpan;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mPressedSpan = getPressedSpan(widget, buffer, event);
            if (mPressedSpan != null) {
                Selection.setSelection(buffer,
                        buffer.getSpanStart(mPressedSpan),
                        buffer.getSpanEnd(mPressedSpan));
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            ClickableSpan touchedSpan = getPressedSpan(widget, buffer, event);
            // Once the finger leaves the span the press is dropped for the rest of the gesture;
            // moving back does not restore it, because only ACTION_DOWN sets it.
            if (mPressedSpan != null && touchedSpan != mPressedSpan) {
                mPressedSpan = null;
                Selection.removeSelection(buffer);
            }
        } else {
            // Up, cancel and any other action end the gesture and always clear the held span and
            // the selection.
            if (null != mPressedSpan) {
                super.onTouchEvent(widget, buffer, event);
            }
            mPressedSpan = null;
            Selection.removeSelection(buffer);
        }

        return mPressedSpan != null;
    }

    @Nullable
    private ClickableSpan getPressedSpan(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Converts view coordinates to text-layout coordinates: take away the total padding, then
        // add the scroll offset.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        // Rejects touches left or right of the line's text or below its bottom, which
        // getOffsetForHorizontal alone would snap to the nearest character.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)
                || y > layout.getLineBottom(line)) {
            return null;
        }
        int off = layout.getOffsetForHorizontal(line, x);

        // Looks up spans at a single offset; a touch beside or below the text finds none. If spans
        // overlap, the first one wins.
        ClickableSpan[] spans = buffer.getSpans(off, off, ClickableSpan.class);
        if (spans.length > 0) {
            return spans[0];
        }
        return null;
    }

    public boolean isPressedSpan() {
        return mPressedSpan != null;
    }
}
