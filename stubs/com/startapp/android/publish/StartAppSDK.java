/*
 * Stand-in for the StartApp SDK's set-up call (the SDK is not served here): it logs the call and
 * lets ads load from then on.
 */
package com.startapp.android.publish;

import android.app.Activity;
import android.util.Log;

public class StartAppSDK {

    static boolean initialized = false;

    public static void init(Activity activity, String developerId, String appId, boolean returnAds) {
        Log.d("StartAppSDK", "init " + developerId + " " + appId + " " + returnAds);
        initialized = true;
    }
}
