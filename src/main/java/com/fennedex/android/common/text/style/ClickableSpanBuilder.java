/*
 * Collects clickable regions for a TextView's current text, either by keyword (every occurrence)
 * or by explicit start/end range, and applies them all in build(). Each add call resolves color
 * resources at once and stores a span builder in one of two maps. build() turns each match or
 * range into a fresh TouchableSpan, sets the spans on a copy of the text, and installs
 * LinkTouchMovementMethod so presses recolor the link. Call build() after the text is set, because
 * keywords are searched in the text as it is at that moment.
 */
package com.fennedex.android.common.text.style;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.fennedex.android.common.R;
import com.fennedex.android.common.enums.EH5Page;
import com.fennedex.android.common.text.method.LinkTouchMovementMethod;
import com.fennedex.android.common.text.method.LinkTouchMovementMethod.TouchableSpan;
import com.fennedex.android.common.utils.RouterUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe：文本对单词或短语添加点击事件的辅助类
 */
public class ClickableSpanBuilder {

    public interface OnClickListener {
        void onClick(View view);
    }

    private final TextView mTextView;
    /**
     * Keyed by keyword, so adding the same keyword again replaces its colors and listener.
     */
    private final Map<String, InternalTouchableSpanBuilder> mWordTouchableSpanBuilderMap = new HashMap<>();
    /**
     * Keyed by (start, end); Pair compares by value, so a repeated range replaces the earlier
     * entry.
     */
    private final Map<Pair<Integer, Integer>, InternalTouchableSpanBuilder> mSegmentTouchableSpanBuilderMap = new HashMap<>();

    public ClickableSpanBuilder(TextView textView) {
        this.mTextView = textView;
    }

    public ClickableSpanBuilder add(@StringRes int stringId, OnClickListener onClickListener) {
        return add(mTextView.getContext().getString(stringId), onClickListener);
    }

    /**
     * Uses the common link blue and light blue resources as the normal and pressed colors.
     */
    public ClickableSpanBuilder add(String keyword, OnClickListener onClickListener) {
        return add(keyword, R.color.common_link_blue, R.color.common_link_light_blue, onClickListener);
    }

    /**
     * @param start           开始位置
     * @param end             结束位置
     * @param onClickListener 单击事件
     * @return 当前构建器
     */
    public ClickableSpanBuilder add(int start, int end, OnClickListener onClickListener) {
        return add(start, end, R.color.common_link_blue, R.color.common_link_light_blue, onClickListener);
    }

    public ClickableSpanBuilder add(@StringRes int stringId, @ColorRes int normalColor, @ColorRes int pressedColor, OnClickListener onClickListener) {
        return add(mTextView.getContext().getString(stringId), normalColor, pressedColor, onClickListener);
    }

    public ClickableSpanBuilder add(String keyword, @ColorRes int normalColor, @ColorRes int pressedColor, OnClickListener onClickListener) {
        InternalTouchableSpanBuilder builder = createTouchableSpanBuilder(normalColor, pressedColor, onClickListener);
        mWordTouchableSpanBuilderMap.put(keyword, builder);
        return this;
    }

    /**
     * @param start        开始位置
     * @param end          结束位置
     * @param normalColor  正常颜色
     * @param pressedColor 按压颜色
     * @return 当前构建器
     */
    public ClickableSpanBuilder add(int start, int end, @ColorRes int normalColor, @ColorRes int pressedColor, OnClickListener onClickListener) {
        InternalTouchableSpanBuilder builder = createTouchableSpanBuilder(normalColor, pressedColor, onClickListener);
        mSegmentTouchableSpanBuilderMap.put(new Pair<>(start, end), builder);
        return this;
    }

    public ClickableSpanBuilder add(@StringRes int stringId, EH5Page page) {
        return add(mTextView.getContext().getString(stringId), page);
    }

    public ClickableSpanBuilder add(String keyword, EH5Page page) {
        return add(keyword, new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page object is captured, and its remark and url are read only when the link
                // is clicked.
                RouterUtils.startPageWebView(mTextView.getContext(), page.getRemark(), page.getUrl());
            }
        });
    }

    private InternalTouchableSpanBuilder createTouchableSpanBuilder(@ColorRes int normalColor, @ColorRes int pressedColor, OnClickListener onClickListener) {
        // Resource ids become color values here, at add time, not at build time.
        return new InternalTouchableSpanBuilder().setNormalTextColor(ContextCompat.getColor(mTextView.getContext(), normalColor)).setPressedTextColor(ContextCompat.getColor(mTextView.getContext(), pressedColor)).setOnClickListener(onClickListener);
    }

    public void build() {
        Iterable<Pair<TouchableSpan, Pair<Integer, Integer>>> wordSpanIterable = createWordSpanIterable();
        Iterable<Pair<TouchableSpan, Pair<Integer, Integer>>> segmentSpanIterable = createSegmentSpanIterable();
        List<Pair<TouchableSpan, Pair<Integer, Integer>>> list = new ArrayList<>();
        // Keyword spans are added before range spans; within each group, the order follows HashMap
        // iteration and is not defined.
        for (Pair<TouchableSpan, Pair<Integer, Integer>> pair : wordSpanIterable) {
            list.add(pair);
        }
        for (Pair<TouchableSpan, Pair<Integer, Integer>> pair : segmentSpanIterable) {
            list.add(pair);
        }
        // toString drops any spans already on the text, so only this builder's spans remain after
        // setText.
        String string = mTextView.getText().toString();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(string);
        for (Pair<TouchableSpan, Pair<Integer, Integer>> pair : list) {
            // Ranges must satisfy 0 <= start <= end <= text length, or setSpan throws.
            // INCLUSIVE_EXCLUSIVE widens a span over text inserted at its start only.
            spannableStringBuilder.setSpan(pair.first, pair.second.first, pair.second.second, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        mTextView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        // Highlight color 0 is transparent, so the selection that LinkTouchMovementMethod sets
        // around a pressed span shows only through the span's own colors.
        mTextView.setHighlightColor(0);
        // Without this movement method, the spans would receive no touches and show no pressed
        // color.
        mTextView.setMovementMethod(new LinkTouchMovementMethod());
    }

    /**
     * Holds one region's colors and listener; every occurrence of a keyword shares one builder,
     * but each gets its own span from build().
     */
    private static class InternalTouchableSpanBuilder {
        private int mNormalTextColor = 0;
        private int mPressedTextColor = 0;
        private int mNormalBackgroundColor = 0;
        private int mPressedBackgroundColor = 0;
        private OnClickListener mOnClickListener;

        public InternalTouchableSpanBuilder setNormalTextColor(int normalTextColor) {
            this.mNormalTextColor = normalTextColor;
            return this;
        }

        public InternalTouchableSpanBuilder setPressedTextColor(int pressedTextColor) {
            this.mPressedTextColor = pressedTextColor;
            return this;
        }

        public InternalTouchableSpanBuilder setNormalBackgroundColor(int normalBackgroundColor) {
            this.mNormalBackgroundColor = normalBackgroundColor;
            return this;
        }

        public InternalTouchableSpanBuilder setPressesBackgroundColor(int pressedBackgroundColor) {
            this.mPressedBackgroundColor = pressedBackgroundColor;
            return this;
        }

        public InternalTouchableSpanBuilder setOnClickListener(OnClickListener onClickListener) {
            this.mOnClickListener = onClickListener;
            return this;
        }

        public TouchableSpan build() {
            // Uses the constructor that underlines; background colors stay 0 unless set.
            return new TouchableSpan(mNormalTextColor, mPressedTextColor, mNormalBackgroundColor, mPressedBackgroundColor) {
                @Override
                public void onClick(View widget) {
                    // The listener field is read at click time, and a null listener makes the
                    // click do nothing.
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(widget);
                    }
                }
            };
        }
    }

    /**
     * Finds each non-overlapping occurrence from left to right. For "Read terms and terms" with
     * keyword "terms", it yields (5,10) and (15,20), then stops when index reaches the length 20.
     */
    private Iterable<Pair<TouchableSpan, Pair<Integer, Integer>>> createWordSpanIterable() {
        List<Pair<TouchableSpan, Pair<Integer, Integer>>> iterable = new ArrayList<>();
        String string = mTextView.getText().toString();
        for (Map.Entry<String, InternalTouchableSpanBuilder> entry : mWordTouchableSpanBuilderMap.entrySet()) {
            int index = 0;
            while (index < string.length()) {
                index = string.indexOf(entry.getKey(), index);
                if (index != -1) {
                    int originPosition = index;
                    // Resuming after the end of the match keeps matches from overlapping; for
                    // example, "aa" in "aaa" matches only at 0.
                    index += entry.getKey().length();
                    // Each match needs a new span because setting the same span object again would
                    // move it rather than add a second one.
                    iterable.add(Pair.create(entry.getValue().build(), new Pair<>(originPosition, index)));
                } else {
                    // 没有找到就退出
                    break;
                }
            }
        }
        return iterable;
    }

    /**
     * Range entries are used exactly as given, without checking them against the text.
     */
    private Iterable<Pair<TouchableSpan, Pair<Integer, Integer>>> createSegmentSpanIterable() {
        List<Pair<TouchableSpan, Pair<Integer, Integer>>> iterable = new ArrayList<>();
        for (Map.Entry<Pair<Integer, Integer>, InternalTouchableSpanBuilder> pair : mSegmentTouchableSpanBuilderMap.entrySet()) {
            iterable.add(Pair.create(pair.getValue().build(), pair.getKey()));
        }
        return iterable;
    }

}
