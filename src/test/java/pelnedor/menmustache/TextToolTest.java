/*
 * Robolectric tests of the editor's text tool, run with native graphics so text paint and captured
 * pixels can be checked. Each test writes a grey photo for the editor, builds PoliceDressActivity
 * and opens the text dialog from the userFonts button. Helpers type into the dialog and press
 * done, and addSticker closes the dialog so the text lands as the newest StickerView child of the
 * editor's mainFrame. The sticker tests then drive that frame with touch events and read back its
 * child order or the saved share bitmap.
 */
package pelnedor.menmustache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Point;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pelnedor.menmustache.TextDemo.StickerView;
import unnamed.AppConstants;
import unnamed.FontProvider;
import unnamed.GradientFactory;
import unnamed.ImageHolder;

/** The text tool dialog and the text stickers it adds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextToolTest {
    /**
     * Rebuilt for each test, so stickers and dialogs never carry over.
     */
    private PoliceDressActivity activity;
    /**
     * The text dialog currently under test; reassigned when a test opens it a second time.
     */
    private Dialog dialog;

    @Before
    public void setUp() throws Exception {
        // The editor loads its photo from ImageHolder.imageUri during creation, so the Uri must be
        // set before the activity is built.
        ImageHolder.imageUri = EditorTest.writePhoto("photo.png", Color.GRAY);
        activity = Robolectric.buildActivity(PoliceDressActivity.class).setup().get();
        dialog = openDialog();
    }

    private Dialog openDialog() {
        // Clicking the fonts button shows the text dialog; idling lets it appear before it is
        // fetched as the latest dialog.
        activity.findViewById(R.id.userFonts).performClick();
        EditorTest.idle();
        return ShadowDialog.getLatestDialog();
    }

    private View view(int id) {
        // Dialog views are not part of the activity's layout, so lookups go through the dialog.
        return dialog.findViewById(id);
    }

    /**
     * Typing then pressing done is the only path into the dialog's text state, used by every test
     * that needs text.
     */
    private void enter(String text) {
        ((EditText) view(R.id.ET_text)).setText(text);
        view(R.id.ed_done).performClick();
        EditorTest.idle();
    }

    @Test
    public void emptyTextIsRefusedAndHasNoColour() {
        assertTrue(dialog.isShowing());
        // Empty text is refused: the field shows an error and the edit layer stays open.
        enter("");
        assertEquals("Please Enter Text", ((EditText) view(R.id.ET_text)).getError().toString());
        assertEquals(View.VISIBLE, view(R.id.ll_Editlayer).getVisibility());
        // The colour button needs text first and otherwise only shows a toast.
        view(R.id.colorpic).performClick();
        assertEquals("Text Is Not Found, Please Insert Text First.", ShadowToast.getTextOfLatestToast());
        // imageView1 closes the dialog while no text has been entered.
        view(R.id.imageView1).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void textIsStyledColouredAndReEdited() {
        // Accepted text moves to the preview, the input is cleared, and the edit layer and
        // imageView1 give way to the close and setdata buttons.
        enter("Hello");
        TextView text = (TextView) view(R.id.TV_Text);
        assertEquals("Hello", text.getText().toString());
        assertEquals("", ((EditText) view(R.id.ET_text)).getText().toString());
        assertEquals(View.GONE, view(R.id.ll_Editlayer).getVisibility());
        assertEquals(View.GONE, view(R.id.imageView1).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.dailog_close).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.setdata).getVisibility());

        ((Spinner) view(R.id.spinnerFont)).setSelection(4);
        EditorTest.idle();
        assertEquals(FontProvider.font5(activity), text.getTypeface());
        ((SeekBar) view(R.id.size)).setProgress(50);
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50, activity.getResources().getDisplayMetrics()),
                text.getTextSize(), 0.01);
        // This button gives the text paint a gradient shader.
        view(R.id.btn).performClick();
        assertNotNull(text.getPaint().getShader());
        // The random radius never comes out 0, which a one-pixel width makes certain.
        assertNotNull(new GradientFactory(activity, new Point(1, 1)).createRadialGradient());
        // The emboss option sets an EmbossMaskFilter, and the normal option removes any mask
        // filter.
        view(R.id.rb_emboss).performClick();
        assertTrue(text.getPaint().getMaskFilter() instanceof EmbossMaskFilter);
        view(R.id.rb_normal).performClick();
        assertNull(text.getPaint().getMaskFilter());

        // The colour picker's swatches carry their colour as an Integer tag; picking one and
        // confirming sets that colour and removes the gradient shader.
        view(R.id.colorpic).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        View swatch = withTag(picker.getWindow().getDecorView());
        swatch.performClick();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EditorTest.idle();
        assertEquals((int) (Integer) swatch.getTag(), text.getCurrentTextColor());
        assertNull(text.getPaint().getShader());

        // Edit reopens the edit layer and hides the close and setdata buttons until text is
        // entered again.
        view(R.id.edittxt).performClick();
        assertEquals(View.VISIBLE, view(R.id.ll_Editlayer).getVisibility());
        assertEquals(View.GONE, view(R.id.dailog_close).getVisibility());
        assertEquals(View.GONE, view(R.id.setdata).getVisibility());
    }

    /**
     * Depth-first search that returns the first view whose tag is an Integer other than white,
     * checking a view before its children; returns null when no such view exists.
     */
    private static View withTag(View view) {
        if (view.getTag() instanceof Integer && (Integer) view.getTag() != Color.WHITE) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withTag(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Closing the dialog after entering text adds a sticker to mainFrame; the newest child is
     * last, which is the one returned.
     */
    private StickerView addSticker() {
        enter("Hi");
        view(R.id.dailog_close).performClick();
        assertFalse(dialog.isShowing());
        EditorTest.idle();
        FrameLayout frame = activity.mainFrame;
        return (StickerView) frame.getChildAt(frame.getChildCount() - 1);
    }

    @Test
    public void textStickersMoveSwitchEditAndDelete() {
        StickerView first = addSticker();
        dialog = openDialog();
        StickerView second = addSticker();
        FrameLayout frame = activity.mainFrame;
        // Both stickers start centred, so the frame's centre hits the top one, the second sticker.
        float cx = frame.getWidth() / 2f;
        float cy = frame.getHeight() / 2f;
        // Drag the top sticker away, uncovering the first one.
        frame.dispatchTouchEvent(EditorTest.event(MotionEvent.ACTION_DOWN, cx, cy));
        frame.dispatchTouchEvent(EditorTest.event(MotionEvent.ACTION_MOVE, cx, cy + 150));
        frame.dispatchTouchEvent(EditorTest.event(MotionEvent.ACTION_UP, cx, cy + 150));
        // Touching the first sticker makes it the edit one; its top handle brings it to the front and its
        // delete handle removes it.
        frame.dispatchTouchEvent(EditorTest.event(MotionEvent.ACTION_DOWN, cx, cy));
        frame.dispatchTouchEvent(EditorTest.event(MotionEvent.ACTION_UP, cx, cy));
        // The first sticker is still centred and as large as activity.textBitmap, so these give
        // its top-left corner; its top-right corner is the front handle and its top-left the
        // delete handle.
        float left = (frame.getWidth() - activity.textBitmap.getWidth()) / 2f;
        float top = (frame.getHeight() - activity.textBitmap.getHeight()) / 2f;
        frame.dispatchTouchEvent(EditorTest.event(MotionEvent.ACTION_DOWN, left + activity.textBitmap.getWidth(), top));
        // After the front handle the first sticker is the last child, drawn above the second.
        assertEquals(frame.getChildCount() - 1, frame.indexOfChild(first));
        frame.dispatchTouchEvent(EditorTest.event(MotionEvent.ACTION_DOWN, left, top));
        assertEquals(-1, frame.indexOfChild(first));
        // Delete removes only the selected sticker; the second stays in the frame.
        assertTrue(frame.indexOfChild(second) >= 0);
    }

    @Test
    public void doneSavesTheTextStickerWithoutItsHandles() {
        addSticker();
        // Done captures the editor's content into AppConstants.shareBitmap.
        activity.findViewById(R.id.btndone).performClick();
        Bitmap saved = AppConstants.shareBitmap;
        // The check treats any strongly red pixel, with red above 200 and green and blue below 60,
        // as a handle left in the capture; every pixel is scanned.
        for (int x = 0; x < saved.getWidth(); x++) {
            for (int y = 0; y < saved.getHeight(); y++) {
                int pixel = saved.getPixel(x, y);
                assertFalse(Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60);
            }
        }
    }
}
