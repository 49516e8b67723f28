/*
 * Exercises the tracker against Robolectric's package manager: loading keeps user apps and drops
 * system ones, and once its receiver is registered, package add and remove broadcasts change what
 * it reports after the main looper runs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UtilInstalledPackageTrackerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final InstalledPackageTracker tracker = InstalledPackageTracker.getInstance();

    /**
     * Installs a minimal package; the flags alone decide whether the tracker treats it as a system
     * app.
     */
    private void install(String name, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void loadsUserPackagesOnly() {
        install("com.user.app", 0);
        install("com.system.app", ApplicationInfo.FLAG_SYSTEM);
        tracker.loadInstalledPackages(app);

        assertTrue(tracker.isLoaded());
        // Input order is kept, and " com.user.app" with its leading space passes as given, so the
        // space does not stop the match; the system package is dropped.
        assertEquals(Arrays.asList(" com.user.app", "com.user.app"),
                tracker.filterInstalled(Arrays.asList(" com.user.app", "com.system.app", "com.user.app")));
    }

    @Test
    public void systemPackageBroadcastsUpdateTheList() {
        tracker.registerPackageReceiver(app);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.foo")));
        // The broadcast reaches the receiver only when the main looper runs, so idling must come
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tracker.isInstalledPackage("com.foo"));

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.foo")));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tracker.isInstalledPackage("com.foo"));
        // The second unregister call shows that unregistering twice does not throw.
        tracker.unregisterPackageReceiver(app);
        tracker.unregisterPackageReceiver(app);
    }
}
