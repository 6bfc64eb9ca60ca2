/*
 * Empty Spring configuration whose only effect is importing the bean definitions of
 * OsTaskSchedulerAutoConfiguration.
 */
package com.fenmelio.starter.common.task.config;

import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

@Configuration
@Import({OsTaskSchedulerAutoConfiguration.class})
public class OsStarterTaskAutoConfiguration {

}
