/*
 * Loads one interstitial ad when built and shows it on demand. AdListener stores the loaded ad
 * here through setInterstitialAd and, on close, reports true to the callback that showAd saved.
 * showAd reports false at once when no ad is stored; otherwise it shows the ad and clears the
 * field, so the next showAd reports false until another load delivers one.
 */
package app.ads.show;

import android.app.Activity;

import mobile.ads.sdk.core.api.AdManager;
import mobile.ads.sdk.core.api.model.InterstitialAd;

public class AdShowManager {

    public static String TAG = "AdShowManager";

    public Activity activity;
    public ResultCallback closeListener;
    public InterstitialAd interstitialAd;

    public AdShowManager(Activity activity) {
        this.activity = activity;
        loadAd();
    }

    public static ResultCallback getCloseListener(AdShowManager manager) {
        return manager.closeListener;
    }

    public static InterstitialAd setInterstitialAd(AdShowManager manager, InterstitialAd ad) {
        manager.interstitialAd = ad;
        return ad;
    }

    public void loadAd() {
        // Without an activity, no load starts.
        if (activity == null) {
            return;
        }

        try {
            AdManager.getInstance().loadAd(activity, AdLoader.AD_SLOT_THREE, new AdListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showAd(ResultCallback listener) {
        this.closeListener = listener;
        if (interstitialAd == null) {
            if (closeListener != null) {
                closeListener.onResult(false);
            }
        } else {
            interstitialAd.show(null);
            interstitialAd = null;
        }
    }

    public interface ResultCallback {
        void onResult(boolean success);
    }
}
