/*
 * Sets TapStateObserver.enabled, then reads the "FBSDKFeatureIntegritySample" flag for the current
 * application id, defaulting to false, and stores it in TapStateObserver.sampleEnabled.
 */
package app.facebook.internal;

import sdk.FacebookSdk;

import features.FeatureFlagLoader;

import shorts.ui.observer.TapStateObserver;

public final class IntegritySampleInit implements Runnable {
    @Override
    public final void run() {
        // enabled is set before the flag lookup, so it stays true even if that lookup fails.
        TapStateObserver.enabled = true;

        FeatureFlagLoader featureChecks = FeatureFlagLoader.INSTANCE;
        boolean sampleEnabled = FeatureFlagLoader.getFlag("FBSDKFeatureIntegritySample", FacebookSdk.getApplicationId(), false);
        TapStateObserver.sampleEnabled = sampleEnabled;
    }
}
