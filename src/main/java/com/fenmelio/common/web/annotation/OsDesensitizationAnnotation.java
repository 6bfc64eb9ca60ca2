/*
 * Field annotation that bundles Jackson's @JsonSerialize, so each marked field is written through
 * OsDesensitizationSerializer, with a masking type and counts of leading and trailing characters
 * left visible.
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

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@JacksonAnnotationsInside
@JsonSerialize(using = OsDesensitizationSerializer.class)
public @interface OsDesensitizationAnnotation {

    // Has no default, so every use must name a type.
    OsDesensitizationTypeEnum type();

    /**
     * 前面不脱敏的位数
     */
    int prefixNoMaskLen() default 1;

    /**
     * 后面不脱敏的位数
     */
    int suffixNoMaskLen() default 1;
}
