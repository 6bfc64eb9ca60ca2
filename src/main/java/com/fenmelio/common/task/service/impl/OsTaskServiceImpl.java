/*
 * A Spring service task whose run only writes a debug log line, and whose task number is a fixed
 * string.
 */
package com.fenmelio.common.task.service.impl;

import com.fenmelio.common.task.service.IOsTaskService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 定时器服务接口实现
 */

@Service
public class OsTaskServiceImpl implements IOsTaskService {

	private static final Logger log = LoggerFactory.getLogger(OsTaskServiceImpl.class);
	@Override
	public void run() {
		// This line is printed only when debug logging is enabled for this class.
		log.debug("--------------业务实现---------------");

	}
	@Override
	public String getTaskNo() {
		return "ostask1";
	}
}
