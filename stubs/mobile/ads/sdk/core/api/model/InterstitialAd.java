// A plain stand-in for the ad network's SDK: an interstitial that shows nothing and reports itself
// closed at once.
package mobile.ads.sdk.core.api.model;

import android.app.Activity;

import mobile.ads.sdk.core.api.InterstitialAdLoader;

public class InterstitialAd {

    private final InterstitialAdLoader.LoadListener listener;

    public InterstitialAd(InterstitialAdLoader.LoadListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        listener.onAdClose();
    }
}
