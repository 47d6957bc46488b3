/*
 * Stand-in for MoPub's CustomEventInterstitial, the base that MoPub loads a custom event through.
 * Not MoPub itself: only the members that this project's custom events use.
 */
package com.mopub.mobileads;

import android.content.Context;

import java.util.Map;

public abstract class CustomEventInterstitial {

    protected abstract void loadInterstitial(Context context,
                                             CustomEventInterstitialListener customEventInterstitialListener,
                                             Map<String, Object> localExtras,
                                             Map<String, String> serverExtras);

    protected abstract void showInterstitial();

    protected abstract void onInvalidate();

    /**
     * What a custom event reports back to MoPub.
     */
    public interface CustomEventInterstitialListener {
        void onInterstitialLoaded();

        void onInterstitialFailed(MoPubErrorCode errorCode);

        void onInterstitialShown();

        void onInterstitialClicked();

        void onInterstitialDismissed();
    }
}
