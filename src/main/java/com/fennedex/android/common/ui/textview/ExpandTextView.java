/*
 * Shows rich text in a RichTextView, with a label below it that toggles between showing showLines
 * lines and showing the full text. The expand state is stored per caller-supplied id in the
 * RichExpandUtils singleton, so setting the same id again restores the earlier state without
 * measuring. For an id with no state yet, setText lifts the line limit and counts the laid-out
 * lines in a one-shot pre-draw listener to decide whether the toggle is needed. The toggle's click
 * listener then switches between collapsed and expanded and records the new state.
 */
package com.fennedex.android.common.ui.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennedex.android.common.R;
import com.fennedex.android.common.api.bean.post.model.TopicModel;
import com.fennedex.android.common.ui.richtext.RichExpandState;
import com.fennedex.android.common.ui.richtext.RichExpandUtils;
import com.fennedex.android.common.ui.richtext.RichTextView;
import com.fennedex.android.common.ui.richtext.SpanTopicCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 可展开收起的文本显示控件
 */
public class ExpandTextView extends LinearLayout implements RichExpandState {

    /**
     * 默认最大显示行数
     */
    public final static int DEFAULT_MAX_LINES = 3;

    private RichTextView contentText;

    /**
     * 大于几行才展示全文
     */
    private int showLines;// 设置默认显示行数

    private TextView textState;

    private List<TopicModel> topicModels;

    /**
     * The one-argument constructor never reads attributes, so showLines stays 0: no line limit is
     * applied, and measurement always records STATE_NONE, which hides the toggle.
     */
    public ExpandTextView(Context context) {
        super(context);
        initView();
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 初始化属性控件
        initAttrs(attrs);
        initView();
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttrs(attrs);
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        // Inflates children directly into this layout, which must contain views with the ids
        // contentText and textState.
        LayoutInflater.from(getContext()).inflate(R.layout.common_layout_expand_text, this);
        contentText = findViewById(R.id.contentText);
        topicModels = new ArrayList<>();
        // 初始化显示行数
        if (showLines > 0) {
            contentText.setMaxLines(showLines);
            contentText.setEllipsize(TextUtils.TruncateAt.END);
        }
        contentText.setTopicColor(getResources().getColor(R.color.common_font_pink));
        contentText.setLinkColor(Color.BLUE);
        contentText.setNeedNumberShow(true);
        contentText.setNeedUrlShow(true);
        textState = findViewById(R.id.textState);
    }

    /**
     * 解析静态属性
     */
    private void initAttrs(AttributeSet attrs) {
        // Without a showLines attribute, the limit is DEFAULT_MAX_LINES.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ExpandTextView, 0, 0);
        try {
            showLines = typedArray.getInt(R.styleable.ExpandTextView_showLines, DEFAULT_MAX_LINES);
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * 设置
     *
     * @param id      展开状态的标识
     * @param content 内容
     */
    public void setText(String id, String content, TopicModel topicModel) {
        setText(id, content, topicModel, null);
    }

    /**
     * 设置文本状态
     *
     * @param id      展开状态的标识
     * @param content 内容
     */
    public void setText(String id, String content, TopicModel topicModel, View.OnClickListener onClickListener) {
        // Topic taps are given a listener with an empty body.
        contentText.setSpanTopicCallBackListener(new SpanTopicCallBack() {
            @Override
            public void onClick(View view, TopicModel topicModel) {

            }
        });
        contentText.setOnClickListener(onClickListener);
        if (null == topicModels) {
            topicModels = new ArrayList<>();
        } else {
            topicModels.clear();
        }
        // A topic with a non-empty name is prepended to the content and added to the topic list,
        // so for name "#A" and content "hi" the text becomes "#Ahi"; otherwise the list stays
        // empty.
        if (null != topicModel && !TextUtils.isEmpty(topicModel.getTopicName())) {
            if (null == content) {
                content = "";
            }
            content = topicModel.getTopicName().concat(content);
            topicModels.add(topicModel);
        }
        contentText.setRichText(content, topicModels);
        if (showLines > 0) {
            contentText.setMaxLines(showLines);
            contentText.setEllipsize(TextUtils.TruncateAt.END);
        }
        // 状态：-1 未计算，1 无需展开，2 已收起，3 已展开
        int expandState = RichExpandUtils.getInstance().getState(id);
        if (expandState == STATE_UNKNOWN) {// 需要计算是否需要展示
            // 控件设置一个比较大的值，通过行数判断是否需要全文展开
            contentText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removing the listener before anything else limits the measurement to a
                    // single pre-draw pass.
                    contentText.getViewTreeObserver().removeOnPreDrawListener(this);
                    // getLineCount here reflects the unlimited layout set below; for example, 5
                    // lines with showLines 3 collapses to 3 lines and shows the toggle.
                    if (showLines > 0 && contentText.getLineCount() > showLines) {
                        contentText.setMaxLines(showLines);
                        textState.setVisibility(VISIBLE);
                        textState.setText("查看全部");
                        RichExpandUtils.getInstance().setState(id, STATE_COLLAPSED);
                    } else {
                        textState.setVisibility(GONE);
                        RichExpandUtils.getInstance().setState(id, STATE_NONE);
                    }
                    return true;
                }
            });
            // Runs after the listener is registered and overrides the limit set above, so the
            // first layout holds every line and the listener can count them.
            contentText.setMaxLines(Integer.MAX_VALUE);
        } else {
            switch (expandState) {
                case STATE_NONE:
                    textState.setVisibility(GONE);
                    break;
                case STATE_COLLAPSED:
                    contentText.setMaxLines(showLines);
                    textState.setVisibility(VISIBLE);
                    textState.setText("查看全部");
                    break;
                case STATE_EXPANDED:
                    contentText.setMaxLines(Integer.MAX_VALUE);
                    textState.setVisibility(VISIBLE);
                    textState.setText("收起");
                    break;
                default:
                    break;
            }
        }
        // The click only toggles between STATE_COLLAPSED and STATE_EXPANDED; in STATE_NONE or
        // STATE_UNKNOWN it does nothing.
        textState.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read back from RichExpandUtils rather than kept in the view, so the
                // id captured here decides which entry is toggled.
                int state = RichExpandUtils.getInstance().getState(id);
                if (state == STATE_COLLAPSED) {
                    contentText.setMaxLines(Integer.MAX_VALUE);
                    textState.setText("收起");
                    RichExpandUtils.getInstance().setState(id, STATE_EXPANDED);
                } else if (state == STATE_EXPANDED) {
                    contentText.setMaxLines(showLines);
                    textState.setText("查看全部");
                    RichExpandUtils.getInstance().setState(id, STATE_COLLAPSED);
                }
            }
        });
    }
}
