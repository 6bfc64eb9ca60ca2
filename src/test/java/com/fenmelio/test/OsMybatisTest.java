/*
 * Boots the MyBatis starter application and checks that a mapper interface in a mapper package is
 * picked up and that its annotated SELECT returns 2 + 3 = 5.
 */
package com.fenmelio.test;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fenmelio.starter.common.mybatis.StarterMybatisApplication;
import com.fenmelio.test.mapper.OsSumMapper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(classes = StarterMybatisApplication.class)
class OsMybatisTest {

    @Autowired
    private OsSumMapper sumMapper;

    @Test
    void mapperRunsItsSelectOnMariadb() {
        assertEquals(5, sumMapper.sum(2, 3));
    }
}
