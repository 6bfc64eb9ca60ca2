/*
 * Jackson serializer that masks string properties. createContextual reads the property's
 * OsDesensitization annotation, or failing that OsDesensitizationAnnotation. It returns a new
 * serializer holding that type and the two keep lengths, and that instance then writes the masked
 * text.
 */
package com.fenmelio.common.web.config;

import cn.hutool.core.util.DesensitizedUtil;
import cn.hutool.core.util.StrUtil;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.ContextualSerializer;
import com.fenmelio.common.web.annotation.OsDesensitization;
import com.fenmelio.common.web.annotation.OsDesensitizationAnnotation;
import com.fenmelio.common.web.constant.OsDesensitizationTypeEnum;

import java.io.IOException;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

/**
 * 脱敏序列化器
 */
@NoArgsConstructor
@AllArgsConstructor
public class OsDesensitizationSerializer extends JsonSerializer<String> implements ContextualSerializer {

    private OsDesensitizationTypeEnum type;
    private int prefixNoMaskLen;
    private int suffixNoMaskLen;

    @Override
    public void serialize(String value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        // CUSTOMER keeps prefixNoMaskLen leading and suffixNoMaskLen trailing characters. For a
        // twelve-character value with 2 and 1, hide stars indices 2 through 10, giving two
        // letters, nine stars and one letter.
        if (type == OsDesensitizationTypeEnum.CUSTOMER) {
            gen.writeString(StrUtil.hide(value, prefixNoMaskLen, value.length() - suffixNoMaskLen));
        } else {
            // Other types go to the library's masking by enum name, so each type name here must
            // exist in DesensitizedUtil.DesensitizedType, or valueOf throws
            // IllegalArgumentException.
            gen.writeString(DesensitizedUtil.desensitized(value, DesensitizedUtil.DesensitizedType.valueOf(type.name())));
        }
    }

    @Override
    public JsonSerializer<?> createContextual(SerializerProvider prov, BeanProperty property) {
        OsDesensitization a = property.getAnnotation(OsDesensitization.class);
        if (a != null) {
            return new OsDesensitizationSerializer(a.type(), a.prefixNoMaskLen(), a.suffixNoMaskLen());
        }
        OsDesensitizationAnnotation b = property.getAnnotation(OsDesensitizationAnnotation.class);
        return new OsDesensitizationSerializer(b.type(), b.prefixNoMaskLen(), b.suffixNoMaskLen());
    }
}
