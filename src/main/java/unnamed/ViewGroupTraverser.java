/*
 * Descends one level of a view tree per traverse call, passing each child of a ViewGroup to the
 * visitor with itself as the traverser. It measures a view as its screen position plus its size. A
 * view that is not a ViewGroup has no children and ends the descent. When useZ is set and the
 * device runs API 21 or later, children are visited by ascending Z instead of in child order.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;

public class ViewGroupTraverser implements ViewTraverser {
    /**
     * Reused buffer for getLocationOnScreen, so one instance must not measure views from two
     * threads at once.
     */
    private final int[] location = new int[2];

    @Override
    public JSONObject getViewInfo(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        view.getLocationOnScreen(location);
        // A 200 by 100 view at screen x 10, y 40 yields create(10, 40, 200, 100).
        return ViewInfoJson.create(location[0], location[1], width, height);
    }

    @Override
    public void traverse(View root, JSONObject context, TraverseVisitor visitor, boolean useZ) {
        if (!(root instanceof ViewGroup)) {
            return;
        }

        ViewGroup rootGroup = (ViewGroup) root;
        // View.getZ exists only from API 21, so older releases use child order even when useZ is
        // true.
        if (useZ && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            traverseByZ(rootGroup, context, visitor);
        } else {
            traverseChildren(rootGroup, context, visitor);
        }
    }

    private void traverseChildren(ViewGroup rootGroup, JSONObject context, TraverseVisitor visitor) {
        for (int i = 0; i < rootGroup.getChildCount(); i++) {
            visitor.visit(rootGroup.getChildAt(i), this, context);
        }
    }

    // Visits children grouped by Z value, lowest Z first.
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void traverseByZ(ViewGroup rootGroup, JSONObject context, TraverseVisitor visitor) {
        HashMap<Float, ArrayList<View>> layerMap = new HashMap<>();
        for (int i = 0; i < rootGroup.getChildCount(); i++) {
            View child = rootGroup.getChildAt(i);
            // Children are grouped under their boxed Z value, and within one Z they keep their
            // child order.
            ArrayList<View> layerChildren = layerMap.get(child.getZ());
            if (layerChildren == null) {
                layerChildren = new ArrayList<>();
                layerMap.put(child.getZ(), layerChildren);
            }

            layerChildren.add(child);
        }

        ArrayList<Float> zValues = new ArrayList<>(layerMap.keySet());
        // Sorting the keys gives ascending Z: children with Z 4, 0, 4 are visited as the Z 0 child
        // first, then the two Z 4 children in child order.
        Collections.sort(zValues);
        for (Float z : zValues) {
            ArrayList<View> layer = layerMap.get(z);
            for (View view : layer) {
                visitor.visit(view, this, context);
            }
        }
    }
}
