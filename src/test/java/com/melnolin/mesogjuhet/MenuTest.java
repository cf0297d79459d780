/*
 * Robolectric tests of the test-categories menu that the app's launcher opens. Each test starts
 * the menu through StartTest.launch, taps views with performClick and reads the intent the tap
 * started from the shadow activity. The stub ad classes hand over a loaded ad only by posting to
 * the main looper, so a test idles the looper before it needs an interstitial to exist. The tests
 * share the static ReklamatPopupat.mInterstitialAd and the SharedPreferences files Adsatpopup and
 * REMOVE_ADS, which they read or seed to steer the ad pacing.
 */
package com.melnolin.mesogjuhet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.melnolin.mesogjuhet.Testet.Bashko_Fjalite.BashkoFjaleteDuhura;
import com.melnolin.mesogjuhet.Testet.Duke_Ndegjuar.Duke_ndegjuar_kategory;
import com.melnolin.mesogjuhet.Testet.Duke_Shkruar.Duke_shkruar_kategory;
import com.melnolin.mesogjuhet.Testet.Formulo_Fjalin.FormuloFjalin_kategory;
import com.melnolin.mesogjuhet.Testet.Gjej_Foton_E_Duhur.Gjej_Foton_E_Duhur_Kategorit;
import com.melnolin.mesogjuhet.Testet.Permes_Checkbox.Permes_checkbox_kategory;
import com.melnolin.mesogjuhet.Testet.Permes_Fjalive.Permes_Fjalive_Kategori;
import com.melnolin.mesogjuhet.Testet.Permes_Fotove.Permes_fotove_kategory;
import com.melnolin.mesogjuhet.Testet.TerhiqFotonMbiFjale.TerhiqFotonMbiFjaleKategorite;
import com.melnolin.mesogjuhet.Testet.Text_Speech.TextSpeechCategory;
import com.melnolin.mesogjuhet.Testet.Vendos_FjalitNeVend.Vendos_FjalitNeVend_kategoria;
import com.melnolin.mesogjuhet.Testet.Vendos_ShkronjatNeVend.GjejVendineShkronjes_Kategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The test-categories menu: open a category, ad pacing, back, share, ads off. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Parallel to SCREENS: the card at index i must open the class at the same index, so both
     * arrays keep the same order and length.
     */
    private static final int[] CARDS = {R.id.bashkoFjalite, R.id.gjejFjalenqeMungon, R.id.shqiptimiFjaleve,
            R.id.vendosShkronjenNeVend, R.id.gjejPergjigjeneSakte, R.id.gjejFjaleneSakte, R.id.gjejFotoneSakte,
            R.id.perktheFjaline, R.id.shkruajFjaline, R.id.vendosFjalenNeVend, R.id.formulo_fjalin, R.id.vendosFotonMbiFjale};
    private static final Class<?>[] SCREENS = {BashkoFjaleteDuhura.class, Permes_Fjalive_Kategori.class, TextSpeechCategory.class,
            GjejVendineShkronjes_Kategory.class, Permes_fotove_kategory.class, Permes_checkbox_kategory.class,
            Gjej_Foton_E_Duhur_Kategorit.class, Duke_shkruar_kategory.class, Duke_ndegjuar_kategory.class,
            Vendos_FjalitNeVend_kategoria.class, FormuloFjalin_kategory.class, TerhiqFotonMbiFjaleKategorite.class};

    /**
     * getNextStartedActivity consumes the intent it returns, so each call sees only what this tap
     * started, or null when it started nothing.
     */
    private static Intent tap(Activity menu, int card) {
        menu.findViewById(card).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void eachCardOpensItsScreenTitledWithItsNameAndIsDisabledForASecond() throws Exception {
        Activity menu = StartTest.launch();
        for (int i = 0; i < CARDS.length; i++) {
            CardView card = menu.findViewById(CARDS[i]);
            Intent started = tap(menu, CARDS[i]);
            // The card is disabled inside the click; the one-second idle runs the delayed step
            // that enables it again.
            assertFalse(card.isEnabled());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(card.isEnabled());

            assertEquals(SCREENS[i].getName(), started.getComponent().getClassName());
            // The screen is built with the very intent the tap produced, so it starts as it would
            // from the menu.
            Activity screen = Robolectric.buildActivity(SCREENS[i].asSubclass(Activity.class), started).setup().get();
            assertEquals(((TextView) card.getChildAt(0)).getText(), screen.getTitle());
        }
    }

    @Test
    public void everyThirdOpenShowsTheInterstitialOrRetriesWhenNoneIsLoaded() throws Exception {
        Activity menu = StartTest.launch();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(tap(menu, R.id.bashkoFjalite));
        assertNotNull(tap(menu, R.id.gjejFjalenqeMungon));
        assertNotNull(ReklamatPopupat.mInterstitialAd);
        // Third open: the interstitial is shown, and dismissing it starts the screen.
        assertEquals(TextSpeechCategory.class.getName(), tap(menu, R.id.shqiptimiFjaleve).getComponent().getClassName());
        // Showing the ad clears the field; the idle then delivers the reload that the stub posted.
        assertNull(ReklamatPopupat.mInterstitialAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ReklamatPopupat.mInterstitialAd);

        // None loaded when the next one is due: the screen opens at once and the counter stays due.
        ReklamatPopupat.mInterstitialAd = null;
        tap(menu, R.id.bashkoFjalite);
        tap(menu, R.id.bashkoFjalite);
        assertNotNull(tap(menu, R.id.bashkoFjalite));
        // After three taps with no ad loaded, all three screens open and the counter ends at 2,
        // the value the back test below seeds to make an interstitial due.
        assertEquals(2, menu.getSharedPreferences("Adsatpopup", Context.MODE_PRIVATE).getInt("ads_int", 0));
    }

    @Test
    public void systemBackAndTopBarBackFinishTheMenu() throws Exception {
        // An interstitial is due: the menu closes when it is dismissed.
        RuntimeEnvironment.getApplication().getSharedPreferences("Adsatpopup", Context.MODE_PRIVATE).edit().putInt("ads_int", 2).commit();
        Activity menu = StartTest.launch();
        shadowOf(Looper.getMainLooper()).idle();
        // With an interstitial due and loaded, back shows it, and the stub's immediate dismissal
        // finishes the menu.
        menu.onBackPressed();
        assertNull(ReklamatPopupat.mInterstitialAd);
        assertTrue(menu.isFinishing());

        Activity other = StartTest.launch();
        other.findViewById(R.id.backButton).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void shareOpensAChooserWithTheSubjectAndBody() throws Exception {
        Activity menu = StartTest.launch();
        Intent chooser = tap(menu, R.id.shareButton);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(menu.getString(R.string.share_content), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(menu.getString(R.string.share_app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(menu.getString(R.string.share_body_url), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withAdsOffNoBannerNoLoadAndEveryTapOpensAtOnce() throws Exception {
        // This REMOVE_ADS value turns ads off for the whole menu, so no banner is added and no
        // interstitial is requested.
        RuntimeEnvironment.getApplication().getSharedPreferences("REMOVE_ADS", Context.MODE_PRIVATE).edit().putString("reklamat", "APPI_PA_REKLAMA").commit();
        ReklamatPopupat.mInterstitialAd = null;
        Activity menu = StartTest.launch();
        assertEquals(0, ((FrameLayout) menu.findViewById(R.id.adView)).getChildCount());
        // The third tap is where pacing would otherwise step in; here it too opens at once.
        for (int i = 0; i < 3; i++) {
            assertEquals(SCREENS[i].getName(), tap(menu, CARDS[i]).getComponent().getClassName());
        }
        // Idling runs anything posted, yet the field stays null because no load was requested.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ReklamatPopupat.mInterstitialAd);
    }
}
