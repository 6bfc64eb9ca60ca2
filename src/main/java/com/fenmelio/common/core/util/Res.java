/*
 * Uniform response body: ok wraps data with code 0 and the message success, while failed carries
 * code 1, a message and null data.
 */
package com.fenmelio.common.core.util;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 统一返回结果
 */
@Data
@AllArgsConstructor
public class Res {
    private int code;
    private String msg;
    private Object data;

    public static Res ok(Object data) {
        return new Res(0, "success", data);
    }

    public static Res failed(String msg) {
        return new Res(1, msg, null);
    }
}
