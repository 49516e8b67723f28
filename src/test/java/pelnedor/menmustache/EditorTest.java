/*
 * Each test starts from setUp, which clears the static holders, writes a 120 by 80 source photo
 * and builds a fresh editor activity. Tests then click or touch its views and read back matrices,
 * bitmaps, layout params and started intents. Results from other activities are simulated through
 * ShadowActivity or by calling onActivityResult directly. writePhoto, event and idle are shared by
 * all tests.
 */
package pelnedor.menmustache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConstants;
import unnamed.BitmapHolder;
import unnamed.ColorFilter;
import unnamed.ImageHolder;

/** The photo editor: moving the photo, effects, stickers, clip-arts, saving, sharing and replacing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    private PoliceDressActivity activity;

    /**
     * Writes a solid-colour 120 by 80 PNG into the cache directory and returns its file Uri.
     * Distinct colours let a pixel check tell which image ended up on screen.
     */
    static Uri writePhoto(String name, int color) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return Uri.fromFile(file);
    }

    static MotionEvent event(int action, float x, float y) {
        // Down time and event time are both now, with a single pointer and meta state 0.
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
    }

    static void idle() {
        // Runs tasks posted to the main looper; needed after actions whose effects are posted
        // rather than applied at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() throws IOException {
        // These holders are static, so a bitmap left by an earlier test would otherwise carry
        // over.
        BitmapHolder.bitmap = null;
        AppConstants.shareBitmap = null;
        // Set before the activity is built, so the photo Uri is in place when the activity starts.
        ImageHolder.imageUri = writePhoto("photo.png", Color.rgb(200, 100, 50));
        activity = Robolectric.buildActivity(PoliceDressActivity.class).setup().get();
        idle();
    }

    private Bitmap photo() {
        return ((BitmapDrawable) activity.cutImage.getDrawable()).getBitmap();
    }

    @Test
    public void editorShowsThePhotoAndEffectThumbnails() {
        // The shown bitmap keeps the 120 px width written in setUp; effect thumbnails are expected
        // at 90 by 90.
        assertEquals(120, photo().getWidth());
        Bitmap thumb = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.effect1)).getDrawable()).getBitmap();
        assertEquals(90, thumb.getWidth());
        assertEquals(90, thumb.getHeight());
    }

    @Test
    public void oneFingerDragTranslatesThePhoto() {
        activity.cutImage.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 10));
        // Dragging from (10,10) to (40,50) is expected to translate by (30,40), the difference of
        // the two points.
        activity.cutImage.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 40, 50));
        float[] values = new float[9];
        activity.cutImage.getImageMatrix().getValues(values);
        assertEquals(30, values[Matrix.MTRANS_X], 0.01);
        assertEquals(40, values[Matrix.MTRANS_Y], 0.01);
    }

    @Test
    public void effectsTintThePhotoAndEffectOneRestoresIt() {
        // The original bitmap is kept so each effect can be compared against a tint of the
        // unmodified photo.
        Bitmap source = photo();
        activity.findViewById(R.id.btnEffects).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.bgScroll1.getVisibility());
        activity.findViewById(R.id.effect2).performClick();
        // sameAs compares size, config and every pixel, so the whole photo must equal the tinted
        // source.
        assertTrue(photo().sameAs(ColorFilter.tint(source, Color.rgb(188, 143, 143))));
        activity.findViewById(R.id.effect1).performClick();
        assertTrue(photo().sameAs(source));

        // Tapping the effects button again keeps the photo as the original.
        activity.findViewById(R.id.effect2).performClick();
        activity.findViewById(R.id.btnEffects).performClick();
        idle();
        activity.findViewById(R.id.effect3).performClick();
        // Expected as a tint of the original source, not of the effect2 result, so effects do not
        // stack.
        assertTrue(photo().sameAs(ColorFilter.tint(source, Color.rgb(205, 92, 92))));
        activity.findViewById(R.id.effect1).performClick();
        assertTrue(photo().sameAs(source));
    }

    @Test
    public void adjustBarsSetOpacityAndBrightness() {
        activity.findViewById(R.id.btnop).performClick();
        assertEquals(View.VISIBLE, activity.sekLayout.getVisibility());
        activity.opacityBar.setProgress(51);
        // Progress 51 maps to alpha 51 / 255 = 0.2.
        assertEquals(0.2f, activity.cutImage.getAlpha(), 0.001);
        activity.brightnessBar.setProgress(30);
        assertNotNull(activity.cutImage.getColorFilter());
    }

    @Test
    public void brightnessFilterAddsToEachChannelAndClamps() {
        Bitmap src = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.rgb(100, 200, 240));
        Bitmap out = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(PoliceDressActivity.createBrightnessFilter(30));
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        // Each channel gains 30 and is capped at 255: (100,200,240) becomes (130,230,255).
        assertEquals(Color.rgb(130, 230, 255), out.getPixel(0, 0));
    }

    @Test
    public void stickerPickerColourScreenAndClipArtsChain() {
        activity.stickersButton.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The stickers picker is expected to be started for result with request code 4.
        assertEquals(4, pick.requestCode);
        assertEquals(StickersActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The sticker bitmap is put in the static holder before the result arrives, so it is there
        // when the result is handled.
        BitmapHolder.bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult colour = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, colour.requestCode);

        activity.onActivityResult(100, 100, null);
        activity.onActivityResult(100, 100, null);
        // Two results give two clip-arts, with ids counting up from 1000.
        assertEquals(2, activity.textLayer.getChildCount());
        assertTrue(activity.textLayer.getChildAt(0) instanceof ClipArt);
        assertEquals(1000, activity.textLayer.getChildAt(0).getId());
        assertEquals(1001, activity.textLayer.getChildAt(1).getId());
    }

    @Test
    public void clipArtDragsWithinLimitsScalesAndDeletes() {
        // The clip-art is built from this 40 by 40 bitmap.
        BitmapHolder.bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        activity.onActivityResult(100, 100, null);
        idle();
        ClipArt clipArt = (ClipArt) activity.textLayer.getChildAt(0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) clipArt.getLayoutParams();
        clipArt.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 125, 125));
        clipArt.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 145, 155));
        assertEquals(View.VISIBLE, clipArt.findViewById(R.id.del).getVisibility());
        // The move from (125,125) to (145,155) shifts the margins by (20,30).
        assertEquals(20, params.leftMargin);
        assertEquals(30, params.topMargin);
        // Less than a third would stay inside the parent: that axis keeps its margin.
        clipArt.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, -75, 165));
        // The x step of −220 would put the left margin at −200, so it stays 20; the y step of 10
        // takes the top margin from 30 to 40.
        assertEquals(20, params.leftMargin);
        assertEquals(40, params.topMargin);

        // Dragging the scale handle outward grows the whole clip-art.
        View scale = clipArt.findViewById(R.id.sacle);
        scale.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
        scale.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 120, 120));
        // Only a lower bound is checked, since the starting size comes from the layout.
        assertTrue(params.width > 250 && params.height > 250);

        // The scale handle keeps at least 150 px per axis.
        int width = params.width;
        scale.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
        scale.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 0, 100));
        // A 100 px drag to the left would shrink the width, and the width is expected to stay
        // unchanged.
        assertEquals(width, params.width);

        // Turned a quarter, a drag to the right runs up the clip-art's height and shrinks it.
        clipArt.setRotation(90);
        // The expected height is read from the inner clipart view before the drag.
        int height = clipArt.findViewById(R.id.clipart).getHeight();
        scale.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
        scale.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 120, 100));
        // A 20 px drag is expected to reduce the height by 40.
        assertEquals(height - 40, params.height);

        // A tap on the empty layer hides the controls; delete removes the clip-art.
        activity.textLayer.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 300, 300));
        // The controls become INVISIBLE, not GONE, so the delete view can still be clicked below.
        assertEquals(View.INVISIBLE, clipArt.findViewById(R.id.del).getVisibility());
        clipArt.findViewById(R.id.del).performClick();
        assertEquals(0, activity.textLayer.getChildCount());
    }

    @Test
    public void doneSavesAJpegBroadcastsItAndOpensShare() {
        activity.findViewById(R.id.btndone).performClick();
        File file = new File(AppConstants.imagePath);
        assertTrue(file.exists());
        // The JPEG is expected in a folder named after the app title under external storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), AppConstants.appTitle), file.getParentFile());
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        // The first broadcast asks the media scanner to index the saved file.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(file), scan.getData());
        assertEquals(ShareActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Image has been saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quickShareSendsTheWrittenFile() {
        activity.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share button starts a chooser whose wrapped ACTION_SEND intent carries the image.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A non-empty file shows the image was written before the share intent was sent.
        assertTrue(new File(stream.getPath()).length() > 0);
    }

    @Test
    public void photosReplacesThePhotoThroughPickAndCrop() throws IOException {
        activity.photosImage.performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // Picking a photo uses request code 200, and the pick result then leads to a crop request
        // with code 203.
        assertEquals(200, pick.requestCode);
        Uri picked = writePhoto("picked.png", Color.BLUE);
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        Uri cropped = writePhoto("cropped.png", Color.GREEN);
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().setData(cropped));
        // Green comes from the cropped file, so the crop result and not the blue picked photo is
        // shown.
        assertEquals(Color.GREEN, photo().getPixel(5, 5));
    }

    @Test
    public void backgroundsPicksAGalleryImage() throws IOException {
        activity.findViewById(R.id.btnBackgrounds).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(184, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri item = Uri.parse("content://gallery.test/images/7");
        final String path = writePhoto("gallery.png", Color.YELLOW).getPath();
        // The cursor answers only what the result handling here needs. moveToFirst succeeds, only
        // the DATA column has index 0, and every string is the path of the yellow PNG.
        shadowOf(activity.getContentResolver()).setCursor(item, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String column) {
                return MediaStore.Images.Media.DATA.equals(column) ? 0 : -1;
            }

            @Override
            public String getString(int column) {
                return path;
            }

            @Override
            public void close() {
            }
        });
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(item));
        assertNotNull(activity.backgroundImage.getDrawable());
    }

    @Test
    public void backLeavesTheEditorAndAdsFollowTheLifecycle() {
        activity.backButton.performClick();
        // After back the editor is expected to be finishing.
        assertTrue(activity.isFinishing());
        // These lifecycle runs have no assertions; the test passes as long as pausing, stopping
        // and destroying both activities throws nothing.
        ActivityController<StartActivity> home = Robolectric.buildActivity(StartActivity.class).setup();
        home.pause().stop().destroy();
        Robolectric.buildActivity(PoliceDressActivity.class).setup().pause().stop().destroy();
    }
}
