/*
 * Starts the app the way a home screen does and checks the first screen; the other test classes
 * reuse launch for that. launch asks the package manager which activity of this package answers
 * MAIN with the LAUNCHER category. It then builds that class with Robolectric and runs it through
 * setup, which returns a resumed, visible activity. The test checks the menu's title, its twelve
 * cards and the banner, and renders the window into a PNG.
 */
package com.melnolin.mesogjuhet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The app's start: the launcher activity of the manifest, as a home screen would open it. The
 * README's start command runs this test and looks at the PNG it writes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    static Activity launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // If the manifest declares no launcher activity, the list is empty and get(0) throws.
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        // Naming the class on the intent hands the started activity an explicit intent, as a home
        // screen sends.
        intent.setClassName(intent.getPackage(), launchers.get(0).activityInfo.name);
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    @Test
    public void launcherShowsTheCategoriesMenuWithItsBanner() throws Exception {
        Activity activity = launch();

        assertEquals(activity.getString(R.string.testetmain), ((TextView) activity.findViewById(R.id.activityTitle)).getText().toString());
        ViewGroup cards = (ViewGroup) activity.findViewById(R.id.bashkoFjalite).getParent();
        // Twelve must match the CARDS array that MenuTest taps.
        assertEquals(12, cards.getChildCount());
        for (int i = 0; i < cards.getChildCount(); i++) {
            CardView card = (CardView) cards.getChildAt(i);
            assertTrue(((TextView) card.getChildAt(0)).getText().length() > 0);
        }
        FrameLayout banner = activity.findViewById(R.id.adView);
        assertTrue(banner.getChildAt(0) instanceof AdView);

        View screen = activity.getWindow().getDecorView();
        // The window's size comes from the layout that setup ran; a zero width or height would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }
}
