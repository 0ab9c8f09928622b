/*
 * Shows menu entries, each with an icon and a title, in rows inflated from adapter_custom_popup.
 * The row at the saved selection index gets a gray background and the other rows stay white. The
 * index is read from storage each time a row binds, so after the stored value changes the adapter
 * must be told to rebind before the highlight moves. Taps report the row position to whichever
 * listener is set at the moment of the tap.
 */
package com.fennedex.im.chat.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.common.utils.StorageUtils;
import com.fennedex.im.chat.bean.MenuItem;
import com.netease.yunxin.app.oneonone.ui.R;

import java.util.List;

public class MenuItemAdapter extends RecyclerView.Adapter<MenuItemAdapter.ViewHolder> {
    private final String TAG = MenuItemAdapter.class.getSimpleName();
    private final List<MenuItem> mMenuItems;

    public MenuItemAdapter(List<MenuItem> menuItems) {
        this.mMenuItems = menuItems;
    }

    @NonNull
    @Override
    public MenuItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.adapter_custom_popup, parent, false);
        return new MenuItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuItemAdapter.ViewHolder holder, int position) {
        // Reads the stored selected position with 0 passed as the fallback, so before anything is
        // stored the first row is highlighted.
        int result = StorageUtils.accountMMKV().getObject("V1:SELECTED:RECENT:MENU:ITEM", Integer.class, 0);
        MenuItem menuItem = mMenuItems.get(position);
        holder.iconIv.setImageResource(menuItem.getIconRes());
        holder.titleTv.setText(menuItem.getTitle());

        Context context = holder.itemView.getContext();
        ConstraintLayout click = holder.itemView.findViewById(R.id.menu_click);
        click.setBackgroundColor(result == position ? ContextCompat.getColor(context, R.color.bg_gray) : ContextCompat.getColor(context, R.color.color_ffffff));

        // The listener is looked up when the tap happens, so a listener set after binding still
        // receives clicks. With no listener set, taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows instead of an exception.
        return mMenuItems == null ? 0 : mMenuItems.size();
    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iconIv;
        TextView titleTv;

        public ViewHolder(View itemView) {
            super(itemView);
            iconIv = itemView.findViewById(R.id.menu_icon);
            titleTv = itemView.findViewById(R.id.menu_title);
        }
    }
}
