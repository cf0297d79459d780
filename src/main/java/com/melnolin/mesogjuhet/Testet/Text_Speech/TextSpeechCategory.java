package com.melnolin.mesogjuhet.Testet.Text_Speech;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Category screen opened from Testet_Kategorit; its title is the category's name, the manifest's label.
 */
public class TextSpeechCategory extends AppCompatActivity {
}
