/*
 * Wraps one image url; Lombok adds accessors plus empty and one-argument constructors.
 */
package com.fennedex.android.common.api.bean.user.userpage;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class UserPageImageItemBean {
    private String url;
}
