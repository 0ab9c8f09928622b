/*
 * Lombok generates the accessors, equality and a builder for one effect request. EffectManager
 * reads type to pick a player, and passes sound with volume to AudioManager.
 */
package com.fennedex.android.common.effect;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class EffectSource {

    /**
     * 类型
     */
    private EEffectType type;

    /**
     * 图片
     */
    private String image;

    /**
     * 动画
     */
    private String anim;

    /**
     * 音频（可空）
     */
    private String sound;

    /**
     * 音量
     */
    private float volume;
}
