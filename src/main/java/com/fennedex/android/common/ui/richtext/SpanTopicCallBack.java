/*
 * Callback that receives the tapped view and the TopicModel whose name span was hit in
 * RichTextView.
 */
package com.fennedex.android.common.ui.richtext;

import android.view.View;

import com.fennedex.android.common.api.bean.post.model.TopicModel;

/**
 * 话题文字的点击回调
 */
public interface SpanTopicCallBack {

    void onClick(View view, TopicModel topicModel);
}
