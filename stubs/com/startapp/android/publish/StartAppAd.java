/*
 * Stand-in for the StartApp interstitial (the SDK is not served here). An ad loads when the SDK
 * has been initialised and an Activity is there to show it in, else it is no fill; a loaded ad
 * shows and closes at once. Each step is reported on the main looper, as an SDK would.
 */
package com.startapp.android.publish;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class StartAppAd implements Ad {

    private final Activity activity;
    private boolean loaded = false;

    public StartAppAd(Activity activity) {
        this.activity = activity;
    }

    public void loadAd(final AdEventListener adEventListener) {
        Log.d("StartAppAd", "loadAd");
        post(new Runnable() {
            @Override
            public void run() {
                loaded = StartAppSDK.initialized && activity != null;
                if (loaded) {
                    adEventListener.onReceiveAd(StartAppAd.this);
                } else {
                    adEventListener.onFailedToReceiveAd(StartAppAd.this);
                }
            }
        });
    }

    public void showAd(final AdDisplayListener adDisplayListener) {
        Log.d("StartAppAd", "showAd loaded=" + loaded);
        if (loaded) {
            loaded = false;
            post(new Runnable() {
                @Override
                public void run() {
                    adDisplayListener.adDisplayed(StartAppAd.this);
                    adDisplayListener.adHidden(StartAppAd.this);
                }
            });
        }
    }

    private void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
