/*
 * Horizontal strip of suggested phrases; tapping one sends it as a text message. The constructor
 * fetches the phrases from ImService once and refreshes the inner adapter on the main thread. Each
 * item's click calls send, which forwards the text to the IMessageProxy supplied by the host, so
 * taps do nothing until setMessageProxy is called.
 */
package com.netease.yunxin.app.oneonone.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.im.ImService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.netease.yunxin.app.oneonone.ui.databinding.OneononeChatItemRecommendTopicBinding;
import com.netease.yunxin.kit.chatkit.ui.interfaces.IMessageProxy;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天快捷话题：点一下直接发出
 */
public class CustomChatBottomView extends RecyclerView {
    /**
     * Backing list read by TopicAdapter. It is changed only in onSuccess, which runs on the main
     * thread and is followed by notifyDataSetChanged.
     */
    private final List<String> topics = new ArrayList<>();
    private String sessionId;
    private IMessageProxy messageProxy;

    public CustomChatBottomView(@NonNull Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setAdapter(new TopicAdapter());
        // Only one fetch is made per view. A failed fetch leaves the strip empty, because onError
        // has no body.
        loadTopics();
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    private void loadTopics() {
        AppClient.getService(ImService.class)
                .getRecomVerbalText()
                .observeOnMain(true)
                .execute(new ApiCallBack<List<String>>() {
                    @Override
                    protected void onSuccess(@Nullable List<String> list, int code) {
                        // Clearing first means a null list empties the strip instead of keeping
                        // old phrases.
                        topics.clear();
                        if (list != null) {
                            topics.addAll(list);
                        }
                        getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    protected void onCompleted(@Nullable List<String> list) {
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    /** 与输入框发送同一路径：禁言倒计时、价格检查 */
    public void setMessageProxy(IMessageProxy messageProxy) {
        this.messageProxy = messageProxy;
    }

    private void send(String text) {
        if (messageProxy != null) {
            messageProxy.sendTextMessage(text, null);
        }
    }

    private class TopicAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            OneononeChatItemRecommendTopicBinding binding = OneononeChatItemRecommendTopicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // Empty anonymous subclass because RecyclerView.ViewHolder is abstract. The holder
            // keeps no binding, which is why onBindViewHolder calls bind again.
            return new ViewHolder(binding.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            String topic = topics.get(position);
            // bind looks the child views up again on every bind rather than reusing a binding
            // stored in the holder.
            OneononeChatItemRecommendTopicBinding binding = OneononeChatItemRecommendTopicBinding.bind(holder.itemView);
            binding.tvTopic.setText(topic);
            // The listener captures this position's text, so rebinding a recycled view replaces it
            // with the new phrase.
            binding.getRoot().setOnClickListener(v -> send(topic));
        }

        @Override
        public int getItemCount() {
            return topics.size();
        }
    }
}
