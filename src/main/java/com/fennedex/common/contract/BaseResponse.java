/*
 * Base of the server replies, carrying a result code and a message; Lombok supplies the accessors.
 */
package com.fennedex.common.contract;

import java.io.Serializable;

import lombok.Data;

/**
 * 接口应答：code 为 "0000" 时成功，msg 为提示
 */
@Data
public class BaseResponse implements Serializable {
    private String code;
    private String msg;
}
