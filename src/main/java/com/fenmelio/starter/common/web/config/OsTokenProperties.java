/*
 * Binds settings under the os.token prefix to a secret, an expiry in minutes and a claim key, each
 * with a default.
 */
package com.fenmelio.starter.common.web.config;

import cn.hutool.core.util.IdUtil;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(prefix = "os.token")
@Getter
@Setter
@ToString
public class OsTokenProperties {
    /**
     * Unless configured, this is a fresh random hyphen-free UUID, so it changes on every startup.
     */
    private String secret = IdUtil.simpleUUID();
    private int expireTimeInMinutes = 120;
    private String claimKey = "keyword";
}
