/*
 * Mutable bean for one post with Lombok accessors, an empty constructor and an all-fields
 * constructor.
 */
package com.fennedex.android.common.api.bean.user.userpage;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class UserPagePostItemBean {
    /**
     * The all-fields constructor takes its arguments in this declaration order.
     */
    private String id;
    private String uid;
    private int likes;
    private boolean like;
    private String content;
    private String imgB;
    private String imgS;
    private String video;
    private String cover;
    private String time;
}
