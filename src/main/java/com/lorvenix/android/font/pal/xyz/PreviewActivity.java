/*
 * Inflates the preview layout and adds a FontPreviewFragment to previewContainer on first creation
 * only, because after recreation the fragment manager restores it.
 */
package com.lorvenix.android.font.pal.xyz;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.font.FontPreviewFragment;

/**
 * Hosts the preview of the font named in the extras "fontName" and "ttf".
 */
public class PreviewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.previewContainer, new FontPreviewFragment()).commit();
        }
    }
}
