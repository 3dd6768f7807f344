// Plain stand-in for the Alipay payment service: no payment can be made here, so every request answers "not paid".
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Payment request; the answer is always resultStatus 6001 (cancelled, not paid). */
public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "支付未完成：此处没有支付服务");
        result.put("result", "");
        return result;
    }
}
