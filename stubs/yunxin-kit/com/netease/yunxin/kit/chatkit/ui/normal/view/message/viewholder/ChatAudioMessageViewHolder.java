// Stands in for the NetEase chat UI kits (com.netease.yunxin.kit chatkit/corekit/common): only the members this app calls, working on the IM stand-in.
package com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder;

import android.media.MediaPlayer;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;

import java.io.IOException;

/** A voice row: its length; a tap plays it. */
public class ChatAudioMessageViewHolder extends ChatTextMessageViewHolder {
    private MediaPlayer player;

    public ChatAudioMessageViewHolder(@NonNull ChatBaseMessageViewHolderBinding binding, int viewType) {
        super(binding, viewType);
    }

    @Override
    public void bindData(ChatMessageBean message, ChatMessageBean lastMessage) {
        super.bindData(message, lastMessage);
        AudioAttachment audio = (AudioAttachment) message.getMessageData().getMessage().getAttachment();
        getMessageContainer().setOnClickListener(v -> play(audio));
    }

    private void play(AudioAttachment audio) {
        if (audio == null) return;
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        try {
            if (audio.getPath() != null) {
                player.setDataSource(audio.getPath());
            } else {
                player.setDataSource(parent.getContext(), Uri.parse(audio.getUrl()));
            }
            player.setOnCompletionListener(MediaPlayer::release);
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            player.release();
            player = null;
        }
    }
}
