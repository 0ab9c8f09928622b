/*
 * Lombok @Data holder of title, tips, hint and AuthItemOption items.
 */
package com.fennedex.android.common.api.bean.user.auth;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class UserAuthBean {
    private String title;
    private String tips;
    /**
     * Starts empty, not null, until setItems replaces it.
     */
    private List<AuthItemOption> items = new ArrayList<>();
    private String hint;
}
