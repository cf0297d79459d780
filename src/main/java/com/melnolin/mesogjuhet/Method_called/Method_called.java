/*
 * Looks up the system AudioManager once, in the constructor, and both methods act on that stored
 * instance.
 */
package com.melnolin.mesogjuhet.Method_called;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

/**
 * Sounds shared by the screens: the click of a button and the volume a word is played at.
 */
public class Method_called {
    private AudioManager audioManager;

    public Method_called(Activity activity) {
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
    }

    // The system's short click sound effect.
    public void playSound() {
        audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
    }

    // Raises the media volume to half its maximum when it is lower, so that a word can be heard.
    // A higher volume is left alone.
    public void rrite_volumin() {
        // Integer division rounds down: a maximum of 15 gives 7, so a volume of 3 is set to 7 and
        // a volume of 10 is kept.
        int gjysma = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2;
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) < gjysma) {
            // Flags 0 change the level without showing the volume panel.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, gjysma, 0);
        }
    }
}
