/*
 * Holds one native ad's data after parsing, as a plain set of fields with getters and setters.
 * AdResponseParser fills the fields that come from JSON, while adType, adResource, mainImage and
 * assetText are set separately. release() clears the image assets and destroys the wrapped ad
 * resource.
 */
package unnamed;

import com.adclient.android.sdk.nativeads.asset.AssetType;
import com.adclient.android.sdk.nativeads.asset.ImageAsset;
import com.adclient.android.sdk.synchronization.Beacons;
import com.adclient.android.sdk.type.AdType;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * <p>Native ad data parsed from the server response: assets, network specific info and beacons.</p>
 */
public class NativeAdData {

    private String rawJson;

    private String message;

    private String typeName;

    private String version;

    /**
     * Owned by this object: release() destroys it and drops the reference.
     */
    private NativeAdWrapper adResource;

    private String networkName;

    private int bannerId;

    private int placementId;

    /**
     * Stays -1 until set, the same value AdResponseParser uses when "refreshInterval" is absent.
     */
    private int refreshInterval = -1;

    private AdType adType;

    /**
     * The "parameters" object from inside "appNetwork", stored by the setter without copying.
     */
    private JSONObject networkParameters;

    private String clickUrl;

    /**
     * Null when the response had no usable icon entry.
     */
    private ImageAsset icon;

    private ImageAsset mainImage;

    /**
     * Null until set. When AdResponseParser fills it, the list is empty rather than null if there
     * were no images.
     */
    private List<ImageAsset> images;

    private List<VideoFile> videos;

    private String assetText;

    /**
     * Holds only the text keys present in the response, so lookups for other AssetTypes return
     * null.
     */
    private Map<AssetType, String> texts;

    /**
     * Starts as an empty Beacons so that getBeacons returns non-null even when nothing was parsed;
     * calling setBeacons(null) undoes this.
     */
    private Beacons beacons = new Beacons();

    /**
     * Package-private, so instances are created by code in this package, such as AdResponseParser.
     */
    NativeAdData() {
        super();
    }

    /**
     * <p>Clears the image assets and destroys the object held by {@link #getAdResource()}.</p>
     */
    public void release() {
        // The icon, the main image and each list entry are cleared but stay referenced. Videos are
        // not touched.
        if (icon != null)
            icon.clear();

        if (mainImage != null)
            mainImage.clear();

        if (images != null && images.size() > 0) {
            for (ImageAsset asset : images) {
                asset.clear();
            }
        }

        if (adResource != null) {
            adResource.destroy();
            // Nulling the field makes a second release skip destroy, while the image clear calls
            // run again.
            adResource = null;
        }
    }

    public void setRawJson(String rawJson) {
        this.rawJson = rawJson;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getBannerId() {
        return bannerId;
    }

    public void setBannerId(int bannerId) {
        this.bannerId = bannerId;
    }

    public int getPlacementId() {
        return placementId;
    }

    public void setPlacementId(int placementId) {
        this.placementId = placementId;
    }

    public int getRefreshInterval() {
        return refreshInterval;
    }

    public void setRefreshInterval(int refreshInterval) {
        this.refreshInterval = refreshInterval;
    }

    public String getNetworkName() {
        return this.networkName;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public AdType getAdType() {
        return this.adType;
    }

    public void setAdType(AdType adType) {
        this.adType = adType;
    }

    public NativeAdWrapper getAdResource() {
        return this.adResource;
    }

    public void setAdResource(NativeAdWrapper adResource) {
        this.adResource = adResource;
    }

    public JSONObject getNetworkParameters() {
        return networkParameters;
    }

    public void setNetworkParameters(JSONObject networkParameters) {
        this.networkParameters = networkParameters;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getAssetText() {
        return assetText;
    }

    public void setAssetText(String assetText) {
        this.assetText = assetText;
    }

    public ImageAsset getIcon() {
        return this.icon;
    }

    public void setIcon(ImageAsset icon) {
        this.icon = icon;
    }

    public ImageAsset getMainImage() {
        return mainImage;
    }

    public void setMainImage(ImageAsset mainImage) {
        this.mainImage = mainImage;
    }

    public List<ImageAsset> getImages() {
        return images;
    }

    public void setImages(List<ImageAsset> images) {
        this.images = images;
    }

    public List<VideoFile> getVideos() {
        return videos;
    }

    public void setVideos(List<VideoFile> videos) {
        this.videos = videos;
    }

    public Map<AssetType, String> getTexts() {
        return texts;
    }

    public void setTexts(Map<AssetType, String> texts) {
        this.texts = texts;
    }

    public Beacons getBeacons() {
        return beacons;
    }

    public void setBeacons(Beacons beacons) {
        this.beacons = beacons;
    }
}
