package com.melnolin.mesogjuhet.Testet.Duke_Shkruar;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Category screen opened from Testet_Kategorit; its title is the category's name, the manifest's label.
 */
public class Duke_shkruar_kategory extends AppCompatActivity {
}
