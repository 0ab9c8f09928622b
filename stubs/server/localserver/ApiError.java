// Local backend replacement: the error half of the backend's {code, msg, data} envelope.
package localserver;

/**
 * A failed call. Most errors keep HTTP 200 and carry a numeric string code and a readable
 * message; a missing or unknown X-TOKEN on a signed-in path answers HTTP 401.
 */
final class ApiError extends Exception {
    private static final long serialVersionUID = 1L;

    static final String PARAM = "1001";
    static final String MOBILE_INVALID = "1002";
    static final String CODE_MISMATCH = "1003";
    static final String CODE_EXPIRED = "1004";
    static final String MOBILE_TAKEN = "1005";
    static final String ACCOUNT_MISSING = "1006";
    static final String PASSWORD_WRONG = "1007";
    static final String ACCOUNT_CANCELLED = "1008";
    static final String INVITE_CODE_INVALID = "1009";
    static final String ONE_LOGIN_FAILED = "1010";
    static final String WX_BOUND = "1011";
    static final String NOT_ALLOWED = "1012";
    static final String PASSWORD_UNSET = "11000";
    static final String USER_MISSING = "2001";

    final String code;
    final int httpStatus;

    ApiError(String code, String msg) {
        this(200, code, msg);
    }

    ApiError(int httpStatus, String code, String msg) {
        super(msg);
        this.code = code;
        this.httpStatus = httpStatus;
    }

    static ApiError param(String msg) {
        return new ApiError(PARAM, msg);
    }

    static ApiError unauthorized() {
        return new ApiError(401, "401", "登录已失效，请重新登录");
    }
}
