package com.fennedex.android.common.ui.richtext;

/**
 * 可展开文本的展开状态，按内容 id 保存在 RichExpandUtils 中
 */
public interface RichExpandState {

    /**
     * 未计算
     */
    int STATE_UNKNOWN = -1;

    /**
     * 行数未超出，无需展开
     */
    int STATE_NONE = 1;

    /**
     * 已收起
     */
    int STATE_COLLAPSED = 2;

    /**
     * 已展开
     */
    int STATE_EXPANDED = 3;
}
