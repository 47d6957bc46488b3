/*
 * Loads each interstitial custom event by class name, drives it with a Robolectric Activity and a
 * listener that records each report, and checks the order of reports and how many times the ad
 * SDK's init was logged. The SDK classes report through the main looper, so every check drains
 * that looper first. Both tests follow one path. A load without the server key fails with no init,
 * a load with it reports loaded, and a show reports shown then dismissed. Each test then checks
 * what a reload or onInvalidate still reports.
 */
package com.mopub.mobileads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays MoPub's part: loads each custom event by its class, as MoPub does, and records what it
 * reports.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomEventsTest {

    /**
     * Holds event names, or the error code name for a failure, in the order the listener received
     * them.
     */
    private final List<String> heard = new ArrayList<String>();
    private final CustomEventInterstitial.CustomEventInterstitialListener listener =
            new CustomEventInterstitial.CustomEventInterstitialListener() {
                public void onInterstitialLoaded() { heard.add("loaded"); }
                public void onInterstitialFailed(MoPubErrorCode errorCode) { heard.add(errorCode.name()); }
                public void onInterstitialShown() { heard.add("shown"); }
                public void onInterstitialClicked() { heard.add("clicked"); }
                public void onInterstitialDismissed() { heard.add("dismissed"); }
            };
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Map<String, Object> local = new HashMap<String, Object>();

    /**
     * Needs a no-argument constructor the test can reach, since the event is built by reflection
     * alone.
     */
    private CustomEventInterstitial load(String className) throws Exception {
        return (CustomEventInterstitial) Class.forName(className).getDeclaredConstructor().newInstance();
    }

    /**
     * Idles the main looper so callbacks posted by the SDK run first. Clearing the list means each
     * assertion sees only reports made since the last call.
     */
    private List<String> heard() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> copy = new ArrayList<String>(heard);
        heard.clear();
        return copy;
    }

    /**
     * Counts the log lines under the tag that start with "init", as both SDK init calls log. The
     * count builds up over the test.
     */
    private long inits(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.startsWith("init")).count();
    }

    @Test
    public void mobileCoreInterstitial() throws Exception {
        CustomEventInterstitial event = load("com.mopub.mobileads.MobileCoreInterstitial");
        event.loadInterstitial(activity, listener, local, new HashMap<String, String>());
        // Empty server extras give a configuration error, and no init is logged.
        assertEquals(List.of("ADAPTER_CONFIGURATION_ERROR"), heard());
        assertEquals(0, inits("MobileCore"));

        Map<String, String> server = Collections.singletonMap("devHash", "hash");
        event.loadInterstitial(activity, listener, local, server);
        assertEquals(List.of("loaded"), heard());
        event.showInterstitial();
        assertEquals(List.of("shown", "dismissed"), heard());

        // MoPub drops the shown event and loads a new one, which hears the SDK's next ad
        event.onInvalidate();
        CustomEventInterstitial next = load("com.mopub.mobileads.MobileCoreInterstitial");
        next.loadInterstitial(activity, listener, local, server);
        // Idles for 1 s because MobileCore posts its next ready event 1000 ms after the close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("loaded"), heard());
        // Still one init, so the second instance reused the initialised SDK.
        assertEquals(1, inits("MobileCore"));

        // MoPub drops the last event with no new load behind it: the SDK's next ad reaches no one
        next.showInterstitial();
        assertEquals(List.of("shown", "dismissed"), heard());
        next.onInvalidate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The ready event now posted is heard by no one, so the list stays empty.
        assertEquals(List.of(), heard());
    }

    @Test
    public void startAppInterstitial() throws Exception {
        CustomEventInterstitial event = load("com.mopub.mobileads.StartAppInterstitial");
        event.loadInterstitial(activity, listener, local, new HashMap<String, String>());
        assertEquals(List.of("ADAPTER_CONFIGURATION_ERROR"), heard());
        assertEquals(0, inits("StartAppSDK"));

        Map<String, String> server = Collections.singletonMap("appId", "app");
        event.loadInterstitial(activity, listener, local, server);
        assertEquals(List.of("loaded"), heard());
        event.showInterstitial();
        assertEquals(List.of("shown", "dismissed"), heard());

        // The application context is not an Activity, so StartAppAd loads with a null activity and
        // reports no fill.
        event.loadInterstitial(RuntimeEnvironment.getApplication(), listener, local, server);
        assertEquals(List.of("NETWORK_NO_FILL"), heard());
        assertEquals(1, inits("StartAppSDK"));

        event.loadInterstitial(activity, listener, local, server);
        // Invalidating before the looper idles means the queued load result must report nothing.
        event.onInvalidate();
        assertEquals(List.of(), heard());
    }
}
