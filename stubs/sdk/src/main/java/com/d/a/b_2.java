// Stand-in for an unidentified analytics SDK whose obfuscated entry point the app calls from
// BaseActivity.onResume and onPause. It records nothing.
package com.d.a;

import android.app.Activity;

public class b_2 {

    public static void a(Activity activity) {
    }
}
