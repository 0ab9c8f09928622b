/*
 * Lombok data holder for a post video's cover, video and duration strings.
 */
package com.fennedex.android.common.api.bean.post.model;

import lombok.Data;

@Data
public class PostVideo {
    private String cover;
    private String video;
    private String duration;
}
