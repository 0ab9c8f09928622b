// Stands in for the NetEase chat UI kits (com.netease.yunxin.kit chatkit/corekit/common): only the members this app calls, working on the IM stand-in.
package com.netease.yunxin.kit.common.ui.viewmodel;

/** One result posted by a kit view model: success with data, or an error code. */
public class FetchResult<T> {
    public static final int SUCCESS = 0;

    private final int code;
    private final T data;

    public FetchResult(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
