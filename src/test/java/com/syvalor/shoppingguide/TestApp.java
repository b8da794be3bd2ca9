package com.syvalor.shoppingguide;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app511077.R;
import com.syvalor.shoppingguide.model.GoodsBean;
import com.syvalor.shoppingguide.page.index.IndexActivity;
import com.syvalor.shoppingguide.ui.adapter.GoodsAdapter;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a user would: against a stub server on the sample data, from IndexActivity.
 */
public final class TestApp {

    public static final File DATA = new File("stubs/data.json");

    /** Serves the data and points the app's base URL at it. */
    public static StubServer startServer(File data) throws IOException {
        StubServer server = StubServer.start(data, 0);
        System.setProperty("shoppingguide.api.base", server.url());
        return server;
    }

    /** A copy of the sample data with texts replaced: text, its replacement, text, ... */
    public static File dataWith(String... replacements) throws IOException {
        File copy = File.createTempFile("data", ".json");
        String data = new String(Files.readAllBytes(DATA.toPath()), StandardCharsets.UTF_8);
        for (int i = 0; i < replacements.length; i += 2) {
            data = data.replace(replacements[i], replacements[i + 1]);
        }
        Files.write(copy.toPath(), data.getBytes(StandardCharsets.UTF_8));
        return copy;
    }

    public static ActivityController<IndexActivity> launch() {
        return Robolectric.buildActivity(IndexActivity.class).setup();
    }

    /** The activity's fragment of the class. */
    public static <T> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Runs the main looper until the condition holds; answers arrive from the server meanwhile. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The titles of the goods that the goods list (id swipe_target) under the view holds. */
    public static List<String> goodsTitles(View view) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = (RecyclerView) view.findViewById(R.id.swipe_target);
        if (list != null && list.getAdapter() instanceof GoodsAdapter) {
            for (GoodsBean goods : ((GoodsAdapter) list.getAdapter()).getGoods()) {
                titles.add(goods.getTitle());
            }
        }
        return titles;
    }

    /** The texts of the TextViews under the view that are shown, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.isShown() && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
