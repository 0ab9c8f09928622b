/*
 * Lombok @Data holder pairing a sample title with its content text.
 */
package com.fennedex.android.common.api.bean.user.audio;

import lombok.Data;

@Data
public class AudioSignSampleItemBean {
    private String title;
    private String content;
}
