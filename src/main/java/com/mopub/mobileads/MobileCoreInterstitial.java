package com.mopub.mobileads;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mobilcore.AdUnitEventListener;
import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;

import java.util.Map;

/**
 * A Custom Event for showing Mob!Core Interstitial ads mediated by MoPub
 *
 */
public class MobileCoreInterstitial extends CustomEventInterstitial implements AdUnitEventListener {

    // Server extras key holding the developer hash
    private static final String HASH_KEY = "devHash";

    private Context mContext;
    private CustomEventInterstitialListener mInterstitialListener;
    /**
     * Shared across all instances, so MobileCore.init runs at most once per process, on the first
     * load that has valid extras.
     */
    private static boolean isAppInitialized = false;

    /*
     * Abstract methods from CustomEventInterstitial
     */
    @Override
    protected void loadInterstitial(Context context,
                                    CustomEventInterstitialListener customEventInterstitialListener,
                                    Map<String, Object> localExtras,
                                    Map<String, String> serverExtras) {


        // Stored before validation because the failure branch reports through this listener.
        mInterstitialListener = customEventInterstitialListener;

        if (extrasAreValid(serverExtras)) {

            String devHash = serverExtras.get(HASH_KEY);
            mContext = context;

            // Each loading instance registers itself as the event listener; init runs only on the
            // first pass.
            if (!isAppInitialized){
                // The context is cast to Activity, so loading requires an Activity context.
                MobileCore.init((Activity) mContext, devHash, MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.INTERSTITIAL);
                isAppInitialized = true;
            }
            MobileCore.setAdUnitEventListener(this);
        } else {
            mInterstitialListener.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
        }
    }

    /**
     * Only checks that the key is present; an empty value passes.
     */
    private boolean extrasAreValid(Map<String, String> extras) {
        // Verify for valid devHash
        return extras.containsKey(HASH_KEY);
    }

    @Override
    protected void onInvalidate() {
        MobileCore.setAdUnitEventListener(null);
        mInterstitialListener = null;
        mContext = null;
    }

    @Override
    protected void showInterstitial() {

        // Any confirmation type counts as a dismissal. Shown is reported right after this call
        // returns, not on an SDK event.
        MobileCore.showInterstitial((Activity)mContext, new CallbackResponse() {
            @Override
            public void onConfirmation(CallbackResponse.TYPE responseType) {
                // Interstitial closed! Notify MoPub that the interstitial has been dismissed.
                mInterstitialListener.onInterstitialDismissed();
            }
        });

        // Notify MoPub that the interstitial will be displayed
        mInterstitialListener.onInterstitialShown();
    }

    // ** AdUnitEventListener interface **
    @Override
    public void onAdUnitEvent(MobileCore.AD_UNITS adUnit, AdUnitEventListener.EVENT_TYPE eventType) {
        // Only an INTERSTITIAL AD_UNIT_READY event reports a load; other units and event types are
        // ignored.
        switch (adUnit) {
            case INTERSTITIAL:
                // Mob!Core Interstitial is now ready for presentation
                if (AdUnitEventListener.EVENT_TYPE.AD_UNIT_READY == eventType) {
                    // Notify MoPub that the interstitial has been successfully loaded
                    mInterstitialListener.onInterstitialLoaded();
                }
                break;
            default:
                break;
        }
    }
}
