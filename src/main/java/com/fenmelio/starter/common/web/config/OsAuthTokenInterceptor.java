/*
 * Rejects requests to controller methods that require a token when the token header yields no
 * keyword. The requirement comes from OsAuthTokenAnnotation on the method, or else on its class.
 */
package com.fenmelio.starter.common.web.config;

import com.fenmelio.common.core.exception.OsBizException;
import com.fenmelio.common.web.annotation.OsAuthTokenAnnotation;
import com.fenmelio.common.web.constant.OsWebConsts;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * token认证拦截器
 */
@Component
public class OsAuthTokenInterceptor implements HandlerInterceptor {

    @Autowired
    private OsTokenUtils tokenUtils;

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
        if (!(handler instanceof HandlerMethod method)) {
            return true;
        }
        OsAuthTokenAnnotation auth = method.getMethodAnnotation(OsAuthTokenAnnotation.class);
        // A method-level annotation overrides the class one, so required = false on a method
        // exempts it inside a guarded controller.
        if (auth == null) {
            auth = method.getBeanType().getAnnotation(OsAuthTokenAnnotation.class);
        }
        // Unannotated handlers, and those marked required = false, pass whatever the header holds.
        if (auth != null && auth.required() && tokenUtils.getKeyword(request.getHeader(OsWebConsts.HEADER_TOKEN)) == null) {
            throw new OsBizException("token无效");
        }
        return true;
    }
}
