package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.adclient.android.sdk.util.AdClientLog;

import java.lang.reflect.Field;

public class ViewUtils {

    /**
     * Get the root of the content view of this call,
     * <p>
     * That is, if a View is placed in the Activity decor view, it will return its
     * instance. <br/>
     * Else, it will return the content view resolved from the given View object.
     *
     * @param context  the View's Context
     * @param ad       the View
     * @return         the root content View.
     */
    @Nullable
    public static View findRootView(@Nullable Context context, @Nullable View ad) {
        View content = getActivityContentView(context);
        View root = getRootContentView(ad);

        // The Activity content view takes precedence; the root reached from the view is used only
        // as a fallback.
        return content == null ? root : content;
    }

    /**
     * Resolves the View containing the whole ContentView.
     * <p>
     * This method tries to get the {@link android.R.id#content} container placed inside
     * the decor view of the given {@link Context} object, if it is an Activity.
     */
    @Nullable
    private static View getActivityContentView(@Nullable Context context) {
        if (!(context instanceof Activity)) return null;

        // Returns null if the content container is not found in the decor view.
        return ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
    }

    /**
     * Resolves the root content view from which the ad View is derived.
     * <p>
     * When certain Views are not attached to a Window, this method might return some other
     * higher-up parent from where it's placed.
     * <p>
     * In either case, this may or may not be the root content view containing the
     * whole application layout.
     *
     * Attempts to acquire the {@link android.R.id#content} container from the parent
     * up in the View hierarchy.
     */
    @Nullable
    private static View getRootContentView(@Nullable View ad) {
        if (ad == null) return null;

        // This only logs; the lookup still goes on, and an unattached view returns its own topmost
        // ancestor.
        if (!ViewCompat.isAttachedToWindow(ad)) {
            AdClientLog.d("AdClientSDK", "Attempting to call View#getRootView() on an unattached View.");
        }

        // Instance of a parent View
        View parent = ad.getRootView(); // Not safe for Views that aren't attached to a Window
        if (parent == null) return null;

        // Prefer the content container over the root view itself
        View content = parent.findViewById(android.R.id.content);
        return content != null ? content : parent;
    }

    /**
     * Visible means shown (VISIBLE) and not fully transparent; the parents are not looked at.
     */
    public static boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE && view.getAlpha() != 0;
    }

    public static View.OnClickListener getOnClickListener(View ad) {
        // From API 14 the click listener sits inside ListenerInfo; earlier it is a field directly
        // on View.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH
                ? getOnClickListenerFromInfo(ad)
                : getOnClickListenerLegacy(ad);
    }

    private static View.OnClickListener getOnClickListenerLegacy(View ad) {
        try {
            Field listenerField = Class.forName("android.view.View").getDeclaredField("mOnClickListener");
            // Allow private field access
            listenerField.setAccessible(true);

            return (View.OnClickListener) listenerField.get(ad);
        } catch (NoSuchFieldException ignored) {
            AdClientLog.d("AdClientSDK", "No Such Field.", ignored);
        } catch (IllegalAccessException ignored) {
            AdClientLog.d("AdClientSDK", "Illegal Access.", ignored);
        } catch (ClassNotFoundException e) {
            AdClientLog.d("AdClientSDK", "Class Not Found.", e);
        }

        return null;
    }

    private static View.OnClickListener getOnClickListenerFromInfo(View ad) {
        View.OnClickListener listener = null;

        try {
            // Get the listener info, containing the mOnClickListener member
            @SuppressWarnings("JavaReflectionMemberAccess")
            Field infoField = Class.forName("android.view.View").getDeclaredField("mListenerInfo");

            Object info = null;

            // getDeclaredField throws instead of returning null, so this check always passes.
            if (infoField != null) {
                // Allow private field access
                infoField.setAccessible(true);

                info = infoField.get(ad);
            }

            // Get mOnClickListener
            Field listenerField = Class.forName("android.view.View$ListenerInfo").getDeclaredField("mOnClickListener");

            // A view that never had a listener has no ListenerInfo, and null is then returned.
            if (listenerField != null && info != null) {
                listener = (View.OnClickListener) listenerField.get(info);
            }
        } catch (NoSuchFieldException ignored) {
            AdClientLog.d("AdClientSDK", "No Such Field.", ignored);
        } catch (IllegalAccessException ignored) {
            AdClientLog.d("AdClientSDK", "Illegal Access.", ignored);
        } catch (ClassNotFoundException e) {
            AdClientLog.d("AdClientSDK", "Class Not Found.", e);
        }

        // Any reflection failure is logged, and the result is null.
        return listener;
    }
}
