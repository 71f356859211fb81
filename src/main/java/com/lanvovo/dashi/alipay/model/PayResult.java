/*
 * Holds the outcome of an Alipay payment call, copying the "resultStatus", "result" and "memo"
 * entries out of the raw map into string fields that expose them through getters and toString.
 */
package com.lanvovo.dashi.alipay.model;

import android.text.TextUtils;

import java.util.Map;

public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null rather than throwing, so callers must null-check
        // the getters.
        if(rawResult == null) {
            return;
        }
        // Keys other than the three known ones are ignored; any missing key leaves its field null.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("resultStatus={").append(resultStatus).append("};memo={").append(memo).append("};result={")
                .append(result).append("}");
        return sb.toString();
    }
}
