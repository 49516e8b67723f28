/*
 * Runs three checks under Robolectric with native graphics: the HTTP helper against a local feed
 * stub, the bitmap tint, and the crop window's limits, size rule and touch handles. The send
 * helper gathers the listener's callbacks into a list: a success adds the code, the body and the
 * current thread, and a failure adds only the code, so index 0 holds the status either way.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;

import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;
import feedstub.FeedServer;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The feed request, the tint and the crop window rules the app rests on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRulesTest {

    /**
     * The list is returned as soon as send returns, so every assertion on it relies on the
     * listener having run before then; the thread check at 58 confirms the success callback ran on
     * the caller's thread.
     */
    private static List<Object> send(String path) {
        final List<Object> result = new ArrayList<>();
        HttpRequest.send("", path, false, new HttpRequest.ResponseListener() {
            @Override
            public void onSuccess(int responseCode, String response) {
                result.add(responseCode);
                result.add(response);
                result.add(Thread.currentThread());
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                result.add(errorCode);
            }
        });
        return result;
    }

    @Test
    public void httpRequestAnswersSuccessNotFoundAndUnreachable() throws Exception {
        // Stopping the stub in finally frees its port even when an assertion in the block fails.
        FeedServer server = FeedServer.start();
        try {
            AppConstants.serverUrl = server.root();
            List<Object> ok = send("splash_21/811");
            assertEquals(200, ok.get(0));
            assertTrue(((String) ok.get(1)).contains("\"application_name\": \"Beard Studio\""));
            assertEquals(Thread.currentThread(), ok.get(2));
            assertEquals(404, send("nothing/here").get(0));
        } finally {
            server.stop();
        }
        // Binding port 0 takes a free port from the system, and closing it leaves a port nothing
        // listens on, so the request cannot connect and must report -1 through onFailure.
        ServerSocket socket = new ServerSocket(0);
        int closedPort = socket.getLocalPort();
        socket.close();
        AppConstants.serverUrl = "http://127.0.0.1:" + closedPort + "/service/";
        assertEquals(-1, send("splash_21/811").get(0));
    }

    @Test
    public void tintMultipliesChannelsKeepsAlphaAndLeavesTheSource() {
        Bitmap src = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        src.setPixel(0, 0, Color.WHITE);
        src.setPixel(1, 0, Color.argb(128, 200, 100, 50));
        // A white pixel times the tint yields the tint itself, since 255 * 188 / 255 = 188. The
        // half-transparent pixel should keep alpha 128 and give red 200 * 188 / 255 = 147 and
        // green 100 * 143 / 255 = 56, with a tolerance of 3 for rounding.
        Bitmap out = ColorFilter.tint(src, Color.rgb(188, 143, 143));
        assertNotSame(src, out);
        assertEquals(2, out.getWidth());
        assertEquals(Color.rgb(188, 143, 143), out.getPixel(0, 0));
        int p = out.getPixel(1, 0);
        assertEquals(128, Color.alpha(p));
        assertEquals(200 * 188 / 255, Color.red(p), 3);
        assertEquals(100 * 143 / 255, Color.green(p), 3);
        // The source bitmap must be left unchanged, because the tint draws into a new bitmap.
        assertEquals(Color.WHITE, src.getPixel(0, 0));
    }

    @Test
    public void cropWindowLimitsSizeAndHandles() {
        CropWindowHelper helper = new CropWindowHelper();
        CropImageOptions options = new CropImageOptions();
        options.x = 10;
        options.y = 20;
        options.z = 40;
        options.A = 0;
        options.B = 1000;
        options.C = Integer.MAX_VALUE;
        helper.setOptions(options);
        // With bounds 600 by 400 and scale 2 on both axes, the expected limits are 20, 20, 500 and
        // 400.
        helper.setBoundsAndScale(600, 400, 2, 2);
        assertEquals(20, helper.getLeftLimit(), 0);
        assertEquals(20, helper.getTopLimit(), 0);
        assertEquals(500, helper.getRightLimit(), 0);
        assertEquals(400, helper.getBottomLimit(), 0);

        // This rect is 99 wide and 150 tall and is rejected, while the 100 by 100 rect below is
        // accepted.
        helper.setRect(new RectF(50, 50, 149, 200));
        assertFalse(helper.isLargeEnough());
        helper.setRect(new RectF(50, 50, 150, 150));
        assertTrue(helper.isLargeEnough());
        // Point (300, 300) lies far outside the rect spanning 50 to 150 and gets no handler, while
        // its centre (100, 100) gets one with touch radius 24.
        assertNull(helper.getMoveHandler(300, 300, 24, CropImageView.CropShape.RECTANGLE));
        assertTrue(helper.getMoveHandler(100, 100, 24, CropImageView.CropShape.RECTANGLE) != null);
    }
}
