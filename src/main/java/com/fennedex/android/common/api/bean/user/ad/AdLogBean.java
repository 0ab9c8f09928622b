/*
 * Records one ad event for logging: its entry point, a creation timestamp and outcome fields kept
 * as Booleans, so an unreported outcome stays null rather than false.
 */
package com.fennedex.android.common.api.bean.user.ad;

import com.fennedex.android.common.ad.enums.EAdEntry;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

import lombok.Data;

/**
 * 广告日志数据
 */
@Data
public class AdLogBean implements Serializable {

    // 标识符
    private String uuid = String.valueOf(UUID.randomUUID()).replaceAll("-", "");
    private int entry;
    private long time;

    // 错误码
    private Integer errorCode;
    // 错误信息
    private String errorMessage;
    // 广告展示
    private Boolean show;
    // 广告点击
    private Boolean click;
    // 视频广告完成
    private Boolean videoComplete;
    // 视频广告播放错误
    private Boolean videoError;
    // 跳过视频广告
    private Boolean skipVideo;
    // 视频广告激励验证
    private Boolean rewardVerify;

    // 预估ecpm
    private String preEcpm;
    private String adnName;
    private String adnRitId;
    private Integer biddingType;

    // 其他
    private String extra;

    /**
     * Stores the entry's integer code rather than the enum, and stamps time in epoch milliseconds;
     * with this constructor present, no no-arg constructor exists.
     */
    public AdLogBean(EAdEntry entry) {
        this.entry = entry.getCode();
        time = new Date().getTime();
    }
}
