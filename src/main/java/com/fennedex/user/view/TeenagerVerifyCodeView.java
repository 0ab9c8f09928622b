/*
 * Builds a four-digit entry control from a row of square boxes with an invisible edit field
 * stacked over them in the same frame. Typing goes into the edit field. After each change, the
 * boxes are refilled with one dot per entered digit and the listener is told whether the entry is
 * complete. getEditContent returns the typed digits, and getEditTextView exposes the field itself.
 */
package com.fennedex.user.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennedex.android.common.utils.DensityUtils;
import com.fennedex.user.R;

/**
 * 青少年模式密码输入框：4位数字，每位一个格子
 * <p>
 * A transparent edit field over the boxes takes the input; the listener hears when all digits are
 * in and when the entry is short again.
 */
public class TeenagerVerifyCodeView extends FrameLayout {

    /**
     * Sets the box count, the input length filter and the completeness test together, so all three
     * change as one.
     */
    private static final int CODE_LENGTH = 4;

    private final TextView[] mBoxes = new TextView[CODE_LENGTH];
    private final VerifyCodeEditTextView mEditText;
    private InputCompleteListener mInputCompleteListener;

    public interface InputCompleteListener {

        void inputComplete();

        void invalidContent();
    }

    public TeenagerVerifyCodeView(Context context) {
        this(context, null);
    }

    public TeenagerVerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        // Each box is a 48dp square; every box after the first gets an 8dp start margin.
        int size = DensityUtils.dp2px(context, 48);
        int margin = DensityUtils.dp2px(context, 8);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(22);
            box.setTextColor(getResources().getColor(R.color.common_font_black, null));
            box.setBackgroundResource(R.drawable.common_bg_gray);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMarginStart(i == 0 ? 0 : margin);
            boxes.addView(box, params);
            mBoxes[i] = box;
        }
        addView(boxes, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Added after the box row, so it is drawn on top and receives taps across the whole
        // control.
        mEditText = new VerifyCodeEditTextView(context);
        // Uses the number keypad with the password variation; the LengthFilter drops any character
        // beyond the fourth.
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        mEditText.setCursorVisible(false);
        // Transparent text and background plus a hidden cursor leave only the boxes visible, while
        // the field still holds the digits.
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setBackgroundColor(Color.TRANSPARENT);
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: after typing "73", the first two boxes show a dot and the last two are
                // cleared, so deleting a digit also empties its box.
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // 只显示圆点，不显示数字
                    mBoxes[i].setText(i < s.length() ? "●" : "");
                }
                // Fires on every change, not only on completion: any entry shorter than four
                // digits, including one left after a deletion, calls invalidContent, and reaching
                // four calls inputComplete.
                if (mInputCompleteListener != null) {
                    if (s.length() == CODE_LENGTH) {
                        mInputCompleteListener.inputComplete();
                    } else {
                        mInputCompleteListener.invalidContent();
                    }
                }
            }
        });
    }

    /**
     * A null listener is allowed; the boxes still update.
     */
    public void setInputCompleteListener(InputCompleteListener listener) {
        mInputCompleteListener = listener;
    }

    public String getEditContent() {
        return mEditText.getText().toString();
    }

    public EditText getEditTextView() {
        return mEditText;
    }
}
