/*
 * A Robolectric test used as a launcher, on an emulated 360x640dp xhdpi screen, with native
 * graphics so that drawing produces real pixels. Its one test method builds IndexActivity through
 * its whole start-up and switches to the chosen tab. It then drives the main looper for a fixed
 * time so answers and posted work can arrive. Last, it walks the window's view tree to print the
 * texts and renders the window into a PNG.
 */
package com.syvalor.shoppingguide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvalor.shoppingguide.page.index.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host (README: "Start the app"): serves the sample data with
 * the stub server unless -Dshoppingguide.api.base names a running one, launches IndexActivity,
 * shows the tab that -Dlaunch.tab names (0 to 5, default 0), lets it settle, prints the texts on the
 * screen and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // A base URL already set means a server is running, so no stub is started; startServer
        // sets that property itself.
        if (System.getProperty("shoppingguide.api.base") == null) {
            TestApp.startServer(new File(System.getProperty("stub.data", "stubs/data.json")));
        }
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Integer.getInteger reads a system property; when it is absent or not a number, tab 0 is
        // shown.
        activity.showTab(Integer.getInteger("launch.tab", 0));
        // A fixed three-second settle: each pass runs the tasks due on the main looper, then
        // sleeps 50ms so other threads can post their results, about 60 passes in all.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View decor = activity.getWindow().getDecorView();
        System.out.println("== texts on the screen ==");
        printTexts(decor);
        // The bitmap takes the laid-out size of the decor view, so it holds the whole window.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Made absolute so the printed path is exact; the parent directory must already exist or
        // FileOutputStream throws.
        File file = new File(System.getProperty("launch.screenshot", "target/screenshot.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file + " ==");
    }

    private static void printTexts(View view) {
        // Skips a hidden view and its whole subtree, since isShown is false when the view or any
        // ancestor is not visible.
        if (!view.isShown()) {
            return;
        }
        // Leaves out empty texts.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
