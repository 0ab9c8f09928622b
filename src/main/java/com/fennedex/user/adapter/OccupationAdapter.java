/*
 * Offers a single-choice list of occupation names and marks the chosen row with a visible
 * checkbox. The choice is held as an index into the data list, with -1 meaning none, and the
 * constructor seeds it from the current user's stored occupation. Binding shows the checkbox only
 * at that index. A row tap first notifies the listener, then moves or clears the choice by
 * changing checkbox visibility directly on the affected holders, which it finds through the
 * RecyclerView.
 */
package com.fennedex.user.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.common.business.AppKit;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.listener.OnItemClick;
import com.fennedex.user.R;

import java.util.List;

public class OccupationAdapter extends RecyclerView.Adapter<OccupationAdapter.MyViewHolder>{
    private Activity activity;
    private List<String> mData;
    /**
     * The selected row index, or -1. At most one row, the one at this index, shows its checkbox.
     */
    private int index = -1;
    private String occupation;
    private RecyclerView recyclerView;

    public OccupationAdapter(Activity activity, List<String> data,RecyclerView recyclerView){
        this.activity = activity;
        this.mData = data;
        this.recyclerView = recyclerView;
        UserInfo userInfo = AppKit.getUserInfoProvider().getUserInfo();
        if (userInfo != null && userInfo.getOccupation() != null){
            occupation = userInfo.getOccupation();
            // indexOf picks the first matching entry, so a duplicated name preselects only its
            // first row. A name not in the list leaves index at -1.
            if (mData.contains(occupation)){
                index = mData.indexOf(occupation);
            }
        }
    }

    private OnItemClick onItemClick;
    public void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_occupation,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvName.setText(mData.get(position));
        //如果存有职务的话，则显示
        if (index == position){
            holder.cbSelected.setVisibility(View.VISIBLE);
        }else{
            holder.cbSelected.setVisibility(View.GONE);
        }

        // position is captured at bind time, so the listener reports the row's position as of its
        // last bind.
        holder.itemView.setOnClickListener((v)->{
            // The item click callback runs before the selection changes below.
            onItemClick.onItemClick(v,position);
            // Tapping the selected row clears the choice. For example, tapping row 2 while index
            // is 2 hides its checkbox and resets index to -1.
            if (index == position){
                //点击的是已选中的
                ((MyViewHolder)recyclerView.findViewHolderForLayoutPosition(index)).cbSelected.setVisibility(View.GONE);
                index = -1;
            }else if (index != -1){
                //原来已经有选中的，且点击的是其他的
                MyViewHolder viewHolder = ((MyViewHolder)recyclerView.findViewHolderForLayoutPosition(index));
                // The old row may be scrolled off and have no attached holder. In that case
                // notifyItemChanged schedules a rebind, and because index has moved to the new
                // position by then, the rebind hides the old row's checkbox.
                if (viewHolder != null){
                    viewHolder.cbSelected.setVisibility(View.GONE);
                }
                else{
                    notifyItemChanged(index);
                }
                index = position;
                viewHolder = ((MyViewHolder)recyclerView.findViewHolderForLayoutPosition(index));
                viewHolder.cbSelected.setVisibility(View.VISIBLE);
            }else if (index == -1){
                //原来未选中的，而且点击的是未选中
                MyViewHolder viewHolder = ((MyViewHolder)recyclerView.findViewHolderForLayoutPosition(position));
                index = position;
                viewHolder.cbSelected.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tvName;
        CheckBox cbSelected;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            cbSelected = itemView.findViewById(R.id.img_selected);
        }
    }
}
