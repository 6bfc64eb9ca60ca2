package com.fenmelio.common.task.service;

/**
 * 定时器服务接口
 */

public interface IOsTaskService extends Runnable {
	/**
	 * 获取定时器编号
	 */
	public String getTaskNo();
}
