/*
 * Runtime-retained marker for methods or classes, read by reflection, saying whether token
 * authentication applies.
 */
package com.fenmelio.common.web.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 是否需要对token认证的注解
 */
@Documented
@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface OsAuthTokenAnnotation {

    // With no value given it is true, so the bare annotation asks for checking.
    boolean required() default true;
}
