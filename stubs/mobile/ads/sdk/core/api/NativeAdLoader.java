// A plain stand-in for the ad network's SDK: the listener of a native (feed or stream) load.
package mobile.ads.sdk.core.api;

import android.view.View;

public interface NativeAdLoader {

    interface LoadListener {
        void onAdLoaded(View adView);
    }
}
