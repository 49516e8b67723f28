/*
 * Turns one ad-response JSON object into a NativeAdData. parse() runs a set of private readers.
 * Each reader looks up its own keys in the stored object and falls back to a default when a key is
 * missing or has the wrong type, so a missing key never makes a reader throw. Text fields go into
 * a map keyed by AssetType, and icons, images and videos are read from arrays of url/width/height
 * objects. Beacon URLs are grouped by their "type" value. The object is only read, never changed,
 * so parse() can run more than once.
 */
package unnamed;

import com.adclient.android.sdk.nativeads.asset.AssetType;
import com.adclient.android.sdk.nativeads.asset.ImageAsset;
import com.adclient.android.sdk.synchronization.Beacons;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdResponseParser {

    private JSONObject json;

    /**
     * Keeps the given object as it is. It must be non-null, since parse() calls toString() on it
     * and every reader dereferences it.
     */
    AdResponseParser(JSONObject json) {
        this.json = json;
    }

    private String parseType() {
        // An absent "type" yields "unknown" rather than null.
        return json.optString("type", "unknown");
    }

    private String parseMessage() {
        return json.optString("message", null);
    }

    private String parseVersion() {
        // With no fallback argument, optString returns an empty string, not null, when "version"
        // is missing.
        return json.optString("version");
    }

    /**
     * Missing or non-numeric ids become 0. optInt also converts numeric strings, so "12" gives 12.
     */
    private int parseBannerId() {
        return json.optInt("bannerId", 0);
    }

    private int parsePlacementId() {
        return json.optInt("placementId", 0);
    }

    private int parseRefreshInterval() {
        // Gives -1 when absent, the same value NativeAdData uses as its own default for
        // refreshInterval.
        return json.optInt("refreshInterval", -1);
    }

    /**
     * Adds an entry only for keys that are present, so the map may be empty but is never null.
     * Non-string values are turned into text: {"title":"Shoes","rating":4.5} gives
     * TITLE_TEXT→"Shoes" and RATING→"4.5".
     */
    private Map<AssetType, String> parseTexts() {

        Map<AssetType, String> texts = new HashMap<>();

        if (hasKey("title")) {
            texts.put(AssetType.TITLE_TEXT, json.optString("title",
                    null));
        }

        if (hasKey("subtitle")) {
            texts.put(AssetType.SUBTITLE_TEXT, json.optString(
                    "subtitle", null));
        }

        if (hasKey("description")) {
            texts.put(AssetType.DESCRIPTION_TEXT, json.optString(
                    "description", null));
        }

        if (hasKey("rating")) {
            texts.put(AssetType.RATING,
                    json.optString("rating", null));
        }

        if (hasKey("ctaText")) {
            texts.put(AssetType.CALL_TO_ACTION_TEXT,
                    json.optString("ctaText", null));
        }

        return texts;
    }

    /**
     * Reads every usable object in "icons" but returns only the first. Returns null when the array
     * is missing, empty or holds no objects.
     */
    private ImageAsset parseIcon() {

        List<ImageAsset> icons = new ArrayList<>();
        if (hasKey("icons")) {
            JSONArray jsonArray = json.optJSONArray("icons");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {

                    // optJSONObject returns null for entries that are not objects, and those
                    // entries are skipped without error.
                    JSONObject jsonAsset = jsonArray.optJSONObject(i);

                    if (jsonAsset != null) {
                        // A missing url stays null and missing sizes become 0, so an ImageAsset is
                        // built even from an empty object.
                        ImageAsset asset = new ImageAsset(
                                jsonAsset.optString("url", null),
                                jsonAsset.optInt("width", 0),
                                jsonAsset.optInt("height", 0));

                        icons.add(asset);
                    }
                }
            }
        }

        return icons.size() > 0 ? icons.get(0) : null;
    }

    /**
     * Reads the same way as parseIcon but keeps every entry in array order. Returns an empty list,
     * never null, when there are none.
     */
    private List<ImageAsset> parseImages() {

        List<ImageAsset> images = new ArrayList<>();
        if (hasKey("images")) {
            JSONArray jsonArray = json.optJSONArray("images");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonAsset = jsonArray.optJSONObject(i);

                    if (jsonAsset != null) {
                        ImageAsset asset = new ImageAsset(
                                jsonAsset.optString("url", null),
                                jsonAsset.optInt("width", 0),
                                jsonAsset.optInt("height", 0));

                        images.add(asset);
                    }
                }
            }
        }

        return images;
    }

    /**
     * Builds VideoFile objects the same way images are built. The result is empty rather than null
     * when "videos" is missing.
     */
    private List<VideoFile> parseVideos() {

        List<VideoFile> videos = new ArrayList<>();
        if (hasKey("videos")) {
            JSONArray jsonArray = json.optJSONArray("videos");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonVideo = jsonArray.optJSONObject(i);

                    if (jsonVideo != null) {
                        VideoFile video = new VideoFile(
                                jsonVideo.optString("url", null),
                                jsonVideo.optInt("width", 0),
                                jsonVideo.optInt("height", 0));

                        videos.add(video);
                    }
                }
            }
        }

        return videos;
    }

    private String parseClickUrl() {
        return json.optString("clickUrl", null);
    }

    private String parseNetworkName() {
        // The name and the parameters both come from the nested "appNetwork" object. Either one is
        // null when that object or its field is absent.
        JSONObject networkParameters = json.optJSONObject("appNetwork");
        if (networkParameters != null) {
            return networkParameters.optString("name", null);
        }
        return null;
    }

    private JSONObject parseNetworkParameters() {
        JSONObject networkParameters = json.optJSONObject("appNetwork");
        if (networkParameters != null) {
            return networkParameters.optJSONObject("parameters");
        }
        return null;
    }

    /**
     * Always returns a Beacons object. Its URL setters are called only when "beacons" is a
     * non-empty array; otherwise it stays as a new Beacons.
     */
    private Beacons parseBeacons() {

        Beacons beacons = new Beacons();

        JSONArray beaconArray = json.optJSONArray("beacons");
        if (beaconArray != null && beaconArray.length() > 0) {
            beacons.setImpressionUrls(parseUrls(beaconArray, "impression"));
            beacons.setNoImpressionUrls(parseUrls(beaconArray, "noImpression"));
            beacons.setClickUrls(parseUrls(beaconArray, "click"));
            beacons.setAdOpportunityUrls(parseUrls(beaconArray, "adOpportunity"));
        }

        return beacons;
    }

    /**
     * Filters the beacon array by each entry's "type" field. For example,
     * [{"type":"click","url":"a"},{"type":"impression","url":"b"},{"type":"click","url":"c"}] with
     * "click" gives ["a","c"]. optString("type") returns "" when the field is missing, so equals
     * never meets null. An entry without "url" adds a null element, and the result may be an empty
     * array.
     */
    private static String[] parseUrls(JSONArray beaconArray, String parameterBeacons) {

        ArrayList<String> result = new ArrayList<>();

        for (int i = 0; i < beaconArray.length(); i++) {
            JSONObject beaconJson = beaconArray.optJSONObject(i);

            if (beaconJson != null) {
                if (beaconJson.optString("type").equals(parameterBeacons)) {
                    result.add(beaconJson.optString("url", null));
                }
            }
        }

        return result.toArray(new String[result.size()]);
    }

    /**
     * Returns false instead of throwing when the lookup fails with JSONException.
     */
    private boolean hasKey(String key) {
        try {
            return this.json.has(key) && this.json.get(key) != null;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Sets only the fields read from JSON; adType, adResource, mainImage and assetText keep their
     * defaults for the caller to fill. The readers do not depend on each other, so their order
     * here does not matter.
     */
    NativeAdData parse() {

        NativeAdData ad = new NativeAdData();

        ad.setRawJson(json.toString());
        ad.setTypeName(parseType());
        ad.setVersion(parseVersion());
        ad.setMessage(parseMessage());
        ad.setBannerId(parseBannerId());
        ad.setPlacementId(parsePlacementId());
        ad.setRefreshInterval(parseRefreshInterval());
        ad.setNetworkName(parseNetworkName());
        ad.setNetworkParameters(parseNetworkParameters());
        ad.setClickUrl(parseClickUrl());
        ad.setTexts(parseTexts());
        ad.setIcon(parseIcon());
        ad.setImages(parseImages());
        ad.setVideos(parseVideos());
        ad.setBeacons(parseBeacons());

        return ad;
    }
}
