/*
 * Shows a bottom sheet of share channels. Each InviteShareChannelOption given to the constructor
 * becomes one inflated row with its icon, label and click listener, appended in list order to the
 * share container. The options live only in a field, so an instance recreated by the system
 * through the no-argument constructor has none, and onCreate dismisses it.
 */
package com.fennedex.user.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.user.R;
import com.fennedex.user.bean.InviteShareChannelOption;

import java.util.List;

public class ShareBottomSheetDialog extends BottomSheetDialogFragment {
    /**
     * Held only in memory and never written to a Bundle, so it is null after the fragment is
     * recreated.
     */
    private List<? extends InviteShareChannelOption> inviteShareChannelOptions;

    public ShareBottomSheetDialog(List<? extends InviteShareChannelOption> inviteShareChannelOptions) {
        this.inviteShareChannelOptions = inviteShareChannelOptions;
    }

    /**
     * Used by the framework when it recreates the fragment; instances built this way have no
     * options.
     */
    public ShareBottomSheetDialog() {
    }

    /**
     * Restored by the system (e.g. after a rotation), the sheet has no options: they and their
     * listeners are not saved, so it closes itself.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && inviteShareChannelOptions == null) {
            dismiss();
        }
    }

    @Override
    public int getTheme() {
        // Uses the same dialog style as the other dialogs in this package.
        return R.style.common_custom_dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_dialog_invite_bottom_sheet, container, false);
        LinearLayout shareContainer = view.findViewById(R.id.share_container);

        // The list order is the display order; an empty list leaves the container empty.
        for (InviteShareChannelOption option : inviteShareChannelOptions) {
            View itemView = inflater.inflate(R.layout.user_item_invite_share_channel, shareContainer, false);
            ImageView iconView = itemView.findViewById(R.id.iv_share_icon);
            TextView labelView = itemView.findViewById(R.id.iv_share_label);

            ImageLoaderKit.loadImage(iconView, option.getIcon());
            labelView.setText(option.getLabel());
            // The option's listener is attached as given; the sheet does not dismiss itself when a
            // row is tapped.
            itemView.setOnClickListener(option.getOnClickListener());

            shareContainer.addView(itemView);
        }

        return view;
    }

}
