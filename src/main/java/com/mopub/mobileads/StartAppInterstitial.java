/*
 * Adapts a StartApp interstitial to the MoPub custom event flow: loadInterstitial checks the
 * server extras, initializes the SDK once and starts loading an ad with this object as listener.
 * The SDK's load and display callbacks are forwarded to the MoPub listener, and onInvalidate drops
 * the listener and ad so later callbacks do nothing.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.content.Context;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.Map;

public class StartAppInterstitial extends CustomEventTemplate implements 
	AdEventListener, AdDisplayListener  {

    private static final String APP_ID_KEY = "appId";

    private CustomEventInterstitialListener mInterstitialListener;
    private StartAppAd startAppAd = null;
    /**
     * Static, so the first load of any instance initializes the SDK and every later load skips it.
     */
    private static boolean isAppInitialized = false;
    
    
	@Override
	protected void loadInterstitial(Context context,
			CustomEventInterstitialListener customEventInterstitialListener,
			Map<String, Object> localExtras, Map<String, String> serverExtras) {
		
        super.loadInterstitial(context, customEventInterstitialListener, localExtras, serverExtras);
		
        mInterstitialListener = customEventInterstitialListener;

        if (extrasAreValid(serverExtras)) {
            String appId = serverExtras.get(APP_ID_KEY);
            Activity activity = null;
            
            // A context that is not an Activity leaves activity null, and that null is passed to
            // init and to the ad constructor.
            if (context instanceof Activity) {
            	activity = (Activity)context;
            }
            
            if (!isAppInitialized) {
            	StartAppSDK.init(activity, "YOUR_DEVELOPER_ID", appId, false);
            	isAppInitialized = true;
            }
            
            startAppAd = new StartAppAd(activity);
            startAppAd.loadAd(this);
          
        } else {
        	// Without an app id no ad is requested and MoPub gets a configuration error.
        	mInterstitialListener.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
        }
	}

	private boolean extrasAreValid(Map<String, String> extras) {
        return extras.containsKey(APP_ID_KEY);
    }

	@Override
	protected void onInvalidate() {
		super.onInvalidate();
		mInterstitialListener = null;
		startAppAd = null;
	}

	/**
	 * Needs a prior load with valid extras, as startAppAd is only created there and is cleared by
	 * onInvalidate.
	 */
	@Override
	protected void showInterstitial() {
		super.showInterstitial();
		startAppAd.showAd(this);
	}

	@Override
	public void onFailedToReceiveAd(Ad ad) {
		// Each callback checks the listener because onInvalidate may have cleared it before the
		// SDK reports back.
		if (mInterstitialListener != null) {
			mInterstitialListener.onInterstitialFailed(MoPubErrorCode.NETWORK_NO_FILL);
		}
		
	}

	@Override
	public void onReceiveAd(Ad ad) {
		if (mInterstitialListener != null) {
			mInterstitialListener.onInterstitialLoaded();
		}
		
	}
	
	@Override
	public void adDisplayed(Ad ad) {
		if (mInterstitialListener != null) {
			mInterstitialListener.onInterstitialShown();
		}
	}

	@Override
	public void adHidden(Ad ad) {
		if (mInterstitialListener != null) {
			mInterstitialListener.onInterstitialDismissed();
		}
	}

	@Override
	public void adClicked(Ad ad) {
		if (mInterstitialListener != null) {
			mInterstitialListener.onInterstitialClicked();
		}
	}
}
