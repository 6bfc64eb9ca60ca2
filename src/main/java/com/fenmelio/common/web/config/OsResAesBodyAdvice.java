/*
 * Response advice for controllers under the com.fenmelio package that replaces the data of a Res
 * result with an AES-encrypted JSON string. supports decides for each handler method whether to
 * intercept, and beforeBodyWrite then encrypts in place. It returns the body unchanged when no
 * encryptor bean exists, the body is not a Res, or its data is null.
 */
package com.fenmelio.common.web.config;

import cn.hutool.json.JSONUtil;

import com.fenmelio.common.core.util.Res;
import com.fenmelio.common.web.annotation.OsResAes;
import com.fenmelio.common.web.annotation.OsResAesAnnotation;
import com.fenmelio.common.web.util.OsAesUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.MethodParameter;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.http.MediaType;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.servlet.mvc.method.annotation.ResponseBodyAdvice;

/**
 * 对标注了 OsResAes 的接口，加密返回 Res 中的 data
 */
@RestControllerAdvice("com.fenmelio")
public class OsResAesBodyAdvice implements ResponseBodyAdvice<Object> {

    /**
     * Optional injection: without an OsAesUtils bean this stays null, and every matching response
     * goes out unencrypted.
     */
    @Autowired(required = false)
    protected OsAesUtils aesUtils;

    @Override
    public boolean supports(MethodParameter returnType, Class converterType) {
        boolean isIntercept = true;

        // Intercept when OsResAes is found on the return type's annotated element, or
        // OsResAesAnnotation is on the method or the controller class; any one of the three is
        // enough.
        OsResAes resAesAnnotation = AnnotationUtils.findAnnotation(returnType.getAnnotatedElement(), OsResAes.class);

        // 没有自定义注解，则不处理
        if(resAesAnnotation == null && !returnType.hasMethodAnnotation(OsResAesAnnotation.class)
                && !returnType.getContainingClass().isAnnotationPresent(OsResAesAnnotation.class)) {
            isIntercept = false;
        }
        return isIntercept;
    }

    @Override
    public Object beforeBodyWrite(Object body, MethodParameter returnType, MediaType selectedContentType, Class selectedConverterType, ServerHttpRequest request, ServerHttpResponse response) {
        if(aesUtils == null) {
            return body;
        }

        // 默认是 Res 对象
        if(!(body instanceof Res res)) {
            return body;
        }

        if(res.getData() == null) {
            return body;
        }

        // Data is first turned into JSON with Hutool, so the client receives a string in place of
        // the original object; the same Res instance is changed and returned.
        res.setData(aesUtils.aesEncrypt(JSONUtil.toJsonStr(res.getData())));
        return body;
    }
}
