package com.netease.yunxin.app.oneonone.ui.model;

import lombok.Data;

/**
 * 云信消息抄送回调扩展（服务端写入）
 */
@Data
public class YunxinCheckCallbackExtDto {
    // 接收方获得的积分
    private double points;
}
