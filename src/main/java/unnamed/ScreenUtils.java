/*
 * Measures the system bars on the default display. At construction, ScreenInfo records whether a
 * navigation bar is present and whether it sits at the bottom, along with its size, the status bar
 * height and the Activity's fullscreen flag. The bar size comes from comparing the size the app
 * can use with the real display size. When the real size cannot be read, it falls back to the
 * platform navigation bar dimension. Each query asks the WindowManager again, so results reflect
 * the display at call time.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.WindowManager;

import com.adclient.android.sdk.util.AdClientLog;

import java.lang.reflect.InvocationTargetException;

public class ScreenUtils {

	private static final String TAG = "em";

	public static class ScreenInfo {
		private boolean fullscreen;
		private Point navigationBarSize;
		private Point statusBarSize;
		private boolean navigationBarPresent;
		private boolean bottomNavigationBar = true;

		public ScreenInfo(Context context) {
			// A bar is present when the navigation bar size is not (0, 0); only then is
			// navigationBarSize set.
			this.navigationBarPresent = getNavigationBarSize(context).y > 0;

			this.bottomNavigationBar = hasBottomNavigationBar(context);
			if (this.navigationBarPresent) {
				this.navigationBarSize = getNavigationBarSize(context);
			}
			if (context instanceof Activity) {
				// fullscreen is read only from an Activity's window flags; any other Context
				// leaves it false.
				final int flags = ((Activity) context).getWindow().getAttributes().flags;
				fullscreen = (flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
			}
			int statusBarHeight = 0;
			// If the platform status_bar_height identifier is not found (0), the height stays 0.
			int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
			if (resourceId > 0) {
				statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
			}
			this.statusBarSize = new Point(0, statusBarHeight);
		}

		public boolean getNavigationBarPresent() {
			return navigationBarPresent;
		}

		public int getNavigationBarHeight() {
			return navigationBarSize.y;
		}

		public int getStatusBarHeight() {
			return statusBarSize.y;
		}
	}

	public static ScreenInfo createScreenInfo(Context context) {
		return new ScreenInfo(context);
	}

	private static boolean hasBottomNavigationBar(Context context) {
		// A side bar leaves a horizontal gap, so it is not a bottom one.
		return getDisplaySize(context).x >= getRealDisplaySize(context).x && getNavigationBarSize(context).y > 0;
	}

	// Returns the resource id of the navigation bar height dimension for the default orientation
	public static int getNavigationBarHeight(Context context) {
		Resources resources = context.getResources();
		int orientation = getDefaultOrientation(context);
		String packageName = "android";
		int resourceId = 0;
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			resourceId = resources.getIdentifier("navigation_bar_height", "dimen", packageName);
		} else {
			resourceId = resources.getIdentifier("navigation_bar_height_landscape", "dimen", packageName);
		}

		return resourceId;
	}

	public static int getDefaultOrientation(Context context) {
		int result = Configuration.ORIENTATION_PORTRAIT;
		Display display = ((WindowManager) context.getSystemService(Activity.WINDOW_SERVICE)).getDefaultDisplay();
		int rotation = display.getRotation();
		Configuration config = context.getResources().getConfiguration();

		// Rotation is measured from the natural orientation, so a landscape configuration at 0 or
		// 180 degrees, or a portrait one at 90 or 270, means the natural orientation is landscape;
		// for example, ROTATION_0 with ORIENTATION_LANDSCAPE yields landscape.
		if (((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && config.orientation == Configuration.ORIENTATION_LANDSCAPE)
				|| ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && config.orientation == Configuration.ORIENTATION_PORTRAIT)) {
			result = Configuration.ORIENTATION_LANDSCAPE;
		}
		AdClientLog.d("AdClientSDK", "DeviceDefaultOrientation  = "
				+ (result == Configuration.ORIENTATION_PORTRAIT ? "ORIENTATION_PORTRAIT" : "ORIENTATION_LANDSCAPE"));

		return result;
	}

	/**
	 * In getNavigationBarSize the argument is the dimension resource id, so a positive value means
	 * the dimension exists. Soft keys are assumed only when the device reports neither a Back nor
	 * a Home hardware key.
	 */
	public static boolean hasSoftKeys(int navigationBarHeight) {
		boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
		boolean hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);

		return navigationBarHeight > 0 && !hasBackKey && !hasHomeKey;
	}

	private static Point getNavigationBarSize(Context context) {
		Point appUsableSize = getDisplaySize(context);
		Point realScreenSize = getRealDisplaySize(context);

		// A real size of (0, 0) means the reflective read failed. In that case the bar height is
		// the resource dimension when soft keys are assumed; otherwise the checks below fall
		// through to (0, 0).
		if (realScreenSize.x == 0 && realScreenSize.y == 0 && hasSoftKeys(getNavigationBarHeight(context))) {
			int navigationBarHeight = getNavigationBarHeight(context) > 0 ? context.getResources().getDimensionPixelSize(
					getNavigationBarHeight(context)) : 0;
			return new Point(0, navigationBarHeight);

		}

		// A horizontal gap means a side bar: usable 1794x1080 against real 1920x1080 gives (126,
		// 1080). A vertical gap, such as 1080x1794 against 1080x1920, gives (1080, 126).
		if (appUsableSize.x < realScreenSize.x) {
			return new Point(realScreenSize.x - appUsableSize.x, appUsableSize.y);
		}

		if (appUsableSize.y < realScreenSize.y) {
			return new Point(appUsableSize.x, realScreenSize.y - appUsableSize.y);
		}

		return new Point();
	}

	private static Point getDisplaySize(Context context) {

		Display display = ((WindowManager) context.getSystemService(Activity.WINDOW_SERVICE)).getDefaultDisplay();
		Point point = new Point();
		// From API 13, getSize reports the area available to the app, which leaves out system
		// decorations; older releases use the deprecated width and height.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			display.getSize(point);
		} else {
			point.set(display.getWidth(), display.getHeight());
		}
		return point;
	}

	private static Point getRealDisplaySize(Context context) {
		Display display = ((WindowManager) context.getSystemService(Activity.WINDOW_SERVICE)).getDefaultDisplay();
		Point point = new Point();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			display.getRealSize(point);
		}

		else {
			// Before API 17 the raw size is read through the hidden getRawWidth and getRawHeight
			// methods by reflection. On failure the error is logged and any coordinate not yet set
			// stays 0.
			try {
				point.x = (Integer) Display.class.getMethod("getRawWidth").invoke(display);
				point.y = (Integer) Display.class.getMethod("getRawHeight").invoke(display);
			} catch (IllegalAccessException e) {
				AdClientLog.e(TAG, e.getMessage(), e);
			} catch (InvocationTargetException e) {
				AdClientLog.e(TAG, e.getMessage(), e);
			} catch (NoSuchMethodException e) {
				AdClientLog.e(TAG, e.getMessage(), e);
			}

		}
		return point;

	}
}
