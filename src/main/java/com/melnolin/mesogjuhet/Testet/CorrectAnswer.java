/*
 * Reveals a quiz answer inside an already-inflated dialog, paid for in one of three ways: spending
 * one coin from the "money" entry in SharedPreferences, watching a rewarded video ad, or getting
 * it free when the "REMOVE_ADS" preference holds the full-version value. The constructor binds the
 * dialog's views, applies the full-version layout, then starts loading an ad. showPopup later
 * reads and decrements the coin balance and toggles the same views. The video card only reacts to
 * clicks once an ad has loaded, and moneyRewarded lets a loaded ad reveal the answer just once.
 */
package com.melnolin.mesogjuhet.Testet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnolin.mesogjuhet.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.card.MaterialCardView;

public class CorrectAnswer {

    private Context context;
    private Dialog popup;
    private String answer;
    private LinearLayout showAnswerLinear, yesNoButtonsLinear,current_money_linear;
    private RelativeLayout videoContainer;
    private TextView answerText,money_current, correctAnswerString;
    private ImageView rewardedVideo;
    SharedPreferences my_money_shared;
    AdRequest adRequest;
    private RewardedAd mRewardedVideoAd;
    private MaterialCardView watchVideo;
    /**
     * moneyRewarded is true only between a successful ad load and the first earned reward;
     * hasInfiniteMoney is set by setUpPopup and picks the branch taken in showPopup.
     */
    private boolean moneyRewarded = false,hasInfiniteMoney = false;


    /**
     * The dialog must already contain every id looked up below, because the views are dereferenced
     * without null checks. getViewsById has to run before setUpPopup, which hides
     * current_money_linear.
     */
    public CorrectAnswer(Context context, Dialog popup, String answer) {
        this.context = context;
        this.popup = popup;
        this.answer = answer;

        getViewsById();
        setUpPopup();
        loadRewardedVideoAd();
    }

    private void getViewsById() {
        //Current money
        my_money_shared = context.getSharedPreferences("my_money", Context.MODE_PRIVATE);

        videoContainer = popup.findViewById(R.id.videoContainer);
        watchVideo = popup.findViewById(R.id.watchVideo);
        correctAnswerString = popup.findViewById(R.id.rightAnswerText);

        rewardedVideo = popup.findViewById(R.id.rewarded_video);
        showAnswerLinear = popup.findViewById(R.id.showCorrectAnserLinear);
        yesNoButtonsLinear = popup.findViewById(R.id.yesNoButtonsLinear);
        answerText = popup.findViewById(R.id.correctAnswer);

        //current money
        current_money_linear = popup.findViewById(R.id.current_money_linear);
        money_current = popup.findViewById(R.id.money_current);
        // A missing "money" key reads as 0; concatenating with "" turns the int into the label
        // text.
        money_current.setText(my_money_shared.getInt("money", 0) + "");

    }

    private void setUpPopup() {

        //check if user has removed ads
        SharedPreferences reklamat =  context.getSharedPreferences(("REMOVE_ADS"), Context.MODE_PRIVATE);
        // Without a stored value the default "null" never equals the full-version value, so such
        // users take the else branch and pay per answer.
        String fullVersion = reklamat.getString("reklamat", "null");

        //if user has removed ad and has infinite money set the text combination
        if(fullVersion.equalsIgnoreCase("appi_pa_reklama_dhe_monedha")) {
            hasInfiniteMoney = true;
            ImageView infiniteImage = popup.findViewById(R.id.infiniteIconTest);
            TextView moneyReward = popup.findViewById(R.id.moneyText);
            TextView showCorrectText = popup.findViewById(R.id.testCorrectAnsewrText);
            showCorrectText.setText(context.getString(R.string.shiko_pergjigje_infinite_money));
            infiniteImage.setVisibility(View.VISIBLE);
            moneyReward.setVisibility(View.GONE);
            current_money_linear.setVisibility(View.GONE); //hide the current money text icon info

        }
        else hasInfiniteMoney = false;
    }

    private void loadRewardedVideoAd()
    {
        adRequest = new AdRequest.Builder().build();

        //Load the rewarded video ad
        RewardedAd.load(context, context.getString(R.string.rewarded_video),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // On failure no click listener is attached, so tapping the watchVideo card
                        // does nothing.
                        mRewardedVideoAd = null;
                        moneyRewarded = false;
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        mRewardedVideoAd = rewardedAd;
                        moneyRewarded = true;
                        // The icon change is the only visible sign that an ad is ready to play.
                        rewardedVideo.setImageResource(R.drawable.video_rewarded);

                        //show the popup with the correct answer
                        watchVideo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if(mRewardedVideoAd != null){

                                    // The cast requires the constructor's context to be an
                                    // Activity; any other Context would throw ClassCastException
                                    // on click.
                                    Activity adActivity = (Activity) context;
                                    mRewardedVideoAd.show(adActivity, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                            // Nothing in this class loads a new ad after a reward,
                                            // so once this flag is cleared a second reward from
                                            // the same ad leaves the views untouched.
                                            if(moneyRewarded)
                                            {
                                                //get the correct answer text
                                                answerText.setText(answer);
                                                moneyRewarded = false;

                                                //hide the layout of video rewarded
                                                yesNoButtonsLinear.setVisibility(View.GONE);
                                                showAnswerLinear.setVisibility(View.VISIBLE);
                                                videoContainer.setVisibility(View.GONE);
                                                correctAnswerString.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    });

                                }
                            }
                        });
                    }
                });
    }

    /**
     * Must be called after the constructor; it reuses the same dialog views and reads the balance
     * fresh each time.
     */
    public void showPopup()
    {
        yesNoButtonsLinear.setVisibility(View.GONE); //hide the yes no buttons layout
        showAnswerLinear.setVisibility(View.VISIBLE); //show the get answer layout with the text

        if(!hasInfiniteMoney)
        {
            // A balance of zero or less puts the no-coins message in the answer slot and shows the
            // video container, leaving the rewarded ad as the only way to the answer.
            if (my_money_shared.getInt("money", 0) <= 0) {
                //user has no money
                answerText.setText(context.getString(R.string.nuk_keni_monedha_mjaftueshem));

                //hide the correct answer text, as the user has no money
                correctAnswerString.setVisibility(View.GONE);
                videoContainer.setVisibility(View.VISIBLE);
            } else {

                //user does have money, show the correct answer
                answerText.setText(answer);

                //reduce 1 from the total
                int current_value = my_money_shared.getInt("money", 0);
                // For example, a balance of 3 shows the answer and stores 2. apply() updates the
                // in-memory preferences at once, so the getInt on the next line already returns 2
                // even though the disk write happens later.
                my_money_shared.edit().putInt("money", current_value - 1).apply();
                money_current.setText(my_money_shared.getInt("money", 0) + "");

                //user has money, hide the watch video Ad and show the correct answer
                videoContainer.setVisibility(View.GONE);
                correctAnswerString.setVisibility(View.VISIBLE);
            }
        } else if (hasInfiniteMoney) {
            //user has remove the ads and has unlimited money, show the correct answer
            answerText.setText(answer);
            // No coins are read or spent on this path.
            videoContainer.setVisibility(View.GONE);
            correctAnswerString.setVisibility(View.VISIBLE);
        }
    }

}
