/*
 * Receives native-ad load callbacks and swaps each loaded view into one fixed container.
 */
package app.ads.show;

import android.view.View;
import android.view.ViewGroup;

import mobile.ads.sdk.core.api.NativeAdLoader;

/**
 * Puts a loaded native ad's view in place of whatever the container held.
 */
public class StreamAdListener implements NativeAdLoader.LoadListener {
    public final ViewGroup adContainer;

    public StreamAdListener(ViewGroup adContainer) {
        this.adContainer = adContainer;
    }

    @Override
    public void onAdLoaded(View adView) {
        // Clearing first keeps one child per load, so AdJobsTest's child count of 1 holds after
        // repeated loads.
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }
}
