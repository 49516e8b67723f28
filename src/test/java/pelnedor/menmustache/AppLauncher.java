/*
 * Runs the real StartActivity against a local FeedServer, waits until its grid is populated,
 * renders the window to a PNG and prints the visible view tree. The server is stopped in finally
 * whatever happens.
 */
package pelnedor.menmustache;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import feedstub.FeedServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AppConstants;

/**
 * Starts the app: the home screen under Robolectric, with the feed stand-in as its server. Writes
 * target/start-screen.png and prints what the screen shows. Run with `mvn -B test -Dtest=AppLauncher`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        FeedServer server = FeedServer.start();
        try {
            // Set before the activity is built, so the activity's requests go to the local server.
            AppConstants.serverUrl = server.root();
            StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
            // Polls at most 200 times at 50 ms, about ten seconds in real time, running posted
            // main-looper work each time. If the adapter never appears the loop ends and the
            // screen is captured anyway.
            for (int i = 0; i < 200 && activity.moreAppsGrid.getAdapter() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            View root = activity.getWindow().getDecorView();
            // 720 by 1280 px matches the configured 360 by 640 dp at xhdpi, where 1 dp is 2 px:
            // 360 × 2 = 720 and 640 × 2 = 1280.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            Bitmap shot = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            // With native graphics mode the draw produces real pixels in the bitmap.
            root.draw(new Canvas(shot));
            File file = new File("target/start-screen.png");
            FileOutputStream out = new FileOutputStream(file);
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            System.out.println("Screenshot: " + file.getAbsolutePath());
            print(activity.findViewById(android.R.id.content), "");
            System.out.println("More apps: " + StartActivity.appNames);
        } finally {
            server.stop();
        }
    }

    /**
     * Prints one line per visible view and recurses with two more spaces of indent per level.
     * Views that are not VISIBLE are skipped together with their children.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        // A TextView shows its text in quotes, and an ImageView with a drawable shows the
        // drawable's class name; other views add nothing.
        String shows = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\""
                : view instanceof ImageView && ((ImageView) view).getDrawable() != null
                ? " " + ((ImageView) view).getDrawable().getClass().getSimpleName() : "";
        System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + shows);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
