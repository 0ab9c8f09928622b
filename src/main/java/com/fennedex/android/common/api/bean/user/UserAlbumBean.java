/*
 * Holds an album entry as three strings; only an all-args constructor exists, with no no-arg
 * constructor.
 */
package com.fennedex.android.common.api.bean.user;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class UserAlbumBean {

    private String id;

    private String b;

    private String s;
}
