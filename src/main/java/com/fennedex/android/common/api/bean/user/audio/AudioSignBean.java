/*
 * Lombok @Data holder; boxed time bounds may be null, while showRefresh defaults to false.
 */
package com.fennedex.android.common.api.bean.user.audio;

import java.util.List;

import lombok.Data;

@Data
public class AudioSignBean {
    private Integer minTime;
    private Integer maxTime;
    private String rules;
    private List<AudioSignSampleItemBean> samples;
    private boolean showRefresh;
}
