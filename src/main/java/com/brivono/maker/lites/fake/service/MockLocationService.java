/*
 * Runs a start-only foreground service that registers a test location provider named gps with
 * LocationManager and writes given coordinates into it. onCreate puts the service in the
 * foreground first. Each start command then sets up the provider, starts a LocationFeederTask
 * thread unless one is still alive, and broadcasts a start or failure action. pushLocation
 * forwards coordinates to applyLocation, which needs the locationManager field that a successful
 * setupTestProvider assigns, so setup must come before any push. onDestroy clears the running
 * flag, removes the provider, leaves the foreground and broadcasts stop. The nested classes each
 * hold a standalone merge sort of a fixed eight-number array that the service never calls.
 */
package com.brivono.maker.lites.fake.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import com.brivono.maker.lites.MainActivity;
import com.suit.you.dialogutils.R;

import common.geo.app.core.mock.feed.LocationFeederTask;

public class MockLocationService extends Service {

    public static final String TAG = "MockLocationService";
    /**
     * Used both to create the notification channel and to build the notification on API 26 and up;
     * the two must match because the builder names the channel the foreground notification is
     * posted to.
     */
    public static final String CHANNEL_ID = "com.fake.location";

    /**
     * Shared by both startForeground calls. It must be non-zero, since startForeground rejects an
     * id of 0.
     */
    public static final int NOTIFICATION_ID = 1000;

    /**
     * Set to true in onStartCommand, and only when a new feeder thread is started; set back to
     * false in onDestroy. A start command that finds the thread still alive leaves it unchanged.
     * isServiceRunning reports this flag.
     */
    public boolean running = false;

    /**
     * All three are sent as implicit broadcasts with no extras: start after a successful setup,
     * failed when setup fails, stop from onDestroy. A repeated start command broadcasts start
     * again even when it starts no new thread.
     */
    public static String ACTION_START = "mock.service.action.start";
    public static String ACTION_STOP = "mock.service.action.stop";
    public static String ACTION_FAILED = "mock.service.action.failed";

    public static Double DEFAULT_VALUE = 0.0;
    /**
     * Assigned once at class initialization from DEFAULT_VALUE, so a later assignment to
     * DEFAULT_VALUE does not change this field.
     */
    public static Double DEFAULT_VALUE_COPY = DEFAULT_VALUE;

    /**
     * Assigned only in setupTestProvider, after the mock check passes. If that check fails it
     * stays null: removeGpsTestProvider swallows the resulting NullPointerException, and
     * applyLocation rethrows it to its caller.
     */
    public LocationManager locationManager;

    /**
     * An inner class, so an instance can only be made through a service instance. sortAndPrint
     * ignores its argument, sorts a fixed eight-element array in place and prints " 1 3 4 5 7 9 52
     * 85" with a leading space and no newline.
     */
    public class SortBenchmark {
        public void sortAndPrint(String[] strArr) {
            int index = 0;
            int[] arr = new int[]{85, 3, 52, 9, 7, 1, 5, 4};
            // Both bounds are inclusive, so 0 and 7 cover all eight slots. Passing the length 8 as
            // high would make merge read past the end of the array.
            mergeSort(arr, 0, 7);
            while (index < 8) {
                System.out.print(" " + arr[index]);
                index++;
            }
        }

        /**
         * Recursive top-down sort of arr[low..high], with both ends inclusive. A one-element
         * range, or an empty one where low exceeds high, is returned untouched; that is the sole
         * base case.
         */
        public void mergeSort(int[] arr, int low, int high) {
            if (low < high) {
                // The midpoint rounds down, so the left half gets the extra element. For 0..7 it
                // is 3, giving 0..3 and 4..7; for 0..1 it is 0, giving two single elements.
                int i = (high + low) / 2;
                mergeSort(arr, low, i);
                mergeSort(arr, i + 1, high);
                // Both halves are already sorted by the time merge runs. merge relies on that and
                // only interleaves them.
                merge(arr, low, i, high);
            }
        }

        /**
         * Copies arr[low..middle] and arr[middle+1..high] into two temporary arrays, then writes
         * one element back for each position from low to high. When called from mergeSort, middle
         * is below high, so both copies hold at least one element.
         */
        public void merge(int[] arr, int low, int middle, int high) {
            int size1 = (middle - low) + 1;
            int size2 = high - middle;
            int[] left = new int[size1];
            int[] right = new int[size2];
            for (int i = 0; i < size1; i++) {
                left[i] = arr[low + i];
            }
            for (int j = 0; j < size2; j++) {
                right[j] = arr[(middle + 1) + j];
            }
            int rightIndex = 0;
            int k = 0;
            // k indexes left and rightIndex indexes right. Each pass writes exactly one element
            // and advances one index, so after high-low+1 passes both sides are used up.
            for (int pos = low; pos <= high; pos++) {
                // Once one side is used up, the rest is copied in order from the other side. For
                // example, merging [3,85] with [9,52] takes 3, 9 and 52; the right side is then
                // empty, so 85 is copied last.
                if (size1 <= k || size2 <= rightIndex) {
                    if (size1 > k && size2 > rightIndex && rightIndex < size2 && left[k] >= right[rightIndex]) {
                        arr[pos] = right[rightIndex];
                        rightIndex++;
                    } else if (k == size1 && rightIndex < size2) {
                        arr[pos] = right[rightIndex];
                        rightIndex++;
                    } else if (rightIndex == size2 && k < size1) {
                        arr[pos] = left[k];
                        k++;
                    }
                } else if (k >= size1 || left[k] > right[rightIndex]) {
                    arr[pos] = right[rightIndex];
                    rightIndex++;
                } else {
                    arr[pos] = left[k];
                    k++;
                }
            }
        }
    }

    /**
     * Reads the global mock_location setting and treats a missing value as 0 (off). From API 23
     * the result is true regardless of the setting. The real check then happens in
     * setupTestProvider, where the platform throws SecurityException for an app that is not the
     * chosen mock location app, and setupTestProvider turns that into false.
     */
    private boolean isMockLocationEnabled() {
        boolean isMockLocation = Settings.Secure.getInt(getContentResolver(), "mock_location", 0) != 0;
        // Strictly above LOLLIPOP_MR1 (API 22) means API 23 and up. On API 22 and below the value
        // of the setting is returned.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            return true;
        }
        return isMockLocation;
    }

    /**
     * Returns true once the gps test provider is registered, enabled and marked available. Returns
     * false when the mock check fails or any step throws. It runs on every start command, so it
     * must cope with the provider already existing.
     */
    public boolean setupTestProvider() {
        if (!isMockLocationEnabled()) {
            return false;
        }
        try {
            // Fetched on every call and kept in the field, so applyLocation and
            // removeGpsTestProvider use the instance this setup configured.
            this.locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // The flags in order are: needs network, needs satellite, no cell, no cost, reports
            // altitude, reports speed and reports bearing.
            try {
                this.locationManager.addTestProvider("gps", true, true, false, false, true, true, true, Criteria.POWER_HIGH, Criteria.ACCURACY_FINE);
            } catch (IllegalArgumentException e) {
                // Older platforms refuse to add it again after an earlier start command. Where it
                // is missing, enabling it below throws and setup still fails.
            }
            // Enabling runs even when the add was refused as a duplicate, so a gps test provider
            // left disabled by an earlier run is switched back on.
            this.locationManager.setTestProviderEnabled("gps", true);
            // Marks the provider available, stamped with the current wall-clock time and no extras
            // bundle.
            this.locationManager.setTestProviderStatus("gps", LocationProvider.AVAILABLE, null, System.currentTimeMillis());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Called from onDestroy and from the failure path of applyLocation. Any exception is swallowed
     * so teardown continues. That includes the NullPointerException when setup never assigned
     * locationManager, and the platform's complaint about removing a provider that is not
     * registered.
     */
    public void removeGpsTestProvider() {
        try {
            this.locationManager.removeTestProvider("gps");
        } catch (Exception e) {
        }
    }

    /**
     * Builds a fix at the given coordinates with zero altitude, bearing and speed, 2 metre
     * accuracy and the current time, then hands it to the gps test provider. The coordinates are
     * passed through without any range check.
     */
    private void applyLocation(double latitude, double longitude) {
        try {
            // The provider name must match the one registered in setupTestProvider, or the
            // platform refuses the fix.
            Location location = new Location("gps");
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            location.setAltitude(0.0d);
            location.setBearing(0.0f);
            location.setSpeed(0.0f);
            // Accuracy, time and, where available, the elapsed-realtime stamp are all set because
            // setTestProviderLocation rejects an incomplete Location with
            // IllegalArgumentException.
            location.setAccuracy(2.0f);
            location.setTime(System.currentTimeMillis());
            // setElapsedRealtimeNanos exists only from API 17 (JELLY_BEAN_MR1). On older versions
            // the fix carries wall-clock time alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            }
            this.locationManager.setTestProviderLocation("gps", location);
        } catch (Exception e) {
            // On any failure the provider is removed before the exception is rethrown. The caller
            // of pushLocation therefore sees the error, and the gps test provider stays
            // unregistered until the next start command sets it up again.
            removeGpsTestProvider();
            throw e;
        }
    }

    /**
     * Moves the service into the foreground with a notification that opens MainActivity when
     * tapped. The API 26 branch returns early; older versions fall through to the second block.
     */
    public void showForegroundNotification() {
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            // IMPORTANCE_LOW shows the notification without sound. Creating a channel whose id
            // already exists does not fail, so calling this again is harmless.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
            Intent activityIntent = new Intent(this, MainActivity.class);
            pendingIntent = PendingIntent.getActivity(this, 0, activityIntent, 0);
            // setOngoing keeps the user from swiping the notification away while the service is in
            // the foreground.
            builder.setSmallIcon(nmd.android.location.faker.master.R.drawable.service_icon).setContentTitle(getString(nmd.android.location.faker.master.R.string.a6)).setContentText(getString(nmd.android.location.faker.master.R.string.a7)).setOngoing(true).setContentIntent(pendingIntent);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel is registered before startForeground because on API 26 and up a
            // notification must name a channel that exists.
            manager.createNotificationChannel(notificationChannel);
            startForeground(NOTIFICATION_ID, builder.build());
            return;
        }
        Intent activityIntent = new Intent(this, MainActivity.class);
        pendingIntent = PendingIntent.getActivity(this, 0, activityIntent, 0);
        // The single-argument Builder used before API 26 needs no channel. This path also sets a
        // timestamp and a large icon decoded from the launcher mipmap.
        NotificationCompat.Builder notificationCompatBuilder = new NotificationCompat.Builder(this);
        Notification notification = notificationCompatBuilder.setContentTitle(getString(nmd.android.location.faker.master.R.string.a8)).setContentText(getResources().getString(nmd.android.location.faker.master.R.string.a9)).setWhen(System.currentTimeMillis()).setSmallIcon(nmd.android.location.faker.master.R.mipmap.ic_launcher).setLargeIcon(BitmapFactory.decodeResource(getResources(), nmd.android.location.faker.master.R.mipmap.ic_launcher)).setContentIntent(pendingIntent).build();
        startForeground(NOTIFICATION_ID, notification);
    }

    /**
     * Created by startMockThread, again only once the earlier feeder thread has ended.
     */
    public Thread mockThread;

    /**
     * Reads the flag of the instance passed in, so a null argument throws NullPointerException. It
     * reports the flag, not whether the feeder thread is alive.
     */
    public static boolean isServiceRunning(MockLocationService service) {
        return service.running;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service start-only: clients cannot bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Going foreground here happens before the first onStartCommand, so the notification is
        // already up even if setup then fails and stopSelf is called.
        showForegroundNotification();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is cleared first, then the provider is removed, the notification dropped and
        // stop broadcast. The feeder thread is not interrupted here.
        running = false;
        removeGpsTestProvider();
        // Passing true removes the notification as the service leaves the foreground.
        stopForeground(true);
        Intent stopIntent = new Intent();
        stopIntent.setAction(ACTION_STOP);
        sendBroadcast(stopIntent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Setup runs on every start command. The intent, flags and startId are not read, so the
        // null intent delivered on a sticky restart is handled like any other.
        if (setupTestProvider()) {
            // A second start while the feeder thread is still alive reuses that thread and leaves
            // running as it was, but still broadcasts start below.
            if (mockThread == null || !mockThread.isAlive()) {
                running = true;
                startMockThread();
            }
            Intent sintent = new Intent();
            sintent.setAction(ACTION_START);
            sendBroadcast(sintent);
        } else {
            // stopSelf only asks the system to stop the service. The toast and the failure
            // broadcast below still run, and onDestroy follows later.
            stopSelf();
            Toast.makeText(this, getResources().getString(nmd.android.location.faker.master.R.string.a5), Toast.LENGTH_LONG).show();
            Intent sintent = new Intent();
            sintent.setAction(ACTION_FAILED);
            sendBroadcast(sintent);
        }
        // START_STICKY is returned on failure as well, so the system may recreate the service
        // after killing it, and the recreated service runs setup again.
        return START_STICKY;
    }

    /**
     * Static entry point that forwards to the private applyLocation of the given instance, so that
     * instance's setupTestProvider must have succeeded first. Any exception propagates to the
     * caller after the provider has been removed.
     */
    public static void pushLocation(MockLocationService serviceInstance, double latitude, double longitude) {
        serviceInstance.applyLocation(latitude, longitude);
    }

    public void startMockThread() {
        // Feeds mock locations from a background thread; started again only after the last one ended
        if (mockThread == null || !mockThread.isAlive()) {
            // Each new thread gets a new task holding a reference to this service.
            mockThread = new Thread(new LocationFeederTask(this));
            mockThread.start();
        }
    }

    /**
     * An inner class unrelated to the service's work; sort_statment ignores its argument. Example
     * of one merge step: merge(0,0,1) on 85,3 copies [85] and [3]. Since 85 <= 3 is false, 3 is
     * written first; the right side is then empty, so 85 follows.
     */
    public class MergeSorter {
        public void sort_statment(String[] arg) {
            int[] values = new int[]{85, 3, 52, 9, 7, 1, 5, 4};
            mergeSort(values, 0, 7);
            for (int j = 0; j < 8; j++) {
                System.out.print(" " + values[j]);
            }
        }

        public void mergeSort(int[] arr, int low, int high) {
            if (low < high) {
                // The midpoint rounds down, so the left recursive call covers low..middle, the
                // larger half when the length is odd.
                int middle = (high + low) / 2;
                mergeSort(arr, low, middle);
                mergeSort(arr, middle + 1, high);
                merge(arr, low, middle, high);
            }
        }

        public void merge(int[] arr, int low, int middle, int high) {
            int leftSize = middle - low + 1;
            int rightSize = high - middle;
            int[] left = new int[leftSize];
            int[] right = new int[rightSize];
            for (int i = 0; i < leftSize; i++) {
                left[i] = arr[low + i];
            }
            for (int i = 0; i < rightSize; i++) {
                right[i] = arr[middle + 1 + i];
            }
            int leftIndex = 0;
            int rightIndex = 0;
            for (int pos = low; pos <= high; pos++) {
                // Runs while both sides still have items. Only in this case are left[leftIndex]
                // and right[rightIndex] both valid to compare.
                if (leftSize > leftIndex && rightSize > rightIndex) {
                    // Using <= makes ties favour the left side, so equal values keep their
                    // original relative order.
                    if (leftIndex < leftSize && left[leftIndex] <= right[rightIndex]) {
                        arr[pos] = left[leftIndex];
                        leftIndex++;
                    } else if (leftIndex == leftSize || rightIndex >= rightSize) {
                    } else {
                        arr[pos] = right[rightIndex];
                        rightIndex++;
                    }
                } else {
                    if (leftSize > leftIndex && rightSize > rightIndex) {
                        if (rightIndex < rightSize && left[leftIndex] >= right[rightIndex]) {
                            arr[pos] = right[rightIndex];
                            rightIndex++;
                        }
                    }
                    // Left is used up, so the remaining right elements are copied in order.
                    if (leftIndex == leftSize && rightIndex < rightSize) {
                        arr[pos] = right[rightIndex];
                        rightIndex++;
                    } else if (rightIndex == rightSize) {
                        // Right is used up, so the remaining left elements are copied in order.
                        if (leftIndex < leftSize) {
                            arr[pos] = left[leftIndex];
                            leftIndex++;
                        }
                    }
                }
            }
        }
    }

    /**
     * Same fixed-array sort and print as the other nested sorters. Example merge: merge(2,2,3) on
     * 52,9 takes 9 from the right because 52 <= 9 fails, then copies 52, leaving 9,52 in slots 2
     * and 3.
     */
    public class MergeSortDemo {
        public void sort_statment(String[] arg) {
            int[] values = new int[]{85, 3, 52, 9, 7, 1, 5, 4};
            mergeSort(values, 0, 7);
            for (int j = 0; j < 8; j++) {
                System.out.print(" " + values[j]);
            }
        }

        public void mergeSort(int[] arr, int low, int high) {
            if (low < high) {
                // Integer division: for 2..3 the midpoint is 2, so each half is one element and
                // merge alone orders the pair.
                int middle = (high + low) / 2;
                mergeSort(arr, low, middle);
                mergeSort(arr, middle + 1, high);
                merge(arr, low, middle, high);
            }
        }

        public void merge(int[] arr, int low, int middle, int high) {
            int leftSize = middle - low + 1;
            int rightSize = high - middle;
            int[] left = new int[leftSize];
            int[] right = new int[rightSize];
            for (int i = 0; i < leftSize; i++) {
                left[i] = arr[low + i];
            }
            for (int i = 0; i < rightSize; i++) {
                right[i] = arr[middle + 1 + i];
            }
            int leftIndex = 0;
            int rightIndex = 0;
            for (int pos = low; pos <= high; pos++) {
                if (leftSize > leftIndex && rightSize > rightIndex) {
                    // With both sides available, the left element wins when it is not larger,
                    // which keeps the sort stable.
                    if (leftIndex < leftSize && left[leftIndex] <= right[rightIndex]) {
                        arr[pos] = left[leftIndex];
                        leftIndex++;
                    } else if (leftIndex == leftSize || rightIndex >= rightSize) {
                    } else {
                        arr[pos] = right[rightIndex];
                        rightIndex++;
                    }
                } else {
                    if (leftSize > leftIndex && rightSize > rightIndex) {
                        if (rightIndex < rightSize && left[leftIndex] >= right[rightIndex]) {
                            arr[pos] = right[rightIndex];
                            rightIndex++;
                        }
                    }
                    // Once left is empty, every remaining position takes the next right element.
                    if (leftIndex == leftSize && rightIndex < rightSize) {
                        arr[pos] = right[rightIndex];
                        rightIndex++;
                    } else if (rightIndex == rightSize) {
                        if (leftIndex < leftSize) {
                            arr[pos] = left[leftIndex];
                            leftIndex++;
                        }
                    }
                }
            }
        }
    }

    /**
     * Example of a four-element merge: merge(0,1,3) on [3,85] and [9,52]. It writes 3 (3 <= 9),
     * then 9, then 52 (85 <= 52 fails twice), and the right is empty, so 85 is copied: 3,9,52,85.
     */
    public class ArrayMerger {
        public void sort_statment(String[] arg) {
            int[] values = new int[]{85, 3, 52, 9, 7, 1, 5, 4};
            mergeSort(values, 0, 7);
            for (int j = 0; j < 8; j++) {
                System.out.print(" " + values[j]);
            }
        }

        public void mergeSort(int[] arr, int low, int high) {
            if (low < high) {
                // For the full call 0..7 this gives 3, so 0..3 and 4..7 are each sorted before the
                // final merge.
                int middle = (high + low) / 2;
                mergeSort(arr, low, middle);
                mergeSort(arr, middle + 1, high);
                merge(arr, low, middle, high);
            }
        }

        public void merge(int[] arr, int low, int middle, int high) {
            // The left side holds middle-low+1 elements and the right holds high-middle, so
            // together they cover the whole range exactly once.
            int leftSize = middle - low + 1;
            int rightSize = high - middle;
            int[] left = new int[leftSize];
            int[] right = new int[rightSize];
            for (int i = 0; i < leftSize; i++) {
                left[i] = arr[low + i];
            }
            for (int i = 0; i < rightSize; i++) {
                right[i] = arr[middle + 1 + i];
            }
            int leftIndex = 0;
            int rightIndex = 0;
            for (int pos = low; pos <= high; pos++) {
                if (leftSize > leftIndex && rightSize > rightIndex) {
                    if (leftIndex < leftSize && left[leftIndex] <= right[rightIndex]) {
                        arr[pos] = left[leftIndex];
                        leftIndex++;
                    } else if (leftIndex == leftSize || rightIndex >= rightSize) {
                    } else {
                        arr[pos] = right[rightIndex];
                        rightIndex++;
                    }
                } else {
                    if (leftSize > leftIndex && rightSize > rightIndex) {
                        if (rightIndex < rightSize && left[leftIndex] >= right[rightIndex]) {
                            arr[pos] = right[rightIndex];
                            rightIndex++;
                        }
                    }
                    // Tail copy from the right after the left side has run out.
                    if (leftIndex == leftSize && rightIndex < rightSize) {
                        arr[pos] = right[rightIndex];
                        rightIndex++;
                    } else if (rightIndex == rightSize) {
                        if (leftIndex < leftSize) {
                            arr[pos] = left[leftIndex];
                            leftIndex++;
                        }
                    }
                }
            }
        }
    }

    /**
     * Example in the right half: merge(4,4,5) on slots 4 and 5, which hold 7 and 1. Since 7 <= 1
     * is false, 1 is written first and then 7, leaving 1,7.
     */
    public class ArraySorter {
        public void sort_statment(String[] arg) {
            // A fresh array is created on each call, so repeated calls print the same sorted
            // output.
            int[] values = new int[]{85, 3, 52, 9, 7, 1, 5, 4};
            mergeSort(values, 0, 7);
            for (int j = 0; j < 8; j++) {
                System.out.print(" " + values[j]);
            }
        }

        public void mergeSort(int[] arr, int low, int high) {
            if (low < high) {
                int middle = (high + low) / 2;
                mergeSort(arr, low, middle);
                mergeSort(arr, middle + 1, high);
                merge(arr, low, middle, high);
            }
        }

        public void merge(int[] arr, int low, int middle, int high) {
            int leftSize = middle - low + 1;
            int rightSize = high - middle;
            int[] left = new int[leftSize];
            int[] right = new int[rightSize];
            for (int i = 0; i < leftSize; i++) {
                left[i] = arr[low + i];
            }
            for (int i = 0; i < rightSize; i++) {
                right[i] = arr[middle + 1 + i];
            }
            int leftIndex = 0;
            int rightIndex = 0;
            for (int pos = low; pos <= high; pos++) {
                if (leftSize > leftIndex && rightSize > rightIndex) {
                    // Taking the left element on a tie keeps the sort stable.
                    if (leftIndex < leftSize && left[leftIndex] <= right[rightIndex]) {
                        arr[pos] = left[leftIndex];
                        leftIndex++;
                    } else if (leftIndex == leftSize || rightIndex >= rightSize) {
                    } else {
                        arr[pos] = right[rightIndex];
                        rightIndex++;
                    }
                } else {
                    if (leftSize > leftIndex && rightSize > rightIndex) {
                        if (rightIndex < rightSize && left[leftIndex] >= right[rightIndex]) {
                            arr[pos] = right[rightIndex];
                            rightIndex++;
                        }
                    }
                    if (leftIndex == leftSize && rightIndex < rightSize) {
                        arr[pos] = right[rightIndex];
                        rightIndex++;
                    } else if (rightIndex == rightSize) {
                        if (leftIndex < leftSize) {
                            arr[pos] = left[leftIndex];
                            leftIndex++;
                        }
                    }
                }
            }
        }
    }

    /**
     * Example: merge(6,6,7) on slots 6 and 7, which hold 5 and 4. 5 <= 4 fails, so 4 is written
     * and then 5. Together with the 1,7 pair this prepares the right half 4..7.
     */
    public class SortVerifier {
        public void sort_statment(String[] arg) {
            int[] values = new int[]{85, 3, 52, 9, 7, 1, 5, 4};
            mergeSort(values, 0, 7);
            for (int j = 0; j < 8; j++) {
                System.out.print(" " + values[j]);
            }
        }

        public void mergeSort(int[] arr, int low, int high) {
            if (low < high) {
                // With low 6 and high 7 this is 6, giving single-element halves that return at
                // once.
                int middle = (high + low) / 2;
                mergeSort(arr, low, middle);
                mergeSort(arr, middle + 1, high);
                merge(arr, low, middle, high);
            }
        }

        public void merge(int[] arr, int low, int middle, int high) {
            int leftSize = middle - low + 1;
            // Both temporary arrays are sized from the range, so a merge of n positions allocates
            // n ints in total.
            int rightSize = high - middle;
            int[] left = new int[leftSize];
            int[] right = new int[rightSize];
            for (int i = 0; i < leftSize; i++) {
                left[i] = arr[low + i];
            }
            for (int i = 0; i < rightSize; i++) {
                right[i] = arr[middle + 1 + i];
            }
            int leftIndex = 0;
            int rightIndex = 0;
            for (int pos = low; pos <= high; pos++) {
                if (leftSize > leftIndex && rightSize > rightIndex) {
                    if (leftIndex < leftSize && left[leftIndex] <= right[rightIndex]) {
                        arr[pos] = left[leftIndex];
                        leftIndex++;
                    } else if (leftIndex == leftSize || rightIndex >= rightSize) {
                    } else {
                        arr[pos] = right[rightIndex];
                        rightIndex++;
                    }
                } else {
                    if (leftSize > leftIndex && rightSize > rightIndex) {
                        if (rightIndex < rightSize && left[leftIndex] >= right[rightIndex]) {
                            arr[pos] = right[rightIndex];
                            rightIndex++;
                        }
                    }
                    // When the left side is exhausted, the right elements are copied in order.
                    if (leftIndex == leftSize && rightIndex < rightSize) {
                        arr[pos] = right[rightIndex];
                        rightIndex++;
                    } else if (rightIndex == rightSize) {
                        if (leftIndex < leftSize) {
                            arr[pos] = left[leftIndex];
                            leftIndex++;
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the strictly-greater test in merge, which differs from the <= form of most siblings,
     * but ties still go to the left. Example: merge(4,5,7) on [1,7] and [4,5] writes 1, then 4 and
     * 5 (7 > 4, 7 > 5), then copies 7: 1,4,5,7.
     */
    public class IntSorter {
        public void sort_statment(String[] strArr) {
            int index = 0;
            int[] arr = new int[]{85, 3, 52, 9, 7, 1, 5, 4};
            mergeSort(arr, 0, 7);
            while (index < 8) {
                System.out.print(" " + arr[index]);
                index++;
            }
        }

        public void mergeSort(int[] arr, int low, int high) {
            // The guard is written as an early return; it stops the recursion on one-element and
            // empty ranges.
            if (low >= high) {
                return;
            }
            int i = (high + low) / 2;
            mergeSort(arr, low, i);
            mergeSort(arr, i + 1, high);
            merge(arr, low, i, high);
        }

        public void merge(int[] arr, int low, int middle, int high) {
            int sizeLow = (middle - low) + 1;
            int sizeHigh = high - middle;
            int[] lowArray = new int[sizeLow];
            int[] highArray = new int[sizeHigh];
            for (int i = 0; i < sizeLow; i++) {
                lowArray[i] = arr[low + i];
            }
            for (int j = 0; j < sizeHigh; j++) {
                highArray[j] = arr[(middle + 1) + j];
            }
            // lowIndex walks lowArray and k walks highArray; each pass through the loop below
            // advances exactly one of them.
            int lowIndex = 0;
            int k = 0;
            for (int pos = low; pos <= high; pos++) {
                // This branch handles a side that has run out, copying the remainder of whichever
                // side still has elements.
                if (sizeLow <= lowIndex || sizeHigh <= k) {
                    if (sizeLow > lowIndex && sizeHigh > k && k < sizeHigh && lowArray[lowIndex] >= highArray[k]) {
                        arr[pos] = highArray[k];
                        k++;
                    } else if (lowIndex == sizeLow && k < sizeHigh) {
                        arr[pos] = highArray[k];
                        k++;
                    } else if (k == sizeHigh && lowIndex < sizeLow) {
                        arr[pos] = lowArray[lowIndex];
                        lowIndex++;
                    }
                } else if (lowIndex >= sizeLow || lowArray[lowIndex] > highArray[k]) {
                    arr[pos] = highArray[k];
                    k++;
                } else {
                    arr[pos] = lowArray[lowIndex];
                    lowIndex++;
                }
            }
        }
    }

    /**
     * Example of the final merge: merge(0,3,7) on [3,9,52,85] and [1,4,5,7]. It writes 1, 3, 4, 5
     * and 7; the right side is then empty, so 9, 52 and 85 are copied, giving 1 3 4 5 7 9 52 85.
     */
    public class SortRunner {
        public void sort_statment(String[] arg) {
            int[] values = new int[]{85, 3, 52, 9, 7, 1, 5, 4};
            mergeSort(values, 0, 7);
            for (int j = 0; j < 8; j++) {
                System.out.print(" " + values[j]);
            }
        }

        public void mergeSort(int[] arr, int low, int high) {
            // Ranges of one element or fewer are already sorted, so nothing is done for them.
            if (low < high) {
                int middle = (high + low) / 2;
                mergeSort(arr, low, middle);
                mergeSort(arr, middle + 1, high);
                merge(arr, low, middle, high);
            }
        }

        public void merge(int[] arr, int low, int middle, int high) {
            int leftSize = middle - low + 1;
            int rightSize = high - middle;
            int[] left = new int[leftSize];
            int[] right = new int[rightSize];
            for (int i = 0; i < leftSize; i++) {
                left[i] = arr[low + i];
            }
            for (int i = 0; i < rightSize; i++) {
                right[i] = arr[middle + 1 + i];
            }
            int leftIndex = 0;
            int rightIndex = 0;
            for (int pos = low; pos <= high; pos++) {
                if (leftSize > leftIndex && rightSize > rightIndex) {
                    // Taking the left element on a tie keeps the merge stable.
                    if (leftIndex < leftSize && left[leftIndex] <= right[rightIndex]) {
                        arr[pos] = left[leftIndex];
                        leftIndex++;
                    } else if (leftIndex == leftSize || rightIndex >= rightSize) {
                    } else {
                        arr[pos] = right[rightIndex];
                        rightIndex++;
                    }
                } else {
                    if (leftSize > leftIndex && rightSize > rightIndex) {
                        if (rightIndex < rightSize && left[leftIndex] >= right[rightIndex]) {
                            arr[pos] = right[rightIndex];
                            rightIndex++;
                        }
                    }
                    // Tail copy from the right once the left side is empty.
                    if (leftIndex == leftSize && rightIndex < rightSize) {
                        arr[pos] = right[rightIndex];
                        rightIndex++;
                    } else if (rightIndex == rightSize) {
                        if (leftIndex < leftSize) {
                            arr[pos] = left[leftIndex];
                            leftIndex++;
                        }
                    }
                }
            }
        }
    }

    /**
     * For eight elements the recursion is three levels deep and performs seven merges: four pairs,
     * two fours and one eight, each on already sorted halves.
     */
    public class RecursiveSorter {
        public void sort_statment(String[] arg) {
            int[] values = new int[]{85, 3, 52, 9, 7, 1, 5, 4};
            mergeSort(values, 0, 7);
            for (int j = 0; j < 8; j++) {
                System.out.print(" " + values[j]);
            }
        }

        public void mergeSort(int[] arr, int low, int high) {
            if (low < high) {
                // Rounding down makes the left half one longer than the right whenever the range
                // length is odd.
                int middle = (high + low) / 2;
                mergeSort(arr, low, middle);
                mergeSort(arr, middle + 1, high);
                merge(arr, low, middle, high);
            }
        }

        public void merge(int[] arr, int low, int middle, int high) {
            int leftSize = middle - low + 1;
            int rightSize = high - middle;
            int[] left = new int[leftSize];
            int[] right = new int[rightSize];
            for (int i = 0; i < leftSize; i++) {
                left[i] = arr[low + i];
            }
            for (int i = 0; i < rightSize; i++) {
                right[i] = arr[middle + 1 + i];
            }
            int leftIndex = 0;
            int rightIndex = 0;
            for (int pos = low; pos <= high; pos++) {
                // Compares front elements only while both sides still hold items.
                if (leftSize > leftIndex && rightSize > rightIndex) {
                    if (leftIndex < leftSize && left[leftIndex] <= right[rightIndex]) {
                        arr[pos] = left[leftIndex];
                        leftIndex++;
                    } else if (leftIndex == leftSize || rightIndex >= rightSize) {
                    } else {
                        arr[pos] = right[rightIndex];
                        rightIndex++;
                    }
                } else {
                    if (leftSize > leftIndex && rightSize > rightIndex) {
                        if (rightIndex < rightSize && left[leftIndex] >= right[rightIndex]) {
                            arr[pos] = right[rightIndex];
                            rightIndex++;
                        }
                    }
                    if (leftIndex == leftSize && rightIndex < rightSize) {
                        arr[pos] = right[rightIndex];
                        rightIndex++;
                    } else if (rightIndex == rightSize) {
                        // Tail copy from the left once the right side is used up.
                        if (leftIndex < leftSize) {
                            arr[pos] = left[leftIndex];
                            leftIndex++;
                        }
                    }
                }
            }
        }
    }

    /**
     * A tie example: merging [5] with [5] takes the left 5 first because 5 <= 5 holds, then the
     * right 5, so equal values keep their order.
     */
    public class SortExample {
        public void sort_statment(String[] arg) {
            int[] values = new int[]{85, 3, 52, 9, 7, 1, 5, 4};
            mergeSort(values, 0, 7);
            for (int j = 0; j < 8; j++) {
                System.out.print(" " + values[j]);
            }
        }

        public void mergeSort(int[] arr, int low, int high) {
            if (low < high) {
                int middle = (high + low) / 2;
                // The left half is sorted first, then the right, and merge runs last; merge needs
                // both halves finished.
                mergeSort(arr, low, middle);
                mergeSort(arr, middle + 1, high);
                merge(arr, low, middle, high);
            }
        }

        public void merge(int[] arr, int low, int middle, int high) {
            int leftSize = middle - low + 1;
            int rightSize = high - middle;
            int[] left = new int[leftSize];
            int[] right = new int[rightSize];
            for (int i = 0; i < leftSize; i++) {
                left[i] = arr[low + i];
            }
            for (int i = 0; i < rightSize; i++) {
                right[i] = arr[middle + 1 + i];
            }
            int leftIndex = 0;
            int rightIndex = 0;
            for (int pos = low; pos <= high; pos++) {
                if (leftSize > leftIndex && rightSize > rightIndex) {
                    // Using <= instead of < is what sends ties to the left side.
                    if (leftIndex < leftSize && left[leftIndex] <= right[rightIndex]) {
                        arr[pos] = left[leftIndex];
                        leftIndex++;
                    } else if (leftIndex == leftSize || rightIndex >= rightSize) {
                    } else {
                        arr[pos] = right[rightIndex];
                        rightIndex++;
                    }
                } else {
                    if (leftSize > leftIndex && rightSize > rightIndex) {
                        if (rightIndex < rightSize && left[leftIndex] >= right[rightIndex]) {
                            arr[pos] = right[rightIndex];
                            rightIndex++;
                        }
                    }
                    // Tail copy from the right once the left side is used up.
                    if (leftIndex == leftSize && rightIndex < rightSize) {
                        arr[pos] = right[rightIndex];
                        rightIndex++;
                    } else if (rightIndex == rightSize) {
                        if (leftIndex < leftSize) {
                            arr[pos] = left[leftIndex];
                            leftIndex++;
                        }
                    }
                }
            }
        }
    }

    /**
     * Example with single elements: in merge(0,0,1) leftSize is 1 and rightSize is 1, so the loop
     * writes two positions, one from each side.
     */
    public class MergeHelper {
        public void sort_statment(String[] arg) {
            int[] values = new int[]{85, 3, 52, 9, 7, 1, 5, 4};
            mergeSort(values, 0, 7);
            for (int j = 0; j < 8; j++) {
                System.out.print(" " + values[j]);
            }
        }

        public void mergeSort(int[] arr, int low, int high) {
            // mergeSort(arr,3,3) fails this test and returns, which stops the recursion at single
            // elements.
            if (low < high) {
                int middle = (high + low) / 2;
                mergeSort(arr, low, middle);
                mergeSort(arr, middle + 1, high);
                merge(arr, low, middle, high);
            }
        }

        public void merge(int[] arr, int low, int middle, int high) {
            // Sizes follow from the inclusive bounds: for 0..3 with middle 1, each side gets 2.
            int leftSize = middle - low + 1;
            int rightSize = high - middle;
            int[] left = new int[leftSize];
            int[] right = new int[rightSize];
            for (int i = 0; i < leftSize; i++) {
                left[i] = arr[low + i];
            }
            for (int i = 0; i < rightSize; i++) {
                right[i] = arr[middle + 1 + i];
            }
            int leftIndex = 0;
            int rightIndex = 0;
            for (int pos = low; pos <= high; pos++) {
                if (leftSize > leftIndex && rightSize > rightIndex) {
                    if (leftIndex < leftSize && left[leftIndex] <= right[rightIndex]) {
                        arr[pos] = left[leftIndex];
                        leftIndex++;
                    } else if (leftIndex == leftSize || rightIndex >= rightSize) {
                    } else {
                        arr[pos] = right[rightIndex];
                        rightIndex++;
                    }
                } else {
                    if (leftSize > leftIndex && rightSize > rightIndex) {
                        if (rightIndex < rightSize && left[leftIndex] >= right[rightIndex]) {
                            arr[pos] = right[rightIndex];
                            rightIndex++;
                        }
                    }
                    // Tail copy from the right once the left side is empty.
                    if (leftIndex == leftSize && rightIndex < rightSize) {
                        arr[pos] = right[rightIndex];
                        rightIndex++;
                    } else if (rightIndex == rightSize) {
                        if (leftIndex < leftSize) {
                            arr[pos] = left[leftIndex];
                            leftIndex++;
                        }
                    }
                }
            }
        }
    }

    /**
     * The printed output starts with a space and has no trailing newline: " 1 3 4 5 7 9 52 85".
     */
    public class ArrayPrinter {
        public void sort_statment(String[] arg) {
            int[] values = new int[]{85, 3, 52, 9, 7, 1, 5, 4};
            mergeSort(values, 0, 7);
            for (int j = 0; j < 8; j++) {
                System.out.print(" " + values[j]);
            }
        }

        public void mergeSort(int[] arr, int low, int high) {
            if (low < high) {
                // For 4..7 the midpoint is 5, splitting the range into 4..5 and 6..7.
                int middle = (high + low) / 2;
                mergeSort(arr, low, middle);
                mergeSort(arr, middle + 1, high);
                merge(arr, low, middle, high);
            }
        }

        public void merge(int[] arr, int low, int middle, int high) {
            int leftSize = middle - low + 1;
            int rightSize = high - middle;
            int[] left = new int[leftSize];
            int[] right = new int[rightSize];
            for (int i = 0; i < leftSize; i++) {
                left[i] = arr[low + i];
            }
            for (int i = 0; i < rightSize; i++) {
                right[i] = arr[middle + 1 + i];
            }
            int leftIndex = 0;
            int rightIndex = 0;
            for (int pos = low; pos <= high; pos++) {
                if (leftSize > leftIndex && rightSize > rightIndex) {
                    // A left element that is not larger than the right one is written first,
                    // keeping the sort stable.
                    if (leftIndex < leftSize && left[leftIndex] <= right[rightIndex]) {
                        arr[pos] = left[leftIndex];
                        leftIndex++;
                    } else if (leftIndex == leftSize || rightIndex >= rightSize) {
                    } else {
                        arr[pos] = right[rightIndex];
                        rightIndex++;
                    }
                } else {
                    if (leftSize > leftIndex && rightSize > rightIndex) {
                        if (rightIndex < rightSize && left[leftIndex] >= right[rightIndex]) {
                            arr[pos] = right[rightIndex];
                            rightIndex++;
                        }
                    }
                    if (leftIndex == leftSize && rightIndex < rightSize) {
                        arr[pos] = right[rightIndex];
                        rightIndex++;
                    } else if (rightIndex == rightSize) {
                        // Copies the remaining left elements once the right side is used up.
                        if (leftIndex < leftSize) {
                            arr[pos] = left[leftIndex];
                            leftIndex++;
                        }
                    }
                }
            }
        }
    }

    /**
     * Example of an odd range: sorting 0..2 gives midpoint 1, so the left call sorts two elements
     * and the right call one. merge then takes leftSize 2 and rightSize 1.
     */
    public class DivideSorter {
        public void sort_statment(String[] arg) {
            int[] values = new int[]{85, 3, 52, 9, 7, 1, 5, 4};
            mergeSort(values, 0, 7);
            for (int j = 0; j < 8; j++) {
                System.out.print(" " + values[j]);
            }
        }

        public void mergeSort(int[] arr, int low, int high) {
            if (low < high) {
                // Rounding down keeps middle below high whenever low < high, so the right half is
                // never empty.
                int middle = (high + low) / 2;
                mergeSort(arr, low, middle);
                mergeSort(arr, middle + 1, high);
                merge(arr, low, middle, high);
            }
        }

        public void merge(int[] arr, int low, int middle, int high) {
            int leftSize = middle - low + 1;
            int rightSize = high - middle;
            int[] left = new int[leftSize];
            int[] right = new int[rightSize];
            for (int i = 0; i < leftSize; i++) {
                left[i] = arr[low + i];
            }
            for (int i = 0; i < rightSize; i++) {
                right[i] = arr[middle + 1 + i];
            }
            int leftIndex = 0;
            int rightIndex = 0;
            for (int pos = low; pos <= high; pos++) {
                if (leftSize > leftIndex && rightSize > rightIndex) {
                    // Ties go to the left side, so equal values keep their input order.
                    if (leftIndex < leftSize && left[leftIndex] <= right[rightIndex]) {
                        arr[pos] = left[leftIndex];
                        leftIndex++;
                    } else if (leftIndex == leftSize || rightIndex >= rightSize) {
                    } else {
                        arr[pos] = right[rightIndex];
                        rightIndex++;
                    }
                } else {
                    if (leftSize > leftIndex && rightSize > rightIndex) {
                        if (rightIndex < rightSize && left[leftIndex] >= right[rightIndex]) {
                            arr[pos] = right[rightIndex];
                            rightIndex++;
                        }
                    }
                    // Tail copy from the right once the left side is empty.
                    if (leftIndex == leftSize && rightIndex < rightSize) {
                        arr[pos] = right[rightIndex];
                        rightIndex++;
                    } else if (rightIndex == rightSize) {
                        if (leftIndex < leftSize) {
                            arr[pos] = left[leftIndex];
                            leftIndex++;
                        }
                    }
                }
            }
        }
    }

    /**
     * Each merge allocates fresh temporary arrays, so one full sort of eight values allocates 24
     * ints across its seven merges (8 at each of the three levels).
     */
    public class SortPrinter {
        public void sort_statment(String[] arg) {
            int[] values = new int[]{85, 3, 52, 9, 7, 1, 5, 4};
            mergeSort(values, 0, 7);
            for (int j = 0; j < 8; j++) {
                System.out.print(" " + values[j]);
            }
        }

        public void mergeSort(int[] arr, int low, int high) {
            if (low < high) {
                // Integer division of the summed bounds; for 0..7 the midpoint is 3.
                int middle = (high + low) / 2;
                mergeSort(arr, low, middle);
                mergeSort(arr, middle + 1, high);
                merge(arr, low, middle, high);
            }
        }

        public void merge(int[] arr, int low, int middle, int high) {
            int leftSize = middle - low + 1;
            int rightSize = high - middle;
            int[] left = new int[leftSize];
            int[] right = new int[rightSize];
            for (int i = 0; i < leftSize; i++) {
                left[i] = arr[low + i];
            }
            for (int i = 0; i < rightSize; i++) {
                right[i] = arr[middle + 1 + i];
            }
            int leftIndex = 0;
            int rightIndex = 0;
            for (int pos = low; pos <= high; pos++) {
                if (leftSize > leftIndex && rightSize > rightIndex) {
                    // Left wins on equal values, which keeps the sort stable.
                    if (leftIndex < leftSize && left[leftIndex] <= right[rightIndex]) {
                        arr[pos] = left[leftIndex];
                        leftIndex++;
                    } else if (leftIndex == leftSize || rightIndex >= rightSize) {
                    } else {
                        arr[pos] = right[rightIndex];
                        rightIndex++;
                    }
                } else {
                    if (leftSize > leftIndex && rightSize > rightIndex) {
                        if (rightIndex < rightSize && left[leftIndex] >= right[rightIndex]) {
                            arr[pos] = right[rightIndex];
                            rightIndex++;
                        }
                    }
                    if (leftIndex == leftSize && rightIndex < rightSize) {
                        arr[pos] = right[rightIndex];
                        rightIndex++;
                    } else if (rightIndex == rightSize) {
                        // Copies the remaining left elements after the right side has run out.
                        if (leftIndex < leftSize) {
                            arr[pos] = left[leftIndex];
                            leftIndex++;
                        }
                    }
                }
            }
        }
    }

    /**
     * The sorted values are printed with System.out, which on Android goes to the log rather than
     * to any screen.
     */
    public class SortChecker {
        public void sort_statment(String[] arg) {
            int[] values = new int[]{85, 3, 52, 9, 7, 1, 5, 4};
            mergeSort(values, 0, 7);
            for (int j = 0; j < 8; j++) {
                System.out.print(" " + values[j]);
            }
        }

        public void mergeSort(int[] arr, int low, int high) {
            if (low < high) {
                // For 0..3 the midpoint is 1, giving the pairs 0..1 and 2..3.
                int middle = (high + low) / 2;
                mergeSort(arr, low, middle);
                mergeSort(arr, middle + 1, high);
                merge(arr, low, middle, high);
            }
        }

        public void merge(int[] arr, int low, int middle, int high) {
            int leftSize = middle - low + 1;
            int rightSize = high - middle;
            int[] left = new int[leftSize];
            int[] right = new int[rightSize];
            for (int i = 0; i < leftSize; i++) {
                left[i] = arr[low + i];
            }
            for (int i = 0; i < rightSize; i++) {
                right[i] = arr[middle + 1 + i];
            }
            int leftIndex = 0;
            int rightIndex = 0;
            for (int pos = low; pos <= high; pos++) {
                if (leftSize > leftIndex && rightSize > rightIndex) {
                    // The left element is taken when it is not larger than the right one, so ties
                    // keep their order.
                    if (leftIndex < leftSize && left[leftIndex] <= right[rightIndex]) {
                        arr[pos] = left[leftIndex];
                        leftIndex++;
                    } else if (leftIndex == leftSize || rightIndex >= rightSize) {
                    } else {
                        arr[pos] = right[rightIndex];
                        rightIndex++;
                    }
                } else {
                    if (leftSize > leftIndex && rightSize > rightIndex) {
                        if (rightIndex < rightSize && left[leftIndex] >= right[rightIndex]) {
                            arr[pos] = right[rightIndex];
                            rightIndex++;
                        }
                    }
                    // Tail copy from the right once the left side is empty.
                    if (leftIndex == leftSize && rightIndex < rightSize) {
                        arr[pos] = right[rightIndex];
                        rightIndex++;
                    } else if (rightIndex == rightSize) {
                        if (leftIndex < leftSize) {
                            arr[pos] = left[leftIndex];
                            leftIndex++;
                        }
                    }
                }
            }
        }
    }

    /**
     * Same fixed sort and print as its siblings; the argument array is never read, so null is
     * accepted.
     */
    public class MergeSortTest {
        public void sort_statment(String[] arg) {
            int[] values = new int[]{85, 3, 52, 9, 7, 1, 5, 4};
            mergeSort(values, 0, 7);
            for (int j = 0; j < 8; j++) {
                System.out.print(" " + values[j]);
            }
        }

        public void mergeSort(int[] arr, int low, int high) {
            // mergeSort(arr,0,-1), as on an empty array, fails this test and returns without
            // reading arr.
            if (low < high) {
                int middle = (high + low) / 2;
                mergeSort(arr, low, middle);
                mergeSort(arr, middle + 1, high);
                merge(arr, low, middle, high);
            }
        }

        public void merge(int[] arr, int low, int middle, int high) {
            int leftSize = middle - low + 1;
            int rightSize = high - middle;
            int[] left = new int[leftSize];
            int[] right = new int[rightSize];
            for (int i = 0; i < leftSize; i++) {
                left[i] = arr[low + i];
            }
            for (int i = 0; i < rightSize; i++) {
                right[i] = arr[middle + 1 + i];
            }
            int leftIndex = 0;
            int rightIndex = 0;
            for (int pos = low; pos <= high; pos++) {
                if (leftSize > leftIndex && rightSize > rightIndex) {
                    // Ties go to the left side here as well.
                    if (leftIndex < leftSize && left[leftIndex] <= right[rightIndex]) {
                        arr[pos] = left[leftIndex];
                        leftIndex++;
                    } else if (leftIndex == leftSize || rightIndex >= rightSize) {
                    } else {
                        arr[pos] = right[rightIndex];
                        rightIndex++;
                    }
                } else {
                    if (leftSize > leftIndex && rightSize > rightIndex) {
                        if (rightIndex < rightSize && left[leftIndex] >= right[rightIndex]) {
                            arr[pos] = right[rightIndex];
                            rightIndex++;
                        }
                    }
                    // Once the left side is used up, the right elements fill the remaining
                    // positions in order.
                    if (leftIndex == leftSize && rightIndex < rightSize) {
                        arr[pos] = right[rightIndex];
                        rightIndex++;
                    } else if (rightIndex == rightSize) {
                        if (leftIndex < leftSize) {
                            arr[pos] = left[leftIndex];
                            leftIndex++;
                        }
                    }
                }
            }
        }
    }
}
