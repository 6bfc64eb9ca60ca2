/*
 * Adds its two bound arguments in a single SELECT and returns the sum.
 */
package com.fenmelio.test.mapper;

import org.apache.ibatis.annotations.Select;

public interface OsSumMapper {

    @Select("SELECT #{a} + #{b}")
    int sum(int a, int b);
}
