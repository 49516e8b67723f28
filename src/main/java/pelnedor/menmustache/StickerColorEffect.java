/*
 * Tints a clip-art bitmap taken from BitmapHolder.bitmap. applyColorEffects builds fourteen 90×90
 * preview buttons: the first shows the untinted image and the others use one fixed RGB tint each
 * through ColorFilter.tint. Tapping a preview shows that tint on the full-size image, and the
 * first one restores the original. OK renders the effect container to a bitmap, crops away its
 * fully transparent border, writes the result back to BitmapHolder.bitmap and finishes with result
 * code 100.
 */
package pelnedor.menmustache;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import unnamed.BitmapHolder;
import unnamed.ColorFilter;

public class StickerColorEffect extends Activity implements View.OnClickListener {
    ImageView clipArt,okButton;
    FrameLayout effectContainer;
    /**
     * originalBitmap is the bitmap as loaded; currentBitmap is the base every tint button starts
     * from; previewBitmap is the 90×90 copy used for the button thumbnails.
     */
    Bitmap originalBitmap,currentBitmap,previewBitmap;
    private ImageView effectButton1, effectButton2, effectButton3, effectButton4, effectButton5, effectButton6, effectButton7, effectButton8, effectButton9, effectButton10, effectButton11, effectButton12, effectButton13, effectButton14;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main_message);

        clipArt = (ImageView)findViewById(R.id.clipart);
        okButton = (ImageView)findViewById(R.id.ok);
        effectContainer = (FrameLayout)findViewById(R.id.main_effect_color);
        effectContainer.setOnClickListener(this);
        // BitmapHolder.bitmap is the static hand-off with the calling screen: it is read here and
        // overwritten when OK is pressed.
        clipArt.setImageBitmap(BitmapHolder.bitmap);
        findEffectViews();

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Renders the whole container, not only the ImageView, so anything else drawn in
                // it is kept. The transparent margin is then trimmed.
                BitmapHolder.bitmap = captureView(effectContainer);
                // Result code 100 is what the calling screen receives in onActivityResult;
                // finish() follows, so it is delivered when this screen closes.
                setResult(100);
                finish();
            }
        });


    }
    /**
     * The view must already be laid out with non-zero width and height, because
     * Bitmap.createBitmap rejects zero sizes. ARGB_8888 keeps the alpha channel that
     * trimTransparent reads.
     */
    private Bitmap captureView( View view) {
        Bitmap image = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
//Render this View onto the image
        view.draw(canvas);
        return trimTransparent(image);
    }
    /**
     * Returns the smallest sub-bitmap holding every pixel whose alpha is above 0, found by
     * scanning all pixels. Example: a 100×100 image whose only visible pixels lie in x 10..19 and
     * y 5..9 is cut at (10,5) to 10×5. A fully transparent image returns null.
     */
    Bitmap trimTransparent(Bitmap bmp) {
        int imgHeight = bmp.getHeight();
        int imgWidth  = bmp.getWidth();
        int smallX=0;
        int largeX=-1;
        int smallY=0;
        int largeY=-1;
        boolean firstX = false, firstY=false;
        for(int i=0; i<imgHeight; i++) {
            for(int j=0; j<imgWidth; j++) {
                // Shifting the ARGB int right by 24 and masking with 0xff gives the alpha byte, 0
                // to 255.
                if(((bmp.getPixel(j, i) >> 24) & 0xff) > 0) {
                    // smallX starts at 0, so the first hit must overwrite it unconditionally;
                    // otherwise the left edge would stay at 0 whenever every visible pixel is to
                    // its right.
                    if(j<smallX || !firstX) {smallX=j; firstX=true;}
                    if(j>largeX) largeX=j;
                    if(i<smallY || !firstY) {smallY=i; firstY=true;}
                    if(i>largeY) largeY=i;
                }
            }
        }
        // Both maxima start at -1 and stay there when no pixel is visible, which is the only case
        // that fails this test.
        if(largeX<smallX || largeY<smallY)
            return null;
        // Bounds are inclusive, hence the +1. A single visible pixel gives a 1×1 bitmap.
        return Bitmap.createBitmap(bmp, smallX, smallY, largeX-smallX+1, largeY-smallY+1);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View view) {
    }



    private void findEffectViews() {
        effectButton1 = (ImageView) findViewById(R.id.effect1);
        effectButton2 = (ImageView) findViewById(R.id.effect2);
        effectButton3 = (ImageView) findViewById(R.id.effect3);
        effectButton4 = (ImageView) findViewById(R.id.effect4);
        effectButton5 = (ImageView) findViewById(R.id.effect5);
        effectButton6 = (ImageView) findViewById(R.id.effect6);
        effectButton7 = (ImageView) findViewById(R.id.effect7);
        effectButton8 = (ImageView) findViewById(R.id.effect8);
        effectButton9 = (ImageView) findViewById(R.id.effect9);
        effectButton10 = (ImageView) findViewById(R.id.effect10);
        effectButton11 = (ImageView) findViewById(R.id.effect11);
        effectButton12 = (ImageView) findViewById(R.id.effect12);
        effectButton13 = (ImageView) findViewById(R.id.effect13);
        effectButton14 = (ImageView) findViewById(R.id.effect14);
        applyColorEffects();

    }

    private void applyColorEffects() {

        // A Handler made on the main thread runs this block later on the same thread, after
        // onCreate has returned.
        Handler mHandler = new Handler();

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Both fields hold the same bitmap from the ImageView. Tints are applied to
                // currentBitmap, never to what is on screen, so they replace one another instead
                // of stacking.
                originalBitmap = ((BitmapDrawable) clipArt.getDrawable()).getBitmap();
                currentBitmap = ((BitmapDrawable) clipArt.getDrawable()).getBitmap();
                // One small scaled copy is tinted for all thumbnails, which is cheaper than
                // tinting the full-size image fourteen times.
                previewBitmap = Bitmap.createScaledBitmap(originalBitmap, 90, 90, true);

                // The first thumbnail stays untinted and acts as the reset button.
                effectButton1.setImageBitmap(previewBitmap);
                effectButton2.setImageBitmap(ColorFilter.tint(previewBitmap, Color.rgb(188, 143, 143)));
                effectButton3.setImageBitmap(ColorFilter.tint(previewBitmap, Color.rgb(205, 92, 92)));
                effectButton4.setImageBitmap(ColorFilter.tint(previewBitmap, Color.rgb(205, 133, 63)));
                effectButton5.setImageBitmap(ColorFilter.tint(previewBitmap, Color.rgb(0, 255, 127)));
                effectButton6.setImageBitmap(ColorFilter.tint(previewBitmap, Color.rgb(186, 85, 211)));
                effectButton7.setImageBitmap(ColorFilter.tint(previewBitmap, Color.rgb(216, 191, 216)));
                effectButton8.setImageBitmap(ColorFilter.tint(previewBitmap, Color.rgb(255, 128, 114)));
                effectButton9.setImageBitmap(ColorFilter.tint(previewBitmap, Color.rgb(238, 232, 170)));
                effectButton10.setImageBitmap(ColorFilter.tint(previewBitmap, Color.rgb(184, 134, 11)));
                effectButton11.setImageBitmap(ColorFilter.tint(previewBitmap, Color.rgb(143, 143, 143)));
                effectButton12.setImageBitmap(ColorFilter.tint(previewBitmap, Color.rgb(255, 69, 0)));
                effectButton13.setImageBitmap(ColorFilter.tint(previewBitmap, Color.rgb(244, 164, 96)));
                effectButton14.setImageBitmap(ColorFilter.tint(previewBitmap, Color.rgb(255, 105, 180)));


                effectButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Shows the untouched original and points currentBitmap back at it, so
                        // later tints start from the unmodified image.
                        clipArt.setImageBitmap(originalBitmap);
                        currentBitmap = ((BitmapDrawable) clipArt.getDrawable()).getBitmap();
                    }
                });
                effectButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each remaining button applies its own fixed RGB tint to currentBitmap,
                        // the same color as its thumbnail.
                        clipArt.setImageBitmap(ColorFilter.tint(currentBitmap, Color.rgb(188, 143, 143)));
                    }
                });
                effectButton3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clipArt.setImageBitmap(ColorFilter.tint(currentBitmap, Color.rgb(205, 92, 92)));
                    }
                });
                effectButton4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clipArt.setImageBitmap(ColorFilter.tint(currentBitmap, Color.rgb(205, 133, 63)));
                    }
                });
                effectButton5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clipArt.setImageBitmap(ColorFilter.tint(currentBitmap, Color.rgb(0, 255, 127)));
                    }
                });
                effectButton6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clipArt.setImageBitmap(ColorFilter.tint(currentBitmap, Color.rgb(186, 85, 211)));
                    }
                });
                effectButton7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clipArt.setImageBitmap(ColorFilter.tint(currentBitmap, Color.rgb(216, 191, 216)));
                    }
                });
                effectButton8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clipArt.setImageBitmap(ColorFilter.tint(currentBitmap, Color.rgb(255, 128, 114)));
                    }
                });
                effectButton9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clipArt.setImageBitmap(ColorFilter.tint(currentBitmap, Color.rgb(238, 232, 170)));
                    }
                });
                effectButton10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clipArt.setImageBitmap(ColorFilter.tint(currentBitmap, Color.rgb(184, 134, 11)));
                    }
                });
                effectButton11.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clipArt.setImageBitmap(ColorFilter.tint(currentBitmap, Color.rgb(143, 143, 143)));
                    }
                });
                effectButton12.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clipArt.setImageBitmap(ColorFilter.tint(currentBitmap, Color.rgb(255, 69, 0)));
                    }
                });
                effectButton13.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clipArt.setImageBitmap(ColorFilter.tint(currentBitmap, Color.rgb(244, 164, 96)));
                    }
                });
                effectButton14.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clipArt.setImageBitmap(ColorFilter.tint(currentBitmap, Color.rgb(255, 105, 180)));
                    }
                });

            }
        });

    }

}
