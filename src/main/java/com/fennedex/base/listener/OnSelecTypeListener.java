package com.fennedex.base.listener;

/**
 * 选择框选中一项：position 为列表下标，text 为该项文字，type 为打开选择框时传入的类型
 */
public interface OnSelecTypeListener {
    /**
     * type returns what the caller gave, so one listener can serve several pickers.
     */
    void onSelectType(int position, String text, int type);
}
