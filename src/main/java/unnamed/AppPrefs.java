package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import pelnedor.menmustache.R;

public class AppPrefs {

    public static String appName;
    private static AppPrefs instance;
    private static Context context;

    /**
     * Each call replaces the stored context and rereads the app name, so the latest caller's
     * application context is used by the single instance.
     */
    public static AppPrefs getInstance(Context context){
        AppPrefs.context = context.getApplicationContext();
        appName = context.getString(R.string.app_name);
        if(instance == null){
            instance = new AppPrefs();
        }
        return instance;
    }

    public String getString(String key){
        // The file is named by the app name string, not the package, so it is separate from
        // AppConstants' preferences.
        if(context != null) return context.getSharedPreferences(appName, Context.MODE_PRIVATE).getString(key, "");
        return "";
    }

    public void putString(String key, String value){
        SharedPreferences mPrefs = context.getSharedPreferences(appName, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        prefsEditor.putString(key, value);
        // commit writes synchronously and blocks the calling thread.
        prefsEditor.commit();
    }
}
