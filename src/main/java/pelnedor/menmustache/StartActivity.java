/*
 * Home screen of the editor. It asks for runtime permissions, lets the user pick an image, crops
 * it, and passes the cropped Uri through ImageHolder to PoliceDressActivity. It also fills a
 * three-column grid of other apps from a JSON document cached in AppPrefs. checkSplashTimer reuses
 * that cached copy while it is under six hours old; otherwise fetchSplashFromServer downloads a
 * fresh copy, stores it with its fetch time and calls checkSplashTimer again. Two interstitial
 * ads, a Google Mobile Ads one and one from a second ad SDK, are loaded in onCreate and shown on
 * button presses or on back; the second one follows the activity's resume, pause and destroy.
 */
package pelnedor.menmustache;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.adclient.android.sdk.listeners.ClientAdListener;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.type.ParamsType;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.adclient.android.sdk.view.AdClientInterstitial;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.AppPrefs;
import unnamed.AppStoreAdapter;
import unnamed.HttpRequest;
import unnamed.ImageHolder;

public class StartActivity extends AppCompatActivity {

    /**
     * Stays 0 when the saved fetch time cannot be parsed.
     */
    private long elapsedMillis = 0l; // current time minus last saved fetch time
    private int hoursSinceSplash; // hours since the last fetch
    public ImageView startButton, myCreationButton;
    private AppPrefs prefs;
    public static int sessionCount;
    /**
     * Set to true once a stored list with at least one app has been shown in the grid.
     */
    private boolean hasSplashData = false;
    /**
     * Becomes true on the first successful server response. From then on, an empty or missing
     * stored list no longer starts another fetch, which ends the fetch, checkSplashTimer,
     * showSplashData cycle.
     */
    private boolean splashFetched = false;
    /**
     * Interstitial from the second ad SDK, configured in setupAdClient and shown from the My
     * Creation button.
     */
    private AdClientInterstitial interstitialAd;
    /**
     * Google Mobile Ads interstitial, reloaded each time it is closed and shown from the start
     * button and on back.
     */
    private InterstitialAd adMobInterstitial;

    public static boolean isRequestPending;
    /**
     * Picked image kept while the READ_EXTERNAL_STORAGE request with code 0 is pending, so
     * onRequestPermissionsResult can still crop it after the grant.
     */
    Uri imageUri;
    LinearLayout bannerLayout;
    Context activityContext = StartActivity.this;
    public RecyclerView moreAppsGrid;
    String rateMessage = "If you enjoy using Man HairStyle Editor! , please take a moment to rate the app. Thank you for your support!";

    public static ArrayList<String> appTitles = new ArrayList<>();

    /**
     * iconUrls, appNames and appLinks are filled in parallel, so index i of each describes the
     * same app; the three lists are static and handed together to AppStoreAdapter.
     */
    public static ArrayList<String> iconUrls = new ArrayList<>();
    public static ArrayList<String> appNames = new ArrayList<>();
    public static ArrayList<String> appLinks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // createInterstitial must run first because loadInterstitial dereferences
        // adMobInterstitial.
        adMobInterstitial = createInterstitial();
        loadInterstitial();

        setupAdClient();
        interstitialAd.load();
        appTitles.clear();

        // prefs must be set before checkSplashTimer, which reads the saved time and JSON from it.
        prefs = AppPrefs.getInstance(StartActivity.this);



        setupBanner();

        setupMoreAppsGrid();

        checkSplashTimer();

        // The check covers only camera and both storage permissions, but the request also asks for
        // phone state and coarse location.
        if (!hasAppPermissions()) {
            requestAppPermissions();
        }
        startButton = (ImageView) findViewById(R.id.start);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectImageClick(v);
                // Shown right after launching the picker, so a loaded ad appears above it; if
                // nothing is loaded, nothing happens.
                showInterstitial();
            }
        });

        myCreationButton = (ImageView) findViewById(R.id.mycreation);
        myCreationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), MyCreation.class));
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
            }
        });
    }

    private void setupMoreAppsGrid() {
        moreAppsGrid = (RecyclerView) findViewById(R.id.grid_More_Apps);

        int mNoOfColumns = 3;
        GridLayoutManager layoutManager = new GridLayoutManager(this, mNoOfColumns, GridLayoutManager.VERTICAL, false);
        moreAppsGrid.setLayoutManager(layoutManager);
    }

    private void requestAppPermissions() {
        // Request code 123 routes the answer to the first case of onRequestPermissionsResult.
        ActivityCompat.requestPermissions(
                StartActivity.this,
                new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123
        );
    }

    // True when camera and storage permissions are all granted
    public boolean hasAppPermissions() {
        return (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 123: {
                // Results follow the order of the request array: index 0 is camera, 1 is read
                // storage and 2 is phone state. Location and write storage do not affect the
                // toast.
                if (grantResults.length > 0) {
                    boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean storageAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean phoneStateAccepted = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    if (cameraAccepted && storageAccepted && phoneStateAccepted) {
                        Toast.makeText(this, "Permission Granted", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(this, "Permission Denied", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            }
            // Code 0 comes from the storage request in onActivityResult; on grant, the Uri kept in
            // imageUri is cropped.
            case 0: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCrop(imageUri);
                }
                break;
            }
        }
    }

    public void onSelectImageClick(View view) {
        CropImage.startPickImageActivity(StartActivity.this);

    }

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker result: crop right away, or first ask for read storage when the picked Uri needs
        // it.
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Uri imageUri = CropImage.getPickImageResultUri(this, data);
                if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                    // Stored in the field because the local variable is gone by the time the
                    // permission callback runs.
                    this.imageUri = imageUri;
                    this.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);

                } else {
                    startCrop(imageUri);
                }
            }
        }

        // Crop result: the cropped Uri is published through the static ImageHolder.imageUri, which
        // the next activity reads.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                ImageHolder.imageUri = result.getUri();
                startActivity(new Intent(getApplicationContext(), PoliceDressActivity.class));
            }
        }
    }

    private void startCrop(Uri imageUri) {
        // The crop screen has guidelines and multitouch enabled; its result comes back to
        // onActivityResult with CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(imageUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setMultiTouchEnabled(true)
                .start(StartActivity.this);
    }

    private void setupBanner() {
        bannerLayout = (LinearLayout) findViewById(R.id.banner_layout);

        // Online, the AdView is shown and loaded, while bannerLayout is set INVISIBLE rather than
        // GONE, so it keeps its space. Offline, only bannerLayout is shown.
        if (isNetworkAvailable()) {
            bannerLayout.setVisibility(View.INVISIBLE);

            final AdView mAdView = (AdView) findViewById(R.id.adView);
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

        } else {
            bannerLayout.setVisibility(View.VISIBLE);
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        // Counts a network that is still connecting as available.
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        return isConnected;
    }

    private void checkSplashTimer() {

        Calendar c = Calendar.getInstance();
        // Uses the same pattern as saveSplashTime so the two times can be compared. Formatting and
        // re-parsing the current time drops its milliseconds, so both values have one-second
        // precision.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String formattedDate = df.format(c.getTime());

        String savedTime = prefs.getString("time_of_get_app_splash");

        try {
            Date currentTime = df.parse(formattedDate);
            // A missing or unparsable saved time throws here and the catch treats it as 0 hours,
            // so the cached JSON is tried first.
            Date dateLastFetch = df.parse(savedTime);
            long currentTimeInMiliSecond = currentTime.getTime();
            long dateLastFetchInMiliSecond = dateLastFetch.getTime();
            elapsedMillis = currentTimeInMiliSecond - dateLastFetchInMiliSecond;
            // Integer division truncates. Example: saved 09:15:00 and now 16:45:00 on the same day
            // gives 27,000,000 ms / 3,600,000 = 7 hours, so the else branch refetches.
            hoursSinceSplash = (int) (elapsedMillis / (1000 * 60 * 60));
        } catch (Exception e) {
            e.printStackTrace();
            hoursSinceSplash = 0;
        }

        // A negative value, which happens when the saved time is later than now, also falls to the
        // refetch branch.
        if (hoursSinceSplash >= 0 && hoursSinceSplash < 6) { //already saved in local storage
            showSplashData();
        } else { //show json data from server

            if (isNetworkAvailable()) {
                fetchSplashFromServer();
            } else {
                // Offline with stale data, the old cached list is still shown.
                showSplashData();
            }
        }
    }

    private void showSplashData() {
        String splashDataFromDB = prefs.getString("splash1_json");

        if (!TextUtils.isEmpty(splashDataFromDB)) {
            try {
                JSONObject mainObject = new JSONObject(splashDataFromDB);

                // Each global link is overridden only when its key is present and non-empty;
                // otherwise the current AppConstants value stays.
                if (mainObject.optString("ac_link") != null && !TextUtils.isEmpty(mainObject.optString("ac_link"))) {
                    AppConstants.developerUrl = mainObject.optString("ac_link");
                }


                if (mainObject.optString("privacy_link") != null && !TextUtils.isEmpty(mainObject.optString("privacy_link"))) {
                    AppConstants.blogUrl = mainObject.optString("privacy_link");
                }

                // A missing "data" array throws JSONException, which is caught below and leaves
                // the grid without an adapter.
                JSONArray dataJsonlistArray = mainObject.getJSONArray("data");

                int dataArrayLength = dataJsonlistArray.length();

                if (dataArrayLength != 0) {
                    hasSplashData = true;
                    // The lists are cleared first so that running again after a fetch does not
                    // append duplicates.
                    iconUrls.clear();
                    appNames.clear();
                    appLinks.clear();
                    for (int i = 0; i <dataArrayLength ; i++) {
                        JSONObject appObject = dataJsonlistArray.getJSONObject(i);
                        String appName = appObject.getString("application_name");
                        String appLink = appObject.getString("application_link");
                        String appIcon = appObject.getString("icon");

                        System.out.println("photo_name -" + appName);
                        System.out.println("photo_link -" + appLink);
                        System.out.println("photo_icon -" + appIcon);

                        Log.e(" data ", "photo_name -" + appName);
                        Log.e(" data ", "photo_link -" + appLink);
                        Log.e(" data ", "photo_icon -" + appIcon);
                        // Each icon value is a file name appended to a fixed image base path.
                        iconUrls.add("http://appcatalog.example/images/"+appIcon);
                        appNames.add(appName);
                        appLinks.add(appLink);
                    }
                    final AppStoreAdapter adapter = new AppStoreAdapter(StartActivity.this, appLinks, iconUrls, appNames);
                    // Called directly from onCreate and again after a fetch, whose callback thread
                    // the code does not fix; runOnUiThread keeps the adapter assignment on the
                    // main thread either way.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            moreAppsGrid.setAdapter(adapter);

                        }
                    });


                } else {
                    // An empty list triggers one fetch, unless a successful response has already
                    // set splashFetched.
                    if (!splashFetched) { // request not yet sent to server
                        fetchSplashFromServer();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (!splashFetched) { // if stored data empty, and not yet fetched

            fetchSplashFromServer();
        }
    }

    private void fetchSplashFromServer() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The endpoint path includes the app's version code, so each version can receive
                // its own list.
                String url = "splash_21/" + AppConstants.versionCode;
                HttpRequest.send("", url, false, new HttpRequest.ResponseListener() {
                    @Override
                    public void onSuccess(int responseCode, String response) {
                        // onFailure below is empty, so a failed request sets no flag, saves
                        // nothing and never retries; whatever is cached stays on screen.
                        splashFetched = true;
                        System.out.println("Response-" + response);
                        System.out.println("Code-" + responseCode);

                        // Order matters: store the JSON, then the time, then rerun
                        // checkSplashTimer, which now finds 0 hours and shows the fresh data.
                        prefs.putString("splash1_json", response);
                        saveSplashTime();

                        checkSplashTimer();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                    }
                });
            }
        }).start();
    }

    /**
     * Writes the time in the pattern checkSplashTimer parses; changing one pattern without the
     * other makes every check fall into its catch.
     */
    void saveSplashTime() {
        Calendar c = Calendar.getInstance();

        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String formattedDate = df.format(c.getTime());


        prefs.putString("time_of_get_app_splash", formattedDate);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back opens BackActivity, shows a loaded interstitial and closes this screen.
        startActivity(new Intent(StartActivity.this, BackActivity.class));
        showInterstitial();
        finish();
    }


    /**
     * The ad unit id comes from a string resource. onAdClosed loads a new ad so the next
     * showInterstitial call has one ready.
     */
    private InterstitialAd createInterstitial() {
        final InterstitialAd interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                loadInterstitial();
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {

            }


        });

        return interstitial;
    }

    private void loadInterstitial() {
        adMobInterstitial.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the ad only when one has finished loading; otherwise the call does nothing.
     */
    private void showInterstitial() {
        if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
            adMobInterstitial.show();
        }

    }

    /**
     * setup AdClient SDK
     */
    public void setupAdClient() {

        // The settings below go into one map passed to setConfiguration; the map also carries a
        // nested map of custom key/value pairs.
        interstitialAd = new AdClientInterstitial(StartActivity.this);
        Map<ParamsType, Object> configMap = new HashMap<ParamsType, Object>(13);
        configMap.put(ParamsType.AD_PLACEMENT_KEY, getResources().getString(R.string.adclint_interstitial));
        configMap.put(ParamsType.ADTYPE, AdType.INTERSTITIAL.toString());
        configMap.put(ParamsType.AD_SERVER_URL, "http://appservestar.com/");
        configMap.put(ParamsType.VIEW_BACKGROUND, Color.parseColor("blue"));
        configMap.put(ParamsType.TEXT_ALIGN, "center");
        configMap.put(ParamsType.REFRESH_INTERVAL, 30);

        //Adding custom key/value pair
        Map<String, String> customParams = new HashMap<String, String>();
        customParams.put("param", "1234");
        configMap.put(ParamsType.CUSTOM, customParams);

        interstitialAd.setConfiguration(configMap);
        // The callbacks only log; they neither show nor reload the ad.
        interstitialAd.addClientAdListener(new ClientAdListener() {
            @Override
            public void onReceivedAd(AbstractAdClientView abstractAdClientView) {
                Log.d("TestApp", "--> Ad received callback (interstitial).");
            }

            @Override
            public void onFailedToReceiveAd(AbstractAdClientView abstractAdClientView) {
                Log.d("TestApp", "--> Ad failed to be received callback (interstitial).");
            }

            @Override
            public void onClickedAd(AbstractAdClientView abstractAdClientView) {
                Log.d("TestApp", "--> Ad show ad screen callback (interstitial).");
            }

            @Override
            public void onLoadingAd(AbstractAdClientView abstractAdClientView, String loadingAdUrl) {
                //The isAdLoaded() method can be used to check whether an ad is loaded (cached)
                if (interstitialAd.isAdLoaded()) {
                    Log.d("TestApp", "--> Ad loaded (interstitial).");
                } else {
                    Log.d("TestApp", "--> Ad not loaded (interstitial).");
                }

            }

            @Override
            public void onClosedAd(AbstractAdClientView abstractAdClientView) {
                Log.d("TestApp", "--> Ad closed callback (interstitial).");
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The SDK interstitial is paused, resumed and destroyed together with the activity. The
        // null checks cover calls made before setupAdClient has run.
        if (interstitialAd != null) {
            interstitialAd.resume();
        }

    }

    @Override
    protected void onPause() {
        if (interstitialAd != null) {
            interstitialAd.pause();
        }
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();

    }

}
