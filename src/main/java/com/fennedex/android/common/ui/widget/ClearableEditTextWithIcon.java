/*
 * Shows a clear icon in the end compound-drawable slot only while the field has focus and is
 * non-empty. updateClearIcon recomputes this after every text change, on every focus change and
 * once at construction. A finger lifted over that slot empties the text. The start, top and bottom
 * drawables from the layout are passed through unchanged.
 */
package com.fennedex.android.common.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 带图标和清除按钮的输入框
 * <p>
 * 左侧图标取布局中的 drawableStart / drawableLeft；有内容且获得焦点时右侧显示清除按钮，点击清空内容。
 */
public class ClearableEditTextWithIcon extends AppCompatEditText {

    private Drawable mClearDrawable;

    public ClearableEditTextWithIcon(Context context) {
        super(context);
        init();
    }

    public ClearableEditTextWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditTextWithIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // If this returns null the end slot always receives null, so the icon never shows and the
        // touch check below never reaches mClearDrawable.
        mClearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        if (mClearDrawable != null) {
            // The icon is square at 1.2 times the text size, truncated; for example, 14px text
            // gives (int) 16.8 = 16px.
            int size = (int) (getTextSize() * 1.2f);
            mClearDrawable.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        // A later call to setOnFocusChangeListener replaces this listener, and the icon then stops
        // following focus.
        setOnFocusChangeListener((v, hasFocus) -> updateClearIcon());
        updateClearIcon();
    }

    private void updateClearIcon() {
        boolean visible = hasFocus() && !TextUtils.isEmpty(getText());
        Drawable[] drawables = getCompoundDrawablesRelative();
        // The relative variants map index 0 to start and index 2 to end, so the icon stays at the
        // trailing edge in both layout directions.
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finger-up while the end drawable is shown can clear the text.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            int iconWidth = mClearDrawable.getBounds().width() + getPaddingEnd();
            // The hit zone is the icon width plus the end padding, measured from the trailing
            // edge. For example, with a width of 300, an icon of 20 and padding of 10, an LTR tap
            // counts at x >= 270, and an RTL tap counts at x <= 30.
            boolean onIcon = rtl ? event.getX() <= iconWidth : event.getX() >= getWidth() - iconWidth;
            if (onIcon) {
                // Clearing fires afterTextChanged, which hides the icon; returning true keeps the
                // tap from also moving the cursor.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
