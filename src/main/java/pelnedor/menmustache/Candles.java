/*
 * Fragment that lets the user pick one image from the app's "smileys" asset folder. It lists the
 * folder's file names and shows them in a grid whose adapter decodes each asset as its cell is
 * bound. On a tap it decodes the chosen asset, places its bitmap in BitmapHolder.bitmap, sets
 * RESULT_OK and finishes the host activity. The grid adapter and the click handler share the same
 * name list, so a position means the same file in both.
 */
package pelnedor.menmustache;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.BitmapHolder;

public class Candles extends Fragment {
    ArrayList<String> smileyNames;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recent_frag, container, false);
        // Starts empty so a failed asset listing leaves an empty grid instead of a null list.
        String[] smileyFiles = {};
        try {
            smileyFiles = getContext().getAssets().list("smileys");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Wrapped in an ArrayList in file-list order, which fixes each cell's position.
        smileyNames = new ArrayList<>(Arrays.asList(smileyFiles));
        GridView grid = (GridView) view.findViewById(R.id.gridView);
        grid.setAdapter(new SmileyAdapter(getActivity(),smileyNames));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id){
                InputStream ims = null;
                try {
                    // get an image stream from the selected asset file
                    ims = getContext().getAssets().open("smileys/" + smileyNames.get(position));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Drawable d = Drawable.createFromStream(ims, null);
                try {
                    // The stream is closed once decoding is done, whether or not it succeeded.
                    if (ims != null) ims.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The result travels through a static field, not the intent; the caller reads
                // BitmapHolder.bitmap after RESULT_OK.
                BitmapHolder.bitmap = ((BitmapDrawable) d).getBitmap();
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        });
        return view;
    }
    public static class SmileyAdapter extends BaseAdapter {
        private Context context;
        ArrayList<String> smileys;

        public SmileyAdapter(Context c, ArrayList<String> list) {
            context = c;
            smileys = list;

        }

        @Override
        public int getCount() {
            // One cell per file name.
            return smileys.size();
        }

        @Override
        public Object getItem(int position) {
            // Item and id are not used; the click handler works from the position alone.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int index, View view, ViewGroup viewGroup) {

            View v = view;
            ImageView picture;

            // Inflate only when no view is recycled; a recycled view is reused and just gets a new
            // image.
            if(view == null)
            {
                v = new View(context);

                LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = mInflater.inflate(R.layout.sticker_grid, null);

            }

            picture = (ImageView) v.findViewById(R.id.grid_image);
            InputStream ims = null;
            try {
                // get an image stream from the selected asset file
                ims = context.getAssets().open("smileys/" + smileys.get(index));
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Decoded from assets again each time a cell is bound; nothing is cached.
            Drawable d = Drawable.createFromStream(ims, null);
            try {
                if (ims != null) ims.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            picture.setImageDrawable(d);


            return v;
        }

    }
}
