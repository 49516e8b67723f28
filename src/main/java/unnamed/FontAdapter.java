/*
 * Feeds a list view with one row per Typeface, each row showing the same title drawn in that
 * typeface.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import pelnedor.menmustache.R;

import java.util.ArrayList;

public class FontAdapter extends BaseAdapter {
    Context context;
    ArrayList<Typeface> typefaces;
    TextView titleView;

    private LayoutInflater inflater;
    private final String title;

    public FontAdapter(Context context,
                       ArrayList<Typeface> typefaces, String title) {
        this.context = context;
        this.typefaces = typefaces;
        this.title = title;

        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The count follows the list passed in, which is held by reference, so the caller's
        // changes show on the next refresh.
        return typefaces.size();
    }

    @Override
    public Object getItem(int position) {
        return typefaces.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to a typeface only while the list
        // order holds.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is handed in; a recycled row gets its title
        // and typeface set again below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_font, null);
        }
        titleView = (TextView)convertView.findViewById(R.id.menu_item_title);
        titleView.setText(title);
        titleView.setTypeface(typefaces.get(position));
        System.gc();
        return convertView;
    }
}
