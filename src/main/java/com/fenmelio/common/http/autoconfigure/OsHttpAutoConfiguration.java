/*
 * Registers Redis-backed request guards for Spring MVC: a rate-limit interceptor and a
 * repeat-submit aspect, each created only when an OsRedisUtils bean exists, with the interceptor
 * added to the MVC chain only when it was created.
 */
package com.fenmelio.common.http.autoconfigure;

import com.fenmelio.common.http.aspect.OsRepeatSubmitAspect;
import com.fenmelio.common.http.interceptor.OsAccessLimitInterceptor;
import com.fenmelio.common.redis.util.OsRedisUtils;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnBean;
import org.springframework.context.annotation.Bean;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * HTTP自动配置
 */
@AutoConfiguration
public class OsHttpAutoConfiguration implements WebMvcConfigurer {

    /**
     * ObjectProvider lets this configuration load when the interceptor bean was skipped for lack
     * of Redis, where direct injection would fail startup.
     */
    @Autowired
    private ObjectProvider<OsAccessLimitInterceptor> accessLimitInterceptor;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // With no path patterns given, the interceptor covers every mapped request; when absent,
        // nothing is registered.
        accessLimitInterceptor.ifAvailable(registry::addInterceptor);
    }

    /**
     * 访问频率限制拦截器
     * 仅当Redis可用时才注册
     */
    @Bean
    @ConditionalOnBean(OsRedisUtils.class)
    public OsAccessLimitInterceptor osAccessLimitInterceptor() {
        return new OsAccessLimitInterceptor();
    }

    /**
     * 防重提交切面
     * 仅当Redis可用时才注册
     */
    @Bean
    @ConditionalOnBean(OsRedisUtils.class)
    public OsRepeatSubmitAspect osRepeatSubmitAspect() {
        return new OsRepeatSubmitAspect();
    }
}
