/*
 * An empty Spring configuration that only brings in the task scheduler configuration through its
 * import.
 */
package com.fenmelio.starter.common.task.config;

import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

@Configuration
@Import({OsTaskSchedulerAutoConfiguration.class})
public class OsTaskAutoConfiguration {
}
