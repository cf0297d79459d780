package com.melnolin.mesogjuhet.Testet.Formulo_Fjalin;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Category screen opened from Testet_Kategorit; its title is the category's name, the manifest's label.
 */
public class FormuloFjalin_kategory extends AppCompatActivity {
}
