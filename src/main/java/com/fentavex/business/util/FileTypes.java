package com.fentavex.business.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class FileTypes {

    private FileTypes() {
    }

    /**
     * Opens the dialer with phone filled in; the user still has to press call, so no call
     * permission is needed. Everything but digits and + * # is dropped first, so spaces, dashes
     * and a shown label go ("电话：138 0000-0000" dials 13800000000). An empty number, or a
     * device without a dialer, does nothing.
     */
    public static void dialPhone(Context context, String phone) {
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        String number = phone.replaceAll("[^0-9+*#]", "");
        if (number.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no dialer on this device
        }
    }
}
