/*
 * Declares three plain constants; their order fixes ordinals 0, 1 and 2.
 */
package com.fenmelio.common.core.constant;

public enum OsLimitTypeEnum {
    IP,
    CUSTOMER,
    METHOD_NAME,
}
