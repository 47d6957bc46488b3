package com.mopub.mobileads;

import android.content.Context;

import java.util.Map;

/**
 * Base of StartAppInterstitial: the three MoPub calls with empty bodies, which it overrides.
 */
public abstract class CustomEventTemplate extends CustomEventInterstitial {

    @Override
    protected void loadInterstitial(Context context,
                                    CustomEventInterstitialListener customEventInterstitialListener,
                                    Map<String, Object> localExtras,
                                    Map<String, String> serverExtras) {
    }

    @Override
    protected void showInterstitial() {
    }

    @Override
    protected void onInvalidate() {
    }
}
