/*
 * Counts calls to handler methods annotated with OsAccessLimit in Redis and rejects a call once
 * its count in the current window exceeds maxCount. Handlers that are not controller methods, or
 * that lack the annotation, pass straight through.
 */
package com.fenmelio.common.http.interceptor;

import com.fenmelio.common.core.exception.OsBizException;
import com.fenmelio.common.http.annotation.OsAccessLimit;
import com.fenmelio.common.redis.util.OsRedisUtils;
import com.fenmelio.common.web.constant.OsWebConsts;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * 访问频率限制拦截器
 */
public class OsAccessLimitInterceptor implements HandlerInterceptor {

    @Autowired
    private OsRedisUtils redisUtils;

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
        if (!(handler instanceof HandlerMethod method)) {
            return true;
        }
        OsAccessLimit limit = method.getMethodAnnotation(OsAccessLimit.class);
        if (limit == null) {
            return true;
        }
        // The counter subject is the client address, the token header or the method name; with
        // CUSTOMER and no header, the null becomes the text null in the key.
        String subject = switch (limit.limitType()) {
            case IP -> request.getRemoteAddr();
            case CUSTOMER -> request.getHeader(OsWebConsts.HEADER_TOKEN);
            case METHOD_NAME -> method.getMethod().getName();
        };
        // The first increment starts the window, so with maxCount 2, calls one and two pass and
        // the third (count 3) throws until the key expires.
        if (redisUtils.increment("os:limit:" + request.getRequestURI() + ":" + subject, limit.seconds()) > limit.maxCount()) {
            throw new OsBizException("访问过于频繁");
        }
        return true;
    }
}
