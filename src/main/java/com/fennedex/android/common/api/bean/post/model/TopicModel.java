/*
 * Serializable Lombok data holder pairing a topic's name with its ID.
 */
package com.fennedex.android.common.api.bean.post.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class TopicModel implements Serializable {
    private String topicName;
    private String topicId;

    /**
     * Declaring this constructor removes the implicit no-argument one, so callers must pass both
     * values.
     */
    public TopicModel(String topicName, String topicId) {
        this.topicName = topicName;
        this.topicId = topicId;
    }
}
