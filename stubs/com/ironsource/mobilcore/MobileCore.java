/*
 * Stand-in for the Mob!Core ad SDK, which is not served here. It does what an ad network does in
 * its plainest form: once initialised with an Activity, the interstitial is ready; shown, it
 * closes at once, and the next one is ready a second later. Each step is logged and reported on
 * the main looper, as an SDK would.
 */
package com.ironsource.mobilcore;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Arrays;

public class MobileCore {

    private static final String TAG = "MobileCore";

    public enum LOG_TYPE {
        DEBUG
    }

    public enum AD_UNITS {
        INTERSTITIAL
    }

    private static AdUnitEventListener listener;
    private static boolean interstitialReady = false;

    public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS... adUnits) {
        Log.d(TAG, "init " + devHash + " " + Arrays.toString(adUnits));
        if (activity != null && Arrays.asList(adUnits).contains(AD_UNITS.INTERSTITIAL)) {
            post(READY, 0);
        }
    }

    private static final Runnable READY = new Runnable() {
        @Override
        public void run() {
            interstitialReady = true;
            if (listener != null) {
                listener.onAdUnitEvent(AD_UNITS.INTERSTITIAL, AdUnitEventListener.EVENT_TYPE.AD_UNIT_READY);
            }
        }
    };

    public static void setAdUnitEventListener(AdUnitEventListener adUnitEventListener) {
        listener = adUnitEventListener;
    }

    public static void showInterstitial(Activity activity, final CallbackResponse callbackResponse) {
        Log.d(TAG, "showInterstitial ready=" + interstitialReady);
        if (activity != null && interstitialReady) {
            interstitialReady = false;
            post(new Runnable() {
                @Override
                public void run() {
                    callbackResponse.onConfirmation(CallbackResponse.TYPE.INTERSTITIAL_CLOSED);
                    post(READY, 1000);
                }
            }, 0);
        }
    }

    private static void post(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
