/*
 * Robolectric shadow for LocationManager, put in place by MockLocationJobsTest's @Config. It keeps
 * added test providers in a set and hands enable calls and pushed fixes to ShadowLocationManager's
 * setProviderEnabled and simulateLocation. Removing a provider drops it from the set. The refuse
 * flag, set per service by the test, makes both adding and pushing throw.
 */
package com.brivono.maker.lites;

import android.location.Location;
import android.location.LocationManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Plays the system's part for test providers, which Robolectric's LocationManager does not keep:
 * a live test provider takes pushed fixes, and a refusing system throws as a device does where
 * this app is not the chosen mock location app.
 */
@Implements(LocationManager.class)
public class GpsTestProviderShadow extends ShadowLocationManager {

    /**
     * Volatile because the test thread flips it while the feeder thread is pushing; once it is
     * true, the next push throws IllegalArgumentException.
     */
    public volatile boolean refuse;
    public final Set<String> testProviders = new HashSet<>();

    @Implementation
    protected void addTestProvider(String provider, boolean requiresNetwork, boolean requiresSatellite,
            boolean requiresCell, boolean hasMonetaryCost, boolean supportsAltitude, boolean supportsSpeed,
            boolean supportsBearing, int powerRequirement, int accuracy) {
        if (refuse) {
            throw new SecurityException("not the mock location app");
        }
        testProviders.add(provider);
    }

    @Implementation
    protected void setTestProviderEnabled(String provider, boolean enabled) {
        setProviderEnabled(provider, enabled);
    }

    @Implementation
    protected void setTestProviderLocation(String provider, Location location) {
        // A push to a provider that was never added, or was removed, fails the same way as a
        // refusal.
        if (refuse || !testProviders.contains(provider)) {
            throw new IllegalArgumentException("no test provider " + provider);
        }
        // Hands the fix to ShadowLocationManager, whose getLastKnownLocation is what the tests
        // poll.
        simulateLocation(location);
    }

    @Implementation
    protected void removeTestProvider(String provider) {
        testProviders.remove(provider);
    }
}
