/*
 * Robolectric tests for the sticker picker, the sticker colour screen, My Creation and the share
 * screen, run with native graphics so bitmaps hold real pixels that can be read back. These
 * screens pass images through static fields: BitmapHolder.bitmap carries a sticker between picker,
 * colour screen and editor, and AppConstants.imagePath carries a saved file from My Creation to
 * the share screen. setUp clears these statics so a value left by one test cannot make another
 * pass. Saved images are written to a folder named by AppConstants.appTitle under external
 * storage, with set modification times to control their order.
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
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AppConstants;
import unnamed.BitmapHolder;

/** Sticker picker, sticker colour screen, My Creation and the share screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerScreensTest {

    @Before
    public void setUp() {
        // Each test expects these statics empty at start, since screens read them on creation.
        BitmapHolder.bitmap = null;
        AppConstants.shareBitmap = null;
        AppConstants.imagePath = null;
    }

    @Test
    public void pickerListsTheSmileysAndHandsOneBack() {
        StickersActivity activity = Robolectric.buildActivity(StickersActivity.class).setup().get();
        EditorTest.idle();
        GridView grid = (GridView) activity.findViewById(R.id.gridView);
        // The picker offers four smileys.
        assertEquals(4, grid.getAdapter().getCount());
        // A click on position 0 with no view stores that sticker in BitmapHolder.bitmap, returns
        // RESULT_OK and finishes the picker.
        grid.performItemClick(null, 0, 0);
        assertNotNull(BitmapHolder.bitmap);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void colourScreenTintsAndTrimsTheSticker() {
        // A fully white sticker makes the tint's effect easy to check, since white takes on the
        // tint's colour unchanged.
        Bitmap white = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        BitmapHolder.bitmap = white;
        StickerColorEffect activity = Robolectric.buildActivity(StickerColorEffect.class).setup().get();
        EditorTest.idle();
        activity.findViewById(R.id.effect3).performClick();
        EditorTest.idle();
        activity.findViewById(R.id.ok).performClick();
        // OK returns result code 100, not RESULT_OK, and puts the tinted, trimmed capture into
        // BitmapHolder.bitmap.
        assertEquals(100, shadowOf(activity).getResultCode());
        Bitmap result = BitmapHolder.bitmap;
        // The capture is trimmed to the sticker, and the white sticker takes the tint's colour.
        assertEquals(Color.rgb(205, 92, 92), result.getPixel(result.getWidth() / 2, result.getHeight() / 2));
        // Opaque corners show the capture was cut to the sticker's bounds, with no transparent
        // margin left around it.
        assertEquals(255, Color.alpha(result.getPixel(0, 0)));
        assertEquals(255, Color.alpha(result.getPixel(result.getWidth() - 1, result.getHeight() - 1)));
    }

    @Test
    public void trimTransparentCutsToTheContent() {
        // Built without setup, since only trimTransparent is called and no layout is needed.
        StickerColorEffect colour = Robolectric.buildActivity(StickerColorEffect.class).get();
        PoliceDressActivity editor = Robolectric.buildActivity(PoliceDressActivity.class).get();
        // TextDailog is an inner class, so it is created through an editor instance.
        PoliceDressActivity.TextDailog text = editor.new TextDailog(editor);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // A fully transparent 100×100 bitmap has no content to keep, and all three implementations
        // return null for it.
        assertNull(colour.trimTransparent(bitmap));
        assertNull(editor.trimTransparent(bitmap));
        assertNull(text.trimTransparent(bitmap));
        // Paints a red 10×10 square covering x and y from 10 to 19; each trim must return just
        // that square, with red at its origin.
        for (int x = 10; x < 20; x++) {
            for (int y = 10; y < 20; y++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        for (Bitmap trimmed : new Bitmap[]{colour.trimTransparent(bitmap), editor.trimTransparent(bitmap), text.trimTransparent(bitmap)}) {
            assertEquals(10, trimmed.getWidth());
            assertEquals(10, trimmed.getHeight());
            assertEquals(Color.RED, trimmed.getPixel(0, 0));
        }
    }

    /**
     * Writes a 20×20 JPEG into the app's folder under external storage and sets its modification
     * time, which decides its place in My Creation's newest-first list.
     */
    private static File saved(String name, long modified) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), AppConstants.appTitle);
        dir.mkdirs();
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        file.setLastModified(modified);
        return file;
    }

    @Test
    public void myCreationListsNewestFirstAndOpensShare() throws IOException {
        // The newer file's later time puts it at position 0, so clicking the first item must pick
        // it.
        saved("older.jpeg", 1000000000000L);
        File newer = saved("newer.jpeg", 1100000000000L);
        MyCreation activity = Robolectric.buildActivity(MyCreation.class).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.gridView);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        // The click hands the file path to the share screen through AppConstants.imagePath.
        assertEquals(newer.getAbsolutePath(), AppConstants.imagePath);
        assertEquals(ShareActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareScreenShowsAndSharesTheFile() throws IOException {
        AppConstants.imagePath = saved("shared.jpeg", 1000000000000L).getAbsolutePath();
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class).setup().get();
        ImageView image = (ImageView) activity.findViewById(R.id.share_image);
        // A width of 20 shows the share screen loaded the saved file itself.
        assertEquals(20, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        activity.findViewById(R.id.share).performClick();
        // Share starts a chooser; the send intent sits inside it as EXTRA_INTENT, with the JPEG
        // type and the file's Uri as its stream.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(new File(AppConstants.imagePath)), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
