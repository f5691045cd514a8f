/*
 * Shows the font list layout and starts a LoadingTask in mode 0 with this activity as owner.
 * fontList is looked up before the task starts, so it is ready for the task; fonts is not assigned
 * in this class.
 */
package com.lorvenix.android.font.pal.xyz;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.ui.LoadingTask;

/**
 * Lists every font of the catalogue in its own typeface.
 */
public class FontListActivity extends AppCompatActivity {
    public ArrayList fonts;
    public ListView fontList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font_list);
        fontList = findViewById(R.id.fontList);
        new LoadingTask(this, 0).execute();
    }
}
