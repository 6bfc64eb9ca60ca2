/*
 * Shared web constants; HEADER_TOKEN names the request header carrying the token.
 */
package com.fenmelio.common.web.constant;

public interface OsWebConsts {

    /**
     * 前后端分离token所在header头部的key
     */
    static final String HEADER_TOKEN = "osToken";
}
