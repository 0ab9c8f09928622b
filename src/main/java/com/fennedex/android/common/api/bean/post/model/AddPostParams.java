/*
 * Holds the fields for adding a post: text, images, video, file type, topic and location.
 */
package com.fennedex.android.common.api.bean.post.model;

import lombok.Data;

@Data
public class AddPostParams {
    private String text;
    private String images;
    private PostVideo videoInfo;
    private String fileType;
    private String topicId;//话题ID

    private String location;

}
