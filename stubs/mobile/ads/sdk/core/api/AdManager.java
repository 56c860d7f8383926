// A plain stand-in for the ad network's SDK, which is not to be had here: every load is served at
// once, with no network.
package mobile.ads.sdk.core.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import mobile.ads.sdk.core.api.model.InterstitialAd;

public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void loadAd(Context context, String slotId, InterstitialAdLoader.LoadListener listener) {
        listener.onAdLoaded(new InterstitialAd(listener));
    }

    /**
     * The native ad is a placeholder: one solid colour with the word "Ad" in readable text.
     */
    public void loadAd(Context context, String slotId, NativeAdLoader.LoadListener listener) {
        TextView adView = new TextView(context);
        adView.setText("Ad");
        adView.setTextSize(24);
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(Color.rgb(0xC6, 0x28, 0x28));
        adView.setGravity(Gravity.CENTER);
        adView.setPadding(0, 24, 0, 24);
        listener.onAdLoaded(adView);
    }
}
