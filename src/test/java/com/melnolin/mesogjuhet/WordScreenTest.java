/*
 * Robolectric tests of what a word screen gets from AppActionBar and PlayAllListAdapter, run on
 * the launched menu activity as context and dialog host. Views are made in code and never
 * attached, so RecyclerView rows exist only after an explicit measure and layout. Coins are seeded
 * in my_money before launch, and the popup is taken from ShadowDialog as the latest dialog. The
 * stub ads hand over a rewarded ad only when the main looper is idled.
 */
package com.melnolin.mesogjuhet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/** What AppActionBar and PlayAllListAdapter give a word screen: search, answer popup, word list. */
@RunWith(RobolectricTestRunner.class)
public class WordScreenTest {

    /**
     * Makes a resizable copy, because Arrays.asList alone gives a fixed-size list whose clear or
     * add would throw.
     */
    private static ArrayList<String> list(String... words) {
        return new ArrayList<>(Arrays.asList(words));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Each call builds a new AppActionBar on fresh views that are never added to the screen.
     */
    private static AppActionBar bar(Activity screen) {
        return new AppActionBar(screen, new ImageButton(screen), new TextView(screen), "Fjalët", new ImageButton(screen), null);
    }

    /**
     * Tapping the answer image is what opens the popup; "Hund" is the answer the popup reveals
     * once it is paid for.
     */
    private static Dialog openPopup(Activity screen) {
        ImageView answerImage = new ImageView(screen);
        bar(screen).setUpAnswerPopup(answerImage, "Hund");
        answerImage.performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static void setCoins(int coins) {
        RuntimeEnvironment.getApplication().getSharedPreferences("my_money", Context.MODE_PRIVATE).edit().putInt("money", coins).commit();
    }

    @Test
    public void searchFiltersByEitherLanguageAndARowTapPlaysWithoutASoundFile() throws Exception {
        Activity screen = StartTest.launch();
        ListView words = new ListView(screen);
        EditText search = new EditText(screen);
        bar(screen).setUpSearch(words, search, list("mollë", "qen", "shtëpi"), list("Apfel", "Hund", "Haus"), list("apfel", "hund", "haus"));

        // Upper-case QEN still finds one row, so the search matches regardless of case.
        search.setText("QEN");
        assertEquals(1, words.getAdapter().getCount());
        search.setText("haus");
        // A null convertView makes the adapter inflate a new row for the single remaining match.
        View row = words.getAdapter().getView(0, null, words);
        assertEquals("shtëpi", text(row, R.id.answer));
        assertEquals("Haus", text(row, R.id.ger_w));
        search.setText("");
        assertEquals(3, words.getAdapter().getCount());

        AudioManager audio = (AudioManager) screen.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // A volume below half the maximum is raised by the tap to exactly max / 2, e.g. 7 when the
        // maximum is 15; a volume at the maximum is left as is.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        words.performItemClick(row, 0, 0);
        assertEquals(max / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The tap also starts an animation on the tapped row.
        assertNotNull(row.getAnimation());
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        words.performItemClick(row, 0, 0);
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void twoColumnListShowsEachPairAndHandsOnTheTappedPosition() throws Exception {
        Activity screen = StartTest.launch();
        RecyclerView words = new RecyclerView(screen);
        words.setLayoutManager(new LinearLayoutManager(screen));
        PlayAllListAdapter adapter = new PlayAllListAdapter(screen, list("mollë", "qen"), list("Apfel", "Hund"));
        int[] tapped = {-1};
        // Uses a one-element array, since the lambda can only capture an effectively final local.
        adapter.setClickListener((view, position) -> tapped[0] = position);
        words.setAdapter(adapter);
        words.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        words.layout(0, 0, 320, 480);

        // The second child is position 1, so the listener must receive 1.
        View row = words.getChildAt(1);
        assertEquals("qen", text(row, R.id.answer));
        assertEquals("Hund", text(row, R.id.ger_w));
        row.performClick();
        assertEquals(1, tapped[0]);
    }

    @Test
    public void noClosesThePopupAndYesPaysOneCoinForTheAnswer() throws Exception {
        setCoins(3);
        Activity screen = StartTest.launch();
        Dialog popup = openPopup(screen);
        // No only closes the popup; the next popup still shows 3 coins.
        popup.findViewById(R.id.joButton).performClick();
        assertFalse(popup.isShowing());

        popup = openPopup(screen);
        assertEquals("3", text(popup.getWindow().getDecorView(), R.id.money_current));
        // Yes spends one coin: 3 becomes 2, the answer is shown and the video offer stays hidden.
        popup.findViewById(R.id.poButton).performClick();
        View shown = popup.getWindow().getDecorView();
        assertEquals("Hund", text(shown, R.id.correctAnswer));
        assertEquals("2", text(shown, R.id.money_current));
        assertEquals(View.GONE, shown.findViewById(R.id.videoContainer).getVisibility());
    }

    @Test
    public void withNoCoinsTheRewardedVideoRevealsTheAnswer() throws Exception {
        setCoins(0);
        Dialog popup = openPopup(StartTest.launch());
        View shown = popup.getWindow().getDecorView();
        // With 0 coins, yes shows the string nuk_keni_monedha_mjaftueshem where the answer would
        // go and makes the video offer visible.
        popup.findViewById(R.id.poButton).performClick();
        assertEquals(shown.getContext().getString(R.string.nuk_keni_monedha_mjaftueshem), text(shown, R.id.correctAnswer));
        assertEquals(View.VISIBLE, shown.findViewById(R.id.videoContainer).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.rightAnswerText).getVisibility());

        // The video can be watched once the rewarded ad has loaded.
        assertNull(((ImageView) shown.findViewById(R.id.rewarded_video)).getDrawable());
        // Idling delivers the stub's posted rewarded ad, and only then is the video image set.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((ImageView) shown.findViewById(R.id.rewarded_video)).getDrawable());
        // The stub's show grants the reward at once, so the answer appears within the click.
        shown.findViewById(R.id.watchVideo).performClick();
        assertEquals("Hund", text(shown, R.id.correctAnswer));
        assertEquals(View.GONE, shown.findViewById(R.id.videoContainer).getVisibility());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.rightAnswerText).getVisibility());
    }

    @Test
    public void unlimitedCoinsShowTheInfiniteIconAndTheAnswerIsFree() throws Exception {
        setCoins(3);
        // This second REMOVE_ADS value gives unlimited coins: the infinite icon replaces the coin
        // count.
        RuntimeEnvironment.getApplication().getSharedPreferences("REMOVE_ADS", Context.MODE_PRIVATE).edit().putString("reklamat", "appi_pa_reklama_dhe_monedha").commit();
        Dialog popup = openPopup(StartTest.launch());
        View shown = popup.getWindow().getDecorView();
        assertEquals(View.VISIBLE, shown.findViewById(R.id.infiniteIconTest).getVisibility());
        assertEquals(shown.getContext().getString(R.string.shiko_pergjigje_infinite_money), text(shown, R.id.testCorrectAnsewrText));
        assertEquals(View.GONE, shown.findViewById(R.id.current_money_linear).getVisibility());

        popup.findViewById(R.id.poButton).performClick();
        assertEquals("Hund", text(shown, R.id.correctAnswer));
        // The answer costs nothing here: the seeded 3 coins are unchanged.
        assertEquals(3, shown.getContext().getSharedPreferences("my_money", Context.MODE_PRIVATE).getInt("money", 0));
    }
}
