/*
 * Turns a plain string into styled text: listed topic names and explicit http(s) links become
 * touchable spans, and phone-like numbers only change colour. Colours and the two toggles are read
 * only while setRichText builds the spans, so they must be set before that call. A span tap sets
 * mSpanClicked, and performClick then consumes that flag so the same tap does not also fire the
 * view's own click listener.
 */
package com.fennedex.android.common.ui.richtext;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.fennedex.android.common.api.bean.post.model.TopicModel;
import com.fennedex.android.common.text.method.LinkTouchMovementMethod;
import com.fennedex.android.common.utils.AppLinkUtils;

import java.util.List;
import java.util.regex.Matcher;

/**
 * 富文本控件：高亮话题（可点击）、网址（点击在内置网页打开）和数字
 * <p>
 * A tap on highlighted text goes to that span only; a tap elsewhere reaches the view's own click
 * listener.
 */
public class RichTextView extends AppCompatTextView {

    private int mTopicColor = Color.BLUE;
    private int mLinkColor = Color.BLUE;
    private boolean mNeedNumberShow;
    private boolean mNeedUrlShow;
    private SpanTopicCallBack mSpanTopicCallBack;
    /**
     * Set inside a span's onClick and cleared by the next performClick.
     */
    private boolean mSpanClicked;

    public RichTextView(Context context) {
        super(context);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTopicColor(int topicColor) {
        mTopicColor = topicColor;
    }

    public void setLinkColor(int linkColor) {
        mLinkColor = linkColor;
    }

    public void setNeedNumberShow(boolean needNumberShow) {
        mNeedNumberShow = needNumberShow;
    }

    public void setNeedUrlShow(boolean needUrlShow) {
        mNeedUrlShow = needUrlShow;
    }

    public void setSpanTopicCallBackListener(SpanTopicCallBack spanTopicCallBack) {
        mSpanTopicCallBack = spanTopicCallBack;
    }

    /**
     * 设置内容；topicModels 中每个话题名在文本中第一次出现的位置被标记为话题
     */
    public void setRichText(String text, List<TopicModel> topicModels) {
        // A null text becomes empty, which yields no spans and an empty view.
        if (text == null) {
            text = "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        boolean clickable = false;
        if (topicModels != null) {
            for (TopicModel topic : topicModels) {
                if (topic == null || TextUtils.isEmpty(topic.getTopicName())) {
                    continue;
                }
                // indexOf finds only the first occurrence, so a topic name that appears twice is
                // highlighted once; two topics with the same name put two spans on the same range.
                int start = text.indexOf(topic.getTopicName());
                if (start < 0) {
                    continue;
                }
                builder.setSpan(new LinkTouchMovementMethod.TouchableSpan(mTopicColor, mTopicColor, false) {
                    @Override
                    public void onClick(@NonNull View widget) {
                        mSpanClicked = true;
                        // The tap is marked as handled even when no callback is set, so the view
                        // listener still won't fire.
                        if (mSpanTopicCallBack != null) {
                            mSpanTopicCallBack.onClick(widget, topic);
                        }
                    }
                }, start, start + topic.getTopicName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                clickable = true;
            }
        }
        if (mNeedUrlShow) {
            Matcher matcher = Patterns.WEB_URL.matcher(text);
            while (matcher.find()) {
                final String url = matcher.group();
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    continue;
                }
                builder.setSpan(new LinkTouchMovementMethod.TouchableSpan(mLinkColor, mLinkColor, false) {
                    @Override
                    public void onClick(@NonNull View widget) {
                        mSpanClicked = true;
                        AppLinkUtils.route(widget.getContext(), url);
                    }
                }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                clickable = true;
            }
        }
        if (mNeedNumberShow) {
            Matcher matcher = Patterns.PHONE.matcher(text);
            while (matcher.find()) {
                // Number matches are coloured only and do not set clickable.
                builder.setSpan(new ForegroundColorSpan(mLinkColor), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The movement method is installed only when a touchable span exists; otherwise null
        // clears one that an earlier call on a reused view may have left.
        setMovementMethod(clickable ? new LinkTouchMovementMethod() : null);
        setText(builder);
    }

    @Override
    public boolean performClick() {
        // A tap that already went to a span is not also a click on the whole view.
        if (mSpanClicked) {
            // Clearing the flag here lets the next tap outside any span reach the click listener
            // again.
            mSpanClicked = false;
            return true;
        }
        return super.performClick();
    }
}
