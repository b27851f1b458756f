package com.fentavex.business.session;

import android.text.TextUtils;

/**
 * Reads the text PayTask.pay returns, which has the form
 * resultStatus={9000};memo={...};result={...}. The parts may come in any order; a value may
 * itself contain ';', '{' or '}'. Only resultStatus and result are kept.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    /**
     * Missing parts, or a null or empty rawResult, leave the matching getters returning null.
     */
    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // A part ends at a ';' that starts the next "key={", so ';' inside a value is kept.
        for (String part : rawResult.split(";(?=\\s*\\w+=\\{)")) {
            int open = part.indexOf("={");
            if (open < 0) {
                continue;
            }
            String key = part.substring(0, open).trim();
            String value = part.substring(open + 2);
            int close = value.lastIndexOf('}');
            if (close >= 0) {
                value = value.substring(0, close);
            }
            if ("resultStatus".equals(key)) {
                resultStatus = value;
            } else if ("result".equals(key)) {
                result = value;
            }
        }
    }

    /**
     * "9000" success, "8000" being processed, "6001" cancelled by the user, "4000" failed, among
     * others.
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * The result part: the signed order details the server should verify.
     */
    public String getResultInfo() {
        return result;
    }
}
