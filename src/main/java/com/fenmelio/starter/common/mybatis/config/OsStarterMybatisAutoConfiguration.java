/*
 * Spring configuration whose only job is importing OsMybatisAutoConfiguration whenever this class
 * is registered.
 */
package com.fenmelio.starter.common.mybatis.config;

import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

@Configuration
@Import({ OsMybatisAutoConfiguration.class,})
public class OsStarterMybatisAutoConfiguration {
}
