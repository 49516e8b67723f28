/*
 * Shows a list of app entries in a RecyclerView, each with a title and a remote icon, and opens
 * the entry's link when it is tapped. The constructor takes three parallel lists that are indexed
 * by the same position. getItemCount uses links, so titles and iconUrls must be at least as long,
 * or binding throws IndexOutOfBoundsException. onCreateViewHolder inflates the same row layout for
 * every view type, and onBindViewHolder fills the row and attaches the click handler.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import pelnedor.menmustache.R;

import java.util.ArrayList;

public class AppStoreAdapter extends RecyclerView.Adapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because buildViewHolder is the only place holders are created in this
        // adapter.
        bindItem((AppStoreViewHolder) holder, position);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }
    private Context context;
    public ArrayList<String> links = new ArrayList<String>();
    ArrayList<String> titles = new ArrayList<String>();
    ArrayList<String> iconUrls = new ArrayList<String>();
    private static LayoutInflater inflater = null;
    SparseBooleanArray selectedItems;
    public AppStoreAdapter(Context context,  ArrayList<String> links, ArrayList<String> iconUrls
            ,  ArrayList<String> titles) {
        this.context = context;
        this.links = links;
        this.titles = titles;
        this.iconUrls = iconUrls;
        // The links size is used only as an initial capacity, taken once at construction.
        selectedItems = new SparseBooleanArray(this.links.size());
    }

    public AppStoreViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.list_appstore_splash, parent, false);
        return new AppStoreViewHolder(view);
    }

    public void bindItem(AppStoreViewHolder holder, final int position) {

            holder.title.setText(titles.get(position));
            // Marking the title selected is what lets a TextView set to marquee scroll a long
            // name, if the row layout turns marquee on.
            holder.title.setSelected(true);
            // Glide shows the launcher icon until the remote image arrives, then center-crops it
            // into the ImageView. The request is tied to the adapter's context.
            Glide.with(context).load(iconUrls.get(position)).placeholder(R.mipmap.ic_launcher).centerCrop().into(holder.icon);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the value captured at bind time. The link is parsed only on tap
                    // and opened with ACTION_VIEW by whatever app handles that URI.
                    Uri uri = Uri.parse(links.get(position));
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
                    try
                    {
                        context.startActivity(viewIntent);
                    }
                    catch(ActivityNotFoundException e)
                    {
                        // If no installed app can handle the URI, the tap shows a long toast
                        // instead of letting the exception escape.
                        Toast.makeText(context,"You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }

                }
            });
            // A garbage collection is requested after every bind.
            System.gc();
    }
    @Override
    public int getItemCount() {
        return links.size();
    }

    public class AppStoreViewHolder extends RecyclerView.ViewHolder {
        public int position = getAdapterPosition();
        public ImageView icon;
        public TextView title;

        public AppStoreViewHolder(View rowView) {
            super(rowView);
            icon = (ImageView) rowView.findViewById(R.id.imglogo);
            title = (TextView) rowView.findViewById(R.id.txtname);
        }
    }

}
