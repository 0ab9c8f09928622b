/*
 * Calls onScrolledBottom when scrolling comes to rest with the last adapter item visible, provided
 * the latest scroll step moved the content toward the end. onScrolled records the direction of
 * each step in isSlidingUpward, and onScrollStateChanged reads it once the state turns idle. The
 * layout manager is cast to LinearLayoutManager.
 */
package com.fennedex.user.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Overwritten on every scroll step, so it reflects only the last one; a final step with dy of
     * 0 or less blocks the callback.
     */
    protected boolean isSlidingUpward = false;

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (null == layoutManager) {
            // Without a layout manager there are no positions to check.
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        // 当不滑动时
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 获取最后一个可见view的位置
            int lastItemPosition = manager.findLastVisibleItemPosition();
            // 获取总数-1
            int itemCount = manager.getItemCount() - 1;

            // 判断是否滑动到了最后一个item，并且是向上滑动
            if (lastItemPosition == itemCount && isSlidingUpward) {
                onScrolledBottom();
            }

        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // dy>0 表示向上滑动
        isSlidingUpward = dy > 0;
    }

    public abstract void onScrolledBottom();
}
