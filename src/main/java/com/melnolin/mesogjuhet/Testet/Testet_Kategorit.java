/*
 * Menu screen for the test categories: each card opens its category activity through hapeFaqen.
 * hapeFaqen plays a click sound and disables the tapped card for one second. If the
 * ReklamatPopupat helper reports an ad is due and its popup is ready, it shows that popup in place
 * of the direct startActivity call; otherwise it resets the helper's counter and opens the screen.
 * The back button follows the same check but finishes the activity instead. The helper is created
 * in setUpAds and then shared by the action bar, the card clicks and the back handler.
 */
package com.melnolin.mesogjuhet.Testet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.melnolin.mesogjuhet.AppActionBar;
import com.melnolin.mesogjuhet.Method_called.Method_called;
import com.melnolin.mesogjuhet.R;
import com.melnolin.mesogjuhet.ReklamatPopupat;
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

public class Testet_Kategorit extends AppCompatActivity {

    private CardView bashkoFjalite, gjejFjalenqeMungon, shqiptimiFjaleve,vendosShkronjenNeVend,gjejPergjigjeneSakte,
                vendosFjalenNeVend, gjejFjaleneSakte, gjejFotoneSakte,perktheFjaline,shkruajFjaline, formulo_fjalin, vendosFotonMbiFjale;

    Method_called method_called;
    private FrameLayout adContainerView;

    //reklamat
    private ReklamatPopupat reklamat;

    /**
     * setUpAds must run before AppActionBar is built, since the reklamat field passed to it is
     * still null until then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buttons_testet_kategorit);

        getViewsById();
        setUpAds();
        setUpClickListeners();

        //setup actionbar
        new AppActionBar(this, findViewById(R.id.backButton), findViewById(R.id.activityTitle), getString(R.string.testetmain), findViewById(R.id.shareButton), reklamat);
    }

    private void getViewsById()
    {
        // The shared instance supplies the click sound played by hapeFaqen and onBackPressed.
        method_called = new Method_called(this);

        bashkoFjalite = findViewById(R.id.bashkoFjalite);
        gjejFjalenqeMungon = findViewById(R.id.gjejFjalenqeMungon);
        shqiptimiFjaleve = findViewById(R.id.shqiptimiFjaleve);
        vendosShkronjenNeVend = findViewById(R.id.vendosShkronjenNeVend);
        gjejPergjigjeneSakte = findViewById(R.id.gjejPergjigjeneSakte);
        vendosFjalenNeVend = findViewById(R.id.vendosFjalenNeVend);
        gjejFjaleneSakte = findViewById(R.id.gjejFjaleneSakte);
        gjejFotoneSakte = findViewById(R.id.gjejFotoneSakte);
        perktheFjaline = findViewById(R.id.perktheFjaline);
        shkruajFjaline = findViewById(R.id.shkruajFjaline);
        formulo_fjalin = findViewById(R.id.formulo_fjalin);
        vendosFotonMbiFjale = findViewById(R.id.vendosFotonMbiFjale);
    }

    private void setUpAds()
    {
        //ad banner
        adContainerView = findViewById(R.id.adView);
        reklamat = new ReklamatPopupat(Testet_Kategorit.this);
        // The banner is loaded into the adView frame from the layout as soon as the screen is
        // created.
        reklamat.loadBanner(adContainerView);
    }

    /**
     * Each listener passes its own card as the view argument, so hapeFaqen disables only the card
     * that was tapped.
     */
    private void setUpClickListeners()
    {
        bashkoFjalite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hapeFaqen(BashkoFjaleteDuhura.class, view);
            }
        });

        gjejFjalenqeMungon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hapeFaqen(Permes_Fjalive_Kategori.class, view);
            }
        });

        shqiptimiFjaleve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hapeFaqen(TextSpeechCategory.class, view);
            }
        });

        vendosShkronjenNeVend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hapeFaqen(GjejVendineShkronjes_Kategory.class, view);
            }
        });

        gjejPergjigjeneSakte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hapeFaqen(Permes_fotove_kategory.class, view);
            }
        });

        gjejFjaleneSakte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hapeFaqen(Permes_checkbox_kategory.class, view);

            }
        });

        gjejFotoneSakte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hapeFaqen(Gjej_Foton_E_Duhur_Kategorit.class, view);
            }
        });

        perktheFjaline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hapeFaqen(Duke_shkruar_kategory.class, view);
            }
        });

        shkruajFjaline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hapeFaqen(Duke_ndegjuar_kategory.class, view);
            }
        });

        vendosFjalenNeVend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hapeFaqen(Vendos_FjalitNeVend_kategoria.class, view);
            }
        });

        formulo_fjalin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hapeFaqen(FormuloFjalin_kategory.class, view);
            }
        });

        vendosFotonMbiFjale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hapeFaqen(TerhiqFotonMbiFjaleKategorite.class, view);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // back_click is reported to the helper on every back press, before the readiness check
        // decides whether to show the popup or leave.
        method_called.playSound();
        reklamat.back_click(this);

        if(reklamat.isReadyToShow())
        {
            // When an ad is due but its popup is not ready, the counter is reset so the next
            // action starts a fresh count, and the screen closes.
            if (reklamat.popupi_gatshem()) reklamat.show_popup();
            else {
                reklamat.resetCounter();
                finish();
            }
        }
        else finish();
    }

    /**
     * cl is the activity class to open; button is the tapped card, which is re-enabled after the
     * delay whichever branch below runs.
     */
    private void hapeFaqen(final Class cl, final View button){
        method_called.playSound();
        // Disabling the card blocks a rapid second tap from launching the same activity twice
        // within the one-second window.
        button.setEnabled(false);
        // The Handler is created on the main thread because onClick runs there, so the re-enable
        // runnable also runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                button.setEnabled(true);
            }
        }, 1000);

        Intent intent = new Intent(this, cl);
        // The intent goes to the helper before the decision, so the helper already holds the
        // target whether or not the popup is shown.
        reklamat.cancel_add_x(intent);

        if(reklamat.isReadyToShow())
        {
            // When the popup is shown, this method does not call startActivity itself.
            if(reklamat.popupi_gatshem())reklamat.show_popup();
            else {
                reklamat.resetCounter();
                startActivity(intent);
            }
        }
        else startActivity(intent);
    }

}
