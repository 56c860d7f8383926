/*
 * End-to-end Robolectric tests of the mock-location path. Each test types a point, presses Start,
 * builds MockLocationService from the captured intent and watches fixes reach the "gps" provider
 * through GpsTestProviderShadow. Robolectric records service starts without running them, so each
 * test drives the service's lifecycle by hand through run, and tearDown cleans up every controller
 * run built. The feeder runs on a real thread, so checks poll with awaitGps instead of reading
 * once. The cases are a normal start and stop, a provider refused at start, a push refused
 * mid-run, and unparsable input.
 */
package com.brivono.maker.lites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.widget.EditText;

import com.brivono.maker.lites.fake.service.MockLocationService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import nmd.android.location.faker.master.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GpsTestProviderShadow.class)
public class MockLocationJobsTest {

    private MainActivity activity;
    /**
     * Holds every controller that run built, so tearDown can destroy services a test left running
     * and wait for their feeder threads.
     */
    private final List<ServiceController<MockLocationService>> services = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    @After
    public void tearDown() throws InterruptedException {
        for (ServiceController<MockLocationService> controller : services) {
            MockLocationService service = controller.get();
            // Skips destroy when the running field is already false, as after the explicit destroy
            // in typedPointReachesGpsProviderUntilStop.
            if (service.running) {
                controller.destroy();
            }
            if (service.mockThread != null) {
                // A bounded join: the feeder notices the stop within about a second, so 3000 ms
                // leaves room, and a stuck thread cannot hang the suite.
                service.mockThread.join(3000);
            }
        }
    }

    /**
     * Returns the next service-start intent the activity issued, or null when none was issued, as
     * with unparsable input.
     */
    private Intent pressStart(String latitude, String longitude) {
        ((EditText) activity.findViewById(R.id.latitude)).setText(latitude);
        ((EditText) activity.findViewById(R.id.longitude)).setText(longitude);
        activity.findViewById(R.id.start).performClick();
        return shadowOf(activity).getNextStartedService();
    }

    /** Builds the service from the intent that start asked for, with the system refusing or not. */
    private ServiceController<MockLocationService> run(Intent intent, boolean refuse) {
        ServiceController<MockLocationService> controller = Robolectric.buildService(MockLocationService.class, intent);
        services.add(controller);
        // Set before create and startCommand run, so any provider setup the service does in them
        // already sees the flag.
        gps(controller.get()).refuse = refuse;
        // No flags and start id 1; refusedPushEndsFeeding later sends id 2 on the same controller.
        return controller.create().startCommand(0, 1);
    }

    private static GpsTestProviderShadow gps(MockLocationService service) {
        return Shadow.extract(service.getSystemService(Context.LOCATION_SERVICE));
    }

    /**
     * Polls up to 300 times at 10 ms apart, about 3 s, for a gps fix with the wanted latitude. On
     * timeout it returns the last fix seen, which may be null, so the caller's assertion fails
     * showing that value.
     */
    private static Location awaitGps(MockLocationService service, double latitude) throws InterruptedException {
        Location location = null;
        for (int i = 0; i < 300; i++) {
            location = service.locationManager.getLastKnownLocation("gps");
            if (location != null && location.getLatitude() == latitude) {
                return location;
            }
            Thread.sleep(10);
        }
        return location;
    }

    private static boolean broadcast(String action) {
        // Searches every broadcast the application sent during the test, not only the latest one.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void typedPointReachesGpsProviderUntilStop() throws InterruptedException {
        assertNotNull(activity.adShowManager.interstitialAd);
        Intent intent = pressStart("48.8584", "-2.2945");
        assertEquals(MockLocationService.class.getName(), intent.getComponent().getClassName());
        MockLocationService service = run(intent, false).get();

        // The point typed as "48.8584" and "-2.2945" must come back exactly, hence the delta of 0.
        Location location = awaitGps(service, 48.8584);
        assertEquals(48.8584, location.getLatitude(), 0);
        assertEquals(-2.2945, location.getLongitude(), 0);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(activity.getString(R.string.a6), notification.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(broadcast(MockLocationService.ACTION_START));

        // The ad is shown once; the second start still starts the service, and the running
        // feeder takes the new point.
        assertNotNull(pressStart("-33.8568", "151.2153"));
        assertEquals(151.2153, awaitGps(service, -33.8568).getLongitude(), 0);

        activity.findViewById(R.id.stop).performClick();
        assertEquals(MockLocationService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        // Robolectric only records stopService, so the test destroys the service through its
        // controller before checking the running flag, the provider removal and the ACTION_STOP
        // broadcast.
        services.get(0).destroy();
        assertFalse(MockLocationService.isServiceRunning(service));
        assertFalse(gps(service).testProviders.contains("gps"));
        assertTrue(broadcast(MockLocationService.ACTION_STOP));
        service.mockThread.join(3000);
        assertFalse(service.mockThread.isAlive());
    }

    @Test
    public void refusedTestProviderStopsTheService() {
        // With refuse set from the start, the provider cannot be added. The service must then show
        // toast a5, broadcast ACTION_FAILED, stop itself and never create the feeder thread.
        MockLocationService service = run(pressStart("1", "2"), true).get();
        assertEquals(activity.getString(R.string.a5), ShadowToast.getTextOfLatestToast());
        assertTrue(broadcast(MockLocationService.ACTION_FAILED));
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(service.mockThread);
    }

    @Test
    public void refusedPushEndsFeeding() throws InterruptedException {
        MockLocationService service = run(pressStart("1", "2"), false).get();
        assertNotNull(awaitGps(service, 1));
        // Flipped while the feeder runs, so its next push throws and the task stops the service;
        // the provider is expected to be gone already.
        gps(service).refuse = true;
        service.mockThread.join(3000);
        assertFalse(service.mockThread.isAlive());
        assertFalse(gps(service).testProviders.contains("gps"));
        assertTrue(shadowOf(service).isStoppedBySelf());

        // A start command after the feeder has ended starts feeding again.
        gps(service).refuse = false;
        // Robolectric records this start but does not deliver it, so the test sends start command
        // 2 itself; the point 3, 4 must then reach gps.
        pressStart("3", "4");
        services.get(0).startCommand(0, 2);
        assertEquals(4, awaitGps(service, 3).getLongitude(), 0);
    }

    @Test
    public void emptyFieldStartsNothing() {
        // The empty latitude fails parsing, so no intent is issued and the invalid_point toast
        // shows.
        assertNull(pressStart("", "2"));
        assertEquals(activity.getString(R.string.invalid_point), ShadowToast.getTextOfLatestToast());
    }
}
