/*
 * An immutable holder of a channel's icon, label and click listener. T appears in no field.
 */
package com.fennedex.user.bean;

import android.view.View;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 分享渠道：图标、名称及点击后的分享动作
 *
 * @param <T> 渠道配置的类型
 */
@Getter
@AllArgsConstructor
public class InviteShareChannelOption<T> {
    private final String icon;
    private final String label;
    private final View.OnClickListener onClickListener;
}
