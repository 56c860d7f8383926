/*
 * Screen that parses a typed latitude and longitude, stores them in LocationFeederTask's static
 * fields and then, from the interstitial callback, starts MockLocationService, while Stop stops
 * it. In onCreate, AdLoader.prepare runs before the feed and stream ads are requested into their
 * containers. The AdShowManager built there is public so tests can reach it. The point is stored
 * before the service start is requested, so the first push of a new feeder already uses it.
 */
package com.brivono.maker.lites;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.brivono.maker.lites.fake.service.MockLocationService;

import app.ads.show.AdLoader;
import app.ads.show.AdShowManager;
import common.geo.app.core.mock.feed.LocationFeederTask;
import nmd.android.location.faker.master.R;

/**
 * The launcher: the user types a point, Start feeds it to the "gps" test provider through
 * MockLocationService, and Stop ends that.
 */
public class MainActivity extends Activity {

    /**
     * Built once in onCreate and reused by every Start press.
     */
    public AdShowManager adShowManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AdLoader.prepare(this);
        AdLoader.showFeedAd(this, findViewById(R.id.feed_ad_container));
        AdLoader.showStreamAd(this, findViewById(R.id.stream_ad_container));
        adShowManager = new AdShowManager(this);
        findViewById(R.id.start).setOnClickListener(v -> start());
        // Sent whatever the service's state; Android treats a stop for a service that is not
        // running as a no-op.
        findViewById(R.id.stop).setOnClickListener(v -> stopService(new Intent(this, MockLocationService.class)));
    }

    private void start() {
        double latitude;
        double longitude;
        // Both fields must parse: an empty or non-numeric field such as "" makes
        // Double.parseDouble throw, so nothing is stored or started.
        try {
            latitude = Double.parseDouble(((EditText) findViewById(R.id.latitude)).getText().toString());
            longitude = Double.parseDouble(((EditText) findViewById(R.id.longitude)).getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(this, R.string.invalid_point, Toast.LENGTH_SHORT).show();
            return;
        }
        // A feeder that is already running reads these on its next pass, so pressing Start again
        // moves the point without restarting anything.
        LocationFeederTask.latitude = latitude;
        LocationFeederTask.longitude = longitude;
        // The boolean passed to the callback is ignored, so the service starts whether or not the
        // ad was shown.
        adShowManager.showAd(success -> startService(new Intent(this, MockLocationService.class)));
    }
}
