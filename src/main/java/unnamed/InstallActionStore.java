/*
 * Keeps a map from download id to install action as one JSON string under "downloadJSONStore" in
 * the private "adclient" preferences file. Each add or remove loads the whole map, changes it and
 * writes all of it back with commit. A stored string that cannot be parsed reads as an empty map,
 * so the next save replaces it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.util.Util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Persists the install action of each download in {@link SharedPreferences}.
 */
public class InstallActionStore {

    /**
     * Used only for warnings; debug lines use the "AdClientSDK" tag.
     */
    private static final String TAG = "ak";

    private final SharedPreferences preferences;

    public InstallActionStore(Context ctx) {
        preferences = ctx.getSharedPreferences("adclient",
                Context.MODE_PRIVATE);
    }

    /**
     * Add a download action to the store.
     * @param downloadId download id
     * @param downloadAction adclient download action
     */
    public void addInstallAction(long downloadId, String downloadAction) {
        Map<Long, String> downloadStore = loadInstallStore();
        // A null action is stored as "", so removeInstallAction returns "" for it, while a null
        // result there means the id was absent; adding an existing id replaces its action.
        downloadStore.put(downloadId, (downloadAction != null) ? downloadAction : "");
        saveInstallStore(downloadStore);
        AdClientLog.d("AdClientSDK", "Added download with install action:" + downloadAction);
    }

    /**
     * Removes a single download record
     * @param downloadId download id
     * @return action tied to download id
     */
    public String removeInstallAction(long downloadId) {
        Map<Long, String> downloadStore = loadInstallStore();
        Iterator<Map.Entry<Long, String>> iterator = downloadStore.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Long, String> entry = iterator.next();
            // getKey() gives a Long, so == unboxes it against the long parameter and compares
            // values, not references.
            if (entry.getKey() == downloadId) {
                String downloadAction = entry.getValue();
                // Removing through the iterator avoids a ConcurrentModificationException during
                // the scan; the map is saved only when a match is found.
                iterator.remove();
                saveInstallStore(downloadStore);
                AdClientLog.d("AdClientSDK", "Removed download with install action:" + downloadAction);
                return downloadAction;
            }
        }
        return null;
    }

    /**
     * Load the download actions store from {@link SharedPreferences}
     *
     * @return mapping between downloadsIDs and their actions
     */
    private Map<Long, String> loadInstallStore() {
        try {
            // A missing key reads as "{}" and gives an empty map; a JSONException from parsing or
            // from Util.toSubIdMap is logged and also gives an empty map.
            JSONObject jsonObject = new JSONObject(preferences.getString("downloadJSONStore", "{}"));
            Map<Long, String> downloadStore = Util.toSubIdMap(jsonObject);
            AdClientLog.d("AdClientSDK", "Loaded install action store, size: " +
                    downloadStore.size());
            return downloadStore;
        } catch (JSONException e) {
            AdClientLog.w(TAG, e.getMessage(), e);
        }

        return new HashMap<>();
    }

    /**
     *  Saves download actions mapping to {@link SharedPreferences}
     */
    private void saveInstallStore(Map<Long, String> downloadActionsStore) {
        if (downloadActionsStore != null) {
            try {
                String jsonStore = Util.mapToJSON(downloadActionsStore).toString();
                // commit writes synchronously and reports success; a false result is only logged,
                // and the calling add or remove still returns normally.
                boolean res = preferences.edit().putString("downloadJSONStore", jsonStore).commit();
                if (!res) {
                    AdClientLog.w(TAG, "Cannot commit preferences.", null);
                } else {
                    AdClientLog.d("AdClientSDK", "Saved install action store, size: " +
                            downloadActionsStore.size());
                }
            } catch (Exception e) {
                // Any exception from Util.mapToJSON or the write is logged, and the save is
                // skipped.
                AdClientLog.w(TAG, e.getMessage(), e);
            }
        }
    }
}
