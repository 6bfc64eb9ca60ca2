/*
 * Enables binding of OsTokenProperties, which OsTokenUtils injects, and adds the token interceptor
 * for every handler path, since no path patterns are given.
 */
package com.fenmelio.starter.common.web.config;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * MVC配置，注册token认证拦截器
 */
@Configuration
@EnableConfigurationProperties(OsTokenProperties.class)
public class OsWebMvcConfiguration implements WebMvcConfigurer {

    @Autowired
    private OsAuthTokenInterceptor authTokenInterceptor;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(authTokenInterceptor);
    }
}
