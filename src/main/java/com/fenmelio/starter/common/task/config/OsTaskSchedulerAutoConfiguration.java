/*
 * Registers each IOsTaskService bean as a cron task, taking its expression from the property
 * os.task.cron followed by the task's number. Services without that property are not scheduled at
 * all.
 */
package com.fenmelio.starter.common.task.config;

import com.fenmelio.common.task.service.IOsTaskService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.SchedulingConfigurer;
import org.springframework.scheduling.config.ScheduledTaskRegistrar;

/**
 * 定时器配置，按 os.task.cron.任务编号 调度每个定时器服务
 */
@Configuration
@EnableScheduling
public class OsTaskSchedulerAutoConfiguration implements SchedulingConfigurer {

    @Autowired
    private List<IOsTaskService> taskServices;

    @Autowired
    private Environment environment;

    @Override
    public void configureTasks(ScheduledTaskRegistrar taskRegistrar) {
        for (IOsTaskService task : taskServices) {
            String cron = environment.getProperty("os.task.cron." + task.getTaskNo());
            if (cron != null) {
                // The service itself is the Runnable; for example, a property value of 0 * * * * *
                // runs it at second zero of every minute.
                taskRegistrar.addCronTask(task, cron);
            }
        }
    }
}
