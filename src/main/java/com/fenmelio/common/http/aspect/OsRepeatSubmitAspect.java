/*
 * Blocks a second call to an OsRepeatSubmit method from the same client and URI until the
 * annotation's seconds have passed, by claiming a Redis key before the method is allowed to run.
 */
package com.fenmelio.common.http.aspect;

import com.fenmelio.common.core.exception.OsBizException;
import com.fenmelio.common.http.annotation.OsRepeatSubmit;
import com.fenmelio.common.redis.util.OsRedisUtils;
import com.fenmelio.common.web.constant.OsWebConsts;

import jakarta.servlet.http.HttpServletRequest;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 防重提交切面
 */
@Aspect
public class OsRepeatSubmitAspect {

    @Autowired
    private OsRedisUtils redisUtils;

    @Around("@annotation(repeatSubmit)")
    public Object around(ProceedingJoinPoint point, OsRepeatSubmit repeatSubmit) throws Throwable {
        HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
        String client = request.getHeader(OsWebConsts.HEADER_TOKEN);
        // Example: a POST to /submit with no token header maps to os:submit:/submit: plus the
        // caller's remote address, so every tokenless caller from that address shares the key.
        String key = "os:submit:" + request.getRequestURI() + ":" + (client == null ? request.getRemoteAddr() : client);
        // The key is claimed before proceed, so a call that then throws still blocks repeats until
        // the key expires.
        if (!redisUtils.setIfAbsent(key, repeatSubmit.seconds())) {
            throw new OsBizException("请勿重复提交");
        }
        return point.proceed();
    }
}
