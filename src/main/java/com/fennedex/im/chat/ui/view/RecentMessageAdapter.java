/*
 * Keeps an ordered list of recent-conversation entries and feeds it to a RecyclerView, turning
 * each list edit into the matching change notification. Whole-list replacement, prepending and
 * appending leave ordering to the caller, while update places each entry by the comparator, either
 * moving an existing equal entry or inserting a new one. A show flag gates the fine-grained
 * notifications; setData, removeAll and setComparator always refresh the whole list. The layout
 * manager passed in is read before each single update and used after it to restore the visible
 * position.
 */
package com.fennedex.im.chat.ui.view;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.im.chat.model.RecentMessage;
import com.fennedex.im.chat.ui.viewholder.BaseViewHolder;
import com.fennedex.im.chat.ui.viewholder.IViewHolderClickListener;
import com.fennedex.im.chat.ui.viewholder.RecentMessageP2PViewHolder;
import com.netease.yunxin.app.oneonone.ui.databinding.OneononeRecentMessageViewHolderBinding;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class RecentMessageAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private static final String TAG = "RecentMessageAdapter";

    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_TOP_INTIMACY = 3;
    public static final int TYPE_TOP_LIKE_ME = 7;

    private final List<RecentMessage> mRecentMessages = new ArrayList<>();
    private IViewHolderClickListener mClickListener;
    private BindViewHolderListener mBindListener;
    /**
     * Starts with RecentMessage's own ordering. setComparator may replace it with null, after
     * which searchComparatorIndex appends.
     */
    private Comparator<RecentMessage> mComparator = (o1, o2) -> o1.compareTo(o2);
    /**
     * While false, prepend, append, update and index removal change the list without notifying.
     * setShowTag(true) then refreshes everything so the view catches up.
     */
    private boolean mIsShow = true;
    private final LinearLayoutManager layoutManager;
    public RecentMessageAdapter(LinearLayoutManager layoutManager){
        this.layoutManager = layoutManager;
    }

    public void setShowTag(boolean isShow){
        this.mIsShow = isShow;
        if(isShow){
            notifyDataSetChanged();
        }
    }

    /*
     replace all data
     */
    public void setData(List<RecentMessage> data) {
        mRecentMessages.clear();
        if (data != null && !data.isEmpty()) {
            mRecentMessages.addAll(data);
        }
        notifyDataSetChanged();
    }

    /*
    add forward
     */
    public void addForwardData(List<RecentMessage> forwardData) {
        if (forwardData != null && !forwardData.isEmpty()) {
            mRecentMessages.addAll(0, forwardData);
            if(mIsShow) {
                notifyItemRangeInserted(0, forwardData.size());
            }
        }
    }

    /**
     * append data to the end
     *
     * @param appendData
     */
    public void appendData(List<RecentMessage> appendData) {
        if (appendData != null && !appendData.isEmpty()) {
            int start = mRecentMessages.size();
            mRecentMessages.addAll(appendData);
            if(mIsShow) {
                notifyItemRangeInserted(start, appendData.size());
            }

        }
    }

    /**
     * 逐条更新，按排序规则重新定位或插入
     *
     * @param datum
     */
    public void update(List<RecentMessage> datum) {
        for (int i = 0; datum != null && i < datum.size(); i++) {
            update(datum.get(i));
        }
    }

    public void update(RecentMessage recentMessage) {
        if (recentMessage == null) {
            return;
        }
        Log.d(TAG, "update"+recentMessage.getUid());
         // The first visible position is captured before the list changes so it can be scrolled
         // back into view once the move or insert is done.
         int first = layoutManager.findFirstVisibleItemPosition();
        int removeIndex = -1;
        for (int i = 0; i < mRecentMessages.size(); i++) {
            RecentMessage msg = mRecentMessages.get(i);
            // Which entries count as the same conversation is decided by RecentMessage.equals.
            // Only the first match is replaced.
            if (recentMessage.equals(msg)) {
                removeIndex = i;
                break;
            }
        }
        Log.d(TAG, "update, removeIndex:"+removeIndex);

        if (removeIndex > -1) {
            // Removing first keeps the entry from being compared against its own old copy.
            // insertIndex is then counted in the shortened list, which is the target position
            // notifyItemMoved expects.
            mRecentMessages.remove(removeIndex);
            int insertIndex = searchComparatorIndex(recentMessage);
            Log.d(TAG, "update, insertIndex:"+insertIndex+"unread:"+recentMessage.getNewNum());
            mRecentMessages.add(insertIndex, recentMessage);
            if(mIsShow) {
                notifyItemMoved(removeIndex, insertIndex);
                // notifyItemMoved only relocates the row, so it is rebound here to show new
                // content such as the unread count. For example, an entry going from 4 to 0 sends
                // moved(4, 0) and then changed(0).
                notifyItemChanged(insertIndex);
            }
        } else {
            int insertIndex = searchComparatorIndex(recentMessage);
            mRecentMessages.add(insertIndex, recentMessage);
            if(mIsShow) {
                notifyItemInserted(insertIndex);
            }
        }
        layoutManager.scrollToPosition(first);
    }

    /**
     * remove message
     *
     * @param datum
     */
    public void removeData(List<RecentMessage> datum) {
        if (datum == null || datum.isEmpty()) {
            return;
        }
        // Each entry is searched separately and removed through removeData(int). The positions
        // reported therefore reflect earlier removals in the same batch, and entries that are not
        // found are skipped.
        for (RecentMessage recentContact : datum) {
            int removeIndex = -1;
            for (int i = 0; i < mRecentMessages.size(); i++) {
                RecentMessage msg = mRecentMessages.get(i);
                if (recentContact.equals(msg)) {
                    removeIndex = i;
                    break;
                }
            }
            if (removeIndex > -1) {
                removeData(removeIndex);// 删除会话项
            }
        }
    }

    /**
     * remove
     *
     * @param index
     */
    public void removeData(int index) {
        // Out-of-range indexes are ignored, so a -1 from a failed search does nothing.
        if (index < 0 || index >= mRecentMessages.size()) {
            return;
        }
        mRecentMessages.remove(index);
        if(mIsShow) {
            notifyItemRemoved(index);
        }
    }

    public void removeAll(){
        mRecentMessages.clear();
        notifyDataSetChanged();
    }
    /**
     * remove by uid
     *
     * @param uid
     */
    public void removeData(String uid) {
        int removeIndex = -1;
        for (int i = 0; i < mRecentMessages.size(); i++) {
            RecentMessage msg = mRecentMessages.get(i);
            // TextUtils.equals treats two nulls as equal, so a null uid removes the first entry
            // whose uid is null.
            if (TextUtils.equals(msg.getUid(), uid)) {
                removeIndex = i;
                break;
            }
        }
        if (removeIndex > -1) {
            removeData(removeIndex);// 删除会话项
        }
    }

    // without a comparator, new items go to the end
    private int searchComparatorIndex(RecentMessage message) {
        // Returns the position of the first entry that the message compares less than or equal to,
        // so it lands ahead of equal entries. With ascending values [1, 3, 5] and a message of 3,
        // the comparisons give a positive result and then 0, so the index is 1. An empty list
        // gives 0, and a null comparator yields 1 every time, so the loop never breaks.
        int index = mRecentMessages.size();
        for (int i = 0; i < mRecentMessages.size(); i++) {
            final int compare = mComparator == null ? 1 : mComparator.compare(message, mRecentMessages.get(i));
            if (compare < 1) {
                index = i;
                break;
            }
        }
        return index;
    }

    public void setViewHolderClickListener(IViewHolderClickListener listener) {
        this.mClickListener = listener;
    }

    public void setBindViewHolderListener(BindViewHolderListener listener) {
        this.mBindListener = listener;
    }

    public void setComparator(@Nullable Comparator<RecentMessage> comparator) {
        this.mComparator = comparator;
        // A null comparator keeps the current order. A non-null one re-sorts the existing entries
        // in place so that later updates search a list that is already ordered the same way.
        if(comparator != null) {
            mRecentMessages.sort(comparator);
        }

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL) {// 普通消息会话项
            OneononeRecentMessageViewHolderBinding binding = OneononeRecentMessageViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RecentMessageP2PViewHolder(binding);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The click listener is set again on every bind so that recycled holders pick up the most
        // recent listener. The bind listener runs after the holder's own binding.
        holder.onBindData(mRecentMessages.get(position), position);
        holder.setClickListener(mClickListener);
        if (mBindListener != null) {
            mBindListener.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from each entry. onCreateViewHolder builds a holder only for
        // TYPE_NORMAL.
        return mRecentMessages.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return mRecentMessages.size();
    }

    public RecentMessage getData(int position) {
        // Returns null instead of throwing when the position is out of range.
        if (position < 0 || position >= mRecentMessages.size()) {
            return null;
        }
        return mRecentMessages.get(position);
    }

    /**
     * bind listener
     */
    public interface BindViewHolderListener {
        void onBindViewHolder(BaseViewHolder holder, int position);
    }

}
