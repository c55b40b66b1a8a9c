/*
 * Robolectric tests that drive both screens. They check the grid's cell count and the intent a
 * cell starts, and FullScreenWallpaper's image, date, key count and wallpaper setting. open()
 * writes a one-pixel red PNG to a temp file and launches FullScreenWallpaper with its file URL.
 * click() taps a view and returns the text of R.id.cc, which the tests read as the key count. The
 * expected counts assume that keys carry over to a new screen, but not from one test to the next.
 */
package com.brasaren.imo_wallpapers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class WallpaperAppTest {

    @Test
    public void mainListsEachWallpaperAndOpensTheTappedOne() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        String[] urls = activity.getResources().getStringArray(R.array.wallpapers);
        RecyclerView list = (RecyclerView) shadowOf(activity).getContentView();
        // A 4000 px height gives room for every cell to be laid out, so the child count can equal
        // the array length.
        list.measure(1080, 4000);
        list.layout(0, 0, 1080, 4000);
        assertEquals(urls.length, list.getChildCount());

        // Child 1 is the second cell, so the started intent must carry urls[1].
        list.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenWallpaper.class.getName(), started.getComponent().getClassName());
        assertEquals(urls[1], started.getStringExtra("originalUrl"));
    }

    private FullScreenWallpaper open() throws Exception {
        File file = File.createTempFile("red", ".png");
        // A single red pixel lets the tests check the loaded image by reading pixel (0, 0).
        Bitmap red = Bitmap.createBitmap(new int[] {Color.RED}, 1, 1, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FullScreenWallpaper activity = Robolectric.buildActivity(FullScreenWallpaper.class,
                new Intent().putExtra("originalUrl", "file://" + file)).setup().get();
        // The image arrives through posted callbacks, so this polls up to 200 times at 25 ms,
        // about 5 s, running the main looper each time. If the image never appears, the loop
        // returns anyway and the later asserts fail.
        for (int i = 0; i < 200 && activity.photoView.getDrawable() == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    private String click(FullScreenWallpaper activity, int id) {
        activity.findViewById(id).performClick();
        return ((TextView) activity.findViewById(R.id.cc)).getText().toString();
    }

    @Test
    public void showsTheWallpaperAndTodaysDate() throws Exception {
        FullScreenWallpaper activity = open();
        assertEquals(Color.RED, ((BitmapDrawable) activity.photoView.getDrawable()).getBitmap().getPixel(0, 0));
        // Both sides use the default locale's date format, so the test passes in any locale on the
        // same day.
        assertEquals(DateFormat.getDateInstance().format(new Date()),
                ((TextView) activity.findViewById(R.id.date)).getText().toString());
    }

    @Test
    public void getKeyAddsOneKeyEachTimeAndANewScreenShowsTheSavedCount() throws Exception {
        FullScreenWallpaper activity = open();
        assertEquals("1", click(activity, R.id.get_key));
        assertEquals("2", click(activity, R.id.get_key));
        // On a fresh screen, the click on R.id.cc only serves to read the text, which should still
        // show the two keys saved before.
        assertEquals("2", click(open(), R.id.cc));
    }

    @Test
    public void setWallpaperNeedsAKeyAndTakesOne() throws Exception {
        // This screen has no URL extra. Its result is thrown away, and the test only needs the
        // click not to throw.
        click(Robolectric.setupActivity(FullScreenWallpaper.class), R.id.set_wallpaper);
        FullScreenWallpaper activity = open();
        WallpaperManager manager = WallpaperManager.getInstance(activity);
        // With zero keys the count stays 0, a toast is shown, and no system wallpaper is set.
        assertEquals("0", click(activity, R.id.set_wallpaper));
        assertEquals("you do not have enough keys, please get one", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));

        click(activity, R.id.get_key);
        // One key is taken, which brings the count back to 0, and the red pixel becomes the system
        // wallpaper.
        assertEquals("0", click(activity, R.id.set_wallpaper));
        assertEquals(Color.RED, shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
    }
}
