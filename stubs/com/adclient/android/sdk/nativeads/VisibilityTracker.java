// Stand-in for the AdClient SDK's VisibilityTracker: only the members this project calls/touches.
// A small working replacement: after addView and on each pre-draw pass it reports which tracked views are shown.
package com.adclient.android.sdk.nativeads;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class VisibilityTracker {
    public interface VisibilityTrackerListener {
        void onVisibilityChanged(List<View> visibleViews, List<View> invisibleViews);
    }

    public static class VisibilityChecker {
        public VisibilityChecker() {
        }

        public boolean hasRequiredTimeElapsed(long startUptime, int minMillis) {
            return SystemClock.uptimeMillis() - startUptime >= minMillis;
        }

        /** Shown, and at least minPercent of its area on screen. */
        boolean isVisible(View view, int minPercent) {
            Rect rect = new Rect();
            long area = (long) view.getWidth() * view.getHeight();
            if (!view.isShown() || view.getParent() == null || area <= 0 || !view.getGlobalVisibleRect(rect)) {
                return false;
            }
            return (long) rect.width() * rect.height() * 100 >= minPercent * area;
        }
    }

    private final Map<View, Integer> minPercents = new WeakHashMap<>();
    private final VisibilityChecker checker = new VisibilityChecker();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<WeakReference<ViewTreeObserver>> observers = new ArrayList<>();
    private VisibilityTrackerListener listener;
    private boolean checkPending;

    private final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            checkPending = false;
            List<View> visible = new ArrayList<>();
            List<View> invisible = new ArrayList<>();
            for (Map.Entry<View, Integer> entry : new ArrayList<>(minPercents.entrySet())) {
                (checker.isVisible(entry.getKey(), entry.getValue()) ? visible : invisible).add(entry.getKey());
            }
            if (listener != null) {
                listener.onVisibilityChanged(visible, invisible);
            }
        }
    };

    private final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            scheduleCheck();
            return true;
        }
    };

    public VisibilityTracker(Context context) {
    }

    public void setVisibilityTrackerListener(VisibilityTrackerListener listener) {
        this.listener = listener;
    }

    public void addView(View view, int minPercent) {
        minPercents.put(view, minPercent);
        ViewTreeObserver observer = view.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.addOnPreDrawListener(preDrawListener);
            observers.add(new WeakReference<>(observer));
        }
        scheduleCheck();
    }

    public void removeView(View view) {
        minPercents.remove(view);
    }

    public void clear() {
        minPercents.clear();
        handler.removeCallbacks(checkRunnable);
        checkPending = false;
    }

    public void destroy() {
        clear();
        for (WeakReference<ViewTreeObserver> ref : observers) {
            ViewTreeObserver observer = ref.get();
            if (observer != null && observer.isAlive()) {
                observer.removeOnPreDrawListener(preDrawListener);
            }
        }
        observers.clear();
        listener = null;
    }

    private void scheduleCheck() {
        if (!checkPending) {
            checkPending = true;
            handler.post(checkRunnable);
        }
    }
}
