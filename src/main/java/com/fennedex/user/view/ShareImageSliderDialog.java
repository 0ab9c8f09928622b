/*
 * Shows a dialog with a horizontally scrolling, snapping row of poster images above a row of share
 * channels. The image list goes to InviteSharePosterAdapter, while each InviteShareChannelOption
 * is inflated into its own item in the share container. On every scroll, each visible poster is
 * scaled vertically by its distance from the start padding, and the first visible position is
 * reported to an optional OnPageChangedListener. onStart widens the window to full screen width.
 * Data is kept only in fields, so an instance restored by the system dismisses itself in onCreate.
 */
package com.fennedex.user.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.user.R;
import com.fennedex.user.adapter.InviteSharePosterAdapter;
import com.fennedex.user.bean.InviteShareChannelOption;

import java.util.List;

/**
 * 分享照片的流程
 */
public class ShareImageSliderDialog extends DialogFragment {
    /**
     * Poster image strings, passed to the adapter as they are.
     */
    private List<String> images;

    private List<? extends InviteShareChannelOption> inviteShareChannelOptions;

    /**
     * Optional and null until setOnPageChangeListener is called; it fires on every scroll
     * callback, not only when the poster changes.
     */
    private OnPageChangedListener mListener;
    // 最大的缩放比例
    private float MAX_SCALE = 1f;
    // 最小的缩放比例
    private float MIN_SCALE = 0.9f;

    public ShareImageSliderDialog(List<String> images, List<? extends InviteShareChannelOption> inviteShareChannelOptions) {
        this.images = images;
        this.inviteShareChannelOptions = inviteShareChannelOptions;
    }

    public ShareImageSliderDialog() {
    }

    /**
     * Restored by the system (e.g. after a rotation), the dialog has no posters or options: they
     * and their listeners are not saved, so it closes itself.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && inviteShareChannelOptions == null) {
            dismiss();
        }
    }

    /**
     * Receives the adapter position of the first visible poster.
     */
    public interface OnPageChangedListener {
        void onPageChanged(int currentPosition);
    }

    public void setOnPageChangeListener(OnPageChangedListener mListener) {
        this.mListener = mListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_dialog_invite_image_slider, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_posters);
        // Horizontal and not reversed, so position 0 sits at the left.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(new InviteSharePosterAdapter(getContext(), images));
        // After a scroll or fling, the snap helper settles on the nearest item, so scrolling stops
        // on one poster.
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int childCount = recyclerView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = recyclerView.getChildAt(i);
                    // Each child gets a hardware layer once, so the repeated scale changes are
                    // redrawn from a cached layer; the check avoids resetting it on every scroll
                    // event.
                    if (childAt.getLayerType() != View.LAYER_TYPE_HARDWARE){
                        childAt.setLayerType(View.LAYER_TYPE_HARDWARE,null);
                    }
                    //根据每个子item距离RecyclerView左侧内边距的偏移设置纵向缩放比例
                    float fraction = Math.min(1, Math.abs(childAt.getLeft() - recyclerView.getPaddingStart()) * 1.0f / childAt.getWidth());
                    // Example: a child 100 px from the start padding with width 400 gives fraction
                    // 0.25 and scaleY 1 - 0.25 × 0.1 = 0.975; a child a full width or more away is
                    // clamped to fraction 1 and scale 0.9.
                    childAt.setScaleY(MAX_SCALE - fraction * (MAX_SCALE - MIN_SCALE));
                }
                // This is the first item with any visible part, so a poster partly scrolled off
                // the left is still the one reported; with no visible items it is
                // RecyclerView.NO_POSITION.
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

                if (mListener != null) {
                    mListener.onPageChanged(firstVisibleItemPosition);
                }
            }
        });

        LinearLayout shareContainer = view.findViewById(R.id.share_container);

        // Same row building as the bottom sheet: list order is display order, and each listener is
        // attached as given.
        for (InviteShareChannelOption option : inviteShareChannelOptions) {
            View itemView = inflater.inflate(R.layout.user_item_invite_share_channel, shareContainer, false);
            ImageView iconView = itemView.findViewById(R.id.iv_share_icon);
            TextView labelView = itemView.findViewById(R.id.iv_share_label);

            ImageLoaderKit.loadImage(iconView, option.getIcon());
            labelView.setText(option.getLabel());
            itemView.setOnClickListener(option.getOnClickListener());

            shareContainer.addView(itemView);
        }

        return view;
    }

    @Override
    public int getTheme() {
        return R.style.common_custom_dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart, once the dialog and its window exist, so full width and content
        // height override the size from the theme; getDialog is null when the fragment is not
        // shown as a dialog.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

}
