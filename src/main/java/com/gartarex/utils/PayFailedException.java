package com.gartarex.utils;

/**
 * An Alipay payment that did not complete; errCode is Alipay's resultStatus.
 */
public class PayFailedException extends Exception {
    private final String errCode;

    public PayFailedException(String errCode, String message) {
        super(message);
        this.errCode = errCode;
    }

    public String getErrCode() {
        return errCode;
    }
}
