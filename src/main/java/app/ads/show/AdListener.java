/*
 * Receives the SDK's interstitial load callbacks for one AdShowManager: a loaded ad is stored on
 * the manager for a later showAd, and closing the ad reports true to the manager's close callback,
 * if one is set.
 */
package app.ads.show;

import mobile.ads.sdk.core.api.InterstitialAdLoader;
import mobile.ads.sdk.core.api.model.InterstitialAd;

public class AdListener implements InterstitialAdLoader.LoadListener {
    public final AdShowManager manager;

    public AdListener(AdShowManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        AdShowManager.setInterstitialAd(manager, ad);
    }

    //可选择性处理自己的逻辑
    @Override
    public void onAdClick() {

    }

    //用户关闭广告的回调
    @Override
    public void onAdClose() {
        if (AdShowManager.getCloseListener(manager) != null) {
            AdShowManager.getCloseListener(manager).onResult(true);
        }
    }

    //广告加载错误的回调
    @Override
    public void onAdError(String error) {

    }
}
