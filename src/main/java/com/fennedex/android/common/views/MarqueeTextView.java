/*
 * A text view that always reports itself as focused. TextView only scrolls marquee text while
 * focused or selected, so this keeps the marquee running without real focus.
 */
package com.fennedex.android.common.views;

import android.content.Context;
import android.util.AttributeSet;

public class MarqueeTextView extends androidx.appcompat.widget.AppCompatTextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This overrides only the reported state and does not change the actual focus owner.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
