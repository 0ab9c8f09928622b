/*
 * Holds service route paths; SERVICE is a compile-time constant, so LOGIN_SERVICE resolves to
 * "/service/login" although it is declared first.
 */
package com.fennedex.android.common.services.config;

public class ServicesConfig {

    /**
     * 模块：用户
     */
    public static class User {
        /**
         * 服务：登录
         */
        public static final String LOGIN_SERVICE = SERVICE + "/login";
    }

    /**
     * 服务
     */
    private final static String SERVICE = "/service";

}
