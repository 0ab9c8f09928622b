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
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.app.oneonone.mixpush.MixPushHelper;
import com.netease.yunxin.app.oneonone.ui.databinding.OneononeChatItemRecommendTopicBinding;
import com.netease.yunxin.kit.chatkit.repo.ChatRepo;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.corekit.im.provider.FetchCallbackImpl;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天快捷话题：点一下直接发出
 */
public class CustomChatBottomView extends RecyclerView {
    private final List<String> topics = new ArrayList<>();
    private String sessionId;

    public CustomChatBottomView(@NonNull Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setAdapter(new TopicAdapter());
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

    private void send(String text) {
        IMMessage message = MessageBuilder.createTextMessage(sessionId, SessionTypeEnum.P2P, text);
        MixPushHelper.setPushContent(message);
        ChatRepo.sendMessage(message, false, new FetchCallbackImpl<Void>() {
            @Override
            public void onFailed(int code) {
                // 7101：被对方拉黑
                if (code == 7101) {
                    MessageHelper.saveLocalBlackTipMessageAndNotify(message);
                }
            }
        });
    }

    private class TopicAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            OneononeChatItemRecommendTopicBinding binding = OneononeChatItemRecommendTopicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolder(binding.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            String topic = topics.get(position);
            OneononeChatItemRecommendTopicBinding binding = OneononeChatItemRecommendTopicBinding.bind(holder.itemView);
            binding.tvTopic.setText(topic);
            binding.getRoot().setOnClickListener(v -> send(topic));
        }

        @Override
        public int getItemCount() {
            return topics.size();
        }
    }
}
