/*
 * Shared constants for the upgrade module: one string key, a notification ID, and integer result,
 * client and server codes. The client codes rise by 0x10 from 0x2001 to 0x2071, and the server
 * statuses rise by 1 from 0x1001 to 0x1004, so neither set overlaps the other.
 */
package com.fennedex.android.common.upgrade.constants;

public class UpgradeConstant {

    public static final String UPGRADE_OPTIONS = "upgrade_options";

    public static final int NOTIFY_ID = 0x6710;

    /**
     * Zero marks success and stays apart from every other code here.
     */
    public static final int SUCCESS_CODE = 0x0;

    public static final int ERROR_CODE_UNKNOWN = 0x273D;

    public static final int CLIENT_CODE_CONNECT = 0x2001;
    public static final int CLIENT_CODE_DISCONNECT = 0x2011;

    public static final int CLIENT_CODE_DOWNLOAD_START = 0x2021;
    public static final int CLIENT_CODE_DOWNLOAD_PROGRESS = 0x2031;
    public static final int CLIENT_CODE_DOWNLOAD_ERROR = 0x2041;
    public static final int CLIENT_CODE_DOWNLOAD_COMPLETE = 0x2051;

    public static final int CLIENT_CODE_INSTALL = 0x2061;
    public static final int CLIENT_CODE_INSTALL_CANCEL = 0x2071;

    /**
     * Server statuses run consecutively, unlike the 0x10 spacing of the client codes.
     */
    public static final int SERVER_STATUS_DOWNLOAD_START = 0x1001;
    public static final int SERVER_STATUS_DOWNLOAD_PROGRESS = 0x1002;
    public static final int SERVER_STATUS_DOWNLOAD_ERROR = 0x1003;
    public static final int SERVER_STATUS_DOWNLOAD_COMPLETE = 0x1004;
}
