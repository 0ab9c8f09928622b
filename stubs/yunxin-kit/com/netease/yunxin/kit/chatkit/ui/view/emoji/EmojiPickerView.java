// Stands in for the NetEase chat UI kits (com.netease.yunxin.kit chatkit/corekit/common): only the members this app calls, working on the IM stand-in.
package com.netease.yunxin.kit.chatkit.ui.view.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.Map;

/** A grid of the kit's emoji; a tap hands the emoji's tag to the listener. */
public class EmojiPickerView extends GridLayout {

    public interface OnEmojiSelectedListener {
        void onEmojiSelected(String tag);
    }

    private OnEmojiSelectedListener listener;

    public EmojiPickerView(Context context) {
        this(context, null);
    }

    public EmojiPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(5);
        for (Map.Entry<String, String> e : EmojiManager.all().entrySet()) {
            TextView item = new TextView(context);
            item.setText(e.getValue());
            item.setTextSize(24);
            item.setGravity(Gravity.CENTER);
            item.setContentDescription(e.getKey());
            item.setOnClickListener(v -> {
                if (listener != null) listener.onEmojiSelected(e.getKey());
            });
            addView(item);
        }
    }

    public void setOnEmojiSelectedListener(OnEmojiSelectedListener listener) {
        this.listener = listener;
    }
}
