/*
 * Catches OsBizException thrown by controllers, logs its message and answers with a failed Res
 * carrying that message. Lowest precedence means other ordered advice beans are consulted first.
 */
package com.fenmelio.common.web.exception;

import com.fenmelio.common.core.exception.OsBizException;
import com.fenmelio.common.core.util.Res;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * 统一异常处理
 */
@RestControllerAdvice
@Order(Ordered.LOWEST_PRECEDENCE)
public class OsGlobalExceptionHandler {

    private static final Logger log = LoggerFactory.getLogger(OsGlobalExceptionHandler.class);


    /**
     * 业务异常的统一处理
     */
    @ExceptionHandler(OsBizException.class)
    public Res bizExceptionHandle(OsBizException e) {
        log.error("=========业务异常=========");
        log.error(e.getMsg());
        // Only the message is logged, not the stack trace, and the client gets the failure wrapper
        // instead of an error page.
        return Res.failed(e.getMsg());
    }
}
