/*
 * Serializable uid and token pair; Lombok's @Data generates accessors and equality.
 */
package com.fennedex.base.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 登录信息
 */
@Data
public class LoginInfo implements Serializable {
    private String uid;
    private String token;
}
