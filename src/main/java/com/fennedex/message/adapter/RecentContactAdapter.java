package com.fennedex.message.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.message.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.swipelayout.Attributes;
import com.netease.nim.uikit.swipelayout.SwipeAdapterInterface;
import com.netease.nim.uikit.swipelayout.SwipeItemMangerImpl;
import com.netease.nim.uikit.swipelayout.SwipeItemMangerInterface;
import com.netease.nim.uikit.swipelayout.SwipeLayout;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * 最近会话列表适配器
 */
public class RecentContactAdapter extends BaseMultiItemQuickAdapter<RecentContact, BaseViewHolder> implements SwipeItemMangerInterface, SwipeAdapterInterface {
    //关联 Recycleview Item 的滑动管理类
    protected SwipeItemMangerImpl mItemManger = new SwipeItemMangerImpl(this);

    /**
     * Every recent session uses the one row layout.
     */
    interface ViewType {
        int VIEW_TYPE_COMMON = 1;
    }

    public RecentContactAdapter(RecyclerView recyclerView, List<RecentContact> data) {
        super(recyclerView, data);
        addItemType(ViewType.VIEW_TYPE_COMMON, R.layout.message_recent_contact_list_item, RecentViewHolder.class);
    }

    @Override
    protected int getViewType(RecentContact recent) {
        return ViewType.VIEW_TYPE_COMMON;
    }

    @Override
    protected String getItemKey(RecentContact recent) {
        // The key joins the session type value and the contact id, so the same id in two session
        // types gives two keys.
        return recent.getSessionType().getValue() + "_" + recent.getContactId();
    }

    @Override
    protected void convert(BaseViewHolder holder, RecentContact item, int position, boolean isScrolling) {
        super.convert(holder, item, position, isScrolling);
    }

    /**
     * 关联 id 为 swipe 中 Layout 布局
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row names the same view id as its swipe container.
        return R.id.swipe_item;
    }

    // for swipe
    public void notifyDatasetChanged() {
        // Passes through to the base class's refresh of all rows.
        super.notifyDataSetChanged();
    }

    // for swipe
    public void openItem(int position) {
        // The swipe methods below only delegate to the item manager, which tracks the open and
        // closed rows.
        mItemManger.openItem(position);
    }

    // for swipe
    public void closeItem(int position) {
        mItemManger.closeItem(position);
    }

    // for swipe
    public void closeAllExcept(com.netease.nim.uikit.swipelayout.SwipeLayout layout) {
        mItemManger.closeAllExcept(layout);
    }

    // for swipe
    @Override
    public void closeAllItems() {
        mItemManger.closeAllItems();
    }

    @Override
    public List<Integer> getOpenItems() {
        return mItemManger.getOpenItems();
    }

    @Override
    public List<com.netease.nim.uikit.swipelayout.SwipeLayout> getOpenLayouts() {
        return mItemManger.getOpenLayouts();
    }

    @Override
    public void removeShownLayouts(com.netease.nim.uikit.swipelayout.SwipeLayout layout) {
        mItemManger.removeShownLayouts(layout);
    }

    public boolean isOpen(int position) {
        return mItemManger.isOpen(position);
    }

    @Override
    public Attributes.Mode getMode() {
        return mItemManger.getMode();
    }

    @Override
    public void setMode(Attributes.Mode mode) {
        mItemManger.setMode(mode);
    }
}
