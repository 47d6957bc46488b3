/*
 * Stand-in for the Mob!Core SDK's ad unit listener (the SDK is not served here).
 */
package com.ironsource.mobilcore;

public interface AdUnitEventListener {

    enum EVENT_TYPE {
        AD_UNIT_READY
    }

    void onAdUnitEvent(MobileCore.AD_UNITS adUnit, EVENT_TYPE eventType);
}
