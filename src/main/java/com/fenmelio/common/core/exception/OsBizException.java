/*
 * Unchecked business failure whose message is kept both in the superclass and in msg.
 */
package com.fenmelio.common.core.exception;

import lombok.Getter;

/**
 * 业务异常
 */
@Getter
public class OsBizException extends RuntimeException {
    private final String msg;

    public OsBizException(String msg) {
        super(msg);
        this.msg = msg;
    }
}
