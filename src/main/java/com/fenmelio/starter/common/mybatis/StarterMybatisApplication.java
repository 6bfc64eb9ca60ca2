package com.fenmelio.starter.common.mybatis;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ComponentScan;

/**
 * Scanning "com.fenmelio" widens component discovery beyond this package, so beans in sibling
 * starter packages get registered.
 */
@SpringBootApplication
@ComponentScan(basePackages = {"com.fenmelio"})
public class StarterMybatisApplication {
	public static void main(String[] args) {
		SpringApplication.run(StarterMybatisApplication.class, args);
	}
}
