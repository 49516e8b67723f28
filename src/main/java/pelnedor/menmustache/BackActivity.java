/*
 * Shows an exit screen with a grid of promoted apps and three choices: quit the process, open the
 * store page to rate this app, or return to StartActivity. The app list comes from JSON cached in
 * AppPrefs under "exit_json"; checkExitState compares the stored fetch time with now and either
 * renders the cache or, after six hours and with a network, fetches fresh JSON on a background
 * thread. A successful fetch stores the JSON and the time, then calls checkExitState again, which
 * now finds zero hours and renders the new cache. The parsed entries live in static lists handed
 * to AppStoreAdapter.
 */
package pelnedor.menmustache;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.AppPrefs;
import unnamed.AppStoreAdapter;
import unnamed.HttpRequest;

public class BackActivity extends AppCompatActivity implements View.OnClickListener {



    public TextView yesButton,rateUsButton,noButton;
    RecyclerView appGrid;
    /**
     * Static, so the lists outlive this activity; loadExitApps clears and refills the three it
     * uses on each render.
     */
    public static ArrayList<String> pendingIds = new ArrayList<String>();
    public static ArrayList<String> iconUrls = new ArrayList<String>();
    public static ArrayList<String> appNames = new ArrayList<String>();
    public static ArrayList<String> appLinks = new ArrayList<String>();

    private long exitTimestamp = 0L;
    private boolean hasExitApps = false;
    private AppPrefs prefs;

    /**
     * Set once a fetch succeeds; stops loadExitApps from fetching again when the fresh JSON still
     * has no apps.
     */
    private boolean fetchAttempted = false;
    private int hoursSinceExit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        prefs = AppPrefs.getInstance(this);
        bindViews();

        checkExitState();
    }

    private void bindViews(){

        yesButton = (TextView) findViewById(R.id.yes);
        yesButton.setOnClickListener(this);

        rateUsButton = (TextView) findViewById(R.id.rateus);
        rateUsButton.setOnClickListener(this);

        noButton = (TextView) findViewById(R.id.no);
        noButton.setOnClickListener(this);
        appGrid = (RecyclerView) findViewById(R.id.grid_More_Apps);
        GridLayoutManager mgr = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        appGrid.setLayoutManager(mgr);
    }

    @Override
    public void onBackPressed() {
        // Back key is ignored
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.yes:
                // Ends the whole process rather than just finishing this activity.
                System.exit(0);
                break;

            case R.id.rateus:
                // Opens this app's own store listing by its package name; if nothing can handle
                // market: URIs, the toast below is shown instead.
                Uri marketUri = Uri.parse("market://details?id="+getPackageName());
                Intent rateIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                rateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                try {
                    startActivity(rateIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.no:
                startActivity(new Intent(BackActivity.this, StartActivity.class));
                finish();
                break;
        }
    }

    // ── Main decision logic ──────────────────────────────────────────────────

    private void checkExitState() {
        Calendar calendar = Calendar.getInstance();
        // Now is formatted and re-parsed with the same pattern as saveExitTime, so both times
        // carry whole-second precision.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String strDate = simpleDateFormat.format(calendar.getTime());
        String exit_saved_time_string = prefs.getString("time_of_get_app_EXIT");
        try {
            Date currentTime = simpleDateFormat.parse(strDate);
            Date savedTime = simpleDateFormat.parse(exit_saved_time_string);
            long difference_milis = currentTime.getTime() - savedTime.getTime();
            // Integer division truncates: saved 10:00:00 and now 17:30:00 give 27,000,000 ms,
            // which is 7 hours, so the cache counts as expired.
            hoursSinceExit = (int) (difference_milis / (60 * 60 * 1000));
        } catch (Exception e1) {
            e1.printStackTrace();
            // If the stored time cannot be parsed, zero hours makes the cached JSON be used.
            hoursSinceExit = 0;
        }

        // A negative difference, such as a saved time later than the clock, falls to the refresh
        // branch.
        if (hoursSinceExit >= 0 && hoursSinceExit < 6) {
            // Less than six hours since the last fetch (or no valid time) — use the cache
            loadExitApps();
        } else {
            // Cache expired — refresh if possible, else fall back to cache
            if (isNetworkAvailable()) {
                // If the fetch fails, onFailure does nothing and the grid stays empty for this
                // screen.
                fetchExitData();
            } else {
                loadExitApps();
            }
        }
    }

    // Reads the cached exit JSON and renders it; triggers a fetch if no data found.
    private void loadExitApps() {
        String exitJson = prefs.getString("exit_json");

        if (!TextUtils.isEmpty(exitJson)) {
            try {
                JSONObject resj = new JSONObject(exitJson);

                // optString returns an empty string rather than null for a missing key, so only
                // non-empty links replace the values in AppConstants.
                if (resj.optString("ac_link") != null && !TextUtils.isEmpty(resj.optString("ac_link")))
                    AppConstants.developerUrl = resj.optString("ac_link");

                if (resj.optString("privacy_link") != null && !TextUtils.isEmpty(resj.optString("privacy_link")))
                    AppConstants.blogUrl = resj.optString("privacy_link");

                // A missing "data" array throws JSONException, caught below, and nothing is
                // rendered.
                JSONArray jArray = resj.getJSONArray("data");

                if (jArray.length() != 0) {
                    hasExitApps = true;
                    iconUrls.clear();
                    appNames.clear();
                    appLinks.clear();

                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject detail = jArray.getJSONObject(i);
                        // getString throws if an entry lacks any of these keys, ending the loop
                        // with the entries added so far and no adapter set.
                        String appName = detail.getString("application_name");
                        String appLink = detail.getString("application_link");
                        String appIcon = detail.getString("icon");

                        System.out.println("photo_name -" + appName);
                        System.out.println("photo_link -" + appLink);
                        System.out.println("photo_icon -" + appIcon);

                        Log.e(" data ", "photo_name -" + appName);
                        Log.e(" data ", "photo_link -" + appLink);
                        Log.e(" data ", "photo_icon -" + appIcon);

                        // Icon file names are joined to a fixed image base URL; the three lists
                        // stay index-aligned for the adapter.
                        iconUrls.add("http://appserver.example/images/" + appIcon);
                        appNames.add(appName);
                        appLinks.add(appLink);
                    }

                    final AppStoreAdapter adapter = new AppStoreAdapter(this, appLinks, iconUrls, appNames);
                    // Posted to the UI thread because loadExitApps can also run from the fetch
                    // callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            appGrid.setAdapter(adapter);
                        }
                    });

                } else if (!fetchAttempted) {
                    // No apps in the cached data — fetch once
                    fetchExitData();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (!fetchAttempted) {
            // No cached JSON — fetch it once; an empty answer is cached as empty
            fetchExitData();
        }
    }

    /**
     * Written in the same pattern checkExitState parses; changing one requires changing the other.
     */
    void saveExitTime() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String strDate = simpleDateFormat.format(calendar.getTime());
        prefs.putString("time_of_get_app_EXIT", strDate);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting also counts as available.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    // Fetches exit data from the API on a background thread and caches the result.
    private void fetchExitData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Request path is a fixed prefix plus AppConstants.versionCode.
                String exitUrl = "exit_21/" + AppConstants.versionCode;
                HttpRequest.send("", exitUrl, false, new HttpRequest.ResponseListener() {
                    @Override
                    public void onSuccess(int code, String response) {
                        fetchAttempted = true;
                        System.out.println("Response-" + response);
                        System.out.println("Code-" + code);
                        // The response body is stored as-is; loadExitApps parses it on the next
                        // pass.
                        prefs.putString("exit_json", response);
                        saveExitTime();
                        // Re-run decision logic now that we have fresh data
                        checkExitState();
                    }

                    @Override
                    public void onFailure(int code, String errorMessage) {
                        // Failures are ignored
                    }
                });
            }
        }).start();
    }
}
