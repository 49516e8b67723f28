/*
 * Robolectric tests drive the home screen (StartActivity) and the exit screen (BackActivity)
 * against a FeedServer started for each test, whose root becomes AppConstants.serverUrl. Both
 * activities keep their feed results in static lists, and several tests rely on AppConstants and
 * ImageHolder statics, so setUp resets them and tearDown stops the server. A test steers the
 * cache-or-fetch choice by writing a cached JSON body and its save time into AppPrefs before
 * building an activity. Tests that wait for a network fetch use waitFor, which polls while
 * draining the main looper so results posted from background threads reach the UI.
 */
package pelnedor.menmustache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import feedstub.FeedServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConstants;
import unnamed.AppPrefs;
import unnamed.ImageHolder;

/** Home screen, its "more apps" feed and cache rules, pick-and-crop, and the exit screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Started in setUp and stopped in tearDown, so every test gets a server with the same feed.
     */
    private FeedServer server;

    @Before
    public void setUp() throws Exception {
        server = FeedServer.start();
        // Every feed request from the activities goes to this URL, so pointing it at the local
        // server keeps the tests off the network.
        AppConstants.serverUrl = server.root();
        // These marker values let tests see whether a fetched or cached feed overwrote the
        // developer and blog URLs.
        AppConstants.developerUrl = "dev";
        AppConstants.blogUrl = "blog";
        // The app name lists are static and outlive an activity, so without clearing them one
        // test's feed could satisfy another test's get(0).
        StartActivity.appNames.clear();
        BackActivity.appNames.clear();
        ImageHolder.imageUri = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls at most 200 times with a 50 ms sleep, about 10 seconds in all, idling the main looper
     * each round so callbacks posted by background work can run. The condition is checked before
     * each sleep, so a condition that already holds returns at once. On timeout it returns quietly
     * and the caller's next assertion reports the failure.
     */
    static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void prefs(String key, String value) {
        // Writes through the application's AppPrefs instance, the same store the activities read
        // their cache and save time from.
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).putString(key, value);
    }

    static String hoursAgo(int hours) {
        // The pattern matches the saved time format, so the activity parses this as a real save
        // time. The long literal keeps the multiplication from overflowing int for large hour
        // counts, and a negative count gives a future time: -3 means three hours from now.
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - hours * 3600000L));
    }

    /**
     * A one-entry feed whose name differs from the server's first entry, so an assertion on
     * appNames.get(0) tells cache from fetch.
     */
    static final String CACHED = "{\"data\":[{\"application_name\":\"Cached App\",\"application_link\":\"https://play.google.com/store/apps/details?id=com.example.cached\",\"icon\":\"c.png\"}]}";

    /**
     * Returns only once the grid has an adapter, which is set once a feed has been delivered to
     * the grid.
     */
    private StartActivity startHome() throws Exception {
        final StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitFor(() -> activity.moreAppsGrid.getAdapter() != null);
        return activity;
    }

    @Test
    public void homeShowsButtonsGridAndAsksForPermissions() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.startButton.getVisibility());
        assertEquals(View.VISIBLE, activity.myCreationButton.getVisibility());
        // The more-apps grid lays items out in three columns.
        assertEquals(3, ((GridLayoutManager) activity.moreAppsGrid.getLayoutManager()).getSpanCount());
        // Online by default: the AdMob banner replaces the fallback layout.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.banner_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());

        // On start the activity asks for its permissions with request code 123.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        // A fresh int array is all zeros, and PERMISSION_GRANTED is 0, so this answers every
        // requested permission as granted.
        int[] granted = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(123, request.requestedPermissions, granted);
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());
        // The third answer, phone state, is read too.
        granted[2] = PackageManager.PERMISSION_DENIED;
        activity.onRequestPermissionsResult(123, request.requestedPermissions, granted);
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineShowsBannerFallbackAndCache() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the activity treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        prefs("splash1_json", CACHED);
        // Seven hours is past the six-hour limit shown in cacheAgeDecidesBetweenCacheAndFetch, so
        // only being offline explains the cache being used.
        prefs("time_of_get_app_splash", hoursAgo(7));
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_layout).getVisibility());
        // Stale but offline: the cache is shown.
        assertEquals("Cached App", StartActivity.appNames.get(0));
    }

    @Test
    public void feedIsFetchedCachedAndATapOpensTheLink() throws Exception {
        StartActivity activity = startHome();
        RecyclerView.Adapter adapter = activity.moreAppsGrid.getAdapter();
        // The server's feed holds four apps.
        assertEquals(4, adapter.getItemCount());
        assertEquals("Beard Studio", StartActivity.appNames.get(0));
        assertEquals("http://appcatalog.example/images/beard.png", StartActivity.iconUrls.get(0));
        // A fetch replaces the developer and blog URLs with the feed's values, overwriting the
        // markers set in setUp.
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", AppConstants.developerUrl);
        assertEquals("http://privacy.example/policy", AppConstants.blogUrl);
        AppPrefs prefs = AppPrefs.getInstance(activity);
        // The fetched body and its fetch time are saved, so the next start can use them as a
        // cache.
        assertTrue(prefs.getString("splash1_json").contains("Beard Studio"));
        assertFalse(prefs.getString("time_of_get_app_splash").isEmpty());

        // A holder of view type 0 bound to position 1 stands for the second app; its click opens
        // that app's store link in an ACTION_VIEW intent.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(activity.moreAppsGrid, 0);
        adapter.bindViewHolder(holder, 1);
        holder.itemView.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.hair", started.getDataString());

        // With activity checking on, starting an intent that no activity resolves throws, which
        // sends the second click down the no-store path and its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        holder.itemView.performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cacheAgeDecidesBetweenCacheAndFetch() throws Exception {
        // Under 6 hours: the cache, no request.
        prefs("splash1_json", CACHED);
        prefs("time_of_get_app_splash", hoursAgo(5));
        // No waiting is needed: a fresh cache is loaded during setup, before any assertion runs.
        Robolectric.buildActivity(StartActivity.class).setup();
        assertEquals("Cached App", StartActivity.appNames.get(0));
        // No saved time counts as 0 hours: the cache again.
        prefs("time_of_get_app_splash", "");
        Robolectric.buildActivity(StartActivity.class).setup();
        assertEquals("Cached App", StartActivity.appNames.get(0));
        // 6 hours or more, and a time in the future, fetch.
        for (int hours : new int[]{6, -3}) {
            prefs("splash1_json", CACHED);
            prefs("time_of_get_app_splash", hoursAgo(hours));
            // Cleared so that get(0) reflects this run rather than the cache loaded by the
            // previous build.
            StartActivity.appNames.clear();
            startHome();
            assertEquals("Beard Studio", StartActivity.appNames.get(0));
        }
    }

    @Test
    public void emptyOrMissingDataKeepsTheGridAndRefetchesAtMostOnce() throws Exception {
        // Counts requests so the test can prove how many fetches happened.
        final AtomicInteger requests = new AtomicInteger();
        // A one-element array lets the handler's response be swapped later in the test, which a
        // plain local captured by the lambda would not allow.
        final String[] answer = {"{\"ac_link\":\"\",\"data\":[]}"};
        // Port 0 lets the system pick a free port, read back when serverUrl is built.
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/service/", exchange -> {
            requests.incrementAndGet();
            byte[] body = answer[0].getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        empty.start();
        try {
            AppConstants.serverUrl = "http://127.0.0.1:" + empty.getAddress().getPort() + "/service/";
            // The cache is fresh (one hour) but its data list is empty, and the test shows that
            // this still triggers exactly one fetch.
            prefs("splash1_json", "{\"data\":[]}");
            prefs("time_of_get_app_splash", hoursAgo(1));
            final StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
            // Waits until the request is counted and its response, recognisable by its ac_link
            // key, has been written to the cache.
            waitFor(() -> requests.get() > 0 && AppPrefs.getInstance(activity).getString("splash1_json").contains("ac_link"));
            // The extra pause gives any second request time to arrive, so the count of 1 shows the
            // fetch is not repeated.
            Thread.sleep(300);
            assertEquals(1, requests.get());
            // An empty data list leaves the grid without an adapter.
            assertEquals(null, activity.moreAppsGrid.getAdapter());
            // An empty ac_link leaves developerUrl alone.
            assertEquals("dev", AppConstants.developerUrl);

            // A cached body with an ac_link but no data key still sets the developer URL from
            // ac_link while leaving the grid empty.
            prefs("splash1_json", "{\"ac_link\":\"x\"}");
            StartActivity second = Robolectric.buildActivity(StartActivity.class).setup().get();
            assertEquals(null, second.moreAppsGrid.getAdapter());
            assertEquals("x", AppConstants.developerUrl);

            // An empty answer is cached as empty and fetched once, on home and on the exit screen.
            answer[0] = "";
            requests.set(0);
            prefs("splash1_json", "");
            Robolectric.buildActivity(StartActivity.class).setup();
            Robolectric.buildActivity(BackActivity.class).setup();
            waitFor(() -> requests.get() >= 2);
            Thread.sleep(300);
            assertEquals(2, requests.get());
        } finally {
            // Stops the server at once, without waiting for open exchanges to finish.
            empty.stop(0);
        }
    }

    @Test
    public void startPicksCropsAndOpensTheEditor() throws Exception {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Start opens an image picker for a result with request code 200.
        activity.startButton.performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(200, pick.requestCode);

        // A real 40×30 PNG makes the picked Uri readable, so the activity goes straight to
        // cropping with no permission request.
        File photo = new File(activity.getCacheDir(), "photo.png");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // A successful pick starts the crop with request code 203, carrying the picked Uri as its
        // data.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        assertEquals(Uri.fromFile(photo), crop.intent.getData());

        Uri cropped = Uri.fromFile(new File(activity.getCacheDir(), "cropped.jpg"));
        // A successful crop stores the cropped Uri in ImageHolder.imageUri and starts the editor,
        // PoliceDressActivity.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().setData(cropped));
        assertEquals(cropped, ImageHolder.imageUri);
        assertEquals(PoliceDressActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreadablePickAsksForStorageThenCrops() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        activity.startButton.performClick();
        ShadowActivity shadow = shadowOf(activity);
        // This file does not exist, so reading the pick fails and the activity asks for storage
        // permission with request code 0 instead of cropping.
        Uri missing = Uri.fromFile(new File("/nonexistent/photo.png"));
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(missing));
        assertEquals(0, shadow.getLastRequestedPermission().requestCode);

        // Granting storage read permission resumes the flow and starts the crop with the same Uri.
        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        assertEquals(missing, crop.intent.getData());
    }

    @Test
    public void backOpensTheExitScreen() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Back on the home screen opens the exit screen and finishes home.
        activity.onBackPressed();
        assertEquals(BackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitScreenRatesReturnsHomeAndShowsItsFeed() throws Exception {
        final BackActivity activity = Robolectric.buildActivity(BackActivity.class).setup().get();
        // Back on the exit screen does nothing, so the activity stays open.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        activity.rateUsButton.performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        // Rate Us opens the store's market link for this app's package, in a new task that clears
        // the old one.
        assertEquals("market://details?id=pelnedor.menmustache", rate.getDataString());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, rate.getFlags());

        // The exit screen fetches its own feed and fills its own static iconUrls list.
        waitFor(() -> activity.appGrid.getAdapter() != null);
        assertEquals(4, activity.appGrid.getAdapter().getItemCount());
        assertEquals("http://appserver.example/images/beard.png", BackActivity.iconUrls.get(0));

        // The No button returns to the home screen and finishes the exit screen.
        activity.noButton.performClick();
        assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitScreenUsesAFreshCacheAndToastsWithoutAStore() {
        // The exit screen uses its own cache and time keys, separate from the home screen's; two
        // hours is fresh, so the cache is shown.
        prefs("exit_json", CACHED);
        prefs("time_of_get_app_EXIT", hoursAgo(2));
        BackActivity activity = Robolectric.buildActivity(BackActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Cached App", BackActivity.appNames.get(0));

        // With activity checking on, the market intent resolves to no activity, so Rate Us shows
        // the no-store toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.rateUsButton.performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }
}
