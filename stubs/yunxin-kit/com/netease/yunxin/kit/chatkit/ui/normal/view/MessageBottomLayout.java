// Stands in for the NetEase chat UI kits (com.netease.yunxin.kit chatkit/corekit/common): only the members this app calls, working on the IM stand-in.
package com.netease.yunxin.kit.chatkit.ui.normal.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yunxin.kit.chatkit.ui.ChatKitClient;
import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.interfaces.IChatInputMenu;
import com.netease.yunxin.kit.chatkit.ui.interfaces.IMessageProxy;
import com.netease.yunxin.kit.chatkit.ui.model.ActionItem;
import com.netease.yunxin.kit.chatkit.ui.view.emoji.EmojiPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The input area: text box (send with the keyboard's send key or the send button), emoji panel and
 * a row of actions. Everything it sends or does goes through the page's IMessageProxy.
 */
public class MessageBottomLayout extends FrameLayout {
    public static final String ACTION_TYPE_ALBUM = "ACTION_TYPE_ALBUM";
    public static final String ACTION_TYPE_CAMERA = "ACTION_TYPE_CAMERA";

    private final EditText inputEt;
    private final EmojiPickerView emojiPickerView;
    private final RecyclerView actionContainer;
    private final List<ActionItem> actions = new ArrayList<>();
    private IMessageProxy proxy;

    public MessageBottomLayout(Context context) {
        this(context, null);
    }

    public MessageBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.normal_chat_message_bottom_view, this, true);
        inputEt = findViewById(R.id.chat_message_input_et);
        emojiPickerView = findViewById(R.id.chat_message_emoji_view);
        actionContainer = findViewById(R.id.chat_message_action_container);
        inputEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendText();
                return true;
            }
            return false;
        });
        findViewById(R.id.chat_message_input_right_container).setOnClickListener(v -> sendText());
        emojiPickerView.setOnEmojiSelectedListener(tag -> {
            Editable text = inputEt.getText();
            text.insert(Math.max(inputEt.getSelectionStart(), 0), tag);
        });
        actionContainer.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        actionContainer.setAdapter(new ActionAdapter());
    }

    public void setMessageProxy(IMessageProxy proxy) {
        this.proxy = proxy;
        actions.clear();
        List<ActionItem> defaults = new ArrayList<>();
        defaults.add(new ActionItem(ACTION_TYPE_ALBUM, R.mipmap.message_action_album, "相册"));
        IChatInputMenu menu = ChatKitClient.getChatUIConfig().chatInputMenu;
        actions.addAll(menu != null ? menu.customizeInputBar(defaults) : defaults);
        actionContainer.getAdapter().notifyDataSetChanged();
    }

    /** Shows or hides the emoji panel. */
    public void switchEmoji() {
        emojiPickerView.setVisibility(emojiPickerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private void sendText() {
        if (proxy != null && proxy.sendTextMessage(inputEt.getText().toString(), null)) {
            inputEt.setText("");
        }
    }

    private void onAction(View view, String action) {
        if (proxy == null || proxy.onActionClick(view, action)) {
            return;
        }
        if (ACTION_TYPE_ALBUM.equals(action)) {
            proxy.pickMedia();
        } else if (ACTION_TYPE_CAMERA.equals(action)) {
            proxy.takePicture();
        }
    }

    private class ActionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_action_item, parent, false);
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ActionItem item = actions.get(position);
            RadioButton button = holder.itemView.findViewById(R.id.chat_message_action_item_btn);
            button.setText(item.getTitle());
            button.setButtonDrawable(null);
            if (item.getIconResId() != 0) {
                button.setCompoundDrawablesWithIntrinsicBounds(0, item.getIconResId(), 0, 0);
            }
            button.setOnClickListener(v -> onAction(v, item.getAction()));
        }

        @Override
        public int getItemCount() {
            return actions.size();
        }
    }
}
