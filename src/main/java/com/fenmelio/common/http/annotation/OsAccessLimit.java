/*
 * Marks a handler method for request counting. It allows at most maxCount calls per subject within
 * a window of seconds, with the subject chosen by limitType.
 */
package com.fenmelio.common.http.annotation;

import com.fenmelio.common.core.constant.OsLimitTypeEnum;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 访问频率限制的注解
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OsAccessLimit {

    /**
     * 时间窗口秒数
     */
    int seconds();

    int maxCount();

    OsLimitTypeEnum limitType();
}
