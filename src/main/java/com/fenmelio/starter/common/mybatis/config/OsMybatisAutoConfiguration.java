package com.fenmelio.starter.common.mybatis.config;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.Configuration;

/**
 * MyBatis配置，注册 com.fenmelio 下各 mapper 包的接口
 */
@Configuration
@MapperScan("com.fenmelio.**.mapper")
public class OsMybatisAutoConfiguration {
}
