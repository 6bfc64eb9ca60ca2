/*
 * Empty Spring configuration that only registers OsTaskSchedulerAutoConfiguration through @Import
 * when this class is loaded.
 */
package com.fenmelio.common.task.autoconfigure;

import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

@Configuration
@Import({
        OsTaskSchedulerAutoConfiguration.class
})
public class OsStarterTaskAutoConfiguration {
}
