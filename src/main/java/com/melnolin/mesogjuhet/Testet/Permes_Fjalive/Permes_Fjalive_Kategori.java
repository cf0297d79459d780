package com.melnolin.mesogjuhet.Testet.Permes_Fjalive;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Category screen opened from Testet_Kategorit; its title is the category's name, the manifest's label.
 */
public class Permes_Fjalive_Kategori extends AppCompatActivity {
}
