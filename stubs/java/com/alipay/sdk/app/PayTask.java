// Stand-in for the Alipay app-payment SDK (com.alipay.sdk.app.PayTask), which is not on this build's
// class path. A plain stand-in of the payment service: no payment can be made here, so payV2 always
// answers unpaid, as when the user cancels (resultStatus "6001"). Only a test placed in this package
// can change that answer, through the package-private field below.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Test-only: the resultStatus that payV2 answers. Nothing outside this package can set it. */
    static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** Blocks like the real call; answers with the keys resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", resultStatus);
        answer.put("result", "");
        answer.put("memo", "6001".equals(resultStatus) ? "用户中途取消" : "");
        return answer;
    }
}
