/*
 * Holds the icon string for an icon span; Lombok's @Data generates its accessors, equals and
 * hashCode.
 */
package com.fennedex.android.common.ui.textview.custom;

import java.io.Serializable;

import lombok.Data;

@Data
public class CustomIconSpanData implements Serializable {

    /**
     * 图标
     */
    private String icon;

    public CustomIconSpanData(String icon) {
        this.icon = icon;
    }
}
