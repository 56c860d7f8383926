/*
 * Robolectric tests of the ad side, reached through MainActivity. One test covers the interstitial
 * manager's show and load sequence. The other checks that the feed and stream containers each hold
 * exactly one ad view after repeated loads.
 */
package app.ads.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;

import com.brivono.maker.lites.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nmd.android.location.faker.master.R;

@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {

    @Test
    public void interstitialShowsOncePerLoad() {
        // setupActivity runs onCreate, so this manager is the one the activity built.
        AdShowManager manager = Robolectric.setupActivity(MainActivity.class).adShowManager;
        List<Boolean> results = new ArrayList<>();
        manager.showAd(results::add);
        manager.showAd(results::add);
        manager.loadAd();
        manager.showAd(results::add);
        new AdShowManager(null).showAd(results::add);
        // The expected results, in order: the first show gives true; a second show with no load in
        // between gives false; a show after loadAd gives true again; a manager built with a null
        // activity gives false.
        assertEquals(Arrays.asList(true, false, true, false), results);
    }

    @Test
    public void feedAndStreamAdsFillTheirContainers() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewGroup feed = activity.findViewById(R.id.feed_ad_container);
        ViewGroup stream = activity.findViewById(R.id.stream_ad_container);
        // onCreate has already filled both containers, so the repeat calls below must replace
        // rather than add, keeping each count at 1.
        assertNotNull(feed.getChildAt(0));
        assertNotNull(stream.getChildAt(0));
        AdLoader.showFeedAd(activity, feed);
        AdLoader.showStreamAd(activity, stream);
        assertEquals(1, feed.getChildCount());
        assertEquals(1, stream.getChildCount());
    }
}
