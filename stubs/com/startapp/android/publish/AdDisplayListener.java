/*
 * Stand-in for the StartApp SDK's display listener (the SDK is not served here).
 */
package com.startapp.android.publish;

public interface AdDisplayListener {
    void adHidden(Ad ad);

    void adDisplayed(Ad ad);

    void adClicked(Ad ad);
}
