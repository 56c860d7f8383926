/*
 * Runs on the service's feeder thread, reading the two static fields that the UI thread writes.
 * The loop lasts while isServiceRunning reports true. A RuntimeException from a push makes the
 * service stop itself.
 */
package common.geo.app.core.mock.feed;

import com.brivono.maker.lites.fake.service.MockLocationService;

/**
 * Pushes the chosen point to the service's "gps" test provider about once a second while the
 * service runs. Each pass reads the point again, so a new one takes effect at the next push.
 */
public class LocationFeederTask implements Runnable {

    /**
     * Volatile so a write from the UI thread is seen by the feeder thread at its next pass.
     */
    public static volatile double latitude = MockLocationService.DEFAULT_VALUE;
    public static volatile double longitude = MockLocationService.DEFAULT_VALUE_COPY;

    public final MockLocationService service;

    public LocationFeederTask(MockLocationService service) {
        this.service = service;
    }

    @Override
    public void run() {
        try {
            while (MockLocationService.isServiceRunning(service)) {
                MockLocationService.pushLocation(service, latitude, longitude);
                // The push comes before the sleep, so the first fix goes out at once and a stop is
                // noticed within about a second.
                Thread.sleep(1000);
            }
        } catch (InterruptedException e) {
            // Interrupted: feeding ends.
        } catch (RuntimeException e) {
            // The push failed and the provider is already removed: the service stops.
            e.printStackTrace();
            service.stopSelf();
        }
    }
}
