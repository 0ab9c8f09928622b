// Stand-in for OneLogin's ProtocolShakeStyle: how the agreement line shakes when unticked.
package com.geetest.onelogin.config;

public enum ProtocolShakeStyle {
    NONE
}
