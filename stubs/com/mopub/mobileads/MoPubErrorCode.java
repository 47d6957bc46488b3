/*
 * Stand-in for MoPub's error codes: only those that this project's custom events report.
 */
package com.mopub.mobileads;

public enum MoPubErrorCode {
    ADAPTER_CONFIGURATION_ERROR,
    NETWORK_NO_FILL
}
