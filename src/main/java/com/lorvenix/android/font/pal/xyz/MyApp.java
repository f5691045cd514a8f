/*
 * An application subclass holding three int counters, all starting at zero, that screens share
 * through the application object.
 */
package com.lorvenix.android.font.pal.xyz;

import android.app.Application;

/**
 * Holds the counters that the ad rules read across screens.
 */
public class MyApp extends Application {
    public int adCount;
    public int focusCount;
    public int openCount;
}
