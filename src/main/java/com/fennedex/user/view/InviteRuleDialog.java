/*
 * Shows a rule dialog from a fixed layout, with title, content and description views filled
 * through chained setters that each return the dialog. The constructor runs init, which looks the
 * views up once, so the setters work right after construction. Outside taps and the close icon
 * both dismiss it.
 */
package com.fennedex.user.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fennedex.user.R;

public class InviteRuleDialog extends Dialog {
    private static final int THEME_RES_ID = R.style.common_custom_dialog;
    private static final int LAYOUT_RES_ID = R.layout.user_dialog_invite_rule;

    private TextView mTitle;
    private TextView mContent;
    private TextView mDesc;
    private ImageView mClose;

    public InviteRuleDialog(@NonNull Context context) {
        super(context, THEME_RES_ID);
        init();
    }

    private void init() {
        setContentView(LAYOUT_RES_ID);
        setCanceledOnTouchOutside(true);

        mTitle = findViewById(R.id.tv_title);
        mContent = findViewById(R.id.tv_content);
        mDesc = findViewById(R.id.tv_desc);
        mClose = findViewById(R.id.iv_close);
        mClose.setOnClickListener(v -> dismiss());
    }

    /**
     * Overloads Dialog.setTitle(CharSequence): a String argument picks this method and writes to
     * the layout's own title view rather than the window title.
     */
    public InviteRuleDialog setTitle(String title) {
        mTitle.setText(title);
        return this;
    }

    public InviteRuleDialog setContent(String content) {
        mContent.setText(content);
        return this;
    }

    /**
     * This is the only setter that changes visibility, so the description keeps its layout
     * visibility until called and stays visible afterwards.
     */
    public InviteRuleDialog setDesc(String desc) {
        mDesc.setVisibility(View.VISIBLE);
        mDesc.setText(desc);
        return this;
    }
}
