/*
 * Contract for measuring a view into JSON and visiting the children of a root, where each visit
 * receives the traverser for the next level.
 */
package unnamed;

import android.view.View;

import org.json.JSONObject;

public interface ViewTraverser {
    JSONObject getViewInfo(View view);
    void traverse(final View root, JSONObject context, TraverseVisitor visitor, boolean useZ);

    interface TraverseVisitor {
        void visit(View view, ViewTraverser traverser, JSONObject context);
    }
}
