/*
 * Thin wrappers over a string Redis template that the rate limiter and the repeat-submit guard use
 * for counters and one-shot markers.
 */
package com.fenmelio.common.redis.util;

import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
 * Redis工具类
 */
@Component
public class OsRedisUtils {

    @Autowired
    private StringRedisTemplate redisTemplate;

    /**
     * 计数加一，首次计数时设置过期秒数，返回计数
     */
    public long increment(String key, long seconds) {
        Long count = redisTemplate.opsForValue().increment(key);
        // Only the call that creates the key sets the expiry, so later increments never extend the
        // window.
        if (count == 1) {
            redisTemplate.expire(key, seconds, TimeUnit.SECONDS);
        }
        return count;
    }

    /**
     * 不存在时设置并返回true
     */
    public boolean setIfAbsent(String key, long seconds) {
        // A null reply from Redis counts as not set.
        return Boolean.TRUE.equals(redisTemplate.opsForValue().setIfAbsent(key, "1", seconds, TimeUnit.SECONDS));
    }
}
