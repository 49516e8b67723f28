/*
 * Shows the image that the caller chose through AppConstants and sends the file at
 * AppConstants.imagePath to an app the user picks from the system chooser.
 */
package pelnedor.menmustache;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import unnamed.AppConstants;

/**
 * Shows the saved image (AppConstants.shareBitmap, or the file at AppConstants.imagePath) and
 * shares that file.
 */
public class ShareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ImageView shareImage = (ImageView) findViewById(R.id.share_image);
        // A bitmap set by the caller takes priority; MyCreation clears it so that the file at
        // imagePath is decoded instead.
        if (AppConstants.shareBitmap != null) {
            shareImage.setImageBitmap(AppConstants.shareBitmap);
        } else {
            shareImage.setImageBitmap(BitmapFactory.decodeFile(AppConstants.imagePath));
        }
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpeg");
                // The shared file is always imagePath, even when the shown image came from
                // shareBitmap, so the caller must set both to the same image.
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(AppConstants.imagePath)));
                startActivity(Intent.createChooser(intent, "Share Image"));
            }
        });
    }
}
