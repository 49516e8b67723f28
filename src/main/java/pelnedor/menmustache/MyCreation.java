/*
 * Collects the JPEG files in the app's folder on external storage and orders them newest first. It
 * shows them in a grid through an inner adapter that reads the shared images list by position. A
 * tap stores the chosen file's path in AppConstants, clears AppConstants.shareBitmap and opens
 * ShareActivity, which reads those two fields. The list is filled once in onCreate, so files saved
 * later appear only when the activity is created again.
 */
package pelnedor.menmustache;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import unnamed.AppConstants;

/**
 * Grid of the images saved by the editor, newest first. A tap opens the share screen for it.
 */
public class MyCreation extends AppCompatActivity {
    /**
     * Filled once in onCreate and read by the adapter and the click listener by position, so its
     * order is the grid order.
     */
    ArrayList<File> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recent_frag);
        // The editor saves into this folder (PoliceDressActivity.saveBitmapToCache).
        File[] files = new File(Environment.getExternalStorageDirectory(), AppConstants.appTitle).listFiles();
        // listFiles gives null when the folder does not exist or cannot be read; the grid is then
        // empty.
        if (files != null) {
            for (File file : files) {
                // Lower-casing lets names such as PHOTO.JPG match; files with other extensions are
                // skipped.
                String name = file.getName().toLowerCase();
                if (name.endsWith(".jpeg") || name.endsWith(".jpg")) {
                    images.add(file);
                }
            }
        }
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Comparing b before a puts newer files first, and Long.compare avoids the
                // overflow that casting the difference to int could give.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        GridView grid = (GridView) findViewById(R.id.gridView);
        grid.setAdapter(new CreationAdapter());
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                AppConstants.imagePath = images.get(position).getAbsolutePath();
                // Cleared so that ShareActivity decodes this file rather than showing a bitmap
                // left over from an earlier screen.
                AppConstants.shareBitmap = null;
                startActivity(new Intent(MyCreation.this, ShareActivity.class));
            }
        });
    }

    class CreationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = LayoutInflater.from(MyCreation.this).inflate(R.layout.sticker_grid, parent, false);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes every fourth pixel in each direction, so a 2000x1600 photo becomes a 500x400
            // thumbnail with one sixteenth of the pixels.
            options.inSampleSize = 4;
            ((ImageView) view.findViewById(R.id.grid_image)).setImageBitmap(
                    BitmapFactory.decodeFile(images.get(position).getAbsolutePath(), options));
            return view;
        }
    }
}
