/*
 * Wires a screen's shared top bar and a few helpers that screens can opt into. The constructor
 * binds the back and share buttons and sets the title. On back, it plays a sound, asks the ad
 * helper whether this press may show an interstitial, and then either shows the ad (the screen
 * closes later from the ad callback) or finishes the screen directly. setUpSearch fills a
 * filterable word list whose taps play a raw audio resource, and setUpAnswerPopup opens a
 * two-button dialog on each tap. The sound helper, ad helper and click animation are created once
 * in the constructor and shared by every listener.
 */
package com.melnolin.mesogjuhet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melnolin.mesogjuhet.Krijo_tregimin.Krijo_tregimin_listview_Adapter;
import com.melnolin.mesogjuhet.Krijo_tregimin.Krijo_tregimin_name;
import com.melnolin.mesogjuhet.Method_called.Method_called;
import com.melnolin.mesogjuhet.Testet.CorrectAnswer;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.Locale;

public class AppActionBar {
    private Activity activity;
    private Context context;
    /**
     * Loaded at the end of the constructor and replayed on each tapped search row.
     */
    Animation animation;
    private ReklamatPopupat reklamat;
    Method_called method_called;
    public AppActionBar(final Activity activity, ImageButton back, TextView the_title, String Name_of_the_screen, ImageButton shareButton, ReklamatPopupat reklamat) {

        this.context = activity;
        this.reklamat = reklamat;
        // The listeners below use the helper built here from activity, not the reklamat argument.
        this.reklamat = new ReklamatPopupat(activity);
        this.activity = activity;
        this.method_called = new Method_called(this.activity);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                method_called.playSound();
                // back_click only attaches a callback to an already loaded interstitial, and that
                // callback finishes activity when the ad is dismissed or fails to show. It must
                // run before show_popup so the screen still closes after the ad.
                AppActionBar.this.reklamat.back_click(activity);
                // Every few back presses an interstitial is shown before closing the screen
                if (AppActionBar.this.reklamat.isReadyToShow()) {
                    if (AppActionBar.this.reklamat.popupi_gatshem()) {
                        AppActionBar.this.reklamat.show_popup();
                    } else {
                        // No ad is loaded, so the counter goes back to 2 and the next back press,
                        // on any screen, is checked again. resetCounter writes through the editor
                        // that isReadyToShow has just set, so it must follow that call.
                        AppActionBar.this.reklamat.resetCounter();
                        activity.finish();
                    }
                } else {
                    // A press inside the counting cycle closes the screen without an ad.
                    activity.finish();
                }
            }
        });

        setUpShareButtonClick(shareButton);
        the_title.setText(Name_of_the_screen);

        animation = AnimationUtils.loadAnimation(activity, R.anim.animation);
    }
    /**
     * The three word lists are read in parallel by index, so fjalet_gjermanisht and audio_fjalet
     * need at least as many entries as fjalet_shqip. Any extra entries are ignored.
     */
    public void setUpSearch(final ListView lista_searchit, final EditText edit_search, ArrayList<String> fjalet_shqip, ArrayList<String> fjalet_gjermanisht, final ArrayList<String> audio_fjalet) {

        //Search Adapter
        ArrayList<Krijo_tregimin_name> krijo_tregimin_names = new ArrayList<>();
        // The adapter gets three separate lists that hold the same item objects, so adding or
        // removing entries in one list leaves the others unchanged.
        ArrayList<Krijo_tregimin_name> krijo_tregimin_names2 = new ArrayList<>();
        ArrayList<Krijo_tregimin_name> krijo_tregimin_names3 = new ArrayList<>();
        for (int i = 0; i < fjalet_shqip.size(); i++) {
            Krijo_tregimin_name krijo_tregi_one_name = new Krijo_tregimin_name(fjalet_shqip.get(i), fjalet_gjermanisht.get(i), audio_fjalet.get(i));
            krijo_tregimin_names.add(krijo_tregi_one_name);
            krijo_tregimin_names2.add(krijo_tregi_one_name);
            krijo_tregimin_names3.add(krijo_tregi_one_name);
        }

        final Krijo_tregimin_listview_Adapter adapteri = new Krijo_tregimin_listview_Adapter(activity, krijo_tregimin_names, krijo_tregimin_names2, krijo_tregimin_names3);
        lista_searchit.setAdapter(adapteri);
        edit_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // On every keystroke the whole field is reread, lowercased with the device locale
                // and passed to the filter. An empty field passes an empty string.
                String text = edit_search.getText().toString().toLowerCase(Locale.getDefault());
                adapteri.myFilder(text);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Clicking an item plays its audio
        lista_searchit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                method_called.rrite_volumin();
                // The item's audio name is looked up as a raw resource of this package;
                // getIdentifier yields 0 when no such name exists.
                int resID = activity.getResources().getIdentifier(adapteri.getItem(position).getaudio_gjermanisht(), "raw", activity.getPackageName());

                // MediaPlayer.create returns null when the resource cannot be opened. The next call
                // then throws and is caught below, so a missing sound only skips playback.
                MediaPlayer mediaPlayer = MediaPlayer.create(activity, resID);
                try {
                    // Each tap makes its own player, released once its sound has played.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    mediaPlayer.start();
                } catch (Exception e) {

                    e.printStackTrace();
                }
                // The animation runs on the tapped row whether or not the sound played.
                view.startAnimation(animation);
            }
        });
    }
    /**
     * Opens the answer popup for fjala_duhet_gjet each time answerImage is tapped.
     */
    public void setUpAnswerPopup(ImageView answerImage, String fjala_duhet_gjet) {
        // Each tap builds a new dialog, so no dialog state carries over between taps.
        answerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createPopup(fjala_duhet_gjet);
            }
        });
    }
    @SuppressWarnings("ConstantConditions")
    private void createPopup(String fjala_duhet_gjet) {
        final Dialog popUp = new Dialog(activity);
        popUp.setContentView(R.layout.popup_pergjigjja_vendos_shkronjen_fjalen);
        // poButton hands this dialog and the word to CorrectAnswer, which decides what happens
        // next; joButton only dismisses the dialog.
        MaterialCardView poButton = popUp.findViewById(R.id.poButton);
        MaterialCardView joButton = popUp.findViewById(R.id.joButton);
        final CorrectAnswer correctAnswer = new  CorrectAnswer(activity, popUp, fjala_duhet_gjet);
        poButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                correctAnswer.showPopup();

            }
        });

        joButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUp.dismiss();
            }
        });
        popUp.show();
    }

    private void setUpShareButtonClick(ImageButton shareButton) {
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                method_called.playSound();
                // Shares the share_body_url text, with share_app_name as subject, through the
                // system chooser titled share_content, after playing the click sound.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = activity.getString(R.string.share_body_url);
                //Subject
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT,activity.getString(R.string.share_app_name));

                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                activity.startActivity(Intent.createChooser(sharingIntent,activity.getString(R.string.share_content)));

            }
        });
    }
}
