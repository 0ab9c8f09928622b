/*
 * Holds three boolean flags; Lombok @Data generates their getters, setters, equals, hashCode and
 * toString.
 */
package com.fennedex.android.common.bean;

import lombok.Data;

@Data
public class MobileExistBean {
    private boolean exist;
    private boolean valid;
    private boolean pwdSet;
}
