/*
 * Classifies the registry's sessions by whether their view sits in a focused, fully visible window
 * hierarchy, and indexes views for a walk over the view tree. updateSessions fills the focused and
 * unfocused id sets, a view-to-session-id map, the set of root-chain views, and a map from
 * obstruction views to session ids; the pop methods then hand each entry out once and remove it.
 * reset clears all of this together with the obstructed flag and must run before updateSessions is
 * called again, since updateSessions only adds.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.integralads.avid.library.inmobi.session.internal.InternalAvidAdSession;
import com.integralads.avid.library.inmobi.walking.ViewType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class ViewTracker {
    private final HashMap<View, String> sessionIdByView = new HashMap();
    private final HashMap<View, ArrayList<String>> obstructionSessionIdsByView = new HashMap();
    private final HashSet<View> rootViews = new HashSet();
    private final HashSet<String> focusedSessionIds = new HashSet();
    private final HashSet<String> unfocusedSessionIds = new HashSet();
    private final SessionRegistry sessionSource;
    /**
     * Set by markObstructed and cleared only by reset; getViewType uses it for every view outside
     * rootViews.
     */
    private boolean obstructed;

    public ViewTracker(SessionRegistry sessionSource) {
        this.sessionSource = sessionSource;
    }

    public HashSet<String> getFocusedSessionIds() {
        // Returns the live set, not a copy, so reset empties what callers hold.
        return this.focusedSessionIds;
    }

    public HashSet<String> getUnfocusedSessionIds() {
        return this.unfocusedSessionIds;
    }

    public void updateSessions() {
        Iterator<InternalAvidAdSession> iterator = this.sessionSource.getSessions().iterator();

        while (iterator.hasNext()) {
            InternalAvidAdSession internalAvidAdSession = iterator.next();
            View adView = internalAvidAdSession.d();
            // Sessions failing g() or lacking a d() view land in neither id set.
            if (internalAvidAdSession.g() && adView != null) {
                if (this.isRootViewHierarchy(adView)) {
                    this.focusedSessionIds.add(internalAvidAdSession.c());
                    this.sessionIdByView.put(adView, internalAvidAdSession.c());
                    this.addObstructionViews(internalAvidAdSession);
                } else {
                    this.unfocusedSessionIds.add(internalAvidAdSession.c());
                }
            }
        }

    }

    private boolean isRootViewHierarchy(View rootView) {
        if (!rootView.hasWindowFocus()) {
            return false;
        } else {
            // Collected in a local set so rootViews gains the chain only when every ancestor is
            // visible; a hidden ancestor adds nothing.
            HashSet<View> chain = new HashSet<>();

            for (View parent = rootView; parent != null; ) {
                if (!ViewUtils.isVisible(parent)) {
                    return false;
                }

                chain.add(parent);
                // The walk ends at the first parent that is not a View, such as the window's root
                // ViewParent, which is taken as the top.
                if (parent.getParent() instanceof View) {
                    parent = (View) parent.getParent();
                } else {
                    parent = null;
                }
            }

            this.rootViews.addAll(chain);
            return true;
        }
    }

    private void addObstructionViews(InternalAvidAdSession session) {
        Iterator<ViewHolder> iterator = session.j().getViews().iterator();

        while (iterator.hasNext()) {
            ViewHolder referent = iterator.next();
            // Cleared weak references are skipped, so collected obstruction views are not indexed.
            if (!referent.isCleared()) {
                this.addSessionForView((View) referent.getReferent(), session);
            }
        }

    }

    private void addSessionForView(View obstructionView, InternalAvidAdSession session) {
        ArrayList<String> sessionIds = this.obstructionSessionIdsByView.get(obstructionView);
        if (sessionIds == null) {
            sessionIds = new ArrayList();
            this.obstructionSessionIdsByView.put(obstructionView, sessionIds);
        }

        // Ids append without deduplication: a view shared by sessions x and y maps to [x, y], and
        // one listed twice by x maps to [x, x].
        sessionIds.add(session.c());
    }

    public void reset() {
        this.sessionIdByView.clear();
        this.obstructionSessionIdsByView.clear();
        this.rootViews.clear();
        this.focusedSessionIds.clear();
        this.unfocusedSessionIds.clear();
        this.obstructed = false;
    }

    public void markObstructed() {
        this.obstructed = true;
    }

    public String popSessionId(View view) {
        if (this.sessionIdByView.size() == 0) {
            return null;
        } else {
            String sessionId = this.sessionIdByView.get(view);
            if (sessionId != null) {
                this.sessionIdByView.remove(view);
            }

            return sessionId;
        }
    }

    public ArrayList<String> popObstructionSessionIds(View obstructionView) {
        if (this.obstructionSessionIdsByView.size() == 0) {
            return null;
        } else {
            ArrayList sessionIds = this.obstructionSessionIdsByView.get(obstructionView);
            if (sessionIds != null) {
                this.obstructionSessionIdsByView.remove(obstructionView);
                // Sorts in place, e.g. [b, a] becomes [a, b], giving a fixed order whatever the
                // session iteration order.
                Collections.sort(sessionIds);
            }

            return sessionIds;
        }
    }

    public ViewType getViewType(View view) {
        // Root-chain views win over the obstructed flag; other views are obstruction views only
        // after markObstructed.
        return this.rootViews.contains(view) ? ViewType.ROOT_VIEW : (this.obstructed ? ViewType.OBSTRUCTION_VIEW : ViewType.UNDERLYING_VIEW);
    }
}
