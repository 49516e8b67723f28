/*
 * Growable list of views, each wrapped in a ViewHolder; addView does not check for duplicates, and
 * getViews returns the live list rather than a copy.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public class FriendlyViewList {
    private final ArrayList<ViewHolder> views;

    public FriendlyViewList() {
        this.views = new ArrayList<>();
    }

    public void addView(View view) {
        views.add(new ViewHolder(view));
    }

    public ArrayList<ViewHolder> getViews() {
        return views;
    }
}
