package com.melnolin.mesogjuhet.Testet.TerhiqFotonMbiFjale;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Category screen opened from Testet_Kategorit; its title is the category's name, the manifest's label.
 */
public class TerhiqFotonMbiFjaleKategorite extends AppCompatActivity {
}
