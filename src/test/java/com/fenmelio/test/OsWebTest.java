/*
 * Boots the web starter with MockMvc and drives its features through nested controllers: business
 * exceptions, access limits, repeat-submit guarding, AES-encrypted data, field masking, token
 * checks and cron scheduling. Tests use the Redis template to clear counters and markers first,
 * the token utility to mint a valid token, the scheduled-task holder to inspect registered crons,
 * and the configured AES key to decrypt responses.
 */
package com.fenmelio.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.hutool.crypto.SecureUtil;
import cn.hutool.json.JSONUtil;
import cn.hutool.jwt.JWT;

import com.fenmelio.common.core.constant.OsLimitTypeEnum;
import com.fenmelio.common.core.exception.OsBizException;
import com.fenmelio.common.core.util.Res;
import com.fenmelio.common.http.annotation.OsAccessLimit;
import com.fenmelio.common.http.annotation.OsRepeatSubmit;
import com.fenmelio.common.task.service.impl.OsTaskServiceImpl;
import com.fenmelio.common.web.annotation.OsAuthTokenAnnotation;
import com.fenmelio.common.web.annotation.OsDesensitization;
import com.fenmelio.common.web.annotation.OsDesensitizationAnnotation;
import com.fenmelio.common.web.annotation.OsResAes;
import com.fenmelio.common.web.annotation.OsResAesAnnotation;
import com.fenmelio.common.web.constant.OsDesensitizationTypeEnum;
import com.fenmelio.starter.common.web.StarterWebApplication;
import com.fenmelio.starter.common.web.config.OsTokenUtils;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.scheduling.config.CronTask;
import org.springframework.scheduling.config.ScheduledTaskHolder;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

@SpringBootTest(classes = StarterWebApplication.class)
@AutoConfigureMockMvc
class OsWebTest {

    @Autowired
    private MockMvc mvc;
    @Autowired
    private StringRedisTemplate redisTemplate;
    @Autowired
    private OsTokenUtils tokenUtils;
    @Autowired
    private ScheduledTaskHolder taskHolder;
    @Value("${os.aes.key}")
    private String aesKey;

    /**
     * Endpoints that each exercise one feature; every success answers Res.ok, so tests can check
     * code 0 against failure code 1.
     */
    @RestController
    static class JobController {
        @GetMapping("/biz")
        public Res biz() {
            throw new OsBizException("biz failed");
        }

        /**
         * At most two calls per token header within a 60-second window.
         */
        @OsAccessLimit(seconds = 60, maxCount = 2, limitType = OsLimitTypeEnum.CUSTOMER)
        @GetMapping("/limit")
        public Res limit() {
            return Res.ok("in");
        }

        @OsRepeatSubmit(seconds = 60)
        @PostMapping("/submit")
        public Res submit() {
            return Res.ok("in");
        }

        /**
         * Method-level encryption marker; /plain returns the same data unmarked for comparison.
         */
        @OsResAes
        @GetMapping("/aes")
        public Res aes() {
            return Res.ok(List.of(1, 2));
        }

        @GetMapping("/plain")
        public Res plain() {
            return Res.ok(List.of(1, 2));
        }

        @GetMapping("/masked")
        public Res masked() {
            return Res.ok(new Person("13812345678", "Fenmelio Ltd"));
        }
    }

    /**
     * The phone is masked by the library's mobile rule; the company is masked by the CUSTOMER
     * rule, keeping two leading characters.
     */
    record Person(@OsDesensitization(type = OsDesensitizationTypeEnum.MOBILE_PHONE) String phone,
                  @OsDesensitizationAnnotation(type = OsDesensitizationTypeEnum.CUSTOMER, prefixNoMaskLen = 2) String company) {
    }

    @RestController
    @OsResAesAnnotation
    static class AesController {
        @GetMapping("/aes-class")
        public Res aes() {
            return Res.ok(List.of(1, 2));
        }
    }

    /**
     * The class-level marker requires a token on every endpoint, except where a method annotation
     * says otherwise.
     */
    @RestController
    @OsAuthTokenAnnotation
    static class AuthController {
        @GetMapping("/auth")
        public Res auth() {
            return Res.ok("in");
        }

        @OsAuthTokenAnnotation(required = false)
        @GetMapping("/open")
        public Res open() {
            return Res.ok("in");
        }
    }

    private void expect(MockHttpServletRequestBuilder request, int code) throws Exception {
        mvc.perform(request).andExpect(jsonPath("$.code").value(code));
    }

    private String data(String url) throws Exception {
        // Returns the data field as text: the ciphertext string for encrypted endpoints, the JSON
        // list otherwise.
        return JSONUtil.parseObj(mvc.perform(get(url)).andReturn().getResponse().getContentAsString()).getStr("data");
    }

    @Test
    void bizExceptionAnswersFailedRes() throws Exception {
        // A thrown OsBizException is expected back as code 1 with its message and empty data.
        mvc.perform(get("/biz")).andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("biz failed")).andExpect(jsonPath("$.data").isEmpty());
    }

    @Test
    void accessLimitCountsEachTokenWithinWindow() throws Exception {
        // Counters survive between runs, so they are cleared to start a fresh window.
        redisTemplate.delete(redisTemplate.keys("os:limit:*"));
        expect(get("/limit").header("osToken", "a"), 0);
        expect(get("/limit").header("osToken", "a"), 0);
        // The third call with token a makes its count 3, above maxCount 2, so it fails; token b
        // has its own counter at 1.
        expect(get("/limit").header("osToken", "a"), 1);
        expect(get("/limit").header("osToken", "b"), 0);
    }

    @Test
    void repeatSubmitWithinIntervalFails() throws Exception {
        // Markers are cleared so the first POST claims the key; the second, with no token and the
        // same address, hits the same key within 60 seconds.
        redisTemplate.delete(redisTemplate.keys("os:submit:*"));
        expect(post("/submit"), 0);
        expect(post("/submit"), 1);
    }

    @Test
    void annotatedMethodsAndClassesEncryptData() throws Exception {
        // Encrypted data must decrypt with the configured key to the list's JSON, whether the
        // marker sits on the method or on the class.
        assertEquals("[1,2]", SecureUtil.aes(aesKey.getBytes()).decryptStr(data("/aes")));
        assertEquals("[1,2]", SecureUtil.aes(aesKey.getBytes()).decryptStr(data("/aes-class")));
        assertEquals("[1,2]", data("/plain"));
    }

    @Test
    void annotatedFieldsAreMasked() throws Exception {
        // The phone keeps three leading and four trailing digits; the company keeps two leading
        // characters and one trailing character, with nine stars between.
        mvc.perform(get("/masked")).andExpect(jsonPath("$.data.phone").value("138****5678"))
                .andExpect(jsonPath("$.data.company").value("Fe*********d"));
    }

    @Test
    void tokenIsRequiredUnlessExempt() throws Exception {
        // A token built outside OsTokenUtils with a literal key, which the test expects the
        // interceptor to reject.
        String forged = JWT.create().setPayload("keyword", "u1").setKey("1234567890ABCDEF".getBytes()).sign();
        // No header fails on the guarded class, a minted token passes, and the exempt method
        // passes without one.
        expect(get("/auth"), 1);
        expect(get("/auth").header("osToken", forged), 1);
        expect(get("/auth").header("osToken", tokenUtils.createToken("u1")), 0);
        expect(get("/open"), 0);
    }

    @Test
    void taskServiceIsScheduledOnItsCron() {
        // Passes when some registered cron task has the every-minute expression and a string form
        // beginning with OsTaskServiceImpl's class name.
        assertTrue(taskHolder.getScheduledTasks().stream().anyMatch(t -> t.getTask() instanceof CronTask c
                && c.getExpression().equals("0 * * * * *") && c.toString().startsWith(OsTaskServiceImpl.class.getName())));
    }
}
