/*
 * Shows a list of strings as single-select rows and keeps the chosen row as an index in
 * selectedPosition. Binding highlights a row when its position equals that index. A tap refreshes
 * the old row, reports the tap, stores the new index and refreshes the new row, so at most one row
 * shows as selected. Taps are wired only when a listener was set before the row was bound.
 */
package com.fennedex.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.user.R;

import java.util.ArrayList;
import java.util.List;

public class SingleChoiceAdapter extends RecyclerView.Adapter<SingleChoiceAdapter.RecycleViewHolder>{
    private OnItemClickListener mListener;
    private Context mContext;
    private List<String> mData=new ArrayList<>();
    /**
     * -1 means no row is chosen; no bound position can equal it, so nothing is highlighted.
     */
    private int selectedPosition = -1;
    public SingleChoiceAdapter(Context context, List<String> datas) {
        this.mContext = context;
        this.mData = datas;
    }

    @Override
    public RecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecycleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_single_choice, parent, false));
    }


    @Override
    public void onBindViewHolder(RecycleViewHolder recycleViewHolder, final int i) {
        final int position = i;
        recycleViewHolder.content.setText(mData.get(i));
        updateView(recycleViewHolder, position == selectedPosition);
        if (mListener != null) {
            // The handler keeps the position from bind time. Example: with row 1 chosen, tapping
            // row 3 refreshes row 1, calls the listener with 3, sets the index to 3, then
            // refreshes row 3.
            recycleViewHolder.itemView.setOnClickListener(view -> {
                if (selectedPosition != -1) {
                    notifyItemChanged(selectedPosition);
                }
                mListener.onItemClick(view, i);
                selectedPosition = position;
                notifyItemChanged(position);
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

        /**
         * Looks up the same text view the holder keeps as content and toggles its selected state,
         * which state-list resources in the layout can react to.
         */
        private void updateView(RecycleViewHolder recycleViewHolder, boolean selected) {
            recycleViewHolder.itemView.findViewById(R.id.tv_content).setSelected(selected);
        }

    public class RecycleViewHolder extends RecyclerView.ViewHolder {
        private TextView content;
        public RecycleViewHolder(View view) {
            super(view);
          content=(TextView) view.findViewById(R.id.tv_content);

        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
