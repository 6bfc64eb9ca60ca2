/*
 * Field annotation that binds Jackson serialization of the marked field to
 * OsDesensitizationSerializer, which can read the masking type and how many leading and trailing
 * characters stay visible.
 */
package com.fenmelio.common.web.annotation;

import com.fasterxml.jackson.annotation.JacksonAnnotationsInside;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fenmelio.common.web.config.OsDesensitizationSerializer;
import com.fenmelio.common.web.constant.OsDesensitizationTypeEnum;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention on fields lets Jackson find the annotation by reflection while serializing;
 * both visible-length settings default to 1.
 */
@Target({ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
@JacksonAnnotationsInside // 注解将使用在返回值序列化数据类上
@JsonSerialize(using = OsDesensitizationSerializer.class)
public @interface OsDesensitization {

    /**
     * 脱敏类型
     */
    OsDesensitizationTypeEnum type();
    /**
     * 字符串左边展示的明文位数
     */
    int prefixNoMaskLen() default 1;
    /**
     * 字符串右边展示的明文位数
     */
    int suffixNoMaskLen() default 1;
}
