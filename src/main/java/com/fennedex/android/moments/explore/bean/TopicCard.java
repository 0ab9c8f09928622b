/*
 * Serializable topic banner entry; Lombok generates its accessors, equality and toString.
 */
package com.fennedex.android.moments.explore.bean;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class TopicCard implements Serializable {

    private String id;
    private String description;
    private String imgUrl;
}
