// Stand-in for the Android Image Cropper library (com.theartofdev.edmodo.cropper) CropImageActivity: a small working replacement of the crop screen.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.CropWindowHelper;

/**
 * Shows the Intent's image Uri in a CropImageView; "Crop" writes the window's region as a JPEG to
 * the cache dir and returns RESULT_OK with its file Uri. Back returns RESULT_CANCELED.
 */
public class CropImageActivity extends Activity {

    private static final int MAX_SIZE = 2048;

    private CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap bitmap = decode(getIntent().getData());
        if (bitmap == null) {
            // Here an image that can't be read ends the screen with RESULT_CANCELED, because no
            // result is set; the library's crop screen returns its own error result code instead.
            finish();
            return;
        }
        cropImageView = new CropImageView(this);
        cropImageView.setImageBitmap(bitmap);
        String guidelines = getIntent().getStringExtra(CropImage.EXTRA_GUIDELINES);
        if (guidelines != null) {
            cropImageView.setGuidelines(CropImageView.Guidelines.valueOf(guidelines));
        }

        Button cropButton = new Button(this);
        cropButton.setText("Crop");
        cropButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crop();
            }
        });

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(cropImageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        layout.addView(cropButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
    }

    /** Decodes the Uri, halving the size until neither side is over MAX_SIZE. Null if it can't be read. */
    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();

            options.inSampleSize = 1;
            while (options.outWidth > MAX_SIZE * options.inSampleSize || options.outHeight > MAX_SIZE * options.inSampleSize) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    private void crop() {
        Bitmap bitmap = cropImageView.getImageBitmap();
        CropWindowHelper window = cropImageView.getCropWindow();
        RectF r = window.getRect();
        int left = Math.max(0, Math.round((r.left - window.getLeftLimit()) * window.getScaleX()));
        int top = Math.max(0, Math.round((r.top - window.getTopLimit()) * window.getScaleY()));
        int right = Math.min(bitmap.getWidth(), Math.round((r.right - window.getLeftLimit()) * window.getScaleX()));
        int bottom = Math.min(bitmap.getHeight(), Math.round((r.bottom - window.getTopLimit()) * window.getScaleY()));
        Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, Math.max(1, right - left), Math.max(1, bottom - top));

        try {
            // A unique name: ImageView.setImageURI ignores a Uri equal to its current one.
            File file = File.createTempFile("cropped", ".jpg", getCacheDir());
            FileOutputStream out = new FileOutputStream(file);
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        } catch (IOException e) {
            // A failed save also gives RESULT_CANCELED in this stub, while the library returns its
            // error result code.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
