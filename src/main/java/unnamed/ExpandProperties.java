/*
 * Holds the size, offset and flags used when the ad view expands, starting from the full screen
 * size. applyProperties updates them from a JSON string, converting width, height, x and y from
 * density-independent units to pixels, and then shrinks the size to fit the screen.
 */
package unnamed;

import android.util.DisplayMetrics;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AdClientView;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpandProperties {
	private float density;	
	public boolean useCustomClose;
	public boolean ignoreSwipe;
	/**
	 * These values are in pixels. They start at the screen size and are kept within maxWidth and
	 * maxHeight after every applyProperties call.
	 */
	private volatile int targetWidth;
	private volatile int targetHeight;
	public int offsetX=0;
	public int offsetY=0;
	public boolean isModal=true;
	
	private int maxWidth;
	private int maxHeight;
	private AdClientView adView;
	
	public ExpandProperties(AdClientView adView) {
	    DisplayMetrics metrics = adView.getContext().getResources().getDisplayMetrics();
		targetWidth=metrics.widthPixels;
		targetHeight=metrics.heightPixels;
		
		maxWidth = metrics.widthPixels;
	    maxHeight = metrics.heightPixels;
	    
	    this.adView=adView;
		density = adView.getResources().getDisplayMetrics().density;
	}

	/**
	 * Only keys present in the JSON change a field. A parse error part way through keeps the
	 * fields set before it, and the size is still clamped. For example, width 320 at density 2.0
	 * gives 640 pixels.
	 */
	public void applyProperties(String propertiesStr) {
		try {
			JSONObject json = new JSONObject(propertiesStr);
			if(json.has("width")) {
				targetWidth = (int)(json.getInt("width")*density);
			}
			if(json.has("height")) {
				targetHeight = (int)(json.getInt("height")*density);
			}
			
			if(json.has("useCustomClose")) {
				useCustomClose = json.getBoolean("useCustomClose");
				// Clearing the close image is posted to the ad view; false does not restore the
				// image.
				if (useCustomClose) {
                    if (adView.getCloseButton() != null) {
                        adView.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                adView.getCloseButton().setImageDrawable(null);
                            }
                        });
                    }
                }
			}
			
			if(json.has("x")) {
				offsetX = (int)(json.getInt("x")*density);
			}
			
			if(json.has("y")) {
				offsetY = (int)(json.getInt("y")*density);
			}
			
			if(json.has("isModal")) {
				isModal = json.getBoolean("isModal");
			}

            if (json.has("ignoreSwipe")) {
                ignoreSwipe = json.getBoolean("ignoreSwipe");
            }
		} catch (JSONException e) {
			AdClientLog.e("AdClientSDK", e.getMessage(), e);
		}
		
		clampToMaxSize();
	}

    public boolean isUseCustomClose() {
        return useCustomClose;
    }

    /**
     * Keeps the aspect ratio while fitting the screen. On a 1080x1920 screen with a 1200x1000
     * target, scale is 1000/1200, width excess becomes 100 and height excess is -920. Width is
     * therefore set to 1080 and height to 900.
     */
    private void clampToMaxSize() {
        if (targetWidth > maxWidth || targetHeight > maxHeight) {
            float scale = ((float) targetHeight / (float) targetWidth);
            int widthOverMax = (int) ((targetWidth - maxWidth) * scale);
            int heightOverMax = targetHeight - maxHeight;
            if (widthOverMax > heightOverMax) {
                targetWidth = maxWidth;
                targetHeight = (int) (scale * (float) targetWidth);
            } else {
                targetHeight = maxHeight;
                targetWidth = (int) ((float) targetHeight / scale);
            }
        }
    }
}
