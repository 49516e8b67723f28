/*
 * Entry traverser for the view tree: it ignores the root it is given and visits each view reported
 * by ActivityViewTracker. Each visit receives the wrapped traverser for the levels below.
 */
package unnamed;

import android.view.View;

import java.util.List;

import org.json.JSONObject;

public class RootViewTraverser implements ViewTraverser {
    private final ViewTraverser traverser;

    public RootViewTraverser(ViewTraverser traverser) {
        this.traverser = traverser;
    }

    @Override
    public JSONObject getViewInfo(View view) {
        // The root is reported as a zero-size box at position 0,0.
        return ViewInfoJson.create(0, 0, 0, 0);
    }

    @Override
    public void traverse(View root, JSONObject context, TraverseVisitor visitor, boolean useZ) {
        List<View> views = ActivityViewTracker.getInstance().getVisibleViews();
        for (View view : views) {
            visitor.visit(view, traverser, context);
        }
    }
}
