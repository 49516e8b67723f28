/*
 * Holds app-wide static values shared by every caller, such as server and store addresses, a
 * version number, share text and bitmap, and a string list. Its helpers read and write boolean and
 * int settings in the private SharedPreferences file named after the package.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import java.util.ArrayList;

public class AppConstants {

    public static String storeUrl = "http://server.example/service/storeGCM/apps";
    public static String serverUrl = "http://server.example/service/";
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=com.example.app";
    public static String developerUrl ="https://play.google.com/store/apps/developer?id=Example+Developer";
    public static String blogUrl ="http://blog.example/";
    public static int versionCode = 811;

    public static String appName = "Men Mustache";
    public static String shareText = "";

    public static String appTitle = "Men Mustache";

    /**
     * Null until some caller assigns it, so readers must check before use.
     */
    public static String imagePath;

    public static Bitmap shareBitmap;

    public static boolean enabled = true;

    /**
     * One list instance shared by every caller for the life of the process.
     */
    public static ArrayList<String> stringList = new ArrayList<>();

    public static boolean getBooleanPref(Context context, String key){
        SharedPreferences mPrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Returns false when the key was never stored.
        return  mPrefs.getBoolean(key, false);
    }

    public static int getIntPref(Context context, String key){
        SharedPreferences mPrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Returns 1, not 0, when the key is absent, so a setting never written reads as 1.
        return  mPrefs.getInt(key, 1);
    }

    public static void setBooleanPref(Context context, String key, boolean value){
        SharedPreferences mPrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        prefsEditor.putBoolean(key, value);
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        prefsEditor.apply();
    }

    public static void setIntPref(Context context, String key, int value){
        SharedPreferences mPrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        prefsEditor.putInt(key, value);
        prefsEditor.apply();
    }

}
