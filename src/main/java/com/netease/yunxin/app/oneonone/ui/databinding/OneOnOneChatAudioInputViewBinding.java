/*
 * Binds the audio input view layout, whose FrameLayout root holds one required TextView. The path
 * is inflate, then bind, then the private constructor. bind reports a missing child by its
 * resource name instead of returning a partly filled binding.
 */
package com.netease.yunxin.app.oneonone.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.app.oneonone.ui.R;

/**
 * A view binding class for a layout file.
 */
@SuppressWarnings({ "UnusedBuilderBinding", "deprecation" })
public final class OneOnOneChatAudioInputViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    // Set only by the constructor after bind has confirmed the view exists, so it is never null on
    // a returned instance.
    @NonNull
    public final TextView chatMessageInputAudioTv;

    private OneOnOneChatAudioInputViewBinding(@NonNull FrameLayout rootView,
            @NonNull TextView chatMessageInputAudioTv) {
        this.rootView = rootView;
        this.chatMessageInputAudioTv = chatMessageInputAudioTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OneOnOneChatAudioInputViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout_ attributes on the root are not applied until the caller
        // places the view in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OneOnOneChatAudioInputViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.one_on_one_chat_audio_input_view, parent, false);
        // When this is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OneOnOneChatAudioInputViewBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is left either by the return below or by a break on a failed lookup.
        missingId:

        {
            id = R.id.chat_message_input_audio_tv;
            TextView chatMessageInputAudioTv = ViewBindings.findChildViewById(rootView, id);
            if (chatMessageInputAudioTv == null) {
                break missingId;
            }

            return new OneOnOneChatAudioInputViewBinding((FrameLayout) rootView,
                    chatMessageInputAudioTv);
        }
        // id still holds the looked-up ID, so the message names the exact view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
