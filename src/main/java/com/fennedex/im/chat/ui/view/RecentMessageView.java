package com.fennedex.im.chat.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.im.chat.model.RecentMessage;
import com.fennedex.im.chat.ui.viewholder.IViewHolderClickListener;

import java.util.Comparator;
import java.util.List;

/**
 * 会话列表
 */
public class RecentMessageView extends RecyclerView {

    private final RecentMessageAdapter mAdapter;

    public RecentMessageView(@NonNull Context context) {
        this(context, null);
    }

    public RecentMessageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);
        mAdapter = new RecentMessageAdapter(layoutManager);
        setAdapter(mAdapter);
    }

    public void setData(List<RecentMessage> data) {
        mAdapter.setData(data);
    }

    public void update(List<RecentMessage> data) {
        mAdapter.update(data);
    }

    public void removeData(List<RecentMessage> data) {
        mAdapter.removeData(data);
    }

    public void setComparator(Comparator<RecentMessage> comparator) {
        mAdapter.setComparator(comparator);
    }

    public void setItemClickListener(IViewHolderClickListener listener) {
        mAdapter.setViewHolderClickListener(listener);
    }

    public RecentMessage getData(int position) {
        return mAdapter.getData(position);
    }

    public int getDataSize() {
        return mAdapter.getItemCount();
    }
}
