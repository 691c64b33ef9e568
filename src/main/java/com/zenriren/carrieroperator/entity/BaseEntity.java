package com.zenriren.carrieroperator.entity;

/**
 * 接口返回的公共部分：code 为 "000000" 表示成功，其余时 errorMessage 说明原因
 */
public class BaseEntity {

    /**
     * Compare code as a string, e.g. "000000".equals(code). BaseActivity also reacts to "1000000".
     */
    public String code;
    public String message;
    public String errorMessage;

    public String getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
