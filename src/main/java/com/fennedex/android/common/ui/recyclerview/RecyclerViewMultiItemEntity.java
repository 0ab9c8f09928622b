/*
 * Pairs a layout type with a payload, so a multi-type adapter can pick the row layout from
 * getItemType and bind the row from getData.
 */
package com.fennedex.android.common.ui.recyclerview;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 多类型列表的条目：itemType 决定布局，data 为该类型的数据
 */
public class RecyclerViewMultiItemEntity<T> implements MultiItemEntity {

    private final int itemType;
    private final T data;

    public RecyclerViewMultiItemEntity(int itemType, T data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public T getData() {
        return data;
    }
}
