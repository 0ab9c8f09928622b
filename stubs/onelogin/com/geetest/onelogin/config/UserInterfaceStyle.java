// Stand-in for OneLogin's UserInterfaceStyle: status bar light/dark style of the auth page.
package com.geetest.onelogin.config;

public enum UserInterfaceStyle {
    UNSPECIFIED
}
