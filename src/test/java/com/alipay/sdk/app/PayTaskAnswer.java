package com.alipay.sdk.app;

/** Test-only: sets the resultStatus that the PayTask stand-in answers (it answers unpaid otherwise). */
public final class PayTaskAnswer {
    private PayTaskAnswer() {
    }

    public static void set(String status) {
        PayTask.resultStatus = status;
    }
}
