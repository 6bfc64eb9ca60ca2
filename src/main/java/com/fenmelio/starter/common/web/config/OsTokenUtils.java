/*
 * Issues and checks signed JWTs that carry a keyword under the configured claim key. Both
 * directions sign with the UTF-8 bytes of the configured secret, so changing the secret
 * invalidates tokens already issued.
 */
package com.fenmelio.starter.common.web.config;

import cn.hutool.core.date.DateUtil;
import cn.hutool.jwt.JWT;

import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * token工具类
 */
@Component
public class OsTokenUtils {

    @Autowired
    private OsTokenProperties tokenProperties;

    public String createToken(String keyword) {
        return JWT.create()
                .setPayload(tokenProperties.getClaimKey(), keyword)
                .setExpiresAt(DateUtil.offsetMinute(new Date(), tokenProperties.getExpireTimeInMinutes()))
                .setKey(secret())
                .sign();
    }

    /**
     * 校验token，返回keyword，无效时返回null
     */
    public String getKeyword(String token) {
        try {
            JWT jwt = JWT.of(token).setKey(secret());
            // validate(0) checks the signature and time claims with no leeway. Any
            // RuntimeException, such as a non-string claim failing the cast, yields null instead.
            return jwt.validate(0) ? (String) jwt.getPayload(tokenProperties.getClaimKey()) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private byte[] secret() {
        return tokenProperties.getSecret().getBytes(StandardCharsets.UTF_8);
    }
}
