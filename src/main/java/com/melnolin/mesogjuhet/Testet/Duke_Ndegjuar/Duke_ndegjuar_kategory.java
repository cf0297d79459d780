package com.melnolin.mesogjuhet.Testet.Duke_Ndegjuar;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Category screen opened from Testet_Kategorit; its title is the category's name, the manifest's label.
 */
public class Duke_ndegjuar_kategory extends AppCompatActivity {
}
