/*
 * Starts the app the way a launcher does and checks which screen the splash hands over to, with
 * and without a stored login flag. launchAndWaitSplash resolves the launcher entry through the
 * package manager and builds that activity. It then advances the main looper past the splash delay
 * and returns the intent the splash started. The no-login case also builds the login screen and
 * writes its screenshot with saveScreenshot.
 */
package com.example.jingw.jingweirecyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.example.jingw.jingweirecyle.activity.LoginActivity;
import com.example.jingw.jingweirecyle.activity.MainActivity;
import com.example.jingw.jingweirecyle.util.SpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: resolves the launcher activity from the manifest as the host does, starts it, lets the
 * 2 s splash run, prints which screen is shown and saves its screenshot under target/screens/.
 * README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchTest {

    private Intent launchAndWaitSplash() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app's own launcher entry, ignoring any other
        // installed launchers.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
        assertNotNull("no launcher activity in the manifest", launcher);
        System.out.println("Launcher: " + launcher.activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
        Activity splash = Robolectric.buildActivity(cls, main).setup().get();
        // 2100 ms covers the 2 s splash delay with 100 ms to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // This is null if the splash started nothing, which the caller's assertNotNull reports.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void launcherOpensLoginWithoutStoredLogin() throws Exception {
        Intent next = launchAndWaitSplash();
        assertNotNull("the splash started no screen", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        System.out.println("Shown: " + shown.getClass().getSimpleName());
        saveScreenshot(shown, "start-" + shown.getClass().getSimpleName() + ".png");
    }

    @Test
    public void launcherOpensMainWithStoredLogin() throws Exception {
        SpUtils sp = new SpUtils(RuntimeEnvironment.getApplication());
        // Committed before launching, so the splash finds the flag when it decides between
        // screens.
        sp.putBoolean("IS_LOGIN", true);
        sp.commit();
        Intent next = launchAndWaitSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    static void saveScreenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The decor view has a size only after setup() has laid it out under the configured
        // qualifiers: 360 × 640 dp at xhdpi (2×) gives a 720 × 1280 px bitmap.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs is harmless when the folder already exists.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
