/*
 * Stand-in for the Mob!Core SDK's callback for a shown interstitial (the SDK is not served here).
 */
package com.ironsource.mobilcore;

public interface CallbackResponse {

    enum TYPE {
        INTERSTITIAL_CLOSED
    }

    void onConfirmation(TYPE responseType);
}
