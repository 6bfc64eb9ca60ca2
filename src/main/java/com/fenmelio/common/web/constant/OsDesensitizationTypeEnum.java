package com.fenmelio.common.web.constant;

/**
 * 系统支持的脱敏类型
 */
public enum OsDesensitizationTypeEnum {
     // 客户名称
     CUSTOMER,
     // 用户ID
     USER_ID,
     // 中文姓名
     CHINESE_NAME,
     // 身份证
     ID_CARD,
     // 座机号
     FIXED_PHONE,
     // 手机号
     MOBILE_PHONE,
     // 地址
     ADDRESS,
     // 电子邮件
     EMAIL,
     // 密码
     PASSWORD,
     // 车辆牌照
     CAR_LICENSE,
     // 银行卡
     BANK_CARD,
     // IPV4
     IPV4,
     // IPV6
     IPV6;
}
