// Stands in for the app's EasyHttp fork: the error handed to CallBack.onError.
package com.zhouyou.http.exception;

/**
 * A failed request. The code is the server's {@code code} field read as a number (for example
 * 1030), the HTTP status for an HTTP error, or one of the local codes below for a failure that
 * never reached a server answer. The message is the server's {@code msg} or a local text.
 */
public class ApiException extends Exception {
    /** No answer could be read: the connection failed. */
    public static final int NETWORK_ERROR = 1002;
    /** The connection timed out. */
    public static final int TIMEOUT_ERROR = 1005;
    /** The answer was not the expected JSON. */
    public static final int PARSE_ERROR = 1001;
    /** Any other failure. */
    public static final int UNKNOWN = 1000;

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * The text to show to the user, the same as getMessage.
     */
    public String getDisplayMessage() {
        return getMessage();
    }
}
