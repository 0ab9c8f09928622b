package com.fennedex.im.chat.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 会话列表菜单项
 */
@Data
@AllArgsConstructor
public class MenuItem {
    private int iconRes;
    private String title;
}
