/*
 * Wraps a payment result map, keeping only the resultStatus, result and memo entries and ignoring
 * other keys. Status codes are compared as strings: "9000" counts as success, "8000" as awaiting
 * confirmation, and anything else as failure.
 */
package com.gartarex.utils;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝支付返回的数据
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    /**
     * A null map leaves all three fields null, which getErrInfo reports as failure and isSucceed
     * as false.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }

        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus"))
                resultStatus = rawResult.get(key);
            else if (TextUtils.equals(key, "result"))
                result = rawResult.get(key);
            else if (TextUtils.equals(key, "memo"))
                memo = rawResult.get(key);
        }
    }

    @Override
    public String toString() {
        // Null fields print as "null" inside the braces.
        return "resultStatus={" + resultStatus + "};memo={" + memo
                + "};result={" + result + "}";
    }

    /**
     * @return the resultStatus
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * @return the memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * @return the result
     */
    public String getResult() {
        return result;
    }

    public String getErrInfo() {
        return TextUtils.equals(resultStatus, "9000") ? "支付成功" :
                (TextUtils.equals(resultStatus, "8000") ? "支付结果确认中,请注意查看支付宝信息" : "支付失败");
    }

    public boolean isSucceed() {
        return TextUtils.equals(resultStatus, "9000");
    }
}
