package com.mopub.mobileads;

import android.content.Context;

import java.util.Map;

/**
 * Base of the custom events: the MoPub calls in their plainest form, for a subclass to extend.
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
