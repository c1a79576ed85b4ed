// Stand-in for the Alipay SDK (com.alipay.sdk): there is no payment service here, so payV2 always
// answers unpaid: resultStatus "6001" (cancelled by the user, in Alipay's codes) and a memo saying
// why. Callers run it off the main thread, as with the real one.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String STATUS_CANCELLED = "6001";
    public static final String NO_PAYMENT_MEMO = "no payment service here";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_CANCELLED);
        result.put("result", "");
        result.put("memo", NO_PAYMENT_MEMO);
        return result;
    }
}
