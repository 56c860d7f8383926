// A plain stand-in for the ad network's SDK: the listener of an interstitial load.
package mobile.ads.sdk.core.api;

import mobile.ads.sdk.core.api.model.InterstitialAd;

public interface InterstitialAdLoader {

    interface LoadListener {
        void onAdLoaded(InterstitialAd ad);

        void onAdClick();

        void onAdClose();

        void onAdError(String error);
    }
}
