package com.melnolin.mesogjuhet.Testet.Gjej_Foton_E_Duhur;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Category screen opened from Testet_Kategorit; its title is the category's name, the manifest's label.
 */
public class Gjej_Foton_E_Duhur_Kategorit extends AppCompatActivity {
}
