/*
 * Serializable app configuration made of six entries that share one wrapper type, with accessors
 * from Lombok's @Data; an entry absent from the data reads as null.
 */
package com.fennedex.base.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * app 配置，每项的 value 为 JSON 或开关文本
 */
@Data
public class AppConfigBean implements Serializable {
    private ConfigItem rechargeOptions;
    private ConfigItem textChargeOptions;
    private ConfigItem voiceChargeOptions;
    private ConfigItem videoChargeOptions;
    private ConfigItem dailySignInAward;
    private ConfigItem withdrawSwitch;

    /**
     * Wraps the raw text, so every entry is read the same way.
     */
    @Data
    public static class ConfigItem implements Serializable {
        private String value;
    }
}
