// Stand-in for Aliyun face's ZIMResponse: the verification outcome (1000 is a pass).
package com.aliyun.aliyunface.api;

public class ZIMResponse {
    public int code;
    public String reason;
}
