/*
 * Sets the splash layout and starts a LoadingTask with the progress bar and this activity as its
 * SplashHost; the layout must contain progressBar when the task is built.
 */
package com.lorvenix.android.font.pal.xyz;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.LoadingTask;
import splash.SplashHost;

/**
 * Launcher screen: advances its progress bar, then hands over to MainActivity.
 */
public class SplashActivity extends AppCompatActivity implements SplashHost {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new LoadingTask(findViewById(R.id.progressBar), this).execute();
    }
}
