/*
 * Encrypts text with AES under the os.aes.key property and returns it as Base64; the bean exists
 * only when that property is set.
 */
package com.fenmelio.common.web.util;

import cn.hutool.crypto.SecureUtil;

import java.nio.charset.StandardCharsets;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.stereotype.Component;

/**
 * AES加密工具，配置了 os.aes.key 才生效
 */
@Component
@ConditionalOnProperty("os.aes.key")
public class OsAesUtils {

    @Value("${os.aes.key}")
    private String key;

    public String aesEncrypt(String content) {
        // The key's UTF-8 bytes must number 16, 24 or 32 for AES.
        return SecureUtil.aes(key.getBytes(StandardCharsets.UTF_8)).encryptBase64(content);
    }
}
